package com.media.blued_app.ui.home;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.UserInfo;
import com.media.blued_app.ui.mine.UpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.media.app.R;

/**
 * Sets up the home list of UserInfo rows and opens a user's UpActivity page when a row is tapped.
 * Type 0 registers the item layout and attaches a new type-1 instance as the row's fast-click
 * handler. Any other type is that click handler. Both paths return Unit.
 */
public final class HomeUpAdapterHandler implements Function2 {
    // Selects which of the merged callbacks this instance runs.
    public final int type;
    public final HomeUpFragment fragment;

    public HomeUpAdapterHandler(HomeUpFragment homeUpFragment, int i) {
        this.type = i;
        this.fragment = homeUpFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        HomeUpFragment homeUpFragment = this.fragment;
        switch (this.type) {
            case 0:
                final BindingAdapter bindingAdapter = (BindingAdapter) obj;
                bindingAdapter.addType(UserInfo.class, R.layout.item_video8);
                // The click handler shares this fragment, so the host activity is looked up at tap
                // time, not at setup.
                bindingAdapter.onFastClick(R.id.root, new HomeUpAdapterHandler(homeUpFragment, 1));
                return unit;
            default:
                BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) obj;
                String userId = ((UserInfo) com.amazonaws.regions.a_2.i((Integer) obj2, bindingViewHolder, "$this$onClick")).getUserId();
                // Users with no id are skipped without feedback. Otherwise UpActivity starts from
                // the host activity, which must still be attached.
                if (userId != null) {
                    // Reading the static field makes sure the activity class is initialized.
                    int i3 = UpActivity.NO_FLAG;
                    UpActivity.Companion.start(homeUpFragment.requireActivity(), userId);
                }
                return unit;
        }
    }
}
