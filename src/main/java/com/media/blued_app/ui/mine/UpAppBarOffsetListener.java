package com.media.blued_app.ui.mine;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Only reads the app bar's scroll range. No view changes when the offset moves.
 */
public final class UpAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Reading the static field makes sure the activity class is initialized.
        int i2 = UpActivity.NO_FLAG;
        appBarLayout.getTotalScrollRange();
    }
}
