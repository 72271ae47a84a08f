/*
 * Shows the splash fragment's logo drawable in the single image view. setFr and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and executeBindings later copies
 * fr.getSplashLogoDrawable() into the image. Bit 0x1 means the fragment was set, and bit 0x2 means
 * a full rebind is needed. No observable fields are watched, so the image only changes when setFr
 * or invalidateAll schedules a pass.
 */
package com.obnedor.megacampus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.obnedor.megacampus.presentation.fragments.splash.SplashFragment;

public class FragmentSplashBindingImpl extends FragmentSplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, which sets the image to null if no fragment has been supplied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only one accepted; other ids return false.
        if (1 == variableId) {
            setFr((SplashFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFr(@Nullable SplashFragment Fr) {
        this.mFr = Fr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With local field count 0, there is nothing to observe, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a setFr during the pass schedules another one.
            mDirtyFlags = 0;
        }
        // field currentFr
        SplashFragment fr = mFr;
        // field fr.splashLogoDrawable
        Drawable frSplashLogoDrawable = null;

        // Either bit recomputes the drawable; without a fragment, the drawable becomes null and
        // the image is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                // read fr.splashLogoDrawable
                frSplashLogoDrawable = ((fr != null) ? fr.getSplashLogoDrawable() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView4, frSplashLogoDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
