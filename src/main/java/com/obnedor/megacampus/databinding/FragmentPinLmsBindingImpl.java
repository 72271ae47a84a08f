/*
 * Pushes fragment and view-model state into the PIN screen and routes its two taps back to the
 * fragment. Setters and LiveData observers only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and recomputes just the views
 * whose inputs changed. The entered-digit count picks which of four cells (view, view3, view4,
 * view5) look filled, the error flag colours filled cells red or black and shows wrongPinAlert,
 * and pin fills editTextPinCode. Clicks arrive through _internalCallbackOnClick with a source id
 * and go to the current fragment.
 */
package com.obnedor.megacampus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.obnedor.megacampus.BR;
import com.obnedor.megacampus.R;
import com.obnedor.megacampus.presentation.fragments.login.PinFragment;
import com.obnedor.megacampus.presentation.fragments.login.PinViewModel;

public class FragmentPinLmsBindingImpl extends FragmentPinLmsBinding implements com.obnedor.megacampus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions still get fixed slots in the bindings
        // array, 9, 10 and 11, after the tagged views 0 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inc_keyboard, 9);
        sViewsWithIds.put(R.id.text_title, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Click listener with source id 1, attached to wrongPinAlert; mCallback6 carries id 2 and is
     * attached to toLoginBtn.
     */
    private final android.view.View.OnClickListener mCallback5;
    // pending rebind state, all bits set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPinLmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root for 12 views (the tagged ones plus the three fixed ids) into an array, then
        // hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPinLmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots observed, count, error and pin, matching the ids used
        // by updateLiveDataRegistration and onFieldChange. The included keyboard is bound only
        // when its view was found; otherwise null is passed.
        super(bindingComponent, root, 3
            , (AppCompatEditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (bindings[9] != null) ? com.obnedor.megacampus.databinding.KeyboardPinLmsBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.editTextPinCode.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toLoginBtn.setTag(null);
        this.view.setTag(null);
        this.view3.setTag(null);
        this.view4.setTag(null);
        this.view5.setTag(null);
        this.wrongPinAlert.setTag(null);
        // Ties this binding to root so a later bind or getBinding on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback6 = new com.obnedor.megacampus.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.obnedor.megacampus.generated.callback.OnClickListener(this, 1);
        // Queues the first full binding; nothing reaches the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask in executeBindings, so this
                // single bit recomputes every view and reattaches the listeners, and it replaces
                // the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are the fragment and view-model variables; any other id is ignored and
        // reported with false. A value of the wrong type fails the cast.
        if (1 == variableId) {
            setFr((com.obnedor.megacampus.presentation.fragments.login.PinFragment) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.obnedor.megacampus.presentation.fragments.login.PinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFr(@Nullable com.obnedor.megacampus.presentation.fragments.login.PinFragment Fr) {
        this.mFr = Fr;
        synchronized(this) {
            // 0x8 marks the fragment as changed; executeBindings reads it only through mask 0x28,
            // so only the logo is refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obnedor.megacampus.presentation.fragments.login.PinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the view model as changed; it is part of masks 0x37, 0x33, 0x32 and 0x34,
            // so a new model refreshes the count, error and pin views and moves the LiveData
            // observers to its objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for count, 1 for error,
        // 2 for pin. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        // LiveData changes arrive as BR._all; the change only sets bit 0x1, so executeBindings
        // re-reads count.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelError, int fieldId) {
        // Bit 0x2 belongs to both masks 0x33 and 0x32, so an error change redraws the filled cells
        // as well as wrongPinAlert.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPin, int fieldId) {
        // Bit 0x4 only takes part in mask 0x34, the PIN text field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the shared flags under the lock, so changes that arrive while
        // binding set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PinFragment fr = mFr;
        PinViewModel viewModel = mViewModel;
        Drawable frTopLogoDrawable = null;
        MutableLiveData<java.lang.Integer> viewModelCount = null;
        java.lang.Integer viewModelCountGetValue = null;
        boolean viewModelCountGreaterThan0 = false;
        boolean viewModelCountGreaterThan1 = false;
        boolean viewModelCountGreaterThan2 = false;
        boolean viewModelCountGreaterThan3 = false;
        MutableLiveData<java.lang.Boolean> viewModelError = null;
        java.lang.Boolean viewModelErrorGetValue = null;
        boolean viewModelErrorUnboxed = false;
        int viewModelErrorVisibility = 0;
        MutableLiveData<java.lang.String> viewModelPin = null;
        java.lang.String viewModelPinGetValue = null;
        Drawable viewErrorBackground = null;
        Drawable view3ErrorBackground = null;
        Drawable view4ErrorBackground = null;
        Drawable view5ErrorBackground = null;
        Drawable viewBackground = null;
        Drawable view3Background = null;
        Drawable view4Background = null;
        Drawable view5Background = null;

        // Mask 0x28 means the fragment was replaced (0x8) or everything was invalidated (0x20); a
        // null fragment leaves the logo null.
        if ((dirtyFlags & 0x28L) != 0) {
                if (fr != null) {
                    // read fr.getTopLogoDrawable()
                    frTopLogoDrawable = fr.getTopLogoDrawable();
                }
        }
        // Mask 0x37 covers count, error, pin, view model and full invalidation; each inner block
        // narrows this to the inputs it needs.
        if ((dirtyFlags & 0x37L) != 0) {

            // Mask 0x33 includes the error bit because the cell backgrounds chosen below also
            // depend on error.
            if ((dirtyFlags & 0x33L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.count
                            viewModelCount = viewModel.getCount();
                        }
                        // Re-registers slot 0 to whatever LiveData the current model returns, so
                        // replacing the model moves observation to the new object; a null model
                        // registers null.
                        updateLiveDataRegistration(0, viewModelCount);

                        if (viewModelCount != null) {
                            // read viewModel.count.getValue()
                            viewModelCountGetValue = viewModelCount.getValue();
                        }

                        // safeUnbox turns a null count into 0, so no value leaves every cell grey.
                        // Thresholds: cell view needs more than 0 digits, view3 more than 1, view4
                        // more than 2, view5 more than 3.
                        int viewModelCountUnboxed = ViewDataBinding.safeUnbox(viewModelCountGetValue);
                        viewModelCountGreaterThan3 = viewModelCountUnboxed > 3;
                        viewModelCountGreaterThan0 = viewModelCountUnboxed > 0;
                        viewModelCountGreaterThan1 = viewModelCountUnboxed > 1;
                        viewModelCountGreaterThan2 = viewModelCountUnboxed > 2;
                    // Each threshold records its outcome in a local branch bit, as true/false
                    // pairs: 0x2000/0x1000 for >3, 0x8000/0x4000 for >0, 0x200/0x100 for >1,
                    // 0x20000/0x10000 for >2. Those bits later decide which error drawables are
                    // loaded.
                    if((dirtyFlags & 0x33L) != 0) {
                        if(viewModelCountGreaterThan3) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x33L) != 0) {
                        if(viewModelCountGreaterThan0) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x33L) != 0) {
                        if(viewModelCountGreaterThan1) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x33L) != 0) {
                        if(viewModelCountGreaterThan2) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
            }
                // Mask 0x32 means error, view model or full invalidation; error is read here for
                // the alert visibility and, through 0x80/0x40 and the per-cell pairs, for the
                // filled cells.
                if((dirtyFlags & 0x32L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.error
                                viewModelError = viewModel.getError();
                            }
                            updateLiveDataRegistration(1, viewModelError);

                            if (viewModelError != null) {
                                // read viewModel.error.getValue()
                                viewModelErrorGetValue = viewModelError.getValue();
                            }

                            // A null error value unboxes to false, which hides the alert and keeps
                            // filled cells black.
                            viewModelErrorUnboxed = ViewDataBinding.safeUnbox(viewModelErrorGetValue);
                        if((dirtyFlags & 0x32L) != 0) {
                            if(viewModelErrorUnboxed) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        // Only cells whose threshold passed get an error branch bit; for example
                        // 0x200 (view3 filled) records red as 0x800 or black as 0x400.
                        if((dirtyFlags & 0x200L) != 0) {
                            if(viewModelErrorUnboxed) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        if((dirtyFlags & 0x2000L) != 0) {
                            if(viewModelErrorUnboxed) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        if((dirtyFlags & 0x8000L) != 0) {
                            if(viewModelErrorUnboxed) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                        if((dirtyFlags & 0x20000L) != 0) {
                            if(viewModelErrorUnboxed) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                            // read viewModel.error.getValue() ? View.VISIBLE : View.GONE
                            viewModelErrorVisibility = (viewModelErrorUnboxed) ? (View.VISIBLE) : (View.GONE);
                }
                // Mask 0x34 limits the pin read to a pin change, a new model or full invalidation.
                if((dirtyFlags & 0x34L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.pin
                                viewModelPin = viewModel.getPin();
                            }
                            updateLiveDataRegistration(2, viewModelPin);

                            if (viewModelPin != null) {
                                // read viewModel.pin.getValue()
                                viewModelPinGetValue = viewModelPin.getValue();
                            }
                    }
        }

            // 0x2a200 is the union of the four filled-cell bits. Error is read again here because
            // a count-only change (dirty = 0x1) skips the 0x32 block: count going from 1 to 2 sets
            // 0x200, so this block reads error and loads view3's red or black drawable.
            if ((dirtyFlags & 0x2a200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateLiveDataRegistration(1, viewModelError);

                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGetValue = viewModelError.getValue();
                    }

                    viewModelErrorUnboxed = ViewDataBinding.safeUnbox(viewModelErrorGetValue);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelErrorUnboxed) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x200L) != 0) {
                        if(viewModelErrorUnboxed) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x2000L) != 0) {
                        if(viewModelErrorUnboxed) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x8000L) != 0) {
                        if(viewModelErrorUnboxed) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0x20000L) != 0) {
                        if(viewModelErrorUnboxed) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // Drawables are loaded only for filled cells; for example, count 2 with error
                    // true loads red for view and view3, and nothing here for view4 and view5.
                    if((dirtyFlags & 0x200L) != 0) {
                        // read viewModel.error.getValue() ? R.drawable.round_corner_backgraund_red : R.drawable.round_corner_backgraund_black
                        view3ErrorBackground = AppCompatResources.getDrawable(view3.getContext(), (viewModelErrorUnboxed) ? (R.drawable.round_corner_backgraund_red) : (R.drawable.round_corner_backgraund_black));
                    }
                    if((dirtyFlags & 0x2000L) != 0) {
                        // read viewModel.error.getValue() ? R.drawable.round_corner_backgraund_red : R.drawable.round_corner_backgraund_black
                        view5ErrorBackground = AppCompatResources.getDrawable(view5.getContext(), (viewModelErrorUnboxed) ? (R.drawable.round_corner_backgraund_red) : (R.drawable.round_corner_backgraund_black));
                    }
                    if((dirtyFlags & 0x8000L) != 0) {
                        // read viewModel.error.getValue() ? R.drawable.round_corner_backgraund_red : R.drawable.round_corner_backgraund_black
                        viewErrorBackground = AppCompatResources.getDrawable(view.getContext(), (viewModelErrorUnboxed) ? (R.drawable.round_corner_backgraund_red) : (R.drawable.round_corner_backgraund_black));
                    }
                    if((dirtyFlags & 0x20000L) != 0) {
                        // read viewModel.error.getValue() ? R.drawable.round_corner_backgraund_red : R.drawable.round_corner_backgraund_black
                        view4ErrorBackground = AppCompatResources.getDrawable(view4.getContext(), (viewModelErrorUnboxed) ? (R.drawable.round_corner_backgraund_red) : (R.drawable.round_corner_backgraund_black));
                    }
            }
            // Example: count 2 with error false gives black for view and view3 and grey for view4
            // and view5; count 4 with error true gives red for all four.
            if((dirtyFlags & 0x33L) != 0) {
                // cells not yet filled by the entered digits are grey
                view3Background = (viewModelCountGreaterThan1) ? (view3ErrorBackground) : (AppCompatResources.getDrawable(view3.getContext(), R.drawable.round_corner_backgraund_grey));
                view5Background = (viewModelCountGreaterThan3) ? (view5ErrorBackground) : (AppCompatResources.getDrawable(view5.getContext(), R.drawable.round_corner_backgraund_grey));
                viewBackground = (viewModelCountGreaterThan0) ? (viewErrorBackground) : (AppCompatResources.getDrawable(view.getContext(), R.drawable.round_corner_backgraund_grey));
                view4Background = (viewModelCountGreaterThan2) ? (view4ErrorBackground) : (AppCompatResources.getDrawable(view4.getContext(), R.drawable.round_corner_backgraund_grey));
            }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs only for mask 0x34, so count or error changes never rewrite the typed text.
            TextViewBindingAdapter.setText(this.editTextPinCode, viewModelPinGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, frTopLogoDrawable);
        }
        // Listeners are attached only on full invalidation; they read mFr at click time, so a
        // later setFr needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.toLoginBtn.setOnClickListener(mCallback6);
            this.wrongPinAlert.setOnClickListener(mCallback5);
        }
        // All four backgrounds are set together whenever count, error or the model changed, using
        // the values picked in the 0x33 block above.
        if ((dirtyFlags & 0x33L) != 0) {
            ViewBindingAdapter.setBackground(this.view, viewBackground);
            ViewBindingAdapter.setBackground(this.view3, view3Background);
            ViewBindingAdapter.setBackground(this.view4, view4Background);
            ViewBindingAdapter.setBackground(this.view5, view5Background);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // GONE rather than INVISIBLE, so the alert takes no space when there is no error.
            this.wrongPinAlert.setVisibility(viewModelErrorVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids, 1 and 2 as set in the constructor, end in onGoLogin; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // wrongPinAlert
                PinFragment fr = mFr;
                // A tap before setFr, or after it was given null, is ignored.
                if (fr != null) {
                        fr.onGoLogin();
                }
                break;
            }
            case 2: {
                // toLoginBtn
                PinFragment fr = mFr;
                if (fr != null) {
                        fr.onGoLogin();
                }
                break;
            }
            default: {
            }
        }
    }
}
