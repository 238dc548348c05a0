/*
 * Holds a task's current download State, with one lazily created instance for each kind of state.
 * setState copies the progress, and for a failure the error text, onto the given instance before
 * making it current. Reusing an instance therefore overwrites the values it held before.
 */
package com.elnevia.m3u8_download.core

import com.elnevia.m3u8_download.Progress
import com.elnevia.m3u8_download.State

class StateHolder {
    val noneState = lazy {
        State.None()
    }
    val waitingState = lazy {
        State.Waiting()
    }
    val downloadingState = lazy {
        State.Downloading()
    }
    val stoppedState = lazy {
        State.Stopped()
    }
    val failedState = lazy {
        State.Failed()
    }
    val succeedState = lazy {
        State.Succeed()
    }
    val mergeState = lazy {
        State.Merge()
    }
    /**
     * Reading noneState.value here creates the None instance, so a holder always starts in that
     * state.
     */
    var state: State = noneState.value
        private set

    fun setState(new: State, progress: Progress, error: String = "") {
        new.progress = progress
        // Only Failed keeps an error; it defaults to empty.
        if (new is State.Failed) new.error = error
        state = new
    }
}
