/*
 * A single Function2 whose kind picks its behaviour. Kinds 2 and 3 set up a BindingAdapter for
 * UserInfo rows and register new instances of this class, with kinds 1, 4 and 0, as fast-click
 * handlers. Kind 0 sends a follow request for the tapped user. Kind 1 and the default branch open
 * that user's UpActivity page. The shared fragment acts as the lifecycle owner for the request and
 * as the source of the activity for navigation.
 */
package com.media.blued_app.ui.shortvideo;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.regions.a_2;
import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.UserInfo;
import com.media.blued_app.ui.mine.ListActionHandler;
import com.media.blued_app.ui.mine.UpActivity;
import com.media.blued_app.ui.mine.child.SwitchLambda;
import com.media.blued_app.ui.play.SwitchFunction;
import com.media.common.base.ext.FlowKt;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import net.media.app.R;

public final class FollowShortClickHandler implements Function2 {

    /**
     * Fixed at construction and only read by invoke. Any value other than 0 to 3 takes the default
     * branch, which acts exactly like kind 1.
     */
    public final int kind;
    public final FollowShortFragment fragment;

    public FollowShortClickHandler(FollowShortFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FollowShortFragment fragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Follow the clicked user
                BindingAdapter.BindingViewHolder onClick = (BindingAdapter.BindingViewHolder) obj;
                // In the click branches, obj is the view holder and obj2 is the clicked position,
                // cast to Integer.
                UserInfo userInfo = (UserInfo) a_2.i((Integer) obj2, onClick, "$this$onClick");
                String str = userInfo.getUserId();
                Pair pair = new Pair<>("id", str);
                HashMap map = new HashMap<>();
                String key = (String) pair.component1();
                Object value = pair.component2();
                // A null user id leaves the map empty, so no "id" entry is sent. Nothing in this
                // branch stops the follow call in that case.
                if (value != null) {
                    map.put(key, value);
                }
                Flow postForm = a_2.t(map, "user/doFollow");
                // The request flow is wrapped in FollowResultFlow and runs under
                // lifecycleLoadingDialog with this fragment. A SwitchLambda built from the same
                // userInfo with argument 10 is passed alongside it.
                FlowKt.lifecycleLoadingDialog(new FollowResultFlow(postForm), fragment, new SwitchLambda(userInfo, 10), null, false, null);
                return unit;
            }
            case 1: {
                BindingAdapter.BindingViewHolder onClick = (BindingAdapter.BindingViewHolder) obj;
                String userId = ((UserInfo) a_2.i((Integer) obj2, onClick, "$this$onClick")).getUserId();
                // A user without an id is ignored, and no page opens.
                if (userId != null) {
                    int flag = UpActivity.NO_FLAG;
                    // requireActivity throws if the fragment is not attached to an activity at tap
                    // time.
                    UpActivity.Companion.start(fragment.requireActivity(), userId);
                }
                return unit;
            }
            case 2: {
                BindingAdapter setup = (BindingAdapter) obj;
                setup.addType(UserInfo.class, R.layout.item_up);
                // In this list, tapping a row's root view opens that user's page through kind 1.
                setup.onFastClick(R.id.root, new FollowShortClickHandler(fragment, 1));
                return unit;
            }
            case 3: {
                BindingAdapter setup = (BindingAdapter) obj;
                setup.addType(UserInfo.class, R.layout.item_follow_user_item);
                setup.onCreate(new ListActionHandler(11));
                setup.onBind(new SwitchFunction(9));
                // Avatar taps use kind 4, which falls to the default branch and opens the user's
                // page. Taps on the focus button use kind 0, which follows the user.
                setup.onFastClick(R.id.iv_avatar, new FollowShortClickHandler(fragment, 4));
                setup.onFastClick(R.id.btn_focus, new FollowShortClickHandler(fragment, 0));
                return unit;
            }
            // Reached by kind 4 as registered above and by any unlisted kind. It repeats the kind
            // 1 navigation.
            default: {
                BindingAdapter.BindingViewHolder onClick = (BindingAdapter.BindingViewHolder) obj;
                String userId = ((UserInfo) a_2.i((Integer) obj2, onClick, "$this$onClick")).getUserId();
                if (userId != null) {
                    int flag = UpActivity.NO_FLAG;
                    UpActivity.Companion.start(fragment.requireActivity(), userId);
                }
                return unit;
            }
        }
    }
}
