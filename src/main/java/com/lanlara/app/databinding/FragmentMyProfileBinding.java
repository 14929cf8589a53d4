/*
 * Binds the eight views of the my-profile layout to a MyProfileViewModel and tracks what must be
 * redrawn in a bitmask of dirty flags. Setting the view model or invalidating sets the two high
 * bits, while each observable field of the view model, once registered under a local id 0 to 7,
 * reports changes through onFieldChange, which sets one low bit. A rebind request later runs
 * executeBindings, which takes and clears the mask under the object lock, re-reads only the values
 * whose bits are set and pushes them to the text fields, the checkbox and the button. Instances
 * come from the static inflate and bind methods, and bind checks the root view's tag first.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.MyProfileViewModel;

/**
 * Every read and write of mDirtyFlags after construction happens inside synchronized(this), so a
 * bit set while executeBindings runs lands either in that pass's snapshot or in the mask left for
 * the next pass.
 */
public class FragmentMyProfileBinding extends ViewDataBinding {
    /**
     * Both lookup tables are null, so mapBindings is told the layout has no included layouts and
     * no views kept only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mContainer;
    /**
     * Each view field is filled from a fixed slot of the bindings array in the constructor: first
     * name 1, last name 2, email 3, address 4, phone 5, checkbox 6, button 7, with the root
     * container in slot 0.
     */
    private final android.support.design.widget.TextInputEditText firstNameEdit;
    private final android.support.design.widget.TextInputEditText lastNameEdit;
    private final android.support.design.widget.TextInputEditText emailEdit;
    private final android.support.design.widget.TextInputEditText addressEdit;
    private final android.support.design.widget.TextInputEditText phoneEdit;
    private final android.support.v7.widget.AppCompatCheckBox ageVerifiedCheckBox;
    private final android.support.v7.widget.AppCompatButton updateButton;
    // variables
    private MyProfileViewModel mViewModel;

