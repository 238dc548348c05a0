/*
 * Hosts the comment list for one target in a bottom-sheet styled, full-screen dialog. The target
 * id comes from the arguments. onViewCreated adds a VideoCommentFragment for it with the type
 * "movie" and wires the outside area and the close button to CommentDialogClickListener.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.media.blued_app.databinding.DialogCommentBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.play.VideoCommentFragment
import net.bqmwdlcu.kkmhukqm.R

class CommentDialog() :
    DialogFragment(R.layout.dialog_comment) {
    /** Kept in arguments, so a dialog the framework recreates (rotation, process restore) has it too. */
    private val targetId by lazy { arguments?.getString("targetId").orEmpty() }
    lateinit var binding: DialogCommentBinding

    /**
     * The empty constructor lets the framework recreate the dialog; this one stores targetId in
     * the arguments.
     */
    constructor(targetId: String) : this() {
        arguments = bundleOf("targetId" to targetId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommentBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Neither the back key nor a touch outside the dialog window cancels it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The sheet's window spans the screen: the outside area above the comments dismisses it.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.outsideView.setDefaultDebounceClick(CommentDialogClickListener(this, 0))
        binding.close.setDefaultDebounceClick(CommentDialogClickListener(this, 1))
        // Added through the child fragment manager, so the comment list belongs to this dialog's
        // lifecycle; commit is asynchronous.
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.frag, VideoCommentFragment.newInstance(targetId, "movie"))
        transaction.commit()
    }
}
