/*
 * Binds the keyboard_pin_lms layout to final fields: a fingerprint image, ten key images ivKey0 to
 * ivKey9, a clear-key image and an exit text view. inflate builds the tree from
 * R.layout.keyboard_pin_lms and calls bind. bind finds each view by id in field order and passes
 * them to the private constructor, or throws a NullPointerException naming the first id it cannot
 * find. The root must be a ConstraintLayout, and it is reachable only through getRoot.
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

public final class KeyboardPinLmsBinding implements ViewBinding {
    /**
     * The root is kept only in this private field. No public field duplicates it, so getRoot is
     * the only way to reach it from this binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView fingerprint;

    /**
     * The ten keys are separate fields, not an array, so code that handles all of them must name
     * each one. Their order matches the lookup order in bind.
     */
    @NonNull
    public final ImageView ivKey0;

    @NonNull
    public final ImageView ivKey1;

    @NonNull
    public final ImageView ivKey2;

    @NonNull
    public final ImageView ivKey3;

    @NonNull
    public final ImageView ivKey4;

    @NonNull
    public final ImageView ivKey5;

    @NonNull
    public final ImageView ivKey6;

    @NonNull
    public final ImageView ivKey7;

    @NonNull
    public final ImageView ivKey8;

    @NonNull
    public final ImageView ivKey9;

    @NonNull
    public final ImageView ivKeyClear;

    @NonNull
    public final TextView tvExit;

    /**
     * Private, so every instance comes from bind with all thirteen child views already found.
     */
    private KeyboardPinLmsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fingerprint,
            @NonNull ImageView ivKey0, @NonNull ImageView ivKey1, @NonNull ImageView ivKey2, @NonNull ImageView ivKey3,
            @NonNull ImageView ivKey4, @NonNull ImageView ivKey5, @NonNull ImageView ivKey6,
            @NonNull ImageView ivKey7, @NonNull ImageView ivKey8, @NonNull ImageView ivKey9,
            @NonNull ImageView ivKeyClear, @NonNull TextView tvExit) {
        this.rootView = rootView;
        this.fingerprint = fingerprint;
        this.ivKey0 = ivKey0;
        this.ivKey1 = ivKey1;
        this.ivKey2 = ivKey2;
        this.ivKey3 = ivKey3;
        this.ivKey4 = ivKey4;
        this.ivKey5 = ivKey5;
        this.ivKey6 = ivKey6;
        this.ivKey7 = ivKey7;
        this.ivKey8 = ivKey8;
        this.ivKey9 = ivKey9;
        this.ivKeyClear = ivKeyClear;
        this.tvExit = tvExit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardPinLmsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root has no
        // layout parameters until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardPinLmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching happens in the explicit addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.keyboard_pin_lms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root already added to parent stays attached.
        return bind(root);
    }

    @NonNull
    public static KeyboardPinLmsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Suppose every view through iv_key9 is present but iv_key_clear is not. id then holds
        // R.id.iv_key_clear at the break, and the exception names it.
        missingId: {
            id = R.id.fingerprint;
            // Only descendants of rootView are searched, so the root cannot stand in for any of
            // these ids.
            ImageView fingerprint = ViewBindings.findChildViewById(rootView, id);
            if (fingerprint == null) {
                break missingId;
            }

            id = R.id.iv_key0;
            ImageView ivKey0 = ViewBindings.findChildViewById(rootView, id);
            if (ivKey0 == null) {
                break missingId;
            }

            id = R.id.iv_key1;
            ImageView ivKey1 = ViewBindings.findChildViewById(rootView, id);
            if (ivKey1 == null) {
                break missingId;
            }

            id = R.id.iv_key2;
            ImageView ivKey2 = ViewBindings.findChildViewById(rootView, id);
            if (ivKey2 == null) {
                break missingId;
            }

            id = R.id.iv_key3;
            ImageView ivKey3 = ViewBindings.findChildViewById(rootView, id);
            if (ivKey3 == null) {
                break missingId;
            }

            id = R.id.iv_key4;
            ImageView ivKey4 = ViewBindings.findChildViewById(rootView, id);
            if (ivKey4 == null) {
                break missingId;
            }

            id = R.id.iv_key5;
            ImageView ivKey5 = ViewBindings.findChildViewById(rootView, id);
            if (ivKey5 == null) {
                break missingId;
            }

            id = R.id.iv_key6;
            ImageView ivKey6 = ViewBindings.findChildViewById(rootView, id);
            if (ivKey6 == null) {
                break missingId;
            }

            id = R.id.iv_key7;
            ImageView ivKey7 = ViewBindings.findChildViewById(rootView, id);
            if (ivKey7 == null) {
                break missingId;
            }

            id = R.id.iv_key8;
            ImageView ivKey8 = ViewBindings.findChildViewById(rootView, id);
            if (ivKey8 == null) {
                break missingId;
            }

            id = R.id.iv_key9;
            ImageView ivKey9 = ViewBindings.findChildViewById(rootView, id);
            if (ivKey9 == null) {
                break missingId;
            }

            id = R.id.iv_key_clear;
            ImageView ivKeyClear = ViewBindings.findChildViewById(rootView, id);
            if (ivKeyClear == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            // The cast happens only after all thirteen lookups succeed. A missing id is therefore
            // reported before a wrong root type can cause a ClassCastException.
            return new KeyboardPinLmsBinding((ConstraintLayout) rootView, fingerprint, ivKey0, ivKey1, ivKey2, ivKey3,
                    ivKey4, ivKey5, ivKey6, ivKey7, ivKey8, ivKey9, ivKeyClear, tvExit);
        }
        // Converts the last attempted id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
