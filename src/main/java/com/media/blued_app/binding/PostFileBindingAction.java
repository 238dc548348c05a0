/*
 * Serves as two BRV callbacks, chosen by type. With type 0 it sets up a BindingAdapter: it
 * registers the post-file item layout and installs a click handler on R.id.root. That handler is a
 * new instance of this class with type 1. With any other type it handles the click: it reads the
 * clicked PostFileItem and, for video items, opens the local player.
 */
package com.media.blued_app.binding;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.regions.a_2;
import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.PostFileItem;
import com.media.blued_app.ui.cache.LocalPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.app.main.R;

/**
 * 帖子文件列表的绑定与点击事件处理类
 */
public final class PostFileBindingAction implements Function2 {
    /** 0：列表初始化；其他：条目点击 */
    public final int type;
    public final Context context;

    /**
     * The context is stored for the click handler so that a type-0 instance can pass it on to the
     * type-1 instance it creates.
     */
    public PostFileBindingAction(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.type) {
            case 0: {
                BindingAdapter setup = (BindingAdapter) first;
                setup.addType(PostFileItem.class, R.layout.item_post_file2);
                // Only clicks on the view with id R.id.root reach the handler, and the handler
                // reuses this instance's context.
                setup.onClick(new int[]{R.id.root}, new PostFileBindingAction(context, 1));
                return Unit.INSTANCE;
            }
            default: {
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) first;
                // The result is cast directly to PostFileItem, so a holder bound to another model
                // type would throw a ClassCastException here.
                PostFileItem fileItem = (PostFileItem) a_2.i((Integer) second, holder, "$this$onClick");
                if (fileItem.isVideo()) {
                    String videoLink = fileItem.getVideoLink();
                    // A null video link becomes an empty string, so the player is always started
                    // with a non-null link; the third argument is passed as false.
                    LocalPlayerActivity.Companion.start(context, videoLink == null ? "" : videoLink, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
