/*
 * Binds the fragment_web_view layout, a FrameLayout root holding one WebView, to a view model
 * whose URL sits in an observable field. Setting the view model, or a change to that field, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under
 * the object's lock, re-registers the observable and passes its current string to the loader. The
 * static inflate and bind methods reach the constructor only after bind has checked the root
 * view's layout tag.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.WebViewViewModel;

/**
 * Loads the URL of a WebViewViewModel into the web view, through WebViewViewModel.loadData.
 * Dirty bits: 0x1 urlObservable, 0x2 view model, 0x4 full invalidation.
 */
public class FragmentWebViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final WebView webView;
    private WebViewViewModel mViewModel;
    /**
     * Starts with every bit set, so a pending-bindings check made before the constructor's
     * invalidateAll still reports work; every read and write of it happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: 0 urlObservable.
        super(bindingComponent, root, 1);
        // Maps two views: index 0 is the root FrameLayout and index 1 the WebView, and each has
        // its binding tag cleared after it is taken.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView = (WebView) bindings[1];
        this.webView.setTag(null);
        setRootTag(root);
        // Forces a first pass even before a view model is set; with none, loadData is called with
        // a null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 alone lies inside the 0x7 mask used by executeBindings,
            // so a full pass follows.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((WebViewViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WebViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass read urlObservable from the new model and register it in
            // slot 0, which replaces the listener on the old model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public WebViewViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot ever registered, through updateRegistration(0, ...), so
                // the unchecked cast relies on that.
                return onChangeViewModelUrlObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUrlObservable(ObservableField<String> ViewModelUrlObservable, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notice marks the URL dirty; returning true tells the base class that
            // a rebind is needed, and any other field id is ignored.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewViewModel viewModel = mViewModel;
        ObservableField<String> viewModelUrlObservable = null;
        String viewModelUrlObservableGet = null;

        // The mask covers all three bits, so even 0x1 alone (the URL changed) re-reads the whole
        // chain from the view model down.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.urlObservable
                viewModelUrlObservable = viewModel.getUrlObservable();
            }
            // Passing null here drops the slot-0 listener when there is no view model or it
            // returns no field.
            updateRegistration(0, viewModelUrlObservable);

            if (viewModelUrlObservable != null) {
                // read viewModel.urlObservable.get()
                viewModelUrlObservableGet = viewModelUrlObservable.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every dirty pass even when the value is null, so loadData has to accept a
            // null URL.
            WebViewViewModel.loadData(this.webView, viewModelUrlObservableGet);
        }
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentWebViewBinding>inflate(inflater, R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so that the root
        // tag is checked.
        return bind(inflater.inflate(R.layout.fragment_web_view, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout carries a different tag and is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebViewBinding(bindingComponent, view);
    }
}
