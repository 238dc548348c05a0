package com.media.blued_app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.regions.a_2;
import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.VideoLine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.media.app.R;

// Variant 0 sets up the episode list adapter, variant 1 handles a click on an episode
public final class ShortDramaAdapterSetup implements Function2 {
    public final int variant;
    public final ShortDramaDetailDialog dialog;

    public ShortDramaAdapterSetup(ShortDramaDetailDialog shortDramaDetailDialog, int i) {
        this.variant = i;
        this.dialog = shortDramaDetailDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                BindingAdapter bindingAdapter = (BindingAdapter) obj;
                bindingAdapter.addType(VideoLine.class, R.layout.item_short_drama_episode);
                bindingAdapter.onBind(new ShortDramaDetailDialogLambda(this.dialog, 2));
                // Taps on R.id.layout_episode go to variant 1 of this class, bound to the same
                // dialog.
                bindingAdapter.onFastClick(R.id.layout_episode, new ShortDramaAdapterSetup(this.dialog, 1));
                return Unit.INSTANCE;
            default:
                BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) obj;
                // The item model must be a VideoLine, or this cast throws.
                VideoLine videoLine = (VideoLine) a_2.i((Integer) obj2, bindingViewHolder, "$this$onClick");
                // Tapping the already selected episode does nothing: neither the listener nor dismiss
                // runs. Only a change of episode is reported, and the listener is called before
                // dismiss.
                if (!videoLine.isSelected()) {
                    ShortDramaDetailDialog shortDramaDetailDialog = this.dialog;
                    shortDramaDetailDialog.getListener().invoke(videoLine);
                    shortDramaDetailDialog.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
