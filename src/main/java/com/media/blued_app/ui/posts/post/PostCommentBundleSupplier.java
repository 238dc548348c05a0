/*
 * Serves callbacks and argument values for a post comment fragment by index. Indexes 0 and 2 open
 * the wallet screen; 1 and 3 read the "id" and "type" strings; 4 returns the PostType under
 * "model", falling back to Posts; 5 returns the PostItem under "bean". Any other index ends the
 * list pager's current load through its binding. On API 33 and later the Parcelable reads go
 * through PostBundleArgs.
 */
package com.media.blued_app.ui.posts.post;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.drake.brv.PageRefreshLayout;
import com.media.blued_app.bean.PostType;
import com.media.blued_app.entity.PostItem;
import com.media.blued_app.ui.mine.WalletActivity;
import com.media.common.base.databinding.RefreshListLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostCommentBundleSupplier implements Function0 {
    public final int caseIndex;
    public final PostCommentFragment fragment;

    /**
     * The index comes first in this constructor, unlike the other suppliers, which take the
     * fragment first.
     */
    public PostCommentBundleSupplier(int index, PostCommentFragment postCommentFragment) {
        this.caseIndex = index;
        this.fragment = postCommentFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                FragmentActivity activity = this.fragment.getActivity();
                // getActivity is null when the fragment is not attached, in which case nothing
                // opens but Unit is still returned.
                if (activity != null) {
                    WalletActivity.Companion.start(activity);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Bundle bundle = this.fragment.getArguments();
                if (bundle != null) {
                    // A missing "id" key gives null; there is no empty-string fallback as in the
                    // video suppliers.
                    return bundle.getString("id");
                }
                return null;
            }
            case 2: {
                FragmentActivity activity = this.fragment.getActivity();
                // Same behaviour as index 0: opens the wallet only while the fragment is attached.
                if (activity != null) {
                    WalletActivity.Companion.start(activity);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Bundle bundle = this.fragment.getArguments();
                if (bundle != null) {
                    // A missing "type" key gives null.
                    return bundle.getString("type");
                }
                return null;
            }
            case 4: {
                Bundle bundle = this.fragment.getArguments();
                PostType postType;
                if (bundle != null) {
                    Parcelable parcelable;
                    if (Build.VERSION.SDK_INT >= 33) {
                        // From API 33 "model" is read with the class check built in, so a value of
                        // another class reads as null.
                        parcelable = (Parcelable) PostBundleArgs.getPostType(bundle);
                    } else {
                        Parcelable stored = bundle.getParcelable("model");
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
                // Absent arguments or no PostType under "model" fall back to Posts, so this branch
                // never returns null.
                postType = PostType.Posts.INSTANCE;
                return postType;
            }
            case 5: {
                Bundle bundle = this.fragment.getArguments();
                if (bundle == null) {
                    return null;
                }
                Parcelable parcelable;
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = (Parcelable) PostBundleArgs.getPostItem(bundle);
                } else {
                    Parcelable stored = bundle.getParcelable("bean");
                    if (!(stored instanceof PostItem)) {
                        stored = null;
                    }
                    parcelable = stored;
                }
                // A missing or mistyped "bean" gives null; no default post item exists.
                return (PostItem) parcelable;
            }
            // Any other index casts the fragment's binding to RefreshListLayoutBinding and calls
            // finish(true, true) on its pager, so the binding must be of that type.
            default:
                ((RefreshListLayoutBinding) this.fragment.binding()).pager.finish(true, true);
                return Unit.INSTANCE;
        }
    }
}
