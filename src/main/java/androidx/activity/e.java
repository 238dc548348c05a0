package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

import com.media.blued_app.bean.ComicsType;
import com.media.blued_app.bean.PostType;
import com.media.blued_app.bean.SearchType;
import com.media.blued_app.entity.ImageBtGameBean;
import com.media.blued_app.entity.TopTabItem;

/**
 * The typed getParcelable(key, Class) and getParcelableExtra(key, Class) reads need API 33. Callers
 * check the SDK before using these, and each key is the one their older-version branch reads.
 */
public abstract class e {
    /** The "bean" tab item of a tab page's arguments. */
    public static Object z(Bundle bundle) {
        return bundle.getParcelable("bean", TopTabItem.class);
    }

    /** The "parents" tab item of an image page's arguments. */
    public static Object C(Bundle bundle) {
        return bundle.getParcelable("parents", TopTabItem.class);
    }

    /** The "bean" block of a post or image page's arguments. */
    public static Object D(Bundle bundle) {
        return bundle.getParcelable("bean", ImageBtGameBean.class);
    }

    /** The "type" post type of a page's arguments. */
    public static Object l(Bundle bundle) {
        return bundle.getParcelable("type", PostType.class);
    }

    /** The "type" search type of a page's arguments. */
    public static Object v(Bundle bundle) {
        return bundle.getParcelable("type", SearchType.class);
    }

    /** The "type" post type a screen was started with. */
    public static Object y(Intent intent) {
        return intent.getParcelableExtra("type", PostType.class);
    }

    /** The "type" comics type a screen was started with. */
    public static Object u(Intent intent) {
        return intent.getParcelableExtra("type", ComicsType.class);
    }

    /** The "type" search type a screen was started with. */
    public static Object k(Intent intent) {
        return intent.getParcelableExtra("type", SearchType.class);
    }
}
