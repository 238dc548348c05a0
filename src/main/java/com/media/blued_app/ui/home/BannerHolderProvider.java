/*
 * Fills a floating view's Banner widget with a fixed list of banner items. The holder provider is
 * handed an FxViewHolder, looks up the view with id banner and passes the stored list to
 * BindingKt.bindBanner.
 */
package com.media.blued_app.ui.home;

import android.widget.ImageView;

import com.media.blued_app.binding.BindingKt;
import com.petterp.floatingx.listener.provider.IFxHolderProvider;
import com.petterp.floatingx.view.FxViewHolder;
import com.youth.banner.Banner;

import java.util.List;

import net.media.app.R;

public final class BannerHolderProvider implements IFxHolderProvider {
    // Selects which of the merged callbacks this instance runs.
    public final int type;
    public final List items;

    public BannerHolderProvider(int i, List list) {
        this.type = i;
        this.items = list;
    }

    @Override // com.petterp.floatingx.listener.provider.IFxHolderProvider
    public final void apply(FxViewHolder fxViewHolder) {
        // Both branches run the same steps, so the type value does not change the outcome.
        switch (this.type) {
            case 0:
                // The view is cast to Banner, so the floating layout must hold a Banner under this
                // id or the cast throws.
                Banner banner = (Banner) fxViewHolder.getView(R.id.banner);
                ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
                BindingKt.bindBanner(banner, this.items, 8);
                break;
            default:
                Banner banner2 = (Banner) fxViewHolder.getView(R.id.banner);
                ImageView.ScaleType scaleType2 = ImageView.ScaleType.FIT_XY;
                BindingKt.bindBanner(banner2, this.items, 8);
                break;
        }
    }
}