    public FragmentMyProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of eight matches the local field ids 0 to 7 that executeBindings passes to
        // updateRegistration and that onFieldChange switches on.
        super(bindingComponent, root, 8);
        // The returned array has one entry per bound view, indexed 0 to 7 as read below; the casts
        // fail with ClassCastException if the layout puts a different view type in a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag after mapping means the tags used to find the views are not left on
        // them.
        this.mContainer.setTag(null);
        this.firstNameEdit = (android.support.design.widget.TextInputEditText) bindings[1];
        this.firstNameEdit.setTag(null);
        this.lastNameEdit = (android.support.design.widget.TextInputEditText) bindings[2];
        this.lastNameEdit.setTag(null);
        this.emailEdit = (android.support.design.widget.TextInputEditText) bindings[3];
        this.emailEdit.setTag(null);
        this.addressEdit = (android.support.design.widget.TextInputEditText) bindings[4];
        this.addressEdit.setTag(null);
        this.phoneEdit = (android.support.design.widget.TextInputEditText) bindings[5];
        this.phoneEdit.setTag(null);
        this.ageVerifiedCheckBox = (android.support.v7.widget.AppCompatCheckBox) bindings[6];
        this.ageVerifiedCheckBox.setTag(null);
        this.updateButton = (android.support.v7.widget.AppCompatButton) bindings[7];
        this.updateButton.setTag(null);
        // Marks the root so this binding can later be found from its view.
        setRootTag(root);
        // Runs last so every view field is already assigned; it replaces the initial -1 mask with
        // 0x200, and the first executeBindings then writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough because 0x200 lies inside every mask
            // tested in executeBindings, for example 0x200 & 0x308 is nonzero, so all sections run
            // no matter what other bits were set.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone field bit such as 0x40, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id BR.viewModel is the only variable this layout declares; any other id returns false so the caller
        // can tell the variable was not taken.
        switch (variableId) {
        case BR.viewModel:
            setViewModel((com.lanlara.app.viewmodel.MyProfileViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then reads every observable and listener as null, so the
     * text fields get null text, the checkbox and button get false and the visibility gets 0.
     */
    public void setViewModel(com.lanlara.app.viewmodel.MyProfileViewModel ViewModel) {
        // The field is written before the flag is set, so a pass that sees 0x100 also reads this
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Id BR.viewModel is the same id that setVariable routes to setViewModel, so observers of this
        // binding see the view model change.
        notifyPropertyChanged(BR.viewModel);
        // The view model bit 0x100 is inside every mask, so the scheduled pass re-fetches all six
        // listeners and all eight observables and moves each registration to the new view model's
        // fields.
        super.requestRebind();
    }

    public com.lanlara.app.viewmodel.MyProfileViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids here must stay paired with the updateRegistration calls in
        // executeBindings: id 0 is isBtnEnabled, 1 phone, 2 last name, 3 first name, 4 age
        // verification visibility, 5 address, 6 isChecked, 7 email; an unknown id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsBtnEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelPhoneObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelLastNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeViewModelFirstNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeViewModelAgeVerificationVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        case 5 :
            return onChangeViewModelAddressObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 6 :
            return onChangeViewModelIsChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 7 :
            return onChangeViewModelEmailObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id BR._all means the observable's whole value changed; any other id is ignored and returns
     * false, so no rebind is scheduled.
     */
    private boolean onChangeViewModelIsBtnEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsBtnEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as the handler above, with bit 0x2; the observable argument is not read,
     * because executeBindings fetches the field again from the view model.
     */
    private boolean onChangeViewModelPhoneObservable(android.databinding.ObservableField<java.lang.String> ViewModelPhoneObservable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x4, which executeBindings tests through the mask 0x304 for the last name text.
     */
    private boolean onChangeViewModelLastNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelLastNameObservable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x8, tested through 0x308 for the first name text.
     */
    private boolean onChangeViewModelFirstNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelFirstNameObservable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x10, tested through 0x310, which only changes the checkbox visibility and not its
     * checked state.
     */
    private boolean onChangeViewModelAgeVerificationVisibility(android.databinding.ObservableField<java.lang.Integer> ViewModelAgeVerificationVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x20, tested through 0x320 for the address text.
     */
    private boolean onChangeViewModelAddressObservable(android.databinding.ObservableField<java.lang.String> ViewModelAddressObservable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x40, tested through 0x340 for the checked state of the checkbox.
     */
    private boolean onChangeViewModelIsChecked(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsChecked, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x80, tested through 0x380 for the email text.
     */
    private boolean onChangeViewModelEmailObservable(android.databinding.ObservableField<java.lang.String> ViewModelEmailObservable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked step means a change reported during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null and is only consumed under the same mask that fills it, so a
        // section that did not run never writes its null default to a view.
        java.lang.Boolean viewModelIsBtnEnabledGet = null;
        java.lang.String viewModelPhoneObservableGet = null;
        java.lang.String viewModelFirstNameObservableGet = null;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelIsBtnEnabled = null;
        com.lanlara.app.viewmodel.MyProfileViewModel viewModel = mViewModel;
        java.lang.Integer viewModelAgeVerificationVisibilityGet = null;
        java.lang.String viewModelAddressObservableGet = null;
        java.lang.String viewModelEmailObservableGet = null;
        java.lang.String viewModelLastNameObservableGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelPhoneObservable = null;
        java.lang.Boolean viewModelIsCheckedGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelLastNameObservable = null;
        android.databinding.ObservableField<java.lang.String> ViewModelFirstNameObservable = null;
        android.databinding.ObservableField<java.lang.Integer> ViewModelAgeVerificationVisibility = null;
        android.databinding.ObservableField<java.lang.String> ViewModelAddressObservable = null;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelIsChecked = null;
        android.databinding.ObservableField<java.lang.String> ViewModelEmailObservable = null;
        android.text.TextWatcher viewModelOnFirstNameChanged = null;
        android.text.TextWatcher viewModelOnLastNameChanged = null;
        android.text.TextWatcher viewModelOnAddressChanged = null;
        android.text.TextWatcher viewModelOnPhoneChanged = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheckChanged = null;
        android.view.View.OnClickListener viewModelOnUpdateClick = null;

        // 0x3ff covers all ten flag bits, so this block is skipped only when the snapshot is zero.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Listeners are re-read only for 0x100 or 0x200, because a change to one observable
            // field cannot change which listeners the view model hands out.
            if ((dirtyFlags & 0x300L) != 0) {
                // With a null view model the six listener locals stay null and the setters further
                // down receive null.
                if (viewModel != null) {
                    // read the listeners of viewModel
                    viewModelOnLastNameChanged = viewModel.onLastNameChanged();
                    viewModelOnUpdateClick = viewModel.onUpdateClick();
                    viewModelOnFirstNameChanged = viewModel.onFirstNameChanged();
                    viewModelOnAddressChanged = viewModel.onAddressChanged();
                    viewModelOnCheckChanged = viewModel.onCheckChanged();
                    viewModelOnPhoneChanged = viewModel.onPhoneChanged();
                }
            }
            // Example: after setViewModel the snapshot is 0x100, and 0x100 & 0x301 is nonzero, so
            // isBtnEnabled is re-fetched and re-registered under id 0 even though bit 0x1 is
            // clear.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel.isBtnEnabled
                    ViewModelIsBtnEnabled = viewModel !=null ? viewModel.getIsBtnEnabled() : null;
                    // The call runs even with a null field, so slot 0 always follows whichever
                    // field the current view model returns.
                    updateRegistration(0, ViewModelIsBtnEnabled);

                if (ViewModelIsBtnEnabled != null) {
                    // read viewModel.isBtnEnabled.get()
                    viewModelIsBtnEnabledGet = ViewModelIsBtnEnabled.get();
                }
            }
            // Example: a phone change alone gives a snapshot of 0x2; the 0x3ff test passes, 0x300
            // fails so no listeners are re-read, and 0x302 passes, so only the phone field is
            // re-read here and only phoneEdit gets new text below.
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.phoneObservable
                    ViewModelPhoneObservable = viewModel !=null ? viewModel.getPhoneObservable() : null;
                    updateRegistration(1, ViewModelPhoneObservable);

                if (ViewModelPhoneObservable != null) {
                    // read viewModel.phoneObservable.get()
                    viewModelPhoneObservableGet = ViewModelPhoneObservable.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel.lastNameObservable
                    ViewModelLastNameObservable = viewModel !=null ? viewModel.getLastNameObservable() : null;
                    updateRegistration(2, ViewModelLastNameObservable);

                if (ViewModelLastNameObservable != null) {
                    // read viewModel.lastNameObservable.get()
                    viewModelLastNameObservableGet = ViewModelLastNameObservable.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel.firstNameObservable
                    ViewModelFirstNameObservable = viewModel !=null ? viewModel.getFirstNameObservable() : null;
                    updateRegistration(3, ViewModelFirstNameObservable);

                if (ViewModelFirstNameObservable != null) {
                    // read viewModel.firstNameObservable.get()
                    viewModelFirstNameObservableGet = ViewModelFirstNameObservable.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel.ageVerificationVisibility
                    ViewModelAgeVerificationVisibility = viewModel !=null ? viewModel.getAgeVerificationVisibility() : null;
                    updateRegistration(4, ViewModelAgeVerificationVisibility);

                if (ViewModelAgeVerificationVisibility != null) {
                    // read viewModel.ageVerificationVisibility.get()
                    viewModelAgeVerificationVisibilityGet = ViewModelAgeVerificationVisibility.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel.addressObservable
                    ViewModelAddressObservable = viewModel !=null ? viewModel.getAddressObservable() : null;
                    updateRegistration(5, ViewModelAddressObservable);

                if (ViewModelAddressObservable != null) {
                    // read viewModel.addressObservable.get()
                    viewModelAddressObservableGet = ViewModelAddressObservable.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel.isChecked
                    ViewModelIsChecked = viewModel !=null ? viewModel.getIsChecked() : null;
                    updateRegistration(6, ViewModelIsChecked);

                if (ViewModelIsChecked != null) {
                    // read viewModel.isChecked.get()
                    viewModelIsCheckedGet = ViewModelIsChecked.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    // read viewModel.emailObservable
                    ViewModelEmailObservable = viewModel !=null ? viewModel.getEmailObservable() : null;
                    updateRegistration(7, ViewModelEmailObservable);

                if (ViewModelEmailObservable != null) {
                    // read viewModel.emailObservable.get()
                    viewModelEmailObservableGet = ViewModelEmailObservable.get();
                }
            }
        }
        // Listeners are installed only when the view model was set or everything was invalidated,
        // matching where they were read above.
        if ((dirtyFlags & 0x300L) != 0) {

            // The null InverseBindingListener means no two-way binding on the checked state; user
            // taps reach the view model only through the onCheckChanged listener.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ageVerifiedCheckBox, viewModelOnCheckChanged, (android.databinding.InverseBindingListener)null);
            this.updateButton.setOnClickListener(viewModelOnUpdateClick);
            DynamicUtil.setTextWatcher(this.firstNameEdit, viewModelOnFirstNameChanged);
            DynamicUtil.setTextWatcher(this.lastNameEdit, viewModelOnLastNameChanged);
            DynamicUtil.setTextWatcher(this.addressEdit, viewModelOnAddressChanged);
            DynamicUtil.setTextWatcher(this.phoneEdit, viewModelOnPhoneChanged);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // This runs only when bit 0x8 or a high bit is set, so typing in the field, which does
            // not touch the first-name observable by itself, does not cause the text to be written
            // back here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEdit, viewModelFirstNameObservableGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEdit, viewModelLastNameObservableGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelEmailObservableGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, viewModelAddressObservableGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneObservableGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The checked state comes from isChecked, while the visibility of the same box comes
            // from ageVerificationVisibility, so the two refresh on different bits.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ageVerifiedCheckBox, DynamicUtil.safeUnbox(viewModelIsCheckedGet));
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // safeUnbox turns a null Integer into 0, the value View uses for VISIBLE, so a missing
            // visibility field leaves the checkbox shown.
            this.ageVerifiedCheckBox.setVisibility(DynamicUtil.safeUnbox(viewModelAgeVerificationVisibilityGet));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // A null Boolean unboxes to false, so the button is disabled when there is no view
            // model or no isBtnEnabled value.
            this.updateButton.setEnabled(DynamicUtil.safeUnbox(viewModelIsBtnEnabledGet));
        }
    }

    /**
     * Uses the default binding component and hands off to the four-argument overload.
     */
    public static FragmentMyProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and attaches it only when attachToRoot is
        // true, then returns the binding created for it.
        return (FragmentMyProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_profile, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentMyProfileBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, and the detached view then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_my_profile, null, false), bindingComponent);
    }

    public static FragmentMyProfileBinding bind(View view) {
        // Uses the default binding component for an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constant is on the left of equals, so a view with no tag also fails the check, and
        // the message then reads null.
        if (!"layout/fragment_my_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, clears their tags and invalidates, so the new binding
        // writes every view on its first pass.
        return new FragmentMyProfileBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBtnEnabled
        flag 1 (0x2L): viewModel.phoneObservable
        flag 2 (0x4L): viewModel.lastNameObservable
        flag 3 (0x8L): viewModel.firstNameObservable
        flag 4 (0x10L): viewModel.ageVerificationVisibility
        flag 5 (0x20L): viewModel.addressObservable
        flag 6 (0x40L): viewModel.isChecked
        flag 7 (0x80L): viewModel.emailObservable
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
