/*
 * Binds the material_group_row layout's arrow image and name text to final fields under a
 * LinearLayout root. inflate builds the row from R.layout.material_group_row and calls bind. bind
 * finds the two children in that order and throws a NullPointerException naming the first missing
 * id. Otherwise it casts the root and stores it in both the private root field and the public
 * rootView field.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.R;

public final class MaterialGroupRowBinding implements ViewBinding {
    /**
     * getRoot returns this field, which holds the same object as rootView.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView name;

    /**
     * Holds the root layout itself, not a child, so it duplicates root.
     */
    @NonNull
    public final LinearLayout rootView;

    private MaterialGroupRowBinding(@NonNull LinearLayout root, @NonNull ImageView arrow, @NonNull TextView name,
            @NonNull LinearLayout rootView) {
        this.root = root;
        this.arrow = arrow;
        this.name = name;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MaterialGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialGroupRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters. Attaching happens in the explicit addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.material_group_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialGroupRowBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // With arrow found but name missing, id holds R.id.name at the break and the exception
        // names it.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Cast only after both lookups pass. A root that is not a LinearLayout then throws
            // ClassCastException, not the missing-id exception.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new MaterialGroupRowBinding(rootLayout, arrow, name, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
