/*
 * Loads an ad image URL into the dialog's ad ImageView with Coil, sized to fit the dialog. It
 * takes the target width from the view's measured width or from the screen, and a height cap from
 * the screen. Both values go to DialogAdImageListener, which receives the request's callbacks. If
 * the ImageView is null, nothing is loaded.
 */
package com.media.blued_app.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Dimension;
import coil.size.Precision;
import coil.size.Scale;
import coil.size.Size;

import net.media.app.R;

public final class DialogAdLoader implements Runnable {
    public final BaseDialog dialog;
    public final String imageUrl;

    public DialogAdLoader(BaseDialog baseDialog, String str) {
        this.dialog = baseDialog;
        this.imageUrl = str;
    }

    @Override
    public final void run() {
        Lifecycle lifecycle;
        BaseDialog dialog = this.dialog;
        View view = dialog.adImageView;
        // A width of 0 means the view has not been measured yet; a null view also gives 0.
        int imageMaxWidthPx = view != null ? view.getWidth() : 0;
        int imageMaxWidthPx2;
        if (imageMaxWidthPx > 0) {
            imageMaxWidthPx2 = imageMaxWidthPx;
        } else {
            // Not laid out yet: use 92% of the screen width minus both horizontal margins
            int horizontalMargin = dialog.getResources().getDimensionPixelSize(R.dimen.dialog_ad_horizontal_margin);
            // Example: on a 1080 px wide screen with a 16 px margin, (int)(1080 × 0.92) = 993,
            // minus 32 gives 961 px.
            imageMaxWidthPx2 = (int) (dialog.getResources().getDisplayMetrics().widthPixels * 0.92f) - horizontalMargin * 2;
        }
        ImageView imageView = dialog.adImageView;
        if (imageView != null) {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The height cap is 85% of the screen height, for example 2400 px gives 2040 px. It is
            // used only by the listener, not by the request.
            int imageMaxHeightPx = (int) (imageView.getContext().getResources().getDisplayMetrics().heightPixels * 0.85f);
            Drawable placeholder = imageView.getContext().getDrawable(R.drawable.ic_place_holder);
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(this.imageUrl);
            builder.target(imageView);
            // Hardware bitmaps are disabled so the decoded bitmap stays readable in software.
            builder.allowHardware(false);
            builder.placeholder(placeholder);
            builder.error(placeholder);
            // With no lifecycle owner on the view tree, null is passed and Coil makes its own
            // lifecycle choice.
            LifecycleOwner owner = ViewTreeLifecycleOwner.get(imageView);
            if (owner != null) {
                lifecycle = owner.getLifecycle();
            } else {
                lifecycle = null;
            }
            builder.lifecycle(lifecycle);
            // Only the width is fixed, and the height is left undefined so the image keeps its
            // aspect ratio at that width. A non-positive width sets no size at all.
            if (imageMaxWidthPx2 > 0) {
                builder.size(new Size(new Dimension.Pixels(imageMaxWidthPx2), Dimension.Undefined.INSTANCE));
            }
            builder.scale(Scale.FIT);
            // INEXACT lets the decoded image differ from the requested size instead of matching it
            // exactly.
            builder.precision(Precision.INEXACT);
            builder.listener(new DialogAdImageListener(imageView, imageView, imageMaxWidthPx2, imageMaxHeightPx));
            imageLoader.enqueue(builder.build());
        }
    }
}
