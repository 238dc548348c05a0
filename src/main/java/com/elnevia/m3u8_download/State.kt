package com.elnevia.m3u8_download

/**
 * The states a download task goes through; each holds the progress it was set with, and Failed
 * also the error that ended the task.
 */
sealed class State {

    var progress: Progress = Progress()

    class None : State()
    class Waiting : State()
    class Downloading : State()
    class Stopped : State()
    class Failed : State() {
        var error: String = ""
    }
    class Succeed : State()
    class Merge : State()
}
