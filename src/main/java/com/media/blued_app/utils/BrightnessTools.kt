/*
 * Declares an empty tools class, with no members or behavior.
 */
package com.media.blued_app.utils

class BrightnessTools
