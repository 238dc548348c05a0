/*
 * Declares an empty class with no members, state or behavior.
 */
package com.media.blued_app.utils

class FragmentUtils
