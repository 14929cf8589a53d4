/*
 * Binding for the authentication layout, whose only bound view is the FrameLayout root exposed as
 * container. It registers no observable fields and keeps no view model. executeBindings only takes
 * and clears the dirty flags, setViewModel discards its argument and getViewModel always returns
 * null. The factory methods either inflate the layout or take an existing view, and each path ends
 * in bind, which checks the root tag before constructing.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlara.app.BR;

public class ActivityAuthenticationBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout container;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Takes and clears the flags under the lock, so a rebind requested afterwards sets fresh bits
     * rather than being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Bit 2 is the only flag this binding defines; requestRebind then schedules executeBindings.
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
    /**
     * Reports BR.viewModel as accepted, so callers setting it by id get true, while any other id
     * gives false; the value itself is not stored.
     */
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

    public void setViewModel(com.lanlara.app.viewmodel.AuthenticationViewModel ViewModel) {
    }
    public com.lanlara.app.viewmodel.AuthenticationViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The superclass is told of zero local observable fields, and mapBindings is asked for one
     * bound view. Index 0 is the root FrameLayout, whose layout-marker tag is cleared before
     * setRootTag associates this binding with the root.
     */
    public ActivityAuthenticationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ActivityAuthenticationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuthenticationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAuthenticationBinding>inflate(inflater, com.lanlara.app.R.layout.activity_authentication, root, attachToRoot, bindingComponent);
    }
    public static ActivityAuthenticationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuthenticationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then binds
        // it directly without going through DataBindingUtil.
        return bind(inflater.inflate(com.lanlara.app.R.layout.activity_authentication, null, false), bindingComponent);
    }
    public static ActivityAuthenticationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the tag is exactly 'layout/activity_authentication_0'; a null
     * tag fails the equals check too, so a view from any other layout is never wrapped.
     */
    public static ActivityAuthenticationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthenticationBinding(bindingComponent, view);
    }
}
