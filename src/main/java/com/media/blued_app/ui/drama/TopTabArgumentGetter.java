/*
 * Supplies the TopTabItem that a ShortDramaTabFragment received in its arguments, as a Function0
 * run on demand. It returns null when the fragment has no arguments bundle.
 */
package com.media.blued_app.ui.drama;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.e;

import com.media.blued_app.entity.TopTabItem;

import kotlin.jvm.functions.Function0;

public final class TopTabArgumentGetter implements Function0 {
    public final ShortDramaTabFragment fragment;

    public TopTabArgumentGetter(ShortDramaTabFragment shortDramaTabFragment) {
        this.fragment = shortDramaTabFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            return null;
        }
        // On API 33 and later the lookup goes through a separate helper call. Below that, the
        // untyped getParcelable result is checked by type.
        if (Build.VERSION.SDK_INT >= 33) {
            return (TopTabItem) e.z(arguments);
        }
        Parcelable parcelable = arguments.getParcelable("bean");
        // A missing "bean" entry, or one that is not a TopTabItem, yields null rather than a
        // ClassCastException.
        boolean isTopTabItem = parcelable instanceof TopTabItem;
        Parcelable parcelable2 = parcelable;
        if (!isTopTabItem) {
            parcelable2 = null;
        }
        return (TopTabItem) parcelable2;
    }
}
