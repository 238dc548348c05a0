/*
 * Builds the parameters for post/doChange from a pair and two text fields, then returns a Flow
 * that decodes the response.
 */
package com.media.blued_app.ui.posts.push

import com.amazonaws.regions.a_2
import kotlinx.coroutines.flow.Flow

suspend fun publishFaceRequest(source: Pair<String, String>, content: String, isPublic: String): Flow<Any> {
    // Only non-null parameters are sent
    val params = hashMapOf<String, Any>()
    // images takes the pair's first element and source_images takes its second, so the pair's
    // order must match.
    arrayOf<Pair<String, Any?>>(
        "content" to content,
        "is_public" to isPublic,
        "images" to source.first,
        "source_images" to source.second
    ).forEach { (name, value) ->
        if (value != null) {
            params[name] = value
        }
    }
    // The response is wrapped lazily, so no decoding happens until the returned Flow is collected.
    val response = a_2.t(params, "post/doChange")
    return PublishFaceResponseFlow(response)
}
