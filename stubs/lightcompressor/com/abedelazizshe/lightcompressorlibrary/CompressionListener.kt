// Stand-in for com.abedelazizshe.lightcompressorlibrary.CompressionListener (LightCompressor, not served
// here), with the callbacks as the project overrides them.
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    /** progress runs from 0 to 100. */
    fun onProgress(progress: Float)

    fun onSuccess(path: String?)

    fun onFailure(failureMessage: String)

    fun onCancelled()
}
