/*
 * Sets up and handles the user list in the follow post item fragment, using the index to pick the
 * role. Index 0 configures the BindingAdapter with UserInfo rows in the item_up layout and a
 * fast-click handler on each root view, which is this same class built with index 1. That handler
 * casts the helper's result for the clicked holder to UserInfo and opens the user's page.
 */
package com.media.blued_app.ui.posts.post;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.UserInfo;
import com.media.blued_app.ui.mine.UpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.media.app.R;

public final class FollowPostItemClickHandler implements Function2 {
    public final int caseIndex;
    public final FollowPostItemNewFragment fragment;

    public FollowPostItemClickHandler(FollowPostItemNewFragment followPostItemNewFragment, int index) {
        this.caseIndex = index;
        this.fragment = followPostItemNewFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                BindingAdapter adapter = (BindingAdapter) p1;
                adapter.addType(UserInfo.class, R.layout.item_up);
                // Passing index 1 routes each row click into the default branch of a fresh handler
                // over the same fragment.
                adapter.onFastClick(R.id.root, new FollowPostItemClickHandler(this.fragment, 1));
                return Unit.INSTANCE;
            }
            default: {
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) p1;
                String userId = ((UserInfo) com.amazonaws.regions.a_2.i((Integer) p2, holder, "$this$onClick")).getUserId();
                // A null user id leaves the click without effect.
                if (userId != null) {
                    UpActivity.Companion.start(this.fragment.requireActivity(), userId);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
