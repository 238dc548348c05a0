package com.media.blued_app.core

interface SearchInterface {
    fun onSearchTextChanged(tag:String, flag: Boolean)
    fun onSearch(tag:String, str:String)

    /**
     * This empty companion object lets extension members be declared on SearchInterface itself.
     */
    companion object

}
