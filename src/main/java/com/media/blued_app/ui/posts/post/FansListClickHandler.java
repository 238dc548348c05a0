/*
 * Handles clicks on rows of the fans list as a two-argument lambda taking the clicked holder and
 * an Integer; the value returned by the helper call on them is used as the clicked FansItem. Index
 * 0 opens that user's page. Any other index sends a follow request for the user and runs it under
 * the loading dialog bound to the list fragment, with a SwitchLambda over the same item passed as
 * its callback.
 */
package com.media.blued_app.ui.posts.post;

import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.FansItem;
import com.media.blued_app.ui.mine.UpActivity;
import com.media.blued_app.ui.mine.child.SwitchLambda;
import com.media.common.base.ext.FlowKt;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class FansListClickHandler implements Function2 {
    public final int caseIndex;
    public final FansListFragment fragment;

    public FansListClickHandler(FansListFragment fansListFragment, int index) {
        this.caseIndex = index;
        this.fragment = fansListFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) p1;
        Object model = com.amazonaws.regions.a_2.i((Integer) p2, holder, "$this$onClick");
        switch (this.caseIndex) {
            case 0: {
                String homeId = ((FansItem) model).getHomeId();
                // A row without a home id has nothing to open, so the click is ignored.
                if (homeId != null) {
                    UpActivity.Companion.start(this.fragment.requireActivity(), homeId);
                }
                return Unit.INSTANCE;
            }
            default: {
                FansItem fansItem = (FansItem) model;
                FansListFragment fansListFragment = this.fragment;
                String homeId = fansItem.getHomeId();
                // The item's home id is sent as the "id" request parameter.
                Pair pair = new Pair<>("id", homeId);
                // request parameters only keep non-null values
                HashMap map = new HashMap<>();
                String key = (String) pair.component1();
                Object value = pair.component2();
                // If homeId is null the map stays empty, so the request to "user/doFollow" goes
                // out with no parameters.
                if (value != null) {
                    map.put(key, value);
                }
                // The parameter map and path build a Flow, which is wrapped in FollowUpFlow before
                // being passed to lifecycleLoadingDialog with the fragment as owner.
                Flow flow = com.amazonaws.regions.a_2.t(map, "user/doFollow");
                FlowKt.lifecycleLoadingDialog(new FollowUpFlow(flow), fansListFragment,
                        new SwitchLambda(fansItem, 4), null, false, null);
                return Unit.INSTANCE;
            }
        }
    }
}
