/*
 * Binds a FindWifiViewModel's three observable fields to a frame layout: a current-city text view,
 * a ribbon container whose visibility is bound, and a ribbon message text view. Setters and field
 * changes set bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits
 * under the object lock, re-reads the affected fields, re-registers their listeners and updates
 * the views. The static inflate and bind helpers create it from the fragment_find_wifi layout
 * after a root tag check.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.FindWifiViewModel;

public class FragmentFindWifiBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 current city, 2 ribbon visibility, 4 ribbon message, 8 view model replaced, 16 full
     * invalidate.
     */
    private long mDirtyFlags;
    private FindWifiViewModel mViewModel;
    private final TextView mCurrentCityView;
    private final RelativeLayout mRedRibbonView;
    private final FrameLayout mRootLayout;
    private final TextView mRibbonMessageView;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentFindWifiBinding(DataBindingComponent component, View root) {
        // 3 counts observed field slots (0 to 2), while mapBindings below counts the four tagged
        // views; the two numbers measure different things.
        super(component, root, 3);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCurrentCityView = (TextView) bindings[1];
        this.mCurrentCityView.setTag(null);
        this.mRedRibbonView = (RelativeLayout) bindings[2];
        this.mRedRibbonView.setTag(null);
        this.mRibbonMessageView = (TextView) bindings[3];
        this.mRibbonMessageView.setTag(null);
        setRootTag(root);
        // Overwrites the -1 above with 16, which lies in every mask of executeBindings, so the
        // first pass sets all three bound views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((FindWifiViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(FindWifiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28, so a new or null view model refreshes all
            // three fields and their registrations.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public FindWifiViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration calls: 0 current city, 1 ribbon visibility, 2
        // ribbon message.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrentCity((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelRedRibbonVisibility((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelRibbonMessage((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCurrentCity(ObservableField<String> ViewModelCurrentCity, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Reaches executeBindings only through mask 25, refreshing the city text
                    // alone.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRedRibbonVisibility(ObservableField<Integer> ViewModelRedRibbonVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRibbonMessage(ObservableField<String> ViewModelRibbonMessage, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing together under the lock keeps a change made during the pass from
            // being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FindWifiViewModel viewModel = this.mViewModel;
        ObservableField<String> viewModelRibbonMessage = null;
        ObservableField<String> viewModelCurrentCity = null;
        ObservableField<Integer> viewModelRedRibbonVisibility = null;
        String viewModelCurrentCityGet = null;
        Integer viewModelRedRibbonVisibilityGet = null;
        String viewModelRibbonMessageGet = null;
        // 31 is the union of all five bits; with none set the whole read block is skipped.
        if ((31 & dirtyFlags) != 0) {
            // 25 = 16 | 8 | 1: full invalidate, view model swap, or the city field's own change.
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelCurrentCity = viewModel.getCurrentCity();
                }
                // Runs even when the field is null, so slot 0 always follows the current view
                // model rather than a replaced one.
                updateRegistration(0, viewModelCurrentCity);
                if (viewModelCurrentCity != null) {
                    viewModelCurrentCityGet = viewModelCurrentCity.get();
                }
            }
            // 26 = 16 | 8 | 2.
            if ((26 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelRedRibbonVisibility = viewModel.getRedRibbonVisibility();
                }
                updateRegistration(1, viewModelRedRibbonVisibility);
                if (viewModelRedRibbonVisibility != null) {
                    viewModelRedRibbonVisibilityGet = viewModelRedRibbonVisibility.get();
                }
            }
            // 28 = 16 | 8 | 4.
            if ((28 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelRibbonMessage = viewModel.getRibbonMessage();
                }
                updateRegistration(2, viewModelRibbonMessage);
                if (viewModelRibbonMessage != null) {
                    viewModelRibbonMessageGet = viewModelRibbonMessage.get();
                }
            }
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mCurrentCityView, viewModelCurrentCityGet);
        }
        if ((26 & dirtyFlags) != 0) {
            // safeUnbox maps null to 0 (View.VISIBLE), so a missing view model or an empty field
            // leaves the ribbon shown.
            this.mRedRibbonView.setVisibility(DynamicUtil.safeUnbox(viewModelRedRibbonVisibilityGet));
        }
        if ((28 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mRibbonMessageView, viewModelRibbonMessageGet);
        }
    }

    public static FragmentFindWifiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFindWifiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentFindWifiBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_find_wifi, root, attachToRoot, bindingComponent);
    }

    public static FragmentFindWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFindWifiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the result to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_find_wifi, null, false), bindingComponent);
    }

    public static FragmentFindWifiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFindWifiBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_find_wifi_0" by the data binding layout processing
        // is accepted; any other throws with the tag found.
        if ("layout/fragment_find_wifi_0".equals(view.getTag())) {
            return new FragmentFindWifiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
