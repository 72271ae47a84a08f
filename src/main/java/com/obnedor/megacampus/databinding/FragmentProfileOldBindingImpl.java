/*
 * Binds a ProfileViewModel's full user name to the username text view in both directions. setVm
 * and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later
 * consumes those bits on the binding pass. Each pass whose flags include 0x1 or 0x2 pushes
 * vm.getFullUserName() into the view. When the full-invalidate bit 0x2 is set, the pass also
 * attaches a text watcher whose listener writes user edits back through setFullUserName. Bit 0x1
 * means the view model was replaced, and bit 0x2 means everything must be rebound.
 */
package com.obnedor.megacampus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.presentation.fragments.profile.ProfileViewModel;

public class FragmentProfileOldBindingImpl extends FragmentProfileOldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These id-only views land in binding slots 2 and 3, which the private constructor casts
        // to the avatar ImageView and the status TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.status, 3);
    }
    // Writes the edited username text back into the view model
    private InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.fullUserName
            //         is vm.setFullUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(username);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ProfileViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            // With no view model set, the edited text is simply dropped; nothing is stored until a
            // view model arrives.
            if (vmJavaLangObjectNull) {
                vm.setFullUserName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentProfileOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: slot 0 is the root layout, slot 1 the tagged username
        // view, and slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProfileOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields of the view model are watched, so
        // only setVm or invalidateAll trigger rebinds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // uses.
        this.frameLayout.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to be a full one, so the text watcher gets installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced by the full-rebind
                // bit that also covers the text.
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
        // Only variable id 3 is accepted; any other id returns false so the caller knows this
        // binding ignored it.
        if (3 == variableId) {
            setVm((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs the bit so a pending full rebind (0x2) is kept alongside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a setVm arriving during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field currentVm
        ProfileViewModel vm = mVm;
        // field vm.fullUserName
        java.lang.String vmFullUserName = null;

        // Mask 0x3 matches either bit; for example, after setVm alone the flags are 0x1, so the
        // text is refreshed but the watcher is not reattached.
        if ((dirtyFlags & 0x3L) != 0) {
                // read vm.fullUserName
                vmFullUserName = ((vm != null) ? vm.getFullUserName() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.username, vmFullUserName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Gated on 0x2 only, so the listener is attached on full rebinds and not on every view
            // model swap.
            TextViewBindingAdapter.setTextWatcher(this.username, null, null, null, usernameandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
