// Stand-in for com.abedelazizshe.lightcompressorlibrary.config.Configuration (LightCompressor, not served
// here): saveAt names the output file of each input, in order.
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

class Configuration(
    val quality: VideoQuality = VideoQuality.MEDIUM,
    val isMinBitrateCheckEnabled: Boolean = true,
    val saveAt: List<String> = emptyList(),
)
