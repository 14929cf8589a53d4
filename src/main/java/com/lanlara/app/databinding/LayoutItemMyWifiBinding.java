/*
 * Binds one list-row layout to an ItemMyWifiViewModel: three text views show its ssid, bssid and
 * connectedUserStatus observable strings, and an image view takes its context-menu click listener.
 * Each source of change has a bit in mDirtyFlags, as listed in the flag mapping at the end.
 * setViewModel, invalidateAll and the field callbacks only set bits and request a rebind, and
 * executeBindings later takes and clears the bits and writes only the views whose masks match.
 * Instances come from the static inflate and bind methods, which go through the constructor, so
 * the first pass fills every view.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.BR;
import com.lanlara.app.R;

public class LayoutItemMyWifiBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView ssidView;
    // variables
    private com.lanlara.app.viewmodel.ItemMyWifiViewModel mViewModel;
    private final android.widget.TextView bssidView;
    private final android.widget.TextView connectedUserStatusView;
    private final android.widget.ImageView contextMenuView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x10
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;

    public LayoutItemMyWifiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, 0 to 2, that executeBindings registers with
        // updateRegistration and that onFieldChange dispatches on.
        super(bindingComponent, root, 3);
        // The 5 is the number of views collected; indices 0 to 4 are cast below, so each cast must
        // match the view found at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ssidView = (android.widget.TextView) bindings[1];
        this.ssidView.setTag(null);
        this.bssidView = (android.widget.TextView) bindings[2];
        this.bssidView.setTag(null);
        this.connectedUserStatusView = (android.widget.TextView) bindings[3];
        this.connectedUserStatusView.setTag(null);
        this.contextMenuView = (android.widget.ImageView) bindings[4];
        this.contextMenuView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes all four views even
        // before a view model is set; in that case the texts and the click listener come out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is flag 4, which appears in every mask in
                // executeBindings (0x19, 0x1a, 0x1c, 0x18), so this one bit is enough to rebind
                // every view.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
                // Id BR.viewModel is the only variable accepted. Any other id leaves the binding untouched
                // and returns false.
                case BR.viewModel :
                    setViewModel((com.lanlara.app.viewmodel.ItemMyWifiViewModel) variable);
                    break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(com.lanlara.app.viewmodel.ItemMyWifiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is flag 3, present in all four write masks, so swapping the view model, even to
            // null, refreshes every text and the click listener on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.lanlara.app.viewmodel.ItemMyWifiViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; ids outside 0
        // to 2 return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSsid((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBssid((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelConnectedUserStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSsid(android.databinding.ObservableField<java.lang.String> ViewModelSsid, int fieldId) {
        // Only field id BR._all, a change of the whole value, marks the slot dirty. Any other id returns
        // false and schedules nothing.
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
     * Same rule as the ssid handler, but it sets flag 1 (0x2), so only the bssid text is
     * rewritten.
     */
    private boolean onChangeViewModelBssid(android.databinding.ObservableField<java.lang.String> ViewModelBssid, int fieldId) {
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
    private boolean onChangeViewModelConnectedUserStatus(android.databinding.ObservableField<java.lang.String> ViewModelConnectedUserStatus, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSsidGet = null;
        com.lanlara.app.viewmodel.ItemMyWifiViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelSsid = null;
        android.databinding.ObservableField<java.lang.String> viewModelBssid = null;
        java.lang.String viewModelBssidGet = null;
        java.lang.String viewModelConnectedUserStatusGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelConnectedUserStatus = null;
        android.view.View.OnClickListener viewModelOnContextMenuClick = null;

        // 0x1f covers all five flags; with no bit set, nothing is read and every write test below
        // also fails.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after only the ssid field changes, dirtyFlags is 0x1; 0x1 & 0x19 is
            // non-zero, so ssid is read, while 0x1a, 0x1c and 0x18 each give 0, so the other views
            // are left as they are.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.ssid
                    viewModelSsid = viewModel != null ? viewModel.getSsid() : null;
                    // Ties slot 0 to the field object the view model now holds, so later changes
                    // to that field arrive in onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelSsid);
                    // read viewModel.ssid.get()
                    viewModelSsidGet = viewModelSsid != null ? viewModelSsid.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.bssid
                    viewModelBssid = viewModel != null ? viewModel.getBssid() : null;
                    updateRegistration(1, viewModelBssid);
                    // read viewModel.bssid.get()
                    viewModelBssidGet = viewModelBssid != null ? viewModelBssid.get() : null;
            }
            // The listener depends only on the view model itself, so field changes (bits 0x1 to
            // 0x4) never reset it; only setViewModel or invalidateAll do.
            if ((dirtyFlags & 0x18L) != 0) {
                // With no view model the listener stays null, and the image view's click listener
                // is cleared.
                if(viewModel != null) {
                    // read viewModel::onContextMenuClick
                    viewModelOnContextMenuClick = viewModel.onContextMenuClick();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.connectedUserStatus
                    viewModelConnectedUserStatus = viewModel != null ? viewModel.getConnectedUserStatus() : null;
                    updateRegistration(2, viewModelConnectedUserStatus);
                    // read viewModel.connectedUserStatus.get()
                    viewModelConnectedUserStatusGet = viewModelConnectedUserStatus != null ? viewModelConnectedUserStatus.get() : null;
            }
        }
        // Writes use the same masks as the reads above, so a view is written only when its value
        // was just read; a null view model or a null field shows as null text.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ssidView, viewModelSsidGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bssidView, viewModelBssidGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.connectedUserStatusView, viewModelConnectedUserStatusGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.contextMenuView.setOnClickListener(viewModelOnContextMenuClick);
        }
    }

    public static LayoutItemMyWifiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the parent to DataBindingUtil, which inflates the layout and builds this binding for
     * it; attachToRoot decides whether the row is added to the parent.
     */
    public static LayoutItemMyWifiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutItemMyWifiBinding) DataBindingUtil.inflate(inflater, R.layout.layout_item_my_wifi, root, attachToRoot, bindingComponent);
    }

    public static LayoutItemMyWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutItemMyWifiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_item_my_wifi, null, false), bindingComponent);
    }

    public static LayoutItemMyWifiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutItemMyWifiBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's expected tag is accepted; any other view, including
        // one with no tag, throws RuntimeException.
        if (!"layout/layout_item_my_wifi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemMyWifiBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ssid
        flag 1 (0x2L): viewModel.bssid
        flag 2 (0x4L): viewModel.connectedUserStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
