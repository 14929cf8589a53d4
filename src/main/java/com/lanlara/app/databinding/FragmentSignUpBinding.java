/*
 * Connects the fragment_sign_up layout's nine views to a SignUpViewModel: three text fields, a
 * button, two image views and two text views. Observable fields of the view model report changes
 * through onFieldChange, which sets one bit per field in mDirtyFlags. setViewModel and
 * invalidateAll set higher bits, and each of them asks for a rebind. executeBindings later takes
 * and clears the bits, re-reads only the sections whose bits are set, re-registers listeners on
 * the current fields, and pushes text, enabled state, watchers and click listeners into the views.
 * Every flag change after construction is made while holding the binding's own lock.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.SignUpViewModel;

public class FragmentSignUpBinding extends ViewDataBinding {
    /**
     * Both are passed as null to mapBindings, so only the tagged views are mapped and no included
     * layouts are expected.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private SignUpViewModel mViewModel;
    /**
     * Bits: 0x1 isBtnEnabled, 0x2 termsAndPrivacyObservable, 0x4 cnfPasswordObservable, 0x8
     * linkMovementMethod, 0x10 passwordObservable, 0x20 emailObservable, 0x40 a new view model,
     * 0x80 a full invalidate. Starting at -1 sets every bit, so hasPendingBindings is true before
     * the first pass. The constructor's invalidateAll then narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    /**
     * These are filled from the bindings array by index. Views 1 to 3 take text and text watchers.
     * View 4 is the button, whose enabled state follows isBtnEnabled. View 7 shows the terms text
     * and takes the movement method. Views 4, 5, 6 and 8 get click listeners.
     */
    private final FrameLayout mboundView0;
    private final TextInputEditText mboundView1;
    private final TextInputEditText mboundView2;
    private final AppCompatEditText mboundView3;
    private final AppCompatButton mboundView4;
    private final ImageView mboundView5;
    private final ImageView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;

    public FragmentSignUpBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 reserves one listener slot per observable field, matching local field ids 0 to 5
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Collects the 9 tagged views under root into an array whose indices match the casts
        // below, so the cast order must follow the layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        mboundView0 = ((FrameLayout) bindings[0]);
        // Each captured view's tag is cleared once it has been taken into its field.
        mboundView0.setTag(null);
        mboundView1 = ((TextInputEditText) bindings[1]);
        mboundView1.setTag(null);
        mboundView2 = ((TextInputEditText) bindings[2]);
        mboundView2.setTag(null);
        mboundView3 = ((AppCompatEditText) bindings[3]);
        mboundView3.setTag(null);
        mboundView4 = ((AppCompatButton) bindings[4]);
        mboundView4.setTag(null);
        mboundView5 = ((ImageView) bindings[5]);
        mboundView5.setTag(null);
        mboundView6 = ((ImageView) bindings[6]);
        mboundView6.setTag(null);
        mboundView7 = ((TextView) bindings[7]);
        mboundView7.setTag(null);
        mboundView8 = ((TextView) bindings[8]);
        mboundView8.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass with bit 0x80.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static FragmentSignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSignUpBinding>inflate(inflater, R.layout.fragment_sign_up, root, attachToRoot, bindingComponent);
    }

    public static FragmentSignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSignUpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_sign_up, null, false), bindingComponent);
    }

    public static FragmentSignUpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSignUpBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or one with no tag,
        // throws instead of being wrapped.
        if (!"layout/fragment_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSignUpBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone is enough: every section mask in
            // executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        // Only schedules a pass, so views change when executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit remains set, including bits set by changes that arrive
            // after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id BR.viewModel is the viewModel variable. Any other id is refused with false so the caller can
            // tell the value was not taken.
            case BR.viewModel:
                setViewModel((SignUpViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null model is accepted. The next pass then reads nothing from it and clears the views and
     * listeners.
     */
    public void setViewModel(SignUpViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every section mask of executeBindings, so a new model re-reads all of its
            // fields and listeners.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public SignUpViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, from 0 for
        // isBtnEnabled to 5 for emailObservable. A true result tells the base class that the
        // binding is dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsBtnEnabled((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelTermsAndPrivacyObservable((ObservableField<SpannableString>) object, fieldId);
            case 2:
                return onChangeViewModelCnfPasswordObservable((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelLinkMovementMethod((ObservableField<MovementMethod>) object, fieldId);
            case 4:
                return onChangeViewModelPasswordObservable((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelEmailObservable((ObservableField<String>) object, fieldId);
        }
        // Unknown slot ids report no change.
        return false;
    }

    private boolean onChangeViewModelIsBtnEnabled(ObservableField<Boolean> ViewModelIsBtnEnabled, int fieldId) {
        // Only fieldId BR._all marks the view dirty; this is the whole-value change that an
        // ObservableField reports when set. Every other id is ignored. The handlers below follow
        // the same rule, each with its own bit.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTermsAndPrivacyObservable(ObservableField<SpannableString> ViewModelTermsAndPrivacyObservable, int fieldId) {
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

    private boolean onChangeViewModelCnfPasswordObservable(ObservableField<String> ViewModelCnfPasswordObservable, int fieldId) {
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

    private boolean onChangeViewModelLinkMovementMethod(ObservableField<MovementMethod> ViewModelLinkMovementMethod, int fieldId) {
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

    private boolean onChangeViewModelPasswordObservable(ObservableField<String> ViewModelPasswordObservable, int fieldId) {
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

    private boolean onChangeViewModelEmailObservable(ObservableField<String> ViewModelEmailObservable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means that a change arriving while views
        // are being set marks new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a skipped section, a null view model or a null field
        // leaves its value null.
        String viewModelCnfPasswordObservableGet = null;
        String viewModelEmailObservableGet = null;
        MovementMethod viewModelLinkMovementMethodGet = null;
        SignUpViewModel viewModel = mViewModel;
        SpannableString viewModelTermsAndPrivacyObservableGet = null;
        View.OnClickListener viewModelOnLoginClick = null;
        Boolean viewModelIsBtnEnabledGet = null;
        ObservableField<String> viewModelEmailObservable = null;
        ObservableField<String> viewModelCnfPasswordObservable = null;
        View.OnClickListener viewModelOnSignUpClick = null;
        View.OnClickListener viewModelOnFbClick = null;
        View.OnClickListener viewModelOnGoogleClick = null;
        ObservableField<Boolean> viewModelIsBtnEnabled = null;
        ObservableField<String> viewModelPasswordObservable = null;
        ObservableField<SpannableString> viewModelTermsAndPrivacyObservable = null;
        ObservableField<MovementMethod> viewModelLinkMovementMethod = null;
        String viewModelPasswordObservableGet = null;
        TextWatcher viewModelOnPasswordChanged = null;
        TextWatcher viewModelOnEmailChanged = null;
        TextWatcher viewModelOnCnfPasswordChanged = null;

        // 0xff covers all eight bits. Each inner mask is one field bit plus 0x40 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {

            // Listeners and watchers come from plain methods, not observable fields, so they are
            // read only for a new model or a full invalidate. For example, a change to the email
            // field sets only 0x20, and this block is skipped.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read the viewModel's click listeners and text watchers
                viewModelOnGoogleClick = viewModel.onGoogleClick();
                viewModelOnCnfPasswordChanged = viewModel.onCnfPasswordChanged();
                viewModelOnLoginClick = viewModel.onLoginClick();
                viewModelOnSignUpClick = viewModel.onSignUpClick();
                viewModelOnFbClick = viewModel.onFbClick();
                viewModelOnPasswordChanged = viewModel.onPasswordChanged();
                viewModelOnEmailChanged = viewModel.onEmailChanged();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isBtnEnabled
                        viewModelIsBtnEnabled = viewModel.getIsBtnEnabled();
                    }
                // Runs even when the field is null. It moves slot 0's listener onto the current
                // field, so a replaced or removed field stops reporting to this binding.
                updateRegistration(0, viewModelIsBtnEnabled);


                    if (viewModelIsBtnEnabled != null) {
                        // read viewModel.isBtnEnabled.get()
                        viewModelIsBtnEnabledGet = viewModelIsBtnEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.termsAndPrivacyObservable
                        viewModelTermsAndPrivacyObservable = viewModel.getTermsAndPrivacyObservable();
                    }
                // Slots 1 to 5 are registered in the same way, and each id matches its case in
                // onFieldChange.
                updateRegistration(1, viewModelTermsAndPrivacyObservable);


                    if (viewModelTermsAndPrivacyObservable != null) {
                        // read viewModel.termsAndPrivacyObservable.get()
                        viewModelTermsAndPrivacyObservableGet = viewModelTermsAndPrivacyObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.cnfPasswordObservable
                        viewModelCnfPasswordObservable = viewModel.getCnfPasswordObservable();
                    }
                updateRegistration(2, viewModelCnfPasswordObservable);


                    if (viewModelCnfPasswordObservable != null) {
                        // read viewModel.cnfPasswordObservable.get()
                        viewModelCnfPasswordObservableGet = viewModelCnfPasswordObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.linkMovementMethod
                        viewModelLinkMovementMethod = viewModel.getLinkMovementMethod();
                    }
                updateRegistration(3, viewModelLinkMovementMethod);


                    if (viewModelLinkMovementMethod != null) {
                        // read viewModel.linkMovementMethod.get()
                        viewModelLinkMovementMethodGet = viewModelLinkMovementMethod.get();
                    }
            }
            // 0xd0 is 0x10 | 0x40 | 0x80: the password field's bit, a new model or a full
            // invalidate.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.passwordObservable
                        viewModelPasswordObservable = viewModel.getPasswordObservable();
                    }
                updateRegistration(4, viewModelPasswordObservable);


                    if (viewModelPasswordObservable != null) {
                        // read viewModel.passwordObservable.get()
                        viewModelPasswordObservableGet = viewModelPasswordObservable.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.emailObservable
                        viewModelEmailObservable = viewModel.getEmailObservable();
                    }
                updateRegistration(5, viewModelEmailObservable);


                    if (viewModelEmailObservable != null) {
                        // read viewModel.emailObservable.get()
                        viewModelEmailObservableGet = viewModelEmailObservable.get();
                    }
            }
        }
        // With a null view model, every one of these calls receives null, which removes the
        // watchers and click listeners a former view model set.
        if ((dirtyFlags & 0xc0L) != 0) {
            // Views 1, 2 and 3 get the email, password and confirm-password watchers. Views 4, 5,
            // 6 and 8 get the sign-up, fb, google and login click listeners.
            DynamicUtil.setTextWatcher(this.mboundView1, viewModelOnEmailChanged);
            DynamicUtil.setTextWatcher(this.mboundView2, viewModelOnPasswordChanged);
            DynamicUtil.setTextWatcher(this.mboundView3, viewModelOnCnfPasswordChanged);
            this.mboundView4.setOnClickListener(viewModelOnSignUpClick);
            this.mboundView5.setOnClickListener(viewModelOnFbClick);
            this.mboundView6.setOnClickListener(viewModelOnGoogleClick);
            this.mboundView8.setOnClickListener(viewModelOnLoginClick);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Worked case: setting emailObservable fires BR._all and sets 0x20, so the next pass
            // has dirtyFlags 0x20. Only the 0xe0 checks match, so mboundView1's text is the only
            // view that changes.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEmailObservableGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordObservableGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCnfPasswordObservableGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // safeUnbox turns a null Boolean into false, so the button is disabled when the model,
            // the field or its value is null.
            this.mboundView4.setEnabled(DynamicUtil.safeUnbox(viewModelIsBtnEnabledGet));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // View 7 gets the terms SpannableString, and the movement method below is set on the
            // same view.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelTermsAndPrivacyObservableGet);
        }
        // The movement method is applied through SignUpViewModel.setMovementMethod, only after a 0x8,
        // 0x40 or 0x80 change.
        if ((dirtyFlags & 0xc8L) != 0) {
            SignUpViewModel.setMovementMethod(this.mboundView7, viewModelLinkMovementMethodGet);
        }
    }
}
