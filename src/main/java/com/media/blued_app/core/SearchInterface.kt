/*
 * Declares the callbacks for search text changes and for running a search.
 */
package com.media.blued_app.core

interface SearchInterface {
    fun onSearchTextChanged(key:String, value: String)
    fun onSearch(params:String, mergeFilter: Boolean)

    companion object

}
