/*
 * Binds a layout of a frame, a linear layout holding a text view, and a list to five observable
 * fields of a view model. Setting the view model, or a change in any watched field, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the fields whose bits are set, moves the listeners onto the current fields,
 * and pushes the values into the views. The static inflate and bind methods build an instance from
 * the layout or from a view that has already been inflated.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.BR;

public class FragmentMyWifiBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.support.v7.widget.RecyclerView rvInvestments;
    private com.lanlara.app.viewmodel.MyWifiViewModel mViewModel;
    /**
     * Bit map of pending work. Bits 0x1 to 0x10 match local field ids 0 to 4: no-hotspot
     * visibility, no-hotspot text, adapter, list visibility and layout manager. Bit 0x20 marks a
     * new view model and 0x40 marks a full invalidation. Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;
    
    public FragmentMyWifiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots this binding can listen to, one per local field
        // id used in onFieldChange and updateRegistration. The 4 given to mapBindings is the count
        // of views taken from the layout, held at indexes 0 to 3.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvInvestments = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rvInvestments.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view gets a value even before a view model is
        // set. Until then each value read is null.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any field bits already set. 0x40 alone is
                // enough because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is a single field bit or the full
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id BR.viewModel is known here; any other id returns false and leaves the binding untouched.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.lanlara.app.viewmodel.MyWifiViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lanlara.app.viewmodel.MyWifiViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x20, so a new view model makes all five
            // fields be read again. The listeners on the old model's fields are replaced there by
            // updateRegistration.
            mDirtyFlags |= 0x20L;
        }
        // The id BR.viewModel is the same one setVariable accepts for the view model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public com.lanlara.app.viewmodel.MyWifiViewModel getViewModel() {
        return mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the observable was registered under in executeBindings. Case N
        // must stay in step with updateRegistration(N, ...) and with dirty bit 1 << N. For
        // example, id 3 is the list visibility, which sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoHotSpotVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelNoHotSpotText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMyWifiAdapter((android.databinding.ObservableField<com.lanlara.app.view.adapter.MyWifiAdapter>) object, fieldId);
            case 3 :
                return onChangeViewModelMyWifiVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelLayoutManager((android.databinding.ObservableField<android.support.v7.widget.LinearLayoutManager>) object, fieldId);
        }
        // An id outside 0 to 4 is not one this binding registered, so nothing is marked dirty.
        return false;
    }
    private boolean onChangeViewModelNoHotSpotVisibility(android.databinding.ObservableField<java.lang.Integer> ViewModelNoHotSpotVisibility, int fieldId) {
        // Only field id BR._all is treated as a change to the whole value; any other id returns false
        // and sets no bit.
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
    private boolean onChangeViewModelNoHotSpotText(android.databinding.ObservableField<java.lang.String> ViewModelNoHotSpotText, int fieldId) {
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
    private boolean onChangeViewModelMyWifiAdapter(android.databinding.ObservableField<com.lanlara.app.view.adapter.MyWifiAdapter> ViewModelMyWifiAdapter, int fieldId) {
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
    private boolean onChangeViewModelMyWifiVisibility(android.databinding.ObservableField<java.lang.Integer> ViewModelMyWifiVisibility, int fieldId) {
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
    private boolean onChangeViewModelLayoutManager(android.databinding.ObservableField<android.support.v7.widget.LinearLayoutManager> ViewModelLayoutManager, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A value stays null when its block is skipped. Each view setter below tests the same mask
        // as the block that fills its value, so a skipped value is never written to a view.
        java.lang.Integer noHotSpotVisibilityViewModelGet = null;
        java.lang.String noHotSpotTextViewModelGet = null;
        android.databinding.ObservableField<android.support.v7.widget.LinearLayoutManager> layoutManagerViewModel = null;
        android.databinding.ObservableField<java.lang.Integer> noHotSpotVisibilityViewModel = null;
        com.lanlara.app.viewmodel.MyWifiViewModel viewModel = mViewModel;
        java.lang.Integer myWifiVisibilityViewModelGet = null;
        android.databinding.ObservableField<java.lang.String> noHotSpotTextViewModel = null;
        android.databinding.ObservableField<com.lanlara.app.view.adapter.MyWifiAdapter> myWifiAdapterViewModel = null;
        com.lanlara.app.view.adapter.MyWifiAdapter myWifiAdapterViewModelGet = null;
        android.support.v7.widget.LinearLayoutManager layoutManagerViewModelGet = null;
        android.databinding.ObservableField<java.lang.Integer> myWifiVisibilityViewModel = null;

        // 0x70 is full invalidation (0x40), new view model (0x20) and layout manager changed
        // (0x10). The other blocks follow the same pattern with their own field bit; for example,
        // 0x61 is for the no-hotspot visibility.
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.layoutManager
                    layoutManagerViewModel = viewModel.getLayoutManager();
                }
                // Called even when the field is null, so having no view model, or a model without
                // this field, drops the listener left on an earlier field. Id 4 is the one
                // onFieldChange maps to the layout manager.
                updateRegistration(4, layoutManagerViewModel);


                if (layoutManagerViewModel != null) {
                    // read viewModel.layoutManager.get()
                    layoutManagerViewModelGet = layoutManagerViewModel.get();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.noHotSpotVisibility
                    noHotSpotVisibilityViewModel = viewModel.getNoHotSpotVisibility();
                }
                // Id 0 ties this field to onChangeViewModelNoHotSpotVisibility and dirty bit 0x1.
                updateRegistration(0, noHotSpotVisibilityViewModel);


                if (noHotSpotVisibilityViewModel != null) {
                    // read viewModel.noHotSpotVisibility.get()
                    noHotSpotVisibilityViewModelGet = noHotSpotVisibilityViewModel.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.myWifiVisibility
                    myWifiVisibilityViewModel = viewModel.getMyWifiVisibility();
                }
                updateRegistration(3, myWifiVisibilityViewModel);


                if (myWifiVisibilityViewModel != null) {
                    // read viewModel.myWifiVisibility.get()
                    myWifiVisibilityViewModelGet = myWifiVisibilityViewModel.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.noHotSpotText
                    noHotSpotTextViewModel = viewModel.getNoHotSpotText();
                }
                // Id 1 matches the no-hotspot text case and dirty bit 0x2.
                updateRegistration(1, noHotSpotTextViewModel);


                if (noHotSpotTextViewModel != null) {
                    // read viewModel.noHotSpotText.get()
                    noHotSpotTextViewModelGet = noHotSpotTextViewModel.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.myWifiAdapter
                    myWifiAdapterViewModel = viewModel.getMyWifiAdapter();
                }
                // Id 2 matches the adapter case and dirty bit 0x4. A changed adapter reaches the
                // list only through the set below.
                updateRegistration(2, myWifiAdapterViewModel);


                if (myWifiAdapterViewModel != null) {
                    // read viewModel.myWifiAdapter.get()
                    myWifiAdapterViewModelGet = myWifiAdapterViewModel.get();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // safeUnbox turns a null Integer into 0 instead of throwing. A missing view model or
            // field therefore sets the visibility value 0.
            this.mboundView1.setVisibility(DynamicUtil.safeUnbox(noHotSpotVisibilityViewModelGet));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noHotSpotTextViewModelGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs whenever 0x64 matches, so a null adapter is also set when the field or view
            // model is missing.
            this.rvInvestments.setAdapter(myWifiAdapterViewModelGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The list's visibility has its own bit, 0x8, apart from the adapter and the layout
            // manager. Each of the three can change without re-setting the others.
            this.rvInvestments.setVisibility(DynamicUtil.safeUnbox(myWifiVisibilityViewModelGet));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.rvInvestments.setLayoutManager(layoutManagerViewModelGet);
        }
    }
    /**
     * Forms without a component fall back to the default component from DataBindingUtil.
     */
    public static FragmentMyWifiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyWifiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMyWifiBinding>inflate(inflater, com.lanlara.app.R.layout.fragment_my_wifi, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyWifiBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.lanlara.app.R.layout.fragment_my_wifi, null, false), bindingComponent);
    }
    public static FragmentMyWifiBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyWifiBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's tag, including a view with no tag,
        // before a binding is built. The constructor casts the views by index, which only fits
        // this layout.
        if (!"layout/fragment_my_wifi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyWifiBinding(bindingComponent, view);
    }
}
