/*
 * Supplies three values by index for the video comment and detail fragments. The single fragment
 * field is cast per branch, so indexes 0 and 1 need a VideoCommentFragment and any other index
 * needs a VideoDetailFragment, or the cast throws ClassCastException. Index 0 reads the "id"
 * argument, 1 builds a PostCommentFragment, and the default builds a MediaAdapter whose item
 * clicks go back to the detail fragment.
 */
package com.media.blued_app.ui.play;

import android.os.BaseBundle;

import com.drake.brv.BindingAdapter;
import com.media.blued_app.adapter.MediaAdapter;
import com.media.blued_app.bean.PostType;
import com.media.blued_app.ui.posts.post.PostCommentFragment;
import com.media.common.base.core.BaseFragment;

import kotlin.jvm.functions.Function0;

import net.media.app.R;

public final class VideoDetailSupplier implements Function0 {
    public final int caseIndex;
    public final BaseFragment fragment;

    public VideoDetailSupplier(BaseFragment baseFragment, int index) {
        this.caseIndex = index;
        this.fragment = baseFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                BaseBundle bundle = ((VideoCommentFragment) this.fragment).getArguments();
                if (bundle != null) {
                    String id = bundle.getString("id");
                    if (id != null) {
                        return id;
                    }
                }
                // Both missing arguments and a missing "id" key end here, so the result is the
                // empty string, never null.
                return "";
            }
            case 1: {
                VideoCommentFragment videoCommentFragment = (VideoCommentFragment) this.fragment;
                // The id handed to the new comment page comes from the fragment's listFragment
                // value, not from its arguments.
                String str = (String) videoCommentFragment.listFragment.getValue();
                BaseBundle bundle = videoCommentFragment.getArguments();
                String type;
                // The type falls back to "movie" when there are no arguments or no "type" key;
                // arguments holding only an id therefore give "movie".
                if (bundle == null || (type = bundle.getString("type")) == null) {
                    type = "movie";
                }
                return PostCommentFragment.Companion.newInstance(str, type, null, PostType.None.INSTANCE);
            }
            default: {
                BindingAdapter adapter = new MediaAdapter("1");
                // Each item's root view gets a callback built with index 2 over the same detail
                // fragment, so the default branch there handles the click.
                adapter.onClick(new int[]{R.id.root}, new VideoDetailClickCallback((VideoDetailFragment) this.fragment, 2));
                return adapter;
            }
        }
    }
}
