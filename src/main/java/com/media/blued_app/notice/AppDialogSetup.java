/*
 * Drives an app-list dialog. Kind 0 configures the list's BindingAdapter with AppItem rows and a
 * fast-click handler on each row's root, and that handler is a second instance with kind 1. Kind 1
 * receives the clicked view holder and its position, opens the matching app and dismisses the
 * dialog.
 */
package com.media.blued_app.notice;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.talrorel.core.impl.storage.message.db.dao.RoomQueryDispatcher;
import com.media.blued_app.AdRouter;
import com.media.blued_app.entity.AppItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.bqmwdlcu.kkmhukqm.R;

public final class AppDialogSetup implements Function2 {
    public final int kind;
    public final AppDialog dialog;

    public AppDialogSetup(AppDialog appDialog, int i) {
        this.kind = i;
        this.dialog = appDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
		switch (kind) {
			case 0: {
				BindingAdapter adapter = (BindingAdapter) obj;
				adapter.addType(AppItem.class, R.layout.item_app_vertical);
				adapter.onBind(new RoomQueryDispatcher(25));
				// The click handler is built with the same dialog, so kind 1 dismisses this
				// dialog.
				adapter.onFastClick(R.id.root, new AppDialogSetup(dialog, 1));
				return Unit.INSTANCE;
			}
			default: {
				BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) obj;
				// The cast to AppItem holds because kind 0 registers only AppItem rows.
				AppItem item = (AppItem) com.amazonaws.regions.a_2.i((Integer) obj2, holder, "$this$onClick");
				// The app is opened before the dialog's dismissNow runs.
				AdRouter.openApp(holder.getContext(), item);
				dialog.dismissNow();
				return Unit.INSTANCE;
			}
		}
    }
}
