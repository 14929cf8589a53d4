/*
 * Binds a fragment layout, made of a swipe-to-refresh container holding a list, to a
 * HotspotListFragmentViewmodel. Setting the view model, or a change in one of its two observable
 * fields, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and pushes only the affected values into the views. The adapter
 * and item-click listener go to the list, and the refresh listener goes through the view model's
 * static setOnRefreshListener. The static inflate and bind methods build an instance from the
 * fragment_hotspot_list layout, checking the root tag first.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.view.adapter.HotSpotAdapter;
import com.lanlara.app.viewmodel.HotspotListFragmentViewmodel;

public class FragmentHotspotListBinding extends ViewDataBinding {
    /**
     * Item-click listener that forwards to the view model's onItemClick. One instance is kept in
     * mViewModelOnItemClickListener and retargeted on each rebind instead of being recreated.
     */
    public static class OnItemClickListenerImpl implements android.widget.AdapterView.OnItemClickListener{
        /**
         * Target of forwarded clicks; it is replaced on every rebind where bit 0x4 or 0x8 is set
         * (mask 0xc).
         */
        private HotspotListFragmentViewmodel value;
        /**
         * Returns null for a null view model, so executeBindings then installs no listener on the
         * list rather than one with nothing to call.
         */
        public OnItemClickListenerImpl setValue(HotspotListFragmentViewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) {
            this.value.onItemClick(parent, view, position, id);
        }
    }
    /**
     * There are no included layouts and no views looked up by id; only the three views mapped by
     * index are held.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final android.support.v7.widget.LinearLayoutCompat contentHotspotList;
    private final android.widget.ListView mboundView2;
    public final android.support.v4.widget.SwipeRefreshLayout swiperefresh;
    private HotspotListFragmentViewmodel mViewModel;
    private com.lanlara.app.databinding.FragmentHotspotListBinding.OnItemClickListenerImpl mViewModelOnItemClickListener;

    /**
     * The 2 passed to the superclass matches the two local field ids, 0 and 1, that onFieldChange
     * and updateRegistration use. The 3 given to mapBindings is the count of bound views, indexed
     * 0 to 2 below. Each bound view's tag is cleared once it is mapped, and invalidateAll at the
     * end makes the first pass apply every binding.
     */
    public FragmentHotspotListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentHotspotList = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.contentHotspotList.setTag(null);
        this.mboundView2 = (android.widget.ListView) bindings[2];
        this.mboundView2.setTag(null);
        this.swiperefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.swiperefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-values bit, and every mask in executeBindings (0xf, 0xd, 0xc,
                // 0xe) includes it, so a full pass rebinds all three targets.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id BR.viewModel is the view model. Any other id is ignored and reported as false.
            case BR.viewModel :
                setViewModel((com.lanlara.app.viewmodel.HotspotListFragmentViewmodel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before setting bit 0x4, so the pass that follows reads it. Because
     * masks 0xd, 0xc and 0xe all contain 0x4, that pass rebinds the adapter, the click listener
     * and the refresh listener.
     */
    public void setViewModel(HotspotListFragmentViewmodel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public HotspotListFragmentViewmodel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the adapter field and id 1 the refresh-listener field, matching the ids
        // passed to updateRegistration in executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdapter((ObservableField<HotSpotAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshListener((ObservableField<android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(ObservableField<HotSpotAdapter> ViewModelAdapter, int fieldId) {
        switch (fieldId) {
            // fieldId BR._all is what an ObservableField reports when its value is set. Other ids leave
            // the binding untouched and return false.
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
     * Same as onChangeViewModelAdapter, but it sets bit 0x2, which among the view-writing masks
     * only the refresh-listener mask 0xe reads.
     */
    private boolean onChangeViewModelRefreshListener(ObservableField<android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener> ViewModelRefreshListener, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are updated sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlara.app.view.adapter.HotSpotAdapter viewModelAdapterGet = null;
        com.lanlara.app.viewmodel.HotspotListFragmentViewmodel viewModel = mViewModel;
        android.databinding.ObservableField<com.lanlara.app.view.adapter.HotSpotAdapter> viewModelAdapter = null;
        android.widget.AdapterView.OnItemClickListener viewModelOnItemClickListener = null;
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListenerGet = null;
        android.databinding.ObservableField<android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener> viewModelRefreshListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Worked example: when only the adapter field changed, dirtyFlags is 0x1. 0x1 &
                // 0xd is non-zero, so the adapter is re-read, while 0x1 & 0xc and 0x1 & 0xe are
                // zero, so the click and refresh listeners are left as they were.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAdapter()
                            viewModelAdapter = viewModel.getAdapter();
                        }
                        // Observes the adapter field under local id 0, so a later set on it comes
                        // back through onFieldChange case 0; this runs even when the view model is
                        // null, with a null field.
                        updateRegistration(0, viewModelAdapter);


                        if (viewModelAdapter != null) {
                            // read viewModel.getAdapter().get()
                            viewModelAdapterGet = viewModelAdapter.get();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Reuses the one listener instance; with a null view model the listener stays null
                // and the list gets none.
                if (viewModel != null) {
                    // read viewModel::onItemClick
                    viewModelOnItemClickListener = (((mViewModelOnItemClickListener == null) ? (mViewModelOnItemClickListener = new OnItemClickListenerImpl()) : mViewModelOnItemClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getRefreshListener()
                    viewModelRefreshListener = viewModel.getRefreshListener();
                }
                updateRegistration(1, viewModelRefreshListener);


                if (viewModelRefreshListener != null) {
                    // read viewModel.getRefreshListener().get()
                    viewModelRefreshListenerGet = viewModelRefreshListener.get();
                }
        }
        // View writes happen only after all reads. A null view model leaves null for the adapter,
        // the click listener and the refresh listener, and these nulls are written too.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setOnItemClickListener(viewModelOnItemClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setAdapter(viewModelAdapterGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.lanlara.app.viewmodel.HotspotListFragmentViewmodel.setOnRefreshListener(this.swiperefresh, viewModelRefreshListenerGet);
        }
    }

    public static FragmentHotspotListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil with the given parent and attach flag. The other inflate
     * overloads either use the default component or inflate without a parent and go through bind.
     */
    public static FragmentHotspotListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHotspotListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_hotspot_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentHotspotListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHotspotListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_hotspot_list, null, false), bindingComponent);
    }
    public static FragmentHotspotListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view must carry the fragment_hotspot_list layout tag; any other view throws
     * RuntimeException before a binding is built.
     */
    public static FragmentHotspotListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_hotspot_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHotspotListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelAdapter
        flag 1 (0x2L): viewModelRefreshListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
