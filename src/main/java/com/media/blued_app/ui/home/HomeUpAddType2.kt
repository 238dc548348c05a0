/*
 * Ignores both model and position and always returns the layout given at construction.
 */
package com.media.blued_app.ui.home

class HomeUpAddType2(
	private val layout: Int
): (Any, Int) -> Int {

	override fun invoke(p1: Any, position: Int): Int {
		return layout
	}
}
