/*
 * Reads an image block fragment's arguments by index: 0 the TopTabItem under "bean", 1 the
 * PostType under "type", and any other index the "banners" list. Each call reads the Bundle
 * afresh. On API 33 and later the typed value is read through a helper; below that the untyped
 * getParcelable is used and a value of the wrong class is treated as absent.
 */
package com.media.blued_app.ui.posts.image;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.media.blued_app.bean.PostType;
import com.media.blued_app.entity.TopTabItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ImageBlockBundleSupplier implements Function0 {
    public final int caseIndex;
    public final ImageBlockFragment fragment;

    public ImageBlockBundleSupplier(ImageBlockFragment imageBlockFragment, int index) {
        this.caseIndex = index;
        this.fragment = imageBlockFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                Bundle bundle = this.fragment.getArguments();
                // Without arguments there is no tab item, so callers must handle null here.
                if (bundle == null) {
                    return null;
                }
                Parcelable parcelable;
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = (Parcelable) androidx.activity.e.z(bundle);
                } else {
                    Parcelable stored = bundle.getParcelable("bean");
                    // The instanceof check turns a value of another class into null, so the cast
                    // below cannot throw.
                    if (!(stored instanceof TopTabItem)) {
                        stored = null;
                    }
                    parcelable = stored;
                }
                return (TopTabItem) parcelable;
            }
            case 1: {
                Bundle bundle = this.fragment.getArguments();
                PostType postType;
                if (bundle != null) {
                    Parcelable parcelable;
                    if (Build.VERSION.SDK_INT >= 33) {
                        parcelable = (Parcelable) androidx.activity.e.l(bundle);
                    } else {
                        Parcelable stored = bundle.getParcelable("type");
                        if (!(stored instanceof PostType)) {
                            stored = null;
                        }
                        parcelable = stored;
                    }
                    postType = (PostType) parcelable;
                    if (postType != null) {
                        return postType;
                    }
                }
                // Missing arguments or a missing or mistyped "type" both fall back to Image, so
                // this branch never returns null.
                postType = PostType.Image.INSTANCE;
                return postType;
            }
            default: {
                Bundle bundle = this.fragment.getArguments();
                if (bundle != null) {
                    ArrayList banners = bundle.getParcelableArrayList("banners");
                    if (banners != null) {
                        return banners;
                    }
                }
                // An absent list yields a new empty ArrayList on each call, so callers can iterate
                // without a null check.
                return new ArrayList();
            }
        }
    }
}
