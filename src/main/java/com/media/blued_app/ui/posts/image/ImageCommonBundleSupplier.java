/*
 * Reads an image list fragment's arguments by index: 0 the ImageBtGameBean under "bean", 1 the
 * parent TopTabItem under "parents", and any other index the PostType under "type". On API 33 and
 * later a helper does the typed read; older releases use getParcelable plus an instanceof check,
 * so a stored value of the wrong class reads as null. Only the type branch has a default; the
 * other two can return null.
 */
package com.media.blued_app.ui.posts.image;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.media.blued_app.bean.PostType;
import com.media.blued_app.entity.ImageBtGameBean;
import com.media.blued_app.entity.TopTabItem;

import kotlin.jvm.functions.Function0;

public final class ImageCommonBundleSupplier implements Function0 {
    public final int caseIndex;
    public final ImageCommonFragment fragment;

    public ImageCommonBundleSupplier(ImageCommonFragment imageCommonFragment, int index) {
        this.caseIndex = index;
        this.fragment = imageCommonFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                Bundle bundle = this.fragment.getArguments();
                if (bundle == null) {
                    // No arguments means no bean; null is returned rather than a default.
                    return null;
                }
                Parcelable parcelable;
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = (Parcelable) androidx.activity.e.D(bundle);
                } else {
                    Parcelable stored = bundle.getParcelable("bean");
                    // A "bean" entry of another class is discarded so the cast to ImageBtGameBean
                    // is always valid.
                    if (!(stored instanceof ImageBtGameBean)) {
                        stored = null;
                    }
                    parcelable = stored;
                }
                return (ImageBtGameBean) parcelable;
            }
            case 1: {
                Bundle bundle = this.fragment.getArguments();
                if (bundle != null) {
                    Parcelable parcelable;
                    if (Build.VERSION.SDK_INT >= 33) {
                        parcelable = (Parcelable) androidx.activity.e.C(bundle);
                    } else {
                        Parcelable stored = bundle.getParcelable("parents");
                        // A "parents" entry of another class reads as null instead of failing the
                        // cast.
                        if (!(stored instanceof TopTabItem)) {
                            stored = null;
                        }
                        parcelable = stored;
                    }
                    // Unlike the type branch, no default is supplied: absent arguments or an
                    // absent parent both give null.
                    return (TopTabItem) parcelable;
                }
                return null;
            }
            default: {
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
                // Absent arguments or no PostType under "type" give Image, e.g. a Bundle holding
                // only "bean" returns Image.
                postType = PostType.Image.INSTANCE;
                return postType;
            }
        }
    }
}
