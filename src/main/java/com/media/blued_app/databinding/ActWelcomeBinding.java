/*
 * Holds the act_welcome layout: a ConstraintLayout root with a banner carousel, an ad image, a
 * logo image, a time text and a tips text. inflate builds the root without attaching it, adds it
 * to a parent on request, and passes it to bind. bind looks up the five views in order and leaves
 * the labelled block at the first missing one, so the error names that id. When all five are
 * found, it casts the root and builds the holder.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import net.media.app.R;

public final class ActWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Carousel widget that is only held here; the caller sets its adapter and playback after
     * binding.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView imgAd;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView txtTips;

    private ActWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull ImageView imgAd, @NonNull ImageView imgLogo, @NonNull TextView tvTime,
            @NonNull TextView txtTips) {
        this.rootView = rootView;
        this.banner = banner;
        this.imgAd = imgAd;
        this.imgLogo = imgLogo;
        this.tvTime = tvTime;
        this.txtTips = txtTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or the addView call on it throws a
     * NullPointerException.
     */
    @NonNull
    public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActWelcomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is reassigned before every lookup and read only after a break, so at that point it
        // holds the id of the view that was not found.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.img_ad;
            ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
            if (imgAd == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.txt_tips;
            TextView txtTips = ViewBindings.findChildViewById(rootView, id);
            if (txtTips == null) {
                break missingId;
            }

            // Arguments must stay in constructor order: imgAd and imgLogo are both ImageView, and
            // tvTime and txtTips are both TextView, so a swap compiles without error.
            return new ActWelcomeBinding((ConstraintLayout) rootView, banner, imgAd, imgLogo, tvTime,
                    txtTips);
        }
        // The message ends in the entry name, for example id/tv_time when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
