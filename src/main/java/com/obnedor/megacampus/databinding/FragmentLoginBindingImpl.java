/*
 * Implements the login binding. It finds the ten views, keeps a bit set of pending changes, and on
 * each rebind copies the model's username, password, password input type, loading flag and
 * offline-button flag into the views. Text typed into either field flows back to the model through
 * two inverse listeners that call its setters. All five clickable elements share one path: each
 * OnClickListener carries a numeric id and forwards to _internalCallbackOnClick, which dispatches
 * to the current fragment. Listeners are installed only during a full rebind, and later model
 * changes refresh only the views' state.
 */
package com.obnedor.megacampus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnedor.megacampus.presentation.fragments.login.LoginFragment;
import com.obnedor.megacampus.presentation.fragments.login.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.obnedor.megacampus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Runs after the login field's text changes and writes the current text into the model. When
     * no model is set, the edit is not stored anywhere.
     */
    private InverseBindingListener editLoginandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.username
            //         is vm.setUsername((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editLogin);
            LoginViewModel vm = mVm;
            if (vm != null) {
                vm.setUsername(callbackArg_0);
            }
        }
    };
    /**
     * Follows the same inverse path for the password field, feeding setPassword.
     */
    private InverseBindingListener editPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password
            //         is vm.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editPassword);
            LoginViewModel vm = mVm;
            if (vm != null) {
                vm.setPassword(callbackArg_0);
            }
        }
    };
    // End Listeners

    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates the 10 tagged views of the layout. There are no included layouts and
        // no views found by id alone, so both lookup tables are null and every entry comes from a
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Array indices follow the layout: 0 is the root ConstraintLayout, 1 and 2 are the login
     * field's layout and text field, 3 and 4 are the same pair for the password, 5 is the login
     * button, 6 is the animation, and 7 to 9 are the demo, forgot-password and offline text views.
     * The 0 passed up means no observable fields are tracked.
     */
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags used to find the views. setRootTag then links the root back to this
        // binding.
        this.btnDemo.setTag(null);
        this.btnForgotPassword.setTag(null);
        this.btnLogin.setTag(null);
        this.btnOffline.setTag(null);
        this.editLogin.setTag(null);
        this.editLoginTil.setTag(null);
        this.editPassword.setTag(null);
        this.editPasswordTil.setTag(null);
        this.mcAnimation.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obnedor.megacampus.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obnedor.megacampus.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.obnedor.megacampus.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.obnedor.megacampus.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.obnedor.megacampus.generated.callback.OnClickListener(this, 5);
        // Marks a full rebind as pending, so the first executeBindings both fills the views and
        // installs every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. Assigning rather than OR-ing also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 for the fragment, even though that bit refreshes
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.obnedor.megacampus.BR.vm == variableId) {
            setVm((LoginViewModel) variable);
        }
        else if (com.obnedor.megacampus.BR.fr == variableId) {
            setFr((LoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. OR-ing keeps any full rebind that is already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obnedor.megacampus.BR.vm);
        super.requestRebind();
    }
    public void setFr(@Nullable LoginFragment Fr) {
        this.mFr = Fr;
        synchronized(this) {
            // Bit 0x2 stands for the fragment. No mask in executeBindings selects it alone,
            // because the fragment is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obnedor.megacampus.BR.fr);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered whose change could request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock. Changes that arrive during this
        // pass set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel vm = mVm;
        java.lang.String vmUsername = null;
        java.lang.String vmPassword = null;
        int vmPasswInputType = 0;
        boolean vmIsLoading = false;
        boolean vmHideOfflineButton = false;

        // Mask 0x5 means "model changed or full rebind". For example, setVm right after
        // construction leaves 0x4|0x1 = 0x5, so both this block and the listener block run. A
        // later setVm leaves only 0x1, so the views are refreshed but the listeners are not
        // installed again.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null model the defaults above apply: empty text and input type 0. Both
                // flags stay false, which shows the login, demo and offline buttons and hides the
                // animation.
                if (vm != null) {
                    // read vm.username, vm.password, vm.passwInputType, vm.isLoading, vm.hideOfflineButton()
                    vmUsername = vm.getUsername();
                    vmPassword = vm.getPassword();
                    vmPasswInputType = vm.getPasswInputType();
                    vmIsLoading = vm.isLoading();
                    vmHideOfflineButton = vm.hideOfflineButton();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLogin, vmUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, vmPassword);
            this.editPassword.setInputType(vmPasswInputType);
            // The login and demo buttons and the animation all follow the same loading flag in
            // opposite directions. While loading, only the animation shows; otherwise only the two
            // buttons show.
            this.btnLogin.setVisibility(vmIsLoading ? android.view.View.GONE : android.view.View.VISIBLE);
            this.btnDemo.setVisibility(vmIsLoading ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mcAnimation.setVisibility(vmIsLoading ? android.view.View.VISIBLE : android.view.View.GONE);
            this.btnOffline.setVisibility(vmHideOfflineButton ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Only a full rebind (bit 0x4) attaches listeners. They read mVm and mFr when they fire,
        // so they need no reinstalling when either variable changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // The only active part of this watcher is the inverse listener, so each text change in
            // the field is written back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editLogin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editLoginandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordandroidTextAttrChanged);
            this.btnLogin.setOnClickListener(mCallback1);
            this.btnDemo.setOnClickListener(mCallback2);
            this.btnForgotPassword.setOnClickListener(mCallback3);
            this.btnOffline.setOnClickListener(mCallback4);
            // The end icon of the password field's layout gets callback 5, which routes to
            // onPassClick.
            this.editPasswordTil.setEndIconOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read at click time, so a click that arrives while no fragment is set is
        // dropped.
        LoginFragment fr = mFr;
        if (fr == null) {
            return;
        }
        // The ids match the callbacks built in the constructor: 1 is the login button, 2 demo, 3
        // forgot password (onNoLoginClick), 4 offline and 5 the password end icon. The demo and
        // end-icon handlers also receive the clicked view, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // fr.onLoginClick()
                fr.onLoginClick();
                break;
            }
            case 2: {
                // fr.onDemoClick(callbackArg_0)
                fr.onDemoClick(callbackArg_0);
                break;
            }
            case 3: {
                // fr.onNoLoginClick()
                fr.onNoLoginClick();
                break;
            }
            case 4: {
                // fr.onOfflineClick()
                fr.onOfflineClick();
                break;
            }
            case 5: {
                // fr.onPassClick(callbackArg_0)
                fr.onPassClick(callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): fr
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
