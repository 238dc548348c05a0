/*
 * Supplies one value from the activity's launch intent per call, with the case fixed by the index
 * given at construction.
 */
package com.media.blued_app.ui.common

import android.os.Build
import android.os.Parcelable
import com.media.blued_app.bean.SearchType

// Reads the extras of TagDetailsActivity; the index selects which one.
class TagDetailsExtractor(private val activity: TagDetailsActivity,
    private val index: Int) : Function0<Any?>
{
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val intent = activity.intent
                val tagValue = intent.getStringExtra("style")
                // A missing style extra becomes an empty string, whereas a missing filter extra in
                // case 1 comes back as null.
                return tagValue ?: ""
            }
            1 -> {
                val intent = activity.intent
                val tagValue = intent.getStringExtra("filter")
                return tagValue
            }
            else -> {
                val intent = activity.intent
                // API 33 and above take the typed lookup path; older versions use the deprecated
                // untyped getParcelableExtra with a safe cast to SearchType.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    androidx.activity.e.k(intent) as Parcelable?
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("type") as? SearchType
                }
                // Every index other than 0 or 1 lands here, so a missing or non-SearchType extra
                // makes the non-null assertion throw.
                return parcelable!! as SearchType
            }
        }
    }
}
