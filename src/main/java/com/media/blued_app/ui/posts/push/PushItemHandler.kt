/*
 * Serves as a callback for list adapters and for tag mapping, with the mode choosing the
 * behaviour. Modes 0, 1 and 2 bind a LocalMedia row in a BindingViewHolder: they load its real
 * path into the cover image and show the cover label only on the first row, and they leave other
 * models untouched. Mode 3 maps a TagItem to its id, and any higher mode maps it to its name
 * prefixed with #.
 */
package com.media.blued_app.ui.posts.push

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.entity.TagItem
import com.media.blued_app.ext.loadImage
import net.media.app.R

// Media item binding for the AI adapters (modes 0-2) and tag mappers (id and "#name").
class PushItemHandler(val mode: Int) : Function1<Any?, Any> {
    /**
     * Binding modes return Unit from the end of the method, while the tag modes return a String,
     * so the declared Any return covers both and callers get the type their mode yields.
     */
    override fun invoke(p1: Any?): Any {

        when (mode) {
            0 -> {
                with(p1 as BindingAdapter.BindingViewHolder) {
                    val model: Any? = getModel()
                    with(model) {
                        when (this) {
                            is LocalMedia -> {
                                // The !! calls throw if the row layout lacks img_cover or tv.
                                val imgCover = itemView.findViewById<ImageView>(R.id.img_cover)!!
                                val tv = itemView.findViewById<TextView>(R.id.tv)!!
                                tv.text = "封面"
                                // Visibility is set on every bind in both directions, so a
                                // recycled view moved away from position 0 hides its label again;
                                // position 0 shows the label and position 3 hides it.
                                tv.isVisible = absoluteAdapterPosition == 0
                                imgCover.loadImage(realPath)
                            }

                            else -> {}
                        }
                    }
                }
            }
            1 -> {
                with(p1 as BindingAdapter.BindingViewHolder) {
                    val model: Any? = getModel()
                    with(model) {
                        when (this) {
                            is LocalMedia -> {
                                val imgCover = itemView.findViewById<ImageView>(R.id.img_cover)!!
                                val tv = itemView.findViewById<TextView>(R.id.tv)!!
                                tv.text = "封面"

                                tv.isVisible = absoluteAdapterPosition == 0
                                imgCover.loadImage(realPath)
                            }

                            else -> {}
                        }
                    }
                }
            }
            2 -> {
                with(p1 as BindingAdapter.BindingViewHolder) {
                    val model: Any? = getModel()
                    with(model) {
                        when (this) {
                            is LocalMedia -> {
                                val imgCover = itemView.findViewById<ImageView>(R.id.img_cover)!!
                                val tv = itemView.findViewById<TextView>(R.id.tv)!!
                                tv.text = "封面"
                                tv.isVisible = absoluteAdapterPosition == 0
                                imgCover.loadImage(realPath)
                            }

                            else -> {}
                        }
                    }
                }
            }
            3->{
                with(p1 as TagItem) {
                    // A null id becomes an empty string.
                    return id ?: ""
                }
            }
            else->{
                with(p1 as TagItem) {
                    return "#${name}"
                }
            }
        }

        return Unit
    }
}
