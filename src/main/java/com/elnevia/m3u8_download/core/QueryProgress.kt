package com.elnevia.m3u8_download.core

import com.elnevia.m3u8_download.Progress
import kotlinx.coroutines.CompletableDeferred

/**
 * A request to BaseDownloader's actor for the current progress, answered through deferred.
 */
internal class QueryProgress(val deferred: CompletableDeferred<Progress>)
