/*
 * Wraps the profile layout R.layout.fragment_profile_ in a plain view binding with no bound
 * variables. inflate always inflates without attaching and then, when asked, adds the root to
 * parent itself, so bind receives the layout's own root. bind looks up each required child by id
 * and throws at once if any is absent.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.R;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final RecyclerView recycler;

    private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout frameLayout,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root rather than parent, which the
        // cast in bind needs.
        View root = inflater.inflate(R.layout.fragment_profile_, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        // Inside the labeled block, id holds the last id looked up, so breaking out leaves it
        // naming the missing view.
        missingId: {
            // The root itself serves as coordinatorLayout, so that field and rootView hold the
            // same view; a root of any other type fails this cast.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.frameLayout;
            ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            return new FragmentProfileBinding((CoordinatorLayout) rootView, coordinatorLayout,
                    frameLayout, recycler);
        }
        // Example: if recycler is absent, id is R.id.recycler and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
