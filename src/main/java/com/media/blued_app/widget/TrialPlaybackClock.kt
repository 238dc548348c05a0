/*
 * Declares an empty class with no members or behavior.
 */
package com.media.blued_app.widget

class TrialPlaybackClock
