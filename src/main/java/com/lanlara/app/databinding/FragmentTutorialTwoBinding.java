/*
 * Turns the fragment_tutorial_two view tree into a binding over its root FrameLayout. The bind
 * overloads, and the inflate overloads without a parent, reach the constructor. The constructor
 * maps the root, clears its layout tag, attaches itself and calls invalidateAll. mDirtyFlags,
 * guarded by the object's lock, is the only state the methods share.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.TutorialTwoViewModel;

/**
 * Binds the second tutorial page, which has only fixed text, to a TutorialTwoViewModel.
 * Nothing in the layout reads the view model, so it is only stored; dirty bit 0x2 is a full
 * invalidation.
 */
public class FragmentTutorialTwoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    private TutorialTwoViewModel mViewModel;
    /**
     * All bits are set at first; invalidateAll in the constructor overwrites them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentTutorialTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Once the tag is cleared, a later bind of this view fails the tag check.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules the pass instead of running it here.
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
        // Returns false for any id but BR.viewModel. A non-null value of another type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TutorialTwoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only keeps the reference. No expression reads it, so no bit is set and no rebind is
     * requested.
     */
    public void setViewModel(@Nullable TutorialTwoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public TutorialTwoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were registered, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only takes and clears the flags; hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentTutorialTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, the root takes its layout parameters from it, and attachToRoot decides
        // whether it is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTutorialTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTutorialTwoBinding>inflate(inflater, R.layout.fragment_tutorial_two, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTutorialTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTutorialTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the root's layout attributes are not applied; bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_tutorial_two, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTutorialTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTutorialTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or this root once bound, throws a RuntimeException that
        // names the tag it found.
        if (!"layout/fragment_tutorial_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTutorialTwoBinding(bindingComponent, view);
    }
}
