package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnedor.megacampus.R;

/**
 * A view binding for the {@code R.layout.view_loading_video} layout.
 * Provides type-safe, null-safe access to its root view, which is a [LinearLayout].
 */
public final class ViewLoadingVideoBinding implements ViewBinding {

    // Our root is a LinearLayout
    private final LinearLayout rootView;

    // Private constructor to store the root view
    private ViewLoadingVideoBinding(
            @NonNull LinearLayout rootView
    ) {
        this.rootView = rootView;
    }

    /**
     * Returns the root view of the inflated layout (a LinearLayout).
     *
     * @return The root [LinearLayout].
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the [ViewLoadingVideoBinding] from the provided [LayoutInflater].
     *
     * @param inflater A LayoutInflater used to inflate the layout.
     * @return A new instance of [ViewLoadingVideoBinding].
     */
    @NonNull
    public static ViewLoadingVideoBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the [ViewLoadingVideoBinding] with an optional parent [ViewGroup].
     *
     * @param inflater  A LayoutInflater used to inflate the layout.
     * @param parent    The parent view to attach the inflated layout to, or null.
     * @param attachToParent Whether to attach the inflated layout to the parent immediately.
     * @return A new instance of [ViewLoadingVideoBinding].
     */
    @NonNull
    public static ViewLoadingVideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.view_loading_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an existing root view to this [ViewLoadingVideoBinding].
     *
     * @param rootView The root view of your layout (a LinearLayout).
     * @return A new instance of [ViewLoadingVideoBinding].
     */
    @NonNull
    public static ViewLoadingVideoBinding bind(
            @NonNull View rootView
    ) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout linearLayout = (LinearLayout) rootView;
        return new ViewLoadingVideoBinding(linearLayout);
    }
}
