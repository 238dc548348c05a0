/*
 * Plays two roles by index. Index 0 receives a BindingAdapter, registers UserInfo rows with the
 * item_up layout and installs a fast-click handler on each root view; that handler is a second
 * instance of this class with index 1. The index 1 instance receives the clicked holder and an
 * Integer, treats the helper's result as the UserInfo and opens that user's page.
 */
package com.media.blued_app.ui.posts.post;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.UserInfo;
import com.media.blued_app.ui.mine.UpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.media.app.R;

public final class FollowPostClickHandler implements Function2 {
    public final int caseIndex;
    public final FollowPostFragment fragment;

    public FollowPostClickHandler(FollowPostFragment followPostFragment, int index) {
        this.caseIndex = index;
        this.fragment = followPostFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                BindingAdapter adapter = (BindingAdapter) p1;
                adapter.addType(UserInfo.class, R.layout.item_up);
                // The new instance shares the fragment and uses index 1, so clicks run the default
                // branch below.
                adapter.onFastClick(R.id.root, new FollowPostClickHandler(this.fragment, 1));
                return Unit.INSTANCE;
            }
            default: {
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) p1;
                String userId = ((UserInfo) com.amazonaws.regions.a_2.i((Integer) p2, holder, "$this$onClick")).getUserId();
                // Rows whose user id is null do nothing when clicked.
                if (userId != null) {
                    UpActivity.Companion.start(this.fragment.requireActivity(), userId);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
