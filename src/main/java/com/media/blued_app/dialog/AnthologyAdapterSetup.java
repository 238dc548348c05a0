package com.media.blued_app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.regions.a_2;
import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.VideoLine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.media.app.R;

// Variant 0 sets up the episode list adapter, variant 1 handles a click on an episode
public final class AnthologyAdapterSetup implements Function2 {
    public final int variant;
    public final AnthologyFragment fragment;

    public AnthologyAdapterSetup(AnthologyFragment anthologyFragment, int i) {
        this.variant = i;
        this.fragment = anthologyFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                BindingAdapter bindingAdapter = (BindingAdapter) obj;
                bindingAdapter.addType(VideoLine.class, R.layout.item_anthology);
                // Taps on R.id.root inside an item go to variant 1 of this class, bound to the
                // same fragment.
                bindingAdapter.onClick(new int[]{R.id.root}, new AnthologyAdapterSetup(this.fragment, 1));
                return Unit.INSTANCE;
            default:
                BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) obj;
                // The item model must be a VideoLine, or this cast throws.
                VideoLine videoLine = (VideoLine) a_2.i((Integer) obj2, bindingViewHolder, "$this$onClick");
                AnthologyFragment anthologyFragment = this.fragment;
                // The chosen line's position reaches the listener before dismissNow runs. Every tap
                // invokes it, including a tap on the line already shown.
                anthologyFragment.getListener().invoke(bindingViewHolder.getModelPosition());
                anthologyFragment.dismissNow();
                return Unit.INSTANCE;
        }
    }
}
