/*
 * Item-type callback that returns the same layout for every model and position.
 */
package com.media.blued_app.ui.home

class HomeUpAddType1(
	private val layout: Int
): (Any, Int) -> Int {

	override fun invoke(p1: Any, position: Int): Int {
		return layout
	}
}
