/*
 * Hosts the comment area of a video. newInstance stores the video id and type as arguments, and
 * onPrepareLoad puts the comment child fragment into fragment_container and binds the send view to
 * a CommentActionHandler.
 */
package com.media.blued_app.ui.play

import androidx.core.os.bundleOf
import com.media.blued_app.databinding.FragmentVideoCommentBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.posts.post.PostCommentFragment
import com.media.common.base.core.BaseFragment
import net.app.media.R

class VideoCommentFragment : BaseFragment<FragmentVideoCommentBinding>() {

    companion object {
        fun newInstance(vid: String, type: String): VideoCommentFragment {
            val fragment = VideoCommentFragment()
            // Child fragments and handlers must read the same "id" and "type" keys.
            fragment.arguments = bundleOf("id" to vid, "type" to type)
            return fragment
        }
    }

    /**
     * Both children come lazily from VideoDetailSupplier kinds 0 and 1; only commentFragment is
     * created here.
     */
    @JvmField
    val listFragment = lazy(VideoDetailSupplier(this, 0))
    @JvmField
    val commentFragment = lazy(VideoDetailSupplier(this, 1))

    override fun onPrepareLoad() {
        val transaction = childFragmentManager.beginTransaction()
        // The cast requires supplier kind 1 to return a PostCommentFragment.
        transaction.add(R.id.fragment_container, commentFragment.value as PostCommentFragment)
        transaction.commit()

        binding.viewSend.setDefaultDebounceClick(CommentActionHandler(this, 0))
    }

}
