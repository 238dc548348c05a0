package com.elnevia.m3u8_download.core

import com.elnevia.m3u8_download.Progress
import com.elnevia.m3u8_download.State

class StateHolder {
    private val none by lazy {
        State.None()
    }
    private val waiting by lazy {
        State.Waiting()
    }
    private val downloading by lazy {
        State.Downloading()
    }
    private val stopped by lazy {
        State.Stopped()
    }
    private val failed by lazy {
        State.Failed()
    }
    private val succeed by lazy {
        State.Succeed()
    }
    private val merge by lazy {
        State.Merge()
    }
    /**
     * Starts as None; each state object is created once and reused.
     */
    var state: State = none
        private set

    /**
     * The given instance's progress is overwritten before it becomes current.
     */
    fun setState(new: State, progress: Progress) {
        new.progress = progress
        state = new
    }
}
