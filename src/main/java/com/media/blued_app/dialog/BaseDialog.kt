/*
 * Shows a centred dialog from a layout resource with an optional title, a message with clickable
 * URLs, or an ad image. Each setter stores its value and updates the views only if they are
 * already bound. onViewCreated binds the views, runs the caller's callbacks, then replays the
 * stored title and either the ad image or the message. The layout also decides the window style in
 * onCreate and the width in onStart.
 */
package com.media.blued_app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDebounceClick
import com.media.blued_app.notice.TipsAction
import com.media.blued_app.ui.play.VideoDetailCallback
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_CUSTOM
import net.bqmwdlcu.kkmhukqm.R

open class BaseDialog : DialogFragment {
    private val layoutId: Int
    private var titleView: TextView? = null
    private var messageView: AutoLinkTextView? = null
    /**
     * Public field for Java callers; null until onViewCreated binds it.
     */
    @JvmField
    var adImageView: ImageView? = null
    private var adImageUrl: String? = null
    private var adListener: TipsAction? = null
    private var titleText: String? = null
    private var messageText: CharSequence? = null
    private var imageMode = false
    private var centerText = false
    /**
     * Invoked with no arguments in onViewCreated after the views are bound, before the stored
     * title and message are replayed.
     */
    var topCallback: DialogButtonSetup? = null
    var bottomCallback: DialogButtonSetup? = null
    var contentCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Any?)? = null

    constructor(layout: Int) : super(layout) {
        layoutId = layout
    }

    constructor() : this(R.layout.dialog_common)

    fun bindClickableText(
        view: TextView?,
        text: String,
        listener: VideoDetailCallback?
    ) {
        // A null view makes the call a no-op; empty text hides the view.
        view?.text = text
        view?.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        view?.setOnClickListener(RechargeDialogClickListener(2, listener, this))
    }

    fun setAdImage(url: String?, listener: TipsAction?) {
        adImageUrl = url
        adListener = listener
        // A null url only clears the stored url and listener. Loading is posted only once the
        // Dialog exists, and onStart posts it again for the light layout.
        if (url != null) {
            messageView?.visibility = View.GONE
            adImageView?.visibility = View.VISIBLE
            adImageView?.setDebounceClick(1000, DialogActionHandler(2, listener, this))
            if (dialog != null) {
                adImageView?.post(DialogAdLoader(this, url))
            }
        }
    }

    fun setTitle(text: String?) {
        titleText = text
        titleView?.visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        titleView?.text = text
    }

    fun setMessage(
        input: CharSequence?,
        isAd: Boolean = false, centerText: Boolean = false
    ) {
        messageText = input
        imageMode = isAd
        // With isAd the input goes to loadImage as the image source and the message view is left
        // alone; otherwise it is shown as text. Null or empty input hides the view.
        if (isAd) {
            adImageView?.visibility = if (input != null && input.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            adImageView?.loadImage(input)
        } else {
            this.centerText = centerText
            // Only ever sets CENTER; false does not restore the layout's own gravity.
            if (this.centerText) messageView?.gravity = Gravity.CENTER
            messageView?.text = input
            messageView?.visibility = if (input != null && input.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies when the Dialog is built.
        setStyle(
            STYLE_NORMAL, if (layoutId == R.layout.dialog_common_light) {
                R.style.Dialog_Ad
            } else {
                R.style.Custom_Dialog
            }
        )
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The light layout's window is 92% of the screen's width, set once the content is in (a floating
        // window's decor resets its size to wrap its content). For example, 1080px wide gives 993px.
        // The other layouts take 80%, as the app's other centred dialogs do.
        val share = if (layoutId == R.layout.dialog_common_light) 0.92f else 0.8f
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * share).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        if (layoutId == R.layout.dialog_common_light && adImageUrl != null) {
            adImageView?.post(DialogAdLoader(this, adImageUrl!!))

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleView = view.findViewById(R.id.txt_title)
        view.findViewById<TextView>(R.id.txt_label)
        messageView = view.findViewById(R.id.txt_msg)
        adImageView = view.findViewById(R.id.img_ad)
        view.findViewById<View>(R.id.img_close)?.setOnClickListener(DismissClickListener(this, 0))
        topCallback?.invoke()
        bottomCallback?.invoke()
        contentCallback?.invoke()
        messageView?.apply {
            val custom = MODE_CUSTOM("(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")
            addAutoLinkMode(custom)
            addSpan(custom, ForegroundColorSpan(this.context.getColor(R.color.colorAccent)))
            onAutoLinkClick(DialogActionLambda(this@BaseDialog, 0))
        }
        // The title is replayed only when non-empty, so a missing title leaves the layout's own
        // visibility.
        if (titleText != null && titleText?.isNotEmpty() == true) setTitle(titleText)
        // A stored ad url wins over the message, which is then not replayed.
        if (adImageUrl != null) {
            setAdImage(adImageUrl, adListener)
        } else {
            if (centerText) messageView?.gravity = Gravity.CENTER
            setMessage(messageText, imageMode)
        }
        // Touch-outside cancellation follows the same isCancelable flag as back-key cancellation.
        dialog?.apply {
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(isCancelable)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window ?: return dialog
        // A transparent background lets the layout draw its own background and shape.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.Dialog_Animation)

        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.windowAnimations = R.style.Dialog_Animation
        window.attributes = params
        return dialog
    }

    companion object

}
