/*
 * Binds the library_item_row layout's imageView5, subtitle and title to final fields under a
 * ConstraintLayout root. inflate builds the row from R.layout.library_item_row and calls bind.
 * bind finds the three children by id in that order and throws a NullPointerException naming the
 * first missing id; otherwise it casts the root and constructs the binding.
 */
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

public final class LibraryItemRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private LibraryItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.imageView5 = imageView5;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the row without layout parameters until a container adds
     * it.
     */
    @NonNull
    public static LibraryItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibraryItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching happens in the explicit addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.library_item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibraryItemRowBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // If imageView5 is found but subtitle is missing, id is R.id.subtitle at the break and the
        // exception names it. The root itself is never searched, since lookups cover only its
        // descendants.
        missingId: {
            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, and only after
            // all three lookups pass.
            return new LibraryItemRowBinding((ConstraintLayout) rootView, imageView5, subtitle, title);
        }
        // Reached only through a break, with id still holding the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
