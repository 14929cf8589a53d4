package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.R;
import com.lanlara.app.viewmodel.LoginViewModel;

/**
 * Binds fragment_login to a LoginViewModel. The two text inputs, five clickable views and the
 * terms text are driven by five observable fields plus handler getters on the view model. Each
 * input owns one bit in mDirtyFlags.
 */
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

    public FragmentLoginBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 5 observable fields, local ids 0 to 4: button enabled, terms text, movement method,
        // password, email.
        super(bindingComponent, root, 5);
        // 9 views by index: 0 root frame, 1 email input, 2 password input, 3 login button, 4
        // forgot button, 5 and 6 image buttons, 7 terms text, 8 sign-up text.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags that located the views during mapBindings are cleared once the views are held
        // in fields.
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
        // Forces a first full bind, so every view is set up even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the whole-binding bit, and every mask in executeBindings includes it.
                // Plain assignment suffices because it covers all other bits.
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
            // Variable id 1 is the view model. Other ids are ignored and reported as false.
            case 1 :
                setViewModel((com.lanlara.app.viewmodel.LoginViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is the view-model bit. Every mask from 0x60 to 0x70 includes it, so replacing
            // the view model refreshes every binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids must match the updateRegistration indices in executeBindings. Reordering
        // either side would route a field's change to the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeIsBtnEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeTermsAndPriv((ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeLinkMovement((ObservableField<android.text.method.MovementMethod>) object, fieldId);
            case 3 :
                return onChangePasswordObse((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeEmailObserva((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsBtnEnabled(ObservableField<Boolean> IsBtnEnabledViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is what an ObservableField reports when its value is set. Other ids return
            // false and mark nothing dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTermsAndPriv(ObservableField<android.text.SpannableString> TermsAndPrivacyObservableViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLinkMovement(ObservableField<android.text.method.MovementMethod> LinkMovementMethodViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePasswordObse(ObservableField<String> PasswordObservableViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmailObserva(ObservableField<String> EmailObservableViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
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
        // Snapshot and clear under the lock. A field change arriving during the bind sets new bits
        // for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlara.app.viewmodel.LoginViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnGoogleCli = null;
        android.databinding.ObservableField<java.lang.Boolean> isBtnEnabledViewModel = null;
        android.view.View.OnClickListener viewModelOnFbButtonC = null;
        android.text.method.MovementMethod linkMovementMethodVi = null;
        android.view.View.OnClickListener viewModelOnForgotCli = null;
        java.lang.String passwordObservableVi = null;
        android.view.View.OnClickListener viewModelOnLoginClic = null;
        android.view.View.OnClickListener viewModelOnSignUpCli = null;
        java.lang.Boolean viewModelIsBtnEnabl = null;
        android.text.TextWatcher viewModelOnPasswordChan = null;
        android.databinding.ObservableField<android.text.method.MovementMethod> linkMovementMethodVi1 = null;
        java.lang.String emailObservableVi = null;
        android.databinding.ObservableField<java.lang.String> passwordObservableVi1 = null;
        android.databinding.ObservableField<java.lang.String> emailObservableViewModel = null;
        android.text.SpannableString termsAndPrivacyObservableVi = null;
        android.databinding.ObservableField<android.text.SpannableString> termsAndPrivacyObservableViewModel = null;
        android.text.TextWatcher viewModelOnEmailChanged = null;

        // 0x7f covers all seven bits, so no getter is called on a pass with nothing dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x60 = view model | all. The handlers come from plain method calls, not
                // observable fields, so only a view-model change or full invalidation refreshes
                // them. With a null view model they all stay null.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onGoogleClick()
                            viewModelOnGoogleCli = viewModel.onGoogleClick();
                            // read viewModel.onFbButtonClick()
                            viewModelOnFbButtonC = viewModel.onFbButtonClick();
                            // read viewModel.onForgotClick()
                            viewModelOnForgotCli = viewModel.onForgotClick();
                            // read viewModel.onLoginClick()
                            viewModelOnLoginClic = viewModel.onLoginClick();
                            // read viewModel.onSignUpClick()
                            viewModelOnSignUpCli = viewModel.onSignUpClick();
                            // read viewModel.onPasswordChanged()
                            viewModelOnPasswordChan = viewModel.onPasswordChanged();
                            // read viewModel.onEmailChanged()
                            viewModelOnEmailChanged = viewModel.onEmailChanged();
                        }
                }
                // 0x61 adds the button-enabled bit. Each following block pairs 0x60 with one field
                // bit: 0x2 terms, 0x4 movement method, 0x8 password, 0x10 email. The order matches
                // the local ids.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsBtnEnabled()
                            isBtnEnabledViewModel = viewModel.getIsBtnEnabled();
                        }
                        // Called even with null, so the listener on the previous view model's
                        // field is dropped when the view model changes or goes away.
                        updateRegistration(0, isBtnEnabledViewModel);


                        if (isBtnEnabledViewModel != null) {
                            // read viewModel.getIsBtnEnabled().get()
                            viewModelIsBtnEnabl = isBtnEnabledViewModel.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTermsAndPrivacyObservable()
                            termsAndPrivacyObservableViewModel = viewModel.getTermsAndPrivacyObservable();
                        }
                        updateRegistration(1, termsAndPrivacyObservableViewModel);


                        if (termsAndPrivacyObservableViewModel != null) {
                            // read viewModel.getTermsAndPrivacyObservable().get()
                            termsAndPrivacyObservableVi = termsAndPrivacyObservableViewModel.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLinkMovementMethod()
                            linkMovementMethodVi1 = viewModel.getLinkMovementMethod();
                        }
                        updateRegistration(2, linkMovementMethodVi1);


                        if (linkMovementMethodVi1 != null) {
                            // read viewModel.getLinkMovementMethod().get()
                            linkMovementMethodVi = linkMovementMethodVi1.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPasswordObservable()
                            passwordObservableVi1 = viewModel.getPasswordObservable();
                        }
                        updateRegistration(3, passwordObservableVi1);


                        if (passwordObservableVi1 != null) {
                            // read viewModel.getPasswordObservable().get()
                            passwordObservableVi = passwordObservableVi1.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getEmailObservable()
                            emailObservableViewModel = viewModel.getEmailObservable();
                        }
                        updateRegistration(4, emailObservableViewModel);


                        if (emailObservableViewModel != null) {
                            // read viewModel.getEmailObservable().get()
                            emailObservableVi = emailObservableViewModel.get();
                        }
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView3.setEnabled(DynamicUtil.safeUnbox(viewModelIsBtnEnabl));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Text watchers and click handlers are applied together, only when the view-model bit
            // or the whole-binding bit is set. Field changes alone never reach this block.
            DynamicUtil.setTextWatcher(this.mboundView1, viewModelOnEmailChanged);
            DynamicUtil.setTextWatcher(this.mboundView2, viewModelOnPasswordChan);
            this.mboundView3.setOnClickListener(viewModelOnLoginClic);
            this.mboundView4.setOnClickListener(viewModelOnForgotCli);
            this.mboundView5.setOnClickListener(viewModelOnFbButtonC);
            this.mboundView6.setOnClickListener(viewModelOnGoogleCli);
            this.mboundView8.setOnClickListener(viewModelOnSignUpCli);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // 0x70 = email (0x10) | view model | all. The field's value is written into the email
            // input, null included.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, emailObservableVi);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // 0x68 = password (0x8) | view model | all.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, passwordObservableVi);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // 0x62 = terms (0x2) | view model | all. The SpannableString is shown on the terms
            // text view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, termsAndPrivacyObservableVi);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // 0x64 = movement method (0x4) | view model | all. The movement method is passed to
            // SignUpViewModel's static setMovementMethod for the same text view that shows the terms
            // text.
            com.lanlara.app.viewmodel.SignUpViewModel.setMovementMethod(this.mboundView7, linkMovementMethodVi);
        }
    }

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
        // Inflates without a parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }
    public static FragmentLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, including an
        // untagged one, throws.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBtnEnabledViewModel
        flag 1 (0x2L): termsAndPrivacyObservableViewModel
        flag 2 (0x4L): linkMovementMethodViewModel
        flag 3 (0x8L): passwordObservableViewModel
        flag 4 (0x10L): emailObservableViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
