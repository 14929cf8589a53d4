/*
 * Wraps the update screen's layout and exposes only its root FrameLayout as container, with no
 * values bound into any view. The dirty flags are still tracked, and executeBindings clears them
 * without touching a view. The inflate and bind overloads check the root's layout tag and build
 * the binding in the same way as the other screens.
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
import com.lanlara.app.viewmodel.UpdateViewModel;

public class ActivityUpdateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout container;
    /**
     * All bits start set, and invalidateAll then replaces them with 0x2; no bit is read to update
     * a view.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // 0 listener slots, since no observable field is registered.
        super(bindingComponent, root, 0);
        // Only one view is collected: the root at index 0, which is kept as container.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // The scheduled pass only clears the flags, so hasPendingBindings reports false after it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // The viewModel id is accepted and reported as set, but the value is not stored.
            case BR.viewModel :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }


    public void setViewModel(@Nullable UpdateViewModel ViewModel) {
    }
    @Nullable
    public UpdateViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is ever registered for callbacks.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole effect of a pass, since this layout has no bound
            // expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUpdateBinding>inflate(inflater, R.layout.activity_update, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_update, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects a view inflated from a different layout before it can be wrapped.
        if (!"layout/activity_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateBinding(bindingComponent, view);
    }
}
