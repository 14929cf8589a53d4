/*
 * Turns the fragment_home view tree into a binding that exposes the tab strip and the pager. The
 * bind overloads, and the inflate overloads without a parent, reach the constructor. The
 * constructor maps the root and the two views found by id, clears the root's tag, attaches itself
 * and calls invalidateAll. mDirtyFlags, set and cleared under the object's lock, is the only state
 * the methods share.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.HomeViewModel;

/**
 * Binds the home screen (tab strip and pager) to a HomeViewModel. Nothing in the layout reads the
 * view model, so it is only stored; dirty bit 0x2 is a full invalidation.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the id-to-slot map that mapBindings uses for views that carry no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The tabs and the pager carry no bindings and are found by id.
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;
    private HomeViewModel mViewModel;
    /**
     * Every bit is set at first, but the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, tabs 1, pager 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's layout tag cleared, bind on this view a second time throws.
        this.mboundView0.setTag(null);
        // The tabs and the pager were found by id, so their tags are not cleared.
        this.tabs = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The pass is scheduled here, not run.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than BR.viewModel. A non-null value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((HomeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Keeps the reference only. No expression reads it, so no dirty bit is set and no rebind is
     * requested.
     */
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags is the whole pass, so hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, it supplies the root's layout parameters, and attachToRoot
        // decides whether the root is added.
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout attributes are dropped, then tag-checked
        // in bind.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound, fails with a RuntimeException that
        // names the tag it carries.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
