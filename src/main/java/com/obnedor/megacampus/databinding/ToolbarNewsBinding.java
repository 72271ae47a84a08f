package com.obnedor.megacampus.databinding;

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

import com.obnedor.megacampus.R;

/**
 * A view binding for the {@code R.layout.toolbar_news} layout.
 * Provides type-safe, null-safe access to views like the news icon and count.
 */
public final class ToolbarNewsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Displays the unread news count.
     */
    @NonNull
    public final TextView count;

    /**
     * The news icon (similar to ToolbarMsgBinding.icon).
     */
    @NonNull
    public final ImageView icon;

    /**
     * For convenience, this is the same root view of type ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    // private constructor
    private ToolbarNewsBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView count,
            @NonNull ImageView icon,
            @NonNull ConstraintLayout rootView
    ) {
        this.root = root;
        this.count = count;
        this.icon = icon;
        this.rootView = rootView;
    }

    /**
     * Returns the root view for this layout (the ConstraintLayout).
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the toolbar_news layout from the given LayoutInflater.
     */
    @NonNull
    public static ToolbarNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the toolbar_news layout and optionally attaches it to a parent ViewGroup.
     */
    @NonNull
    public static ToolbarNewsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.toolbar_news, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the given View to this ToolbarNewsBinding.
     */
    @NonNull
    public static ToolbarNewsBinding bind(@NonNull View rootView) {
        int id = R.id.count;
        TextView count = ViewBindings.findChildViewById(rootView, id);
        if (count == null) return throwMissingId(rootView, id);

        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) return throwMissingId(rootView, id);

        // Cast rootView to ConstraintLayout
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        return new ToolbarNewsBinding(
                constraintLayout,
                count,
                icon,
                constraintLayout
        );
    }

    /**
     * Throws if a required view wasn't found.
     */
    @NonNull
    private static ToolbarNewsBinding throwMissingId(
            @NonNull View rootView,
            int missingId
    ) {
        String resName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
