/*
 * Binds the Wi‑Fi password sharing screen to a ShareWifiPasswordViewModel, pushing five observable
 * fields and two listeners into a switch, a password input with its layout and a share button. A
 * single dirty bitmask links the pieces: setters and field callbacks set bits, and executeBindings
 * later reads and clears them and refreshes only the views whose bits are set. Each observable
 * field sits in a numbered listener slot from 0 to 4. A set() on that field calls onFieldChange
 * with the slot number, which sets the field's bit and schedules another pass. The static inflate
 * and bind methods are the entry points. Both kinds end in the constructor, which starts a full
 * rebind.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.ShareWifiPasswordViewModel;

public class ActivityShareWifiPasswordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    public final SwitchCompat captiveSwitch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextInputEditText mboundView2;
    @NonNull
    private final AppCompatButton mboundView4;
    public final TextInputLayout tilPswd;
    public final View toolbar;
    private ShareWifiPasswordViewModel mViewModel;
    /**
     * Bit meaning: 0x1 password, 0x2 captivePortalVisibility, 0x4 isCaptive, 0x8
     * passwordVisibility, 0x10 isShareEnabled, 0x20 the view model itself, 0x40 full invalidation.
     * All bits start set, and the constructor resets this to 0x40 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityShareWifiPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable listener slots, matching the local field ids 0–4 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the five tagged views into an array indexed by their tag number; there are no
        // untagged id-only views here, so sViewsWithIds is null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.captiveSwitch = (SwitchCompat) bindings[3];
        // The binding tag is only needed to locate the view, so it is cleared once the view has
        // been captured.
        this.captiveSwitch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.tilPswd = (TextInputLayout) bindings[1];
        this.tilPswd.setTag(null);
        this.toolbar = (View) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        // The first rebind is scheduled from the constructor, so views show view-model state even
        // if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is contained in every mask tested in executeBindings, so a full invalidation
            // refreshes every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((ShareWifiPasswordViewModel) variable);
                break;
            default:
                // Reports false for any variable id this layout does not declare, so a caller can
                // tell the value was ignored.
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ShareWifiPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is also in every mask, so swapping the view model re-reads all five fields and
            // reinstalls both listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the rebind; views change when executeBindings runs, not within this call.
        super.requestRebind();
    }
    @Nullable
    public ShareWifiPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses which bit to set; the casts hold because each slot is only ever
        // registered with that field type in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCaptivePortalVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCaptive((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShareEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // fieldId BR._all means the whole ObservableField changed, which is what set() reports. Any
        // other id is ignored and returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // This bit is matched only by masks 0x61 and 0x7f, so a password change
                    // re-reads and re-sets just the input's text.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCaptivePortalVisibility(android.databinding.ObservableField<java.lang.Integer> ViewModelCaptivePortalVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsCaptive(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsCaptive, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisibility(android.databinding.ObservableField<java.lang.Integer> ViewModelPasswordVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShareEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShareEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelPasswordGet = null;
        com.lanlara.app.viewmodel.ShareWifiPasswordViewModel viewModel = mViewModel;
        java.lang.Boolean ViewModelIsCaptiveGet = null;
        java.lang.Integer ViewModelPasswordVisibilityGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelPassword = null;
        android.databinding.ObservableField<java.lang.Integer> ViewModelCaptivePortalVisibility = null;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelIsCaptive = null;
        java.lang.Integer ViewModelCaptivePortalVisibilityGet = null;
        android.databinding.ObservableField<java.lang.Integer> ViewModelPasswordVisibility = null;
        android.text.TextWatcher ViewModelOnPasswordChanged = null;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShareEnabled = null;
        android.view.View.OnClickListener ViewModelOnShareClicked = null;
        java.lang.Boolean ViewModelIsShareEnabledGet = null;

        // 0x7f covers every bit, so the reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: after only password.set(), dirtyFlags is 0x1. 0x1 & 0x61 is nonzero, and
            // 0x1 & 0x60, 0x62, 0x64, 0x68 and 0x70 are all zero, so only the password text is
            // refreshed.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.password
                    ViewModelPassword = viewModel.getPassword();
                }
                // Moves slot 0's listener onto the current password field, so its later set()
                // calls reach onFieldChange with id 0.
                updateRegistration(0, ViewModelPassword);

                if (ViewModelPassword != null) {
                    // read ViewModel.password.get()
                    ViewModelPasswordGet = ViewModelPassword.get();
                }
            }
            // The two listeners depend only on the view model, so they are re-read on bit 0x20 or
            // 0x40 and never on a single field change.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.onShareClicked()
                    ViewModelOnShareClicked = viewModel.onShareClicked();
                    // read ViewModel.onPasswordChanged()
                    ViewModelOnPasswordChanged = viewModel.onPasswordChanged();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.captivePortalVisibility
                    ViewModelCaptivePortalVisibility = viewModel.getCaptivePortalVisibility();
                }
                updateRegistration(1, ViewModelCaptivePortalVisibility);

                if (ViewModelCaptivePortalVisibility != null) {
                    // read ViewModel.captivePortalVisibility.get()
                    ViewModelCaptivePortalVisibilityGet = ViewModelCaptivePortalVisibility.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isCaptive
                    ViewModelIsCaptive = viewModel.getIsCaptive();
                }
                updateRegistration(2, ViewModelIsCaptive);

                if (ViewModelIsCaptive != null) {
                    // read ViewModel.isCaptive.get()
                    ViewModelIsCaptiveGet = ViewModelIsCaptive.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.passwordVisibility
                    ViewModelPasswordVisibility = viewModel.getPasswordVisibility();
                }
                updateRegistration(3, ViewModelPasswordVisibility);

                if (ViewModelPasswordVisibility != null) {
                    // read ViewModel.passwordVisibility.get()
                    ViewModelPasswordVisibilityGet = ViewModelPasswordVisibility.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isShareEnabled
                    ViewModelIsShareEnabled = viewModel.getIsShareEnabled();
                }
                updateRegistration(4, ViewModelIsShareEnabled);

                if (ViewModelIsShareEnabled != null) {
                    // read ViewModel.isShareEnabled.get()
                    ViewModelIsShareEnabledGet = ViewModelIsShareEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // safeUnbox turns a null Boolean, as with no view model, into false, which leaves the
            // switch unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.captiveSwitch, DynamicUtil.safeUnbox(ViewModelIsCaptiveGet));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null Integer unboxes to 0, which is View.VISIBLE, so the switch stays shown when
            // no value is available.
            this.captiveSwitch.setVisibility(DynamicUtil.safeUnbox(ViewModelCaptivePortalVisibilityGet));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Installs the view model's watcher on the password input in place of any watcher set
            // by an earlier pass.
            DynamicUtil.setTextWatcher(this.mboundView2, ViewModelOnPasswordChanged);
            this.mboundView4.setOnClickListener(ViewModelOnShareClicked);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelPasswordGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A null isShareEnabled unboxes to false, which disables the share button.
            this.mboundView4.setEnabled(DynamicUtil.safeUnbox(ViewModelIsShareEnabledGet));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.tilPswd.setVisibility(DynamicUtil.safeUnbox(ViewModelPasswordVisibilityGet));
        }
    }
    @NonNull
    public static ActivityShareWifiPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareWifiPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout by resource id and lets DataBindingUtil build the binding, attaching
        // to root only if attachToRoot is true.
        return DataBindingUtil.<ActivityShareWifiPasswordBinding>inflate(inflater, R.layout.activity_share_wifi_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShareWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareWifiPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a container are not applied, and then
        // validates and binds the result.
        return bind(inflater.inflate(R.layout.activity_share_wifi_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShareWifiPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareWifiPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, is
        // rejected with an exception.
        if (!"layout/activity_share_wifi_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareWifiPasswordBinding(bindingComponent, view);
    }
}
