// Stand-in for com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
// (LightCompressor, not served here): the output folder, relative to the app's filesDir.
package com.abedelazizshe.lightcompressorlibrary.config

class AppSpecificStorageConfiguration(
    val subFolderName: String? = null,
)
