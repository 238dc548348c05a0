package com.media.common.base.net

/**
 * Holds the network config of the app: the base URL that its Retrofit services are built on.
 */
class NetFactory private constructor() {

    val config = Config()

    /**
     * baseUrl starts from the system property [BASE_URL_PROPERTY] when it is set, so a run or a
     * test points the app at its server without a code change.
     */
    class Config {
        var baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL
    }

    companion object {
        const val BASE_URL_PROPERTY = "media.api.baseUrl"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

        @JvmField
        val instance = NetFactory()

        @JvmStatic
        fun getInstance(): NetFactory = instance
    }
}
