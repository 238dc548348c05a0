package com.media.blued_app.bean

/**
 * The "add" tile of a file picker grid: the list model that opens the picker when tapped, kept
 * after the files picked so far.
 */
class SelectFile
