/*
 * Carries an integer code with an optional payload; isCode compares codes without exposing one.
 */
package com.media.blued_app.bean

class RefreshEvent(private var code:Int,var data:Any?) {
    fun isCode(code:Int):Boolean{
        return this.code==code
    }

    constructor(code:Int): this(code,null)

    companion object{
        const val HIDE_DARK = 1
    }
}
