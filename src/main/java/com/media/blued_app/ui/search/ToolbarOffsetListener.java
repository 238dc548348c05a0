/*
 * Converts the app bar's vertical offset into a collapse fraction from 0 to 1 and stores it in the
 * fragment's scrollOffset field. The toolbar's alpha and visibility then follow that fraction.
 */
package com.media.blued_app.ui.search;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.media.blued_app.databinding.FragmentFilterBinding;

public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final FilterFragment fragment;

    public final FragmentFilterBinding binding;

    public ToolbarOffsetListener(FilterFragment fragment, FragmentFilterBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // The offset is zero or negative as the bar collapses, so its absolute value over the
        // range gives the fraction. For example, an offset of -150 with a range of 300 gives 0.5.
        float abs = Math.abs((float) i) / totalScrollRange;
        FilterFragment fragment = this.fragment;
        fragment.scrollOffset = abs;
        // The value is read back from the fragment, so the alpha and the visibility check both use
        // the stored fraction.
        this.binding.toolbar.setAlpha(fragment.scrollOffset);
        // The toolbar is only shown once the app bar has started to collapse
        if (fragment.scrollOffset == 0.0f) {
            View view = this.binding.toolbar;
            if (view != null) {
                view.setVisibility(View.GONE);
                return;
            }
        } else {
            View view2 = this.binding.toolbar;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        }
    }
}
