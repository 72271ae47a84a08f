/*
 * Data binding for a screen with an email code, two password fields, an error text, a progress bar
 * and a button, all fed from an FPViewModel. Changes are recorded as bits in mDirtyFlags:
 * setViewModel sets the view-model bit, onFieldChange sets one of three bits for observed LiveData
 * values, and invalidateAll sets the full-refresh bit. executeBindings takes and clears the flags,
 * then updates only the views whose masks match. The three InverseBindingListener fields carry
 * user edits back into the view model.
 */
package com.obnedor.megacampus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.presentation.fragments.forgotPassword.FPViewModel;

public class FragmentFpStep2BindingImpl extends FragmentFpStep2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions get slots 7–15. Slots 0–6 are the root and the six bound
     * views, as the constructor's casts show, giving 16 in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelBtn, 7);
        sViewsWithIds.put(R.id.cardLL, 8);
        sViewsWithIds.put(R.id.descriptionContent, 9);
        sViewsWithIds.put(R.id.descriptionTitle, 10);
        sViewsWithIds.put(R.id.emailCodeTIL, 11);
        sViewsWithIds.put(R.id.icBack, 12);
        sViewsWithIds.put(R.id.pass1TIL, 13);
        sViewsWithIds.put(R.id.pass2TIL, 14);
        sViewsWithIds.put(R.id.title, 15);
    }
    // listeners
    private InverseBindingListener emailCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailCode
            //         is viewModel.setEmailCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailCode);
            // The view model is read once into a local; when none is set, the edited text is
            // dropped, not stored.
            FPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEmailCode(callbackArg_0);
            }
        }
    };
    private InverseBindingListener pass1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pass1
            //         is viewModel.setPass1((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(pass1);
            FPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPass1(callbackArg_0);
            }
        }
    };
    private InverseBindingListener pass2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pass2
            //         is viewModel.setPass2((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(pass2);
            FPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPass2(callbackArg_0);
            }
        }
    };
    // End Listeners

    private long mDirtyFlags = -1L;

    public FragmentFpStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots from the layout tree, and the private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFpStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots this binding can observe: isError, errorMsg and
        // isLoading.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            );
        // The bound views carry binding tags from the layout; they are cleared once mapping is
        // done.
        this.btnChangePass.setTag(null);
        this.emailCode.setTag(null);
        this.errorMsg.setTag(null);
        this.loading.setTag(null);
        this.pass1.setTag(null);
        this.pass2.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is in every mask used in executeBindings, so it
                // alone triggers every update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable; any other id returns false, so the caller knows nothing
        // was set.
        if (com.obnedor.megacampus.BR.viewModel == variableId) {
            setViewModel((FPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FPViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches every mask except the watcher one, so a new view model refreshes all
            // values but keeps the installed watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.obnedor.megacampus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 for slots 0 to 2 counts. Slot 2 (isLoading) sets bit 0x4, and returning
        // true asks the base class to schedule a rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        // 0: viewModel.isError, 1: viewModel.errorMsg, 2: viewModel.isLoading
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change arriving while views update
            // then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FPViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.String viewModelEmailCode = null;
        java.lang.String viewModelPass1 = null;
        java.lang.String viewModelPass2 = null;

        // Without a view model every value stays null: the error text is cleared and hidden,
        // loading is gone, the button is visible and the three fields are empty.
        if (viewModel != null) {
            viewModelIsError = viewModel.isError();
            viewModelErrorMsg = viewModel.getErrorMsg();
            viewModelIsLoading = viewModel.isLoading();
            viewModelEmailCode = viewModel.getEmailCode();
            viewModelPass1 = viewModel.getPass1();
            viewModelPass2 = viewModel.getPass2();
        }
        // 0x19 means an isError change, a new view model or a full refresh.
        // updateLiveDataRegistration moves slot 0 to the current LiveData, and safeUnbox turns a
        // null value into false.
        if ((dirtyFlags & 0x19L) != 0) {
            updateLiveDataRegistration(0, viewModelIsError);
            boolean isError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsError != null ? viewModelIsError.getValue() : null);
            // read Boolean.TRUE.equals(viewModel.isError().getValue()) ? View.VISIBLE : View.INVISIBLE
            this.errorMsg.setVisibility(isError ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        // 0x1a covers errorMsg changes; the text is set even while the view is hidden.
        if ((dirtyFlags & 0x1aL) != 0) {
            updateLiveDataRegistration(1, viewModelErrorMsg);
            TextViewBindingAdapter.setText(this.errorMsg, viewModelErrorMsg != null ? viewModelErrorMsg.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateLiveDataRegistration(2, viewModelIsLoading);
            boolean isLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            // isLoading true shows the progress bar and removes the button; false does the
            // reverse, so the two never show together.
            this.loading.setVisibility(isLoading ? android.view.View.VISIBLE : android.view.View.GONE);
            this.btnChangePass.setVisibility(isLoading ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // These three are plain strings with no observed slot. A change the view model makes to
        // them reaches the views only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x18L) != 0) {
            // setText skips a view whose text already matches, so writing back what a watcher just
            // stored doesn't loop.
            TextViewBindingAdapter.setText(this.emailCode, viewModelEmailCode);
            TextViewBindingAdapter.setText(this.pass1, viewModelPass1);
            TextViewBindingAdapter.setText(this.pass2, viewModelPass2);
        }
        // Only passes that include 0x10, the full invalidate run from the constructor and any
        // later invalidateAll, install the watchers.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pass1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pass1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pass2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pass2androidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isError
        flag 1 (0x2L): viewModel.errorMsg
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
