/*
 * Fades a detail screen's title text in as its collapsing AppBarLayout scrolls. Type 0 serves a
 * ComicsDetailActivity and any other type a TagsDetailsActivity. The stored BaseActivity is cast
 * to match the type, so pairing a type with the wrong activity throws ClassCastException on the
 * first offset change.
 */
package com.media.blued_app.ui.mh.comics;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.media.blued_app.ui.posts.post.TagsDetailsActivity;
import com.media.common.base.core.BaseActivity;
import com.media.common.base.databinding.TitleBarLayoutBinding;

public final class ComicsAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    // Selects which of the merged callbacks this instance runs.
    public final int type;
    public final BaseActivity activity;

    public ComicsAppBarOffsetListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        switch (this.type) {
            case 0:
                // A zero scroll range would make the ratio undefined, so nothing changes when the
                // bar cannot collapse.
                if (appBarLayout.getTotalScrollRange() != 0) {
                    // Fade the title in as the app bar collapses.
                    float fAbs = (float) Math.abs(i) / appBarLayout.getTotalScrollRange();
                    // Offsets run from 0 when expanded to minus the range when collapsed. With a
                    // range of 200, an offset of -50 gives alpha 0.25 and -200 gives full opacity.
                    TitleBarLayoutBinding titleBarLayoutBinding = ((ComicsDetailActivity) this.activity).titleBarBinding;
                    // A missing binding or title view is tolerated, and the alpha is then left
                    // unchanged.
                    View textView = titleBarLayoutBinding != null ? titleBarLayoutBinding.tvTitle : null;
                    if (textView != null) {
                        textView.setAlpha(fAbs);
                    }
                }
                break;
            default:
                // The same fade is applied to the tag detail screen's title.
                if (appBarLayout.getTotalScrollRange() != 0) {
                    float fAbs2 = (float) Math.abs(i) / appBarLayout.getTotalScrollRange();
                    TitleBarLayoutBinding titleBarLayoutBinding2 = ((TagsDetailsActivity) this.activity).titleBarBinding;
                    View textView2 = titleBarLayoutBinding2 != null ? titleBarLayoutBinding2.tvTitle : null;
                    if (textView2 != null) {
                        textView2.setAlpha(fAbs2);
                    }
                }
                break;
        }
    }
}
