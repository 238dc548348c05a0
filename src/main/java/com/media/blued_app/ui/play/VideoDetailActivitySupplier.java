/*
 * Serves values and callbacks for the video detail activity as one Function0 class, choosing its
 * behaviour by the index fixed at construction. Indexes 0 and 2 read intent extras and never
 * return null, 3 loads the tab title array, 4 builds the page fragments, 1 clears the pending
 * unlock task and any other index runs the unlock check.
 */
package com.media.blued_app.ui.play;

import com.media.common.base.core.BaseFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import net.media.app.R;

public final class VideoDetailActivitySupplier implements Function0 {
    public final int caseIndex;
    public final VideoDetailActivity activity;

    public VideoDetailActivitySupplier(VideoDetailActivity videoDetailActivity, int index) {
        this.caseIndex = index;
        this.activity = videoDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int startIndex = VideoDetailActivity.START_INDEX;
        switch (this.caseIndex) {
            case 0: {
                String stringExtra = this.activity.getIntent().getStringExtra("id");
                // A missing "id" extra becomes the empty string, so callers never receive null.
                return stringExtra != null ? stringExtra : "";
            }
            case 1:
                // Dropping the reference to the pending unlock task; Unit is returned because
                // Function0 must hand back an object.
                this.activity.unlockTask = null;
                return Unit.INSTANCE;
            case 2: {
                String stringExtra2 = this.activity.getIntent().getStringExtra("linkId");
                return stringExtra2 != null ? stringExtra2 : "";
            }
            case 3:
                return this.activity.getResources().getStringArray(R.array.video_tab);
            case 4:
                // The list order is detail first and comments second; the comment page is created
                // for the activity's current video id with the fixed type "movie".
                return CollectionsKt.listOf(new BaseFragment[]{new VideoDetailFragment(), VideoCommentFragment.Companion.newInstance((String) this.activity.videoId.getValue(), "movie")});
            default:
                this.activity.checkUnlockTask();
                return Unit.INSTANCE;
        }
    }
}
