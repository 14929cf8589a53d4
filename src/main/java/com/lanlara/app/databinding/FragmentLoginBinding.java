/*
 * Binds a login form layout to a LoginViewModel: two text input fields, two buttons, two image
 * views and two text views inside a frame. The view model supplies click listeners and text
 * watchers, which are read once per view-model change. It also supplies five observable fields
 * (button enabled state, terms text, its movement method, password and email), each observed so
 * that its own change sets a dirty bit. setViewModel and onFieldChange record which parts changed
 * in mDirtyFlags and request a rebind; executeBindings takes those bits under the lock and writes
 * only the affected views. The static inflate and bind methods create an instance from the
 * fragment_login layout.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.LoginViewModel;

public class FragmentLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.support.design.widget.TextInputEditText mboundView1;
    private final android.support.design.widget.TextInputEditText mboundView2;
    private final android.support.v7.widget.AppCompatButton mboundView3;
    private final android.support.v7.widget.AppCompatButton mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private LoginViewModel mViewModel;

    /**
     * 5 is the number of observed local fields, ids 0 to 4 in onFieldChange, and 9 is the count of
     * bound views, indices 0 to 8 assigned below. Tags are cleared after mapping, and
     * invalidateAll schedules a full first pass.
     */
    public FragmentLoginBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.design.widget.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-values bit and is part of every mask in executeBindings (0x7f,
                // 0x60, 0x61, 0x62, 0x64, 0x68, 0x70), so a full pass rewrites every binding.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id BR.viewModel is the view model. Other ids are ignored and reported as false.
            case BR.viewModel :
                setViewModel((com.lanlara.app.viewmodel.LoginViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is set after the view model is stored, and every mask includes 0x20. So every block
     * runs again: the listeners and watchers are read anew, and each of the five fields is re-read
     * and re-registered from the new view model.
     */
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 map to the button-enabled, terms, movement-method, password and email fields,
        // the same ids used with updateRegistration in executeBindings; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBtnEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTermsAndPrivacyObservable((ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeViewModelLinkMovementMethod((ObservableField<android.text.method.MovementMethod>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordObservable((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBtnEnabled(ObservableField<Boolean> ViewModelIsBtnEnabled, int fieldId) {
        switch (fieldId) {
            // fieldId BR._all is what an ObservableField reports when its value is set. Other ids return
            // false and mark nothing dirty.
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
     * Same as onChangeViewModelIsBtnEnabled but with bit 0x2. Among the view-writing masks only
     * 0x62 includes it, so only the terms text is rewritten.
     */
    private boolean onChangeViewModelTermsAndPrivacyObservable(ObservableField<android.text.SpannableString> ViewModelTermsAndPrivacyObservable, int fieldId) {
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
    private boolean onChangeViewModelLinkMovementMethod(ObservableField<android.text.method.MovementMethod> ViewModelLinkMovementMethod, int fieldId) {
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
     * Bit 0x8 reaches only mask 0x68, so a password change rewrites the password field's text and
     * nothing else.
     */
    private boolean onChangeViewModelPasswordObservable(ObservableField<String> ViewModelPasswordObservable, int fieldId) {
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
     * Bit 0x10 reaches only mask 0x70, so an email change rewrites only the email field's text.
     */
    private boolean onChangeViewModelEmailObservable(ObservableField<String> ViewModelEmailObservable, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that changes arriving during the view
            // writes below leave bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlara.app.viewmodel.LoginViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnGoogleClick = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsBtnEnabled = null;
        android.view.View.OnClickListener viewModelOnFbButtonClick = null;
        android.text.method.MovementMethod viewModelLinkMovementMethodGet = null;
        android.view.View.OnClickListener viewModelOnForgotClick = null;
        java.lang.String viewModelPasswordObservableGet = null;
        android.view.View.OnClickListener viewModelOnLoginClick = null;
        android.view.View.OnClickListener viewModelOnSignUpClick = null;
        java.lang.Boolean viewModelIsBtnEnabledGet = null;
        android.text.TextWatcher viewModelOnPasswordChanged = null;
        android.databinding.ObservableField<android.text.method.MovementMethod> viewModelLinkMovementMethod = null;
        java.lang.String viewModelEmailObservableGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPasswordObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelEmailObservable = null;
        android.text.SpannableString viewModelTermsAndPrivacyObservableGet = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelTermsAndPrivacyObservable = null;
        android.text.TextWatcher viewModelOnEmailChanged = null;

        if ((dirtyFlags & 0x7fL) != 0) {


                // The listeners and watchers are plain values, not observables. They are read only
                // when the view model is set or all values are invalidated (mask 0x60), never on a
                // field change.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onGoogleClick()
                            viewModelOnGoogleClick = viewModel.onGoogleClick();
                            // read viewModel.onFbButtonClick()
                            viewModelOnFbButtonClick = viewModel.onFbButtonClick();
                            // read viewModel.onForgotClick()
                            viewModelOnForgotClick = viewModel.onForgotClick();
                            // read viewModel.onLoginClick()
                            viewModelOnLoginClick = viewModel.onLoginClick();
                            // read viewModel.onSignUpClick()
                            viewModelOnSignUpClick = viewModel.onSignUpClick();
                            // read viewModel.onPasswordChanged()
                            viewModelOnPasswordChanged = viewModel.onPasswordChanged();
                            // read viewModel.onEmailChanged()
                            viewModelOnEmailChanged = viewModel.onEmailChanged();
                        }
                }
                // Worked example: when only the button-enabled field changes, dirtyFlags is 0x1.
                // 0x1 & 0x61 is non-zero, so this block and the later setEnabled write run, while
                // the 0x60, 0x62, 0x64, 0x68 and 0x70 blocks are skipped.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsBtnEnabled()
                            viewModelIsBtnEnabled = viewModel.getIsBtnEnabled();
                        }
                        // Registers the current field under local id 0 so its changes return
                        // through onFieldChange case 0; it runs with a null field when the view
                        // model is null.
                        updateRegistration(0, viewModelIsBtnEnabled);


                        if (viewModelIsBtnEnabled != null) {
                            // read viewModel.getIsBtnEnabled().get()
                            viewModelIsBtnEnabledGet = viewModelIsBtnEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTermsAndPrivacyObservable()
                            viewModelTermsAndPrivacyObservable = viewModel.getTermsAndPrivacyObservable();
                        }
                        updateRegistration(1, viewModelTermsAndPrivacyObservable);


                        if (viewModelTermsAndPrivacyObservable != null) {
                            // read viewModel.getTermsAndPrivacyObservable().get()
                            viewModelTermsAndPrivacyObservableGet = viewModelTermsAndPrivacyObservable.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLinkMovementMethod()
                            viewModelLinkMovementMethod = viewModel.getLinkMovementMethod();
                        }
                        updateRegistration(2, viewModelLinkMovementMethod);


                        if (viewModelLinkMovementMethod != null) {
                            // read viewModel.getLinkMovementMethod().get()
                            viewModelLinkMovementMethodGet = viewModelLinkMovementMethod.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPasswordObservable()
                            viewModelPasswordObservable = viewModel.getPasswordObservable();
                        }
                        updateRegistration(3, viewModelPasswordObservable);


                        if (viewModelPasswordObservable != null) {
                            // read viewModel.getPasswordObservable().get()
                            viewModelPasswordObservableGet = viewModelPasswordObservable.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getEmailObservable()
                            viewModelEmailObservable = viewModel.getEmailObservable();
                        }
                        updateRegistration(4, viewModelEmailObservable);


                        if (viewModelEmailObservable != null) {
                            // read viewModel.getEmailObservable().get()
                            viewModelEmailObservableGet = viewModelEmailObservable.get();
                        }
                }
        }
        // safeUnbox turns a null Boolean into false, so the login button is disabled whenever the
        // view model, the field or its value is null.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView3.setEnabled(DynamicUtil.safeUnbox(viewModelIsBtnEnabledGet));
        }
        // With a null view model every listener and watcher here is null, and the nulls are
        // written to the views.
        if ((dirtyFlags & 0x60L) != 0) {

            DynamicUtil.setTextWatcher(this.mboundView1, viewModelOnEmailChanged);
            DynamicUtil.setTextWatcher(this.mboundView2, viewModelOnPasswordChanged);
            this.mboundView3.setOnClickListener(viewModelOnLoginClick);
            this.mboundView4.setOnClickListener(viewModelOnForgotClick);
            this.mboundView5.setOnClickListener(viewModelOnFbButtonClick);
            this.mboundView6.setOnClickListener(viewModelOnGoogleClick);
            this.mboundView8.setOnClickListener(viewModelOnSignUpClick);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // is shown, so writing back a value the user just typed does not reset the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEmailObservableGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordObservableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The terms text goes to mboundView7, the view that gets the movement method in the
            // next block; mboundView8 only receives the sign-up click listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTermsAndPrivacyObservableGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // 0x64 = movement method (0x4) | view model | all. The movement method is passed to
            // SignUpViewModel's static setMovementMethod for the same text view that shows the terms
            // text.
            com.lanlara.app.viewmodel.SignUpViewModel.setMovementMethod(this.mboundView7, viewModelLinkMovementMethodGet);
        }
    }

    /**
     * Inflates through DataBindingUtil with a parent and attach flag; the overloads without a
     * parent inflate with a null parent and go through bind.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }
    public static FragmentLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry the fragment_login layout tag; otherwise RuntimeException is thrown and
     * no binding is built.
     */
    public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelIsBtnEnabled
        flag 1 (0x2L): viewModelTermsAndPrivacyObservable
        flag 2 (0x4L): viewModelLinkMovementMethod
        flag 3 (0x8L): viewModelPasswordObservable
        flag 4 (0x10L): viewModelEmailObservable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
