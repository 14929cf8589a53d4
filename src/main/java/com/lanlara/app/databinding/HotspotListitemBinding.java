/*
 * Fills one hotspot row from its view model in a single pass. The constructor maps six views and
 * schedules a first bind. setViewModel and invalidateAll set flag bits, and executeBindings copies
 * every value out of the model before pushing them to the five child views. No observable is ever
 * registered, so after a bind the row changes again only through setViewModel or invalidateAll.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.HotspotListItemViewModel;

/**
 * Binds one row of the hotspot list to a HotspotListItemViewModel: 1 icon, 2 SSID, 3 distance,
 * 4 known-hotspot label, 5 connected label. The view model has plain getters, so a row changes
 * only when a view model is set. Dirty bits: 0x1 view model, 0x2 full invalidation.
 */
public class HotspotListitemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    private HotspotListItemViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public HotspotListitemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: the model is read only through plain getters.
        super(bindingComponent, root, 0);
        // Six views: index 0 is the root LinearLayout, and indices 1 to 5 are the icon, the two
        // texts and the two labels.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until a view model arrives it binds the default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full pass follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((HotspotListItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HotspotListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 also lies inside the 0x3 mask; setting a model, even null, re-pushes all
            // five values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public HotspotListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so no field change can ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setViewModel call during the pass
            // sets a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotspotListItemViewModel viewModel = mViewModel;
        int viewModelIcon = 0;
        String viewModelSsId = null;
        String viewModelDistance = null;
        // Both visibility values go straight to View.setVisibility, so the getters must return
        // VISIBLE, INVISIBLE or GONE.
        int viewModelLabelVisibility = 0;
        int viewModelConnectedVisibility = 0;

        // With no view model the values stay 0 and null: no icon, empty texts, all views visible.
        if ((dirtyFlags & 0x3L) != 0) {
            // All five getters run together, so they are read from the same model instance in one
            // pass.
            if (viewModel != null) {
                // read viewModel.getIcon()
                viewModelIcon = viewModel.getIcon();
                // read viewModel.getSsId()
                viewModelSsId = viewModel.getSsId();
                // read viewModel.getDistance()
                viewModelDistance = viewModel.getDistance();
                // read viewModel.getLabelVisibility()
                viewModelLabelVisibility = viewModel.getLabelVisibility();
                // read viewModel.getConnectedVisibility()
                viewModelConnectedVisibility = viewModel.getConnectedVisibility();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon goes through the model's static helper rather than straight to the
            // ImageView; with no model it receives 0.
            HotspotListItemViewModel.setImageResource(this.mboundView1, viewModelIcon);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSsId);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDistance);
            this.mboundView4.setVisibility(viewModelLabelVisibility);
            this.mboundView5.setVisibility(viewModelConnectedVisibility);
        }
    }
    @NonNull
    public static HotspotListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotspotListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the hotspot_listitem layout; DataBindingUtil chooses this class for it and honours
        // attachToRoot.
        return DataBindingUtil.<HotspotListitemBinding>inflate(inflater, R.layout.hotspot_listitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HotspotListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotspotListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.hotspot_listitem, null, false), bindingComponent);
    }
    @NonNull
    public static HotspotListitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotspotListitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout, which would fail in the constructor's
        // casts.
        if (!"layout/hotspot_listitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotspotListitemBinding(bindingComponent, view);
    }
}
