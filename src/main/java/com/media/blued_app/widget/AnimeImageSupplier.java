/*
 * Supplies objects for AnimeImageView, chosen by the variant number given at construction.
 * Variants 0 and 1 decode the music start and stop icons through a Context; any other value builds
 * a colour filter from an AnimeImageView's progress. Each invoke creates a new object, and nothing
 * is cached here.
 */
package com.media.blued_app.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;

import kotlin.jvm.functions.Function0;

import com.media.blued_app.R;

public final class AnimeImageSupplier implements Function0 {
    public final int variant;
    public final Object target;

    /**
     * The target must be a Context for variants 0 and 1 and an AnimeImageView otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public AnimeImageSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Context context = (Context) this.target;
                int i = AnimeImageView.STATE_NONE;
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_music_start);
            case 1:
                Context context2 = (Context) this.target;
                int i2 = AnimeImageView.STATE_NONE;
                return BitmapFactory.decodeResource(context2.getResources(), R.drawable.icon_music_stop);
            default:
                AnimeImageView animeImageView = (AnimeImageView) this.target;
                int i3 = AnimeImageView.STATE_NONE;
                // In this 4x5 ColorMatrix the colour rows are identity, and the alpha row scales
                // alpha by progress. With progress 0.5 an opaque pixel's alpha of 255 becomes
                // about 127; at 0 the image is fully transparent.
                float[] array = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, animeImageView.getProgress(), 0.0f};
                return new ColorMatrix(array);
        }
    }
}
