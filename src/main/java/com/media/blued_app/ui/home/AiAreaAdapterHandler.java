/*
 * Holds four callbacks for the AI area list in one Function2, chosen by type. Types 0 and 1 set up
 * a BindingAdapter: each registers an item class with its layout and attaches fast-click handlers,
 * which are new instances of this class bound to the same fragment. Type 2 handles a tap on an
 * AiEntry and opens AiPlatformActivity with that entry's code and name. Any other type handles a
 * tap on an AiHomeVideo and opens its detail screen. Each branch returns Unit.
 */
package com.media.blued_app.ui.home;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.AiEntry;
import com.media.blued_app.entity.AiHomeVideo;
import com.media.blued_app.ui.ai.AiPlatformActivity;
import com.media.blued_app.ui.play.VideoDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.media.app.R;

public final class AiAreaAdapterHandler implements Function2 {
    // Selects which of the merged callbacks this instance runs.
    public final int type;
    public final AiAreaFragment fragment;

    public AiAreaAdapterHandler(AiAreaFragment aiAreaFragment, int i) {
        this.type = i;
        this.fragment = aiAreaFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        AiAreaFragment aiAreaFragment = this.fragment;
        // In the setup cases obj is a BindingAdapter. In the click cases obj is a view holder and
        // obj2 an Integer.
        switch (this.type) {
            case 0:
                final BindingAdapter bindingAdapter = (BindingAdapter) obj;
                bindingAdapter.addType(AiEntry.class, R.layout.item_ai_entry);
                // Per-item binding is delegated to an AiAreaPageAction built with selector 3 on
                // the same fragment.
                bindingAdapter.onBind(new AiAreaPageAction(aiAreaFragment, 3));
                // Taps on the entry icon run case 2 of a new handler.
                bindingAdapter.onFastClick(R.id.ivEntry, new AiAreaAdapterHandler(aiAreaFragment, 2));
                return unit;
            case 1:
                final BindingAdapter bindingAdapter2 = (BindingAdapter) obj;
                bindingAdapter2.addType(AiHomeVideo.class, R.layout.item_ai_home_video);
                // The whole row is the tap target; selector 3 has no case of its own, so it runs
                // the default branch.
                bindingAdapter2.onFastClick(R.id.root, new AiAreaAdapterHandler(aiAreaFragment, 3));
                return unit;
            case 2:
                BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) obj;
                AiEntry aiEntry = (AiEntry) com.amazonaws.regions.a_2.i((Integer) obj2, bindingViewHolder, "$this$onClick");
                // Reading the static field makes sure the activity class is initialized.
                int i4 = AiPlatformActivity.DUMMY;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the tap arrives.
                Context context = aiAreaFragment.requireActivity();
                String code = aiEntry.getCode();
                String name = aiEntry.getName();
                Intent intent = new Intent(context, AiPlatformActivity.class);
                intent.putExtra("extra_code", code);
                intent.putExtra("extra_title", name);
                context.startActivity(intent);
                return unit;
            // Any type other than 0, 1 or 2, including the 3 used above, runs here.
            default:
                BindingAdapter.BindingViewHolder bindingViewHolder2 = (BindingAdapter.BindingViewHolder) obj;
                String id = ((AiHomeVideo) com.amazonaws.regions.a_2.i((Integer) obj2, bindingViewHolder2, "$this$onClick")).getId();
                // A video with no id is ignored without feedback. Otherwise the detail screen
                // opens with a null third argument.
                if (id != null) {
                    int i5 = VideoDetailActivity.START_INDEX;
                    VideoDetailActivity.Companion.start(aiAreaFragment.requireActivity(), id, null);
                }
                return unit;
        }
    }
}
