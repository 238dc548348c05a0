/*
 * Wraps the act_pages layout, whose root is a PageRefreshLayout holding a RecyclerView. The
 * inflate overloads build the layout without attaching it, add it to a parent when asked, and then
 * hand the root to bind. bind looks up the list by id and either returns the finished holder or
 * throws an error that names the missing id.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;

import net.media.app.R;

public final class ActPagesBinding implements ViewBinding {
    @NonNull
    private final PageRefreshLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * This is the same object as the root view, because bind casts the root instead of searching
     * for a child.
     */
    @NonNull
    public final PageRefreshLayout pager;

    private ActPagesBinding(@NonNull PageRefreshLayout rootView, @NonNull RecyclerView list,
            @NonNull PageRefreshLayout pager) {
        this.rootView = rootView;
        this.list = list;
        this.pager = pager;
    }

    @Override
    @NonNull
    public PageRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActPagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the view itself, so parent must be non-null
     * whenever attachToParent is true, or addView throws a NullPointerException.
     */
    @NonNull
    public static ActPagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_pages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActPagesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root must itself be a PageRefreshLayout; any other root class fails here with a
            // ClassCastException.
            PageRefreshLayout pager = (PageRefreshLayout) rootView;

            return new ActPagesBinding((PageRefreshLayout) rootView, list, pager);
        }
        // Reaching here means list was not found; id still holds R.id.list, and getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
