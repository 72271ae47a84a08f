/*
 * Declares the view handles and the single bindable ProfileViewModel for the layout
 * R.layout.fragment_profile_old, with setVm left abstract for the concrete subclass that applies
 * the model to the views. Every inflate and bind overload ends in ViewDataBinding, either
 * inflating that layout or mapping an existing view, and returns the result as this type. The
 * overloads without a component argument use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.presentation.fragments.profile.ProfileViewModel;

public abstract class FragmentProfileOldBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView username;

    /**
     * getVm returns whatever the subclass's setVm stored here.
     */
    @Bindable
    protected ProfileViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks for change
     * notifications.
     */
    protected FragmentProfileOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatar, ConstraintLayout frameLayout, TextView status, TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.frameLayout = frameLayout;
        this.status = status;
        this.username = username;
    }

    public abstract void setVm(@Nullable ProfileViewModel vm);

    @Nullable
    public ProfileViewModel getVm() {
        return this.mVm;
    }

    @NonNull
    public static FragmentProfileOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<FragmentProfileOldBinding>inflateInternal(inflater, R.layout.fragment_profile_old, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, which leaves placement to the caller.
        return ViewDataBinding.<FragmentProfileOldBinding>inflateInternal(inflater, R.layout.fragment_profile_old, null, false, component);
    }

    public static FragmentProfileOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileOldBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view holds the fragment_profile_old layout.
        return (FragmentProfileOldBinding)bind(component, view, R.layout.fragment_profile_old);
    }
}
