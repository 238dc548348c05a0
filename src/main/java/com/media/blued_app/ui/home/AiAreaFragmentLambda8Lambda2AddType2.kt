/*
 * Item type function that returns the stored layout for any item and position.
 */
package com.media.blued_app.ui.home

class AiAreaFragmentLambda8Lambda2AddType2(@PublishedApi internal val layout: Int): (Any, Int) -> Int by { _, _ -> layout }
