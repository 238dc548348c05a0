package com.elnevia.m3u8_download.core

/**
 * A download step that could not be done; it ends the task in State.Failed.
 */
class DownloadException(message: String) : Exception(message)
