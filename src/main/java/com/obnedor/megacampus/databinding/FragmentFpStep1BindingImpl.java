/*
 * Keeps the step 1 views in sync with an FPViewModel: it pushes email text, the error flag, the
 * error message and the loading flag into the views, and it sends edits in editEmail back through
 * setEmail. Each change is recorded as a bit in mDirtyFlags. Bits come from setViewModel, from
 * invalidateAll, and from LiveData observers that reach onFieldChange. requestRebind then leads
 * ViewDataBinding to run executeBindings. That method takes and clears the bits under the lock and
 * refreshes only the views tied to the set bits. The three LiveData values are watched in local
 * field slots 0, 1 and 2 through updateLiveDataRegistration.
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

public class FragmentFpStep1BindingImpl extends FragmentFpStep1Binding  {

    /**
     * No included layouts; sViewsWithIds maps views that have an id but no binding expression into
     * extra slots of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 follow the bound views in slots 0 to 7, giving the 10 slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.emailTIL, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private InverseBindingListener editEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current editEmail text and stores it with setEmail; nothing happens while no
        // view model is set, so typing before setViewModel is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editEmail);
            // localize variables for thread safety
            // viewModel
            FPViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End Listeners

    private long mDirtyFlags = -1L;

    public FragmentFpStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array with the layout's views; the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFpStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, matching the localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapping used to find each bound view.
        this.btnSendCode.setTag(null);
        this.editEmail.setTag(null);
        this.errorMsg.setTag(null);
        this.header.setTag(null);
        this.icBack.setTag(null);
        this.loading.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rootView.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is tested inside every mask used in executeBindings (0x18, 0x19, 0x1a,
                // 0x1c, 0x1f), so this one bit runs every branch. Plain assignment also replaces
                // the initial -1.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings snapshots and clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel variable id, the same id sent to notifyPropertyChanged; any other id
        // returns false to tell the caller the variable was not handled.
        if (2 == variableId) {
            setViewModel((com.obnedor.megacampus.presentation.fragments.forgotPassword.FPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obnedor.megacampus.presentation.fragments.forgotPassword.FPViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x18, 0x19, 0x1a and 0x1c, so a new view model rereads email,
            // isError, errorMsg and isLoading. It is not part of 0x10, so the text watcher is not
            // installed again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isError, 1 errorMsg, 2
        // isLoading; unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsError, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0x1 so the next pass refreshes errorMsg
        // visibility. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMsg, int fieldId) {
        // Sets bit 0x2, which sends only the errorMsg text branch (mask 0x1a) through again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Sets bit 0x4, which sends only the visibility branch under mask 0x1c through again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change that arrives while views are
        // being set raises fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsErrorGet = null;
        int viewModelIsErrorViewModelViewVISIBLEViewVISIBLE4 = 0;
        boolean viewModelIsErrorGetBoxViewModelGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsError = null;
        java.lang.String viewModelEmail = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        int viewModelIsLoadingViewModelViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewModelViewVISIBLEViewGONEViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMsg = null;
        com.obnedor.megacampus.presentation.fragments.forgotPassword.FPViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetBoxViewModelIsLoadingGetValue = false;
        java.lang.String viewModelErrorMsgGet = null;

        // 0x1f covers flags 0 to 4; with none of them set nothing is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Email is a plain value that is not observed, so it is reread only when the view
            // model changes (0x8) or on full invalidation (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isError()
                        viewModelIsError = viewModel.isError();
                    }
                    // Moves the slot 0 observer to the current isError LiveData, so later changes
                    // to it call onFieldChange(0, ...); a null view model leaves the slot with
                    // nothing to observe.
                    updateLiveDataRegistration(0, viewModelIsError);


                    // The value may be null; safeUnbox below turns null into false, so a missing
                    // LiveData or unset value gives INVISIBLE. INVISIBLE still keeps the error
                    // line's space in the layout.
                    if (viewModelIsError != null) {
                        // read viewModel.isError().getValue()
                        viewModelIsErrorGet = viewModelIsError.getValue();
                    }


                    // read Boolean.TRUE.equals(viewModel.isError().getValue())
                    viewModelIsErrorGetBoxViewModelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsErrorGetBoxViewModelGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read Boolean.TRUE.equals(viewModel.isError().getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelIsErrorViewModelViewVISIBLEViewVISIBLE4 = ((viewModelIsErrorGetBoxViewModelGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrorMsg()
                        viewModelErrorMsg = viewModel.getErrorMsg();
                    }
                    // Slot 1 tracks errorMsg the same way, so a new message posted to it rebinds
                    // only the message text.
                    updateLiveDataRegistration(1, viewModelErrorMsg);


                    if (viewModelErrorMsg != null) {
                        // read viewModel.getErrorMsg().getValue()
                        viewModelErrorMsgGet = viewModelErrorMsg.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    // As with isError, a null value unboxes to false. With false, loading is GONE
                    // and the other views become VISIBLE; with true, loading is VISIBLE and the
                    // other views are GONE.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelIsLoadingGet = viewModelIsLoading.getValue();
                    }


                    // read Boolean.TRUE.equals(viewModel.isLoading().getValue())
                    viewModelIsLoadingGetBoxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoadingGetBoxViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x440L;
                    }
                    else {
                            dirtyFlags |= 0x220L;
                    }
                }


                    // read Boolean.TRUE.equals(viewModel.isLoading().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewModelViewVISIBLEViewGONE = ((viewModelIsLoadingGetBoxViewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Boolean.TRUE.equals(viewModel.isLoading().getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsLoadingViewModelViewVISIBLEViewGONEViewGONEViewVISIBLE = ((viewModelIsLoadingGetBoxViewModelIsLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Applies values only where their bits are set; for example, after a change to isLoading
        // alone (0x4), only the 0x1c block below runs.
        if ((dirtyFlags & 0x19L) != 0) {

            this.errorMsg.setVisibility(viewModelIsErrorViewModelViewVISIBLEViewVISIBLE4);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, viewModelEmail);
        }
        // The watcher is installed only on full invalidation, and after that every edit reaches
        // editEmailandroidTextAttrChanged.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editEmailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMsg, viewModelErrorMsgGet);
        }
        // All five views share the loading-dependent value, so while loading only the progress bar
        // shows, and they swap back together.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnSendCode.setVisibility(viewModelIsLoadingViewModelViewVISIBLEViewGONEViewGONEViewVISIBLE);
            this.header.setVisibility(viewModelIsLoadingViewModelViewVISIBLEViewGONEViewGONEViewVISIBLE);
            this.icBack.setVisibility(viewModelIsLoadingViewModelViewVISIBLEViewGONEViewGONEViewVISIBLE);
            this.loading.setVisibility(viewModelIsLoadingViewModelViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelIsLoadingViewModelViewVISIBLEViewGONEViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isError()
        flag 1 (0x2L): viewModel.errorMsg
        flag 2 (0x4L): viewModel.isLoading()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
