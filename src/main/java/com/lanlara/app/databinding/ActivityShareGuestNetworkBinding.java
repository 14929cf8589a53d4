/*
 * Binding for the share-guest-network layout with no observable fields and no view-model state.
 * setViewModel ignores its argument, getViewModel returns null, and executeBindings only takes and
 * clears the dirty flags. Its one bound view, the root LinearLayout at index 0, is held both in
 * the private mboundView0 and in the public toolbar field. The static factories either inflate the
 * layout and bind it or bind an existing view, and each binding path passes through bind's
 * root-tag check.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlara.app.BR;

public class ActivityShareGuestNetworkBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.view.View toolbar;
    // variables
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Any nonzero value makes hasPendingBindings true; requestRebind schedules executeBindings,
     * which resets the flags to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
                variableSet= true;
                break;
            default:
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.lanlara.app.viewmodel.ShareGuestNetworkViewModel ViewModel) {
    }
    public com.lanlara.app.viewmodel.ShareGuestNetworkViewModel getViewModel() {
        return null;
    }

    /**
     * No local fields were registered, since 0 was passed to super, so every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * mapBindings is asked for one bound view, and index 0, the root, fills both view fields. Its
     * layout-marker tag is cleared, then setRootTag associates this binding with the root view.
     */
    public ActivityShareGuestNetworkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.view.View) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ActivityShareGuestNetworkBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parent-aware inflation goes through DataBindingUtil, which resolves the layout through the
     * mapper and so also ends in bind.
     */
    public static ActivityShareGuestNetworkBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityShareGuestNetworkBinding>inflate(inflater, com.lanlara.app.R.layout.activity_share_guest_network, root, attachToRoot, bindingComponent);
    }
    public static ActivityShareGuestNetworkBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShareGuestNetworkBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanlara.app.R.layout.activity_share_guest_network, null, false), bindingComponent);
    }
    public static ActivityShareGuestNetworkBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the root's tag is exactly
     * 'layout/activity_share_guest_network_0'; a null tag fails the check as well.
     */
    public static ActivityShareGuestNetworkBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_share_guest_network_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareGuestNetworkBinding(bindingComponent, view);
    }
}
