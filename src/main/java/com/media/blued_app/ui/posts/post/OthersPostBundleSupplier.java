/*
 * Reads the arguments of the other users' posts fragment by index: 0 the ImageBtGameBean under
 * "bean", 1 the selected TopTabItem under "select", 2 the PostType under "type", and any other
 * index the "filter" string. Every branch returns null when the fragment has no arguments, and
 * none supplies a default value, so callers must handle null from all four. On API 33 and later
 * typed reads go through helpers; older releases use getParcelable with an instanceof check.
 */
package com.media.blued_app.ui.posts.post;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.media.blued_app.bean.PostType;
import com.media.blued_app.entity.ImageBtGameBean;
import com.media.blued_app.entity.TopTabItem;

import kotlin.jvm.functions.Function0;

public final class OthersPostBundleSupplier implements Function0 {
    public final int caseIndex;
    public final OthersPostItemNewFragment fragment;

    public OthersPostBundleSupplier(OthersPostItemNewFragment othersPostItemNewFragment, int index) {
        this.caseIndex = index;
        this.fragment = othersPostItemNewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        switch (this.caseIndex) {
            case 0:
                Bundle bundle = this.fragment.getArguments();
                // No arguments means no bean, so null is returned.
                if (bundle == null) {
                    return null;
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    value = (Parcelable) androidx.activity.e.D(bundle);
                } else {
                    Parcelable parcelable = bundle.getParcelable("bean");
                    // A value of another class under "bean" is dropped so that the cast to
                    // ImageBtGameBean stays valid.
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
                    // On API 33 and later the selected tab is read through
                    // PostBundleArgs.getSelectTab, the class-checked read of "select".
                    value = (Parcelable) PostBundleArgs.getSelectTab(bundle2);
                } else {
                    Parcelable parcelable2 = bundle2.getParcelable("select");
                    // An entry of another class under "select" reads as null.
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
                    // Type mismatches become null, and there is no fallback type here, unlike the
                    // image fragments' suppliers.
                    if (!(parcelable3 instanceof PostType)) {
                        parcelable3 = null;
                    }
                    value = (PostType) parcelable3;
                }
                return (PostType) value;
            default:
                Bundle bundle4 = this.fragment.getArguments();
                if (bundle4 != null) {
                    // getString gives null when "filter" is absent, so an unfiltered list is
                    // signalled by null.
                    return bundle4.getString("filter");
                }
                return null;
        }
    }
}
