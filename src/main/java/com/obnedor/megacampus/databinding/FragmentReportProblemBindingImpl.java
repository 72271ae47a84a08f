/*
 * Implements the report-problem binding by watching the view model's isLoading LiveData and
 * toggling the form's visibility. setVm, invalidateAll and LiveData change callbacks each OR a bit
 * into mDirtyFlags and request a rebind. executeBindings then reads the current loading value and,
 * while loading, shows the progress bar and hides the intro, both input layouts and the send
 * button. When not loading, it does the reverse. Bit 0x1 means isLoading changed, 0x2 means the
 * view model was replaced, and 0x4 means a full rebind is required.
 */
package com.obnedor.megacampus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obnedor.megacampus.R;
import com.obnedor.megacampus.presentation.fragments.profile.ReportProblemViewModel;

public class FragmentReportProblemBindingImpl extends FragmentReportProblemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.subject, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.add_image, 9);
        sViewsWithIds.put(R.id.attachedMarginTop, 10);
        sViewsWithIds.put(R.id.attachedHolderBackground, 11);
        sViewsWithIds.put(R.id.attachedImage, 12);
        sViewsWithIds.put(R.id.attachTitle, 13);
        sViewsWithIds.put(R.id.attachedFileName, 14);
        sViewsWithIds.put(R.id.iconDelete, 15);
        sViewsWithIds.put(R.id.attachedGroup, 16);
    }

    public FragmentReportProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 is the root, 1 to 5 are the tagged views bound below, and 6 to 16 are the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentReportProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the isLoading LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the six views that receive bound values carry tags, and these are cleared once they
        // have been found.
        this.coordinatorLayout.setTag(null);
        this.messageTIL.setTag(null);
        this.progress.setTag(null);
        this.sendButton.setTag(null);
        this.subjectTIL.setTag(null);
        this.textViewIntro.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs with 0x4 set, so visibilities are applied even before a view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits; 0x4 alone still falls inside the 0x7 mask used by
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Variable id 3 is the only one this binding takes; anything else returns false.
        if (3 == variableId) {
            setVm((ReportProblemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ReportProblemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isLoading LiveData registered in executeBindings.
                return onChangeVmIsLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(MutableLiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
        // Only fieldId 0 is acted on; returning true tells the base class to schedule a rebind for
        // the set bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // visibility of the form views: hidden while loading
        int vmIsLoadingViewGONEViewVISIBLE = 0;
        // visibility of the progress bar: shown while loading
        int vmIsLoadingViewVISIBLEViewGONE = 0;
        // field currentVm
        ReportProblemViewModel vm = mVm;
        // field vm.isLoading().getValue()
        java.lang.Boolean vmIsLoadingGetValue = null;
        // field vm.isLoading()
        MutableLiveData<java.lang.Boolean> vmIsLoading1 = null;

        // Any of the three bits triggers a full recompute, since every bound value depends on the
        // same loading flag.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.isLoading
                vmIsLoading1 = vm.isLoading();
            }
            // Moves observation to the current LiveData; with no view model, passing null drops
            // any previous registration.
            updateLiveDataRegistration(0, vmIsLoading1);

            if (vmIsLoading1 != null) {
                // read vm.isLoading().getValue()
                vmIsLoadingGetValue = vmIsLoading1.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading().getValue())
            boolean safeUnboxVmIsLoading = ViewDataBinding.safeUnbox(vmIsLoadingGetValue);
            // Records in the local flag copy which branch of the loading condition was taken.
            if ((dirtyFlags & 0x7L) != 0) {
                if(safeUnboxVmIsLoading) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }

            // For example, when loading is true the progress bar gets VISIBLE and the form views
            // get GONE; when false, the reverse.
            vmIsLoadingViewVISIBLEViewGONE = ((safeUnboxVmIsLoading) ? (View.VISIBLE) : (View.GONE));
            vmIsLoadingViewGONEViewVISIBLE = ((safeUnboxVmIsLoading) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The message field, send button, subject field and intro share one value, so they
            // always hide and show together.
            this.messageTIL.setVisibility(vmIsLoadingViewGONEViewVISIBLE);
            this.progress.setVisibility(vmIsLoadingViewVISIBLEViewGONE);
            this.sendButton.setVisibility(vmIsLoadingViewGONEViewVISIBLE);
            this.subjectTIL.setVisibility(vmIsLoadingViewGONEViewVISIBLE);
            this.textViewIntro.setVisibility(vmIsLoadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
