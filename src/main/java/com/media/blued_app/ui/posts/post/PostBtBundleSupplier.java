/*
 * Reads the arguments of the post BT fragment by index, with the same keys as the other posts
 * supplier: 0 the ImageBtGameBean under "bean", 1 the selected TopTabItem under "select", 2 the
 * PostType under "type", and any other index the "filter" string. Each branch yields null when the
 * fragment has no arguments or the key is missing. On API 33 and later typed reads go through
 * helpers; on older releases a stored value of the wrong class is turned into null before the
 * cast.
 */
package com.media.blued_app.ui.posts.post;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.media.blued_app.bean.PostType;
import com.media.blued_app.entity.ImageBtGameBean;
import com.media.blued_app.entity.TopTabItem;

import kotlin.jvm.functions.Function0;

public final class PostBtBundleSupplier implements Function0 {
    public final int caseIndex;
    public final PostBtFragment fragment;

    public PostBtBundleSupplier(PostBtFragment postBtFragment, int index) {
        this.caseIndex = index;
        this.fragment = postBtFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        switch (this.caseIndex) {
            case 0:
                Bundle bundle = this.fragment.getArguments();
                // Without arguments there is no bean to return; null follows.
                if (bundle == null) {
                    return null;
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    value = (Parcelable) androidx.activity.e.D(bundle);
                } else {
                    Parcelable parcelable = bundle.getParcelable("bean");
                    // Keeps only an ImageBtGameBean; anything else under "bean" reads as null.
                    if (!(parcelable instanceof ImageBtGameBean)) {
                        parcelable = null;
                    }
                    value = (ImageBtGameBean) parcelable;
                }
                return (ImageBtGameBean) value;
            case 1:
                Bundle bundle2 = this.fragment.getArguments();
                if (bundle2 == null) {
                    return null;
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    // The selected tab is read with PostBundleArgs.getSelectTab when the
                    // class-checked overload exists.
                    value = (Parcelable) PostBundleArgs.getSelectTab(bundle2);
                } else {
                    Parcelable parcelable2 = bundle2.getParcelable("select");
                    if (!(parcelable2 instanceof TopTabItem)) {
                        parcelable2 = null;
                    }
                    value = (TopTabItem) parcelable2;
                }
                return (TopTabItem) value;
            case 2:
                Bundle bundle3 = this.fragment.getArguments();
                if (bundle3 == null) {
                    return null;
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    value = (Parcelable) androidx.activity.e.l(bundle3);
                } else {
                    Parcelable parcelable3 = bundle3.getParcelable("type");
                    // No default PostType here, so a missing or mistyped "type" gives null.
                    if (!(parcelable3 instanceof PostType)) {
                        parcelable3 = null;
                    }
                    value = (PostType) parcelable3;
                }
                return (PostType) value;
            default:
                Bundle bundle4 = this.fragment.getArguments();
                if (bundle4 != null) {
                    // A missing "filter" key gives null from getString.
                    return bundle4.getString("filter");
                }
                return null;
        }
    }
}
