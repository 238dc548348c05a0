/*
 * Finishes setting up a title bar after its ViewStub inflates. It binds the inflated view, sets
 * the left icon to finish the activity, sets the title text, and stores the binding in the
 * activity's titleBarBinding field. The bar is then kept clear of the status bar. ImmersionBar
 * does this when the activity allows immersion; otherwise the status bar height is added to the
 * top padding after the first layout.
 */
package com.media.common.base.core;

import android.view.View;
import android.view.ViewStub;

import com.gyf.immersionbar.ImmersionBar;
import com.media.common.base.databinding.TitleBarLayoutBinding;

public final class TitleBarInflateListener implements ViewStub.OnInflateListener {
    public final BaseActivity activity;
    public final CharSequence title;

    public TitleBarInflateListener(BaseActivity baseActivity, CharSequence charSequence) {
        this.activity = baseActivity;
        this.title = charSequence;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        int i = BaseActivity.defaultFlag;
        TitleBarLayoutBinding bind = TitleBarLayoutBinding.bind(view);
        // Action 1 makes ActivityClickListener call finish on the activity.
        bind.titleLeftIcon.setOnClickListener(new ActivityClickListener(this.activity, 1));
        bind.tvTitle.setText(this.title);
        BaseActivity baseActivity = this.activity;
        baseActivity.titleBarBinding = bind;
        if (baseActivity.canApplyImmersion()) {
            ImmersionBar.setTitleBar(this.activity, ImmersionBar.getStatusBarHeight(this.activity), view);
            return;
        }
        BaseActivity baseActivity2 = this.activity;
        // Once the bar is first laid out, it is padded below the status bar, as ImmersionBar would.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // Removing the listener first stops the padding from growing by another status bar
                // height on every later layout pass.
                v.removeOnLayoutChangeListener(this);
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + ImmersionBar.getStatusBarHeight(baseActivity2),
                        v.getPaddingRight(), v.getPaddingBottom());
            }
        });
    }
}
