package com.media.blued_app.ui.posts.push;

import com.media.blued_app.dialog.UploadDialog;
import com.media.common.base.core.BaseVmFragment;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

public final class UploadDialogSupplier implements Function0 {
    public final int kind;

    public UploadDialogSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 1 returns the list of an AIFaceFragment and an AIVideoFragment (the AI face pages)
        // instead of a dialog. Every other kind, including values outside 0–3, gets a new UploadDialog.
        return kind != 0 ? kind != 1 ? kind != 2 ? kind != 3 ? new UploadDialog() : new UploadDialog() : new UploadDialog() : ArraysKt.asList(new BaseVmFragment[]{new AIFaceFragment(), new AIVideoFragment()}) : new UploadDialog();
    }
}
