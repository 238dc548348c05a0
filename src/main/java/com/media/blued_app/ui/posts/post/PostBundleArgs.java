/*
 * Static helpers reading a typed Parcelable from a Bundle with the class-checked getParcelable
 * overload that exists from API 33: "bean" as PostItem, "model" as PostType and "select" as
 * TopTabItem. Each returns null when the key is absent or holds another class. Callers in this
 * code check SDK_INT >= 33 first.
 */
package com.media.blued_app.ui.posts.post;

import android.os.Bundle;

import com.media.blued_app.bean.PostType;
import com.media.blued_app.entity.PostItem;
import com.media.blued_app.entity.TopTabItem;

public abstract class PostBundleArgs {
    public static Object getPostItem(Bundle bundle) {
        return bundle.getParcelable("bean", PostItem.class);
    }

    public static Object getPostType(Bundle bundle) {
        return bundle.getParcelable("model", PostType.class);
    }

    public static Object getSelectTab(Bundle bundle) {
        return bundle.getParcelable("select", TopTabItem.class);
    }
}
