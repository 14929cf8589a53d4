/*
 * Binds the how-to-share layout to a HowToShareViewModel. The model's observable SpannableString
 * is shown in tvHowToShare2, and its onOkClicked listener is attached to the button at binding
 * index 2. Changes are tracked as bits in mDirtyFlags: 0x1 when the observed text field fires, 0x2
 * when a new view model is set, and 0x4 from invalidateAll. Setters and field callbacks only set
 * bits and request a rebind; executeBindings later takes and clears the bits under the lock and
 * updates just the views whose bits are set.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlara.app.BR;

public class ActivityHowToShareBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.view.View toolbar;
    public final android.widget.TextView tvHowToShare2;
    private final android.widget.Button mboundView2;
    // variables
    private com.lanlara.app.viewmodel.HowToShareViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlara.app.viewmodel.HowToShareViewModel viewModel = mViewModel;
        android.text.SpannableString viewModelHowToShareTxt2Get = null;
        android.view.View.OnClickListener viewModelOnOkClicked = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelHowToShareTxt2 = null;

        // 0x7 matches any change, since the text must be re-read after a field event, a new model
        // or a full invalidate. updateRegistration(0, ...) points local field 0 at the current
        // ObservableField, so later changes to that field arrive in onFieldChange with id 0.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.howToShareTxt2
                    viewModelHowToShareTxt2 = viewModel.getHowToShareTxt2();
                }
                updateRegistration(0, viewModelHowToShareTxt2);


                // With no model or no field, null text is passed on to setText below.
                if (viewModelHowToShareTxt2 != null) {
                    // read viewModel.howToShareTxt2.get()
                    viewModelHowToShareTxt2Get = viewModelHowToShareTxt2.get();
                }

                // The listener depends only on which model is set, not on the text, so it is
                // re-read only for 0x2 or 0x4. For example, a field event alone gives dirtyFlags
                // 0x1: 0x1 & 0x7 is nonzero, so the text is refreshed, but 0x1 & 0x6 is zero, so
                // onOkClicked() is not called and the button keeps its listener.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.onOkClicked()
                    viewModelOnOkClicked = viewModel.onOkClicked();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the model is null the listener is null, which removes any click listener from
            // the button.
            this.mboundView2.setOnClickListener(viewModelOnOkClicked);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHowToShare2, viewModelHowToShareTxt2Get);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x4 falls inside both masks, so the
                // next pass refreshes both the text and the listener.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        switch(variableId) {
            case BR.viewModel :
                setViewModel((com.lanlara.app.viewmodel.HowToShareViewModel) variable);
                variableSet= true;
                break;
            default:
                break;
        }
        return variableSet;
    }

    /**
     * The model is stored before bit 0x2 is set, because executeBindings reads mViewModel only
     * after taking the flags, so a pass triggered by this bit sees the new model.
     * notifyPropertyChanged then tells observers of this binding that viewModel changed.
     */
    public void setViewModel(com.lanlara.app.viewmodel.HowToShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.lanlara.app.viewmodel.HowToShareViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the text field registered in executeBindings. A true return marks the
        // binding dirty, and the base class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHowToShareTxt2((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notification BR._all, which ObservableField.set sends, sets bit 0x1;
     * any other property id returns false and triggers nothing.
     */
    private boolean onChangeViewModelHowToShareTxt2(android.databinding.ObservableField<android.text.SpannableString> ViewModelHowToShareTxt2, int fieldId) {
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
     * Declares one local observable field (the text) and three bound views. Index 0 is the root
     * LinearLayout, also assigned to toolbar, index 1 is the TextView and index 2 the Button. Tags
     * are cleared before setRootTag associates this binding with the root, and invalidateAll
     * schedules the first full pass.
     */
    public ActivityHowToShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (android.view.View) bindings[0];
        this.toolbar.setTag(null);
        this.tvHowToShare2 = (android.widget.TextView) bindings[1];
        this.tvHowToShare2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ActivityHowToShareBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHowToShareBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityHowToShareBinding>inflate(inflater, com.lanlara.app.R.layout.activity_how_to_share, root, attachToRoot, bindingComponent);
    }
    public static ActivityHowToShareBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHowToShareBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanlara.app.R.layout.activity_how_to_share, null, false), bindingComponent);
    }
    public static ActivityHowToShareBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root tagged 'layout/activity_how_to_share_0'; any other tag, null included,
     * throws RuntimeException.
     */
    public static ActivityHowToShareBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_how_to_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHowToShareBinding(bindingComponent, view);
    }
}
