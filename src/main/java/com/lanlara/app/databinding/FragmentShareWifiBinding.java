/*
 * Binds a ShareWifiViewModel to the five views of the share-wifi layout: a root FrameLayout, a
 * status text, a tap-to-connect button, a wifi-name text and a share button. Observable-field
 * callbacks and setViewModel only set bits in mDirtyFlags and request a rebind, while
 * executeBindings later reads the bits, re-fetches only the affected model values and pushes them
 * onto the views. Each of bits 0 to 7 stands for one ObservableField, bit 8 for the view model
 * itself and bit 9 for a full invalidation. The static inflate and bind methods build an instance,
 * and its constructor invalidates everything so that the first pass fills every view.
 */
package com.lanlara.app.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.ShareWifiViewModel;

/**
 * The bindings array indices 0 to 4 match the five bound views, and local field ids 0 to 7 match
 * the observable fields registered in executeBindings and dispatched in onFieldChange.
 */
public class FragmentShareWifiBinding extends ViewDataBinding {
    /**
     * No included layouts and no id-only views exist, so both lookup tables passed to mapBindings
     * are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root view is kept here, but no binding expression writes to it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView4;
    /**
     * Starts with every bit set so that any check before the constructor's invalidateAll reports
     * pending work. All reads and writes go through synchronized (this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Read once at the start of each executeBindings pass. A null model makes every fetched value
     * null.
     */
    private ShareWifiViewModel mViewModel;
    /**
     * The 8 passed to super is the number of observable-field slots that updateRegistration can
     * use, ids 0 to 7.
     */
    public FragmentShareWifiBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        // Collects the 5 tagged views of the inflated hierarchy into an array indexed by the
        // numbers used in the layout's binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each binding tag is cleared once its view is captured, so the tag no longer marks the
        // view for binding lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so the library can later return the existing
        // binding for that view.
        setRootTag(root);
        // Marks bit 9 dirty, so the first executeBindings reads every model value and writes every
        // view property.
        invalidateAll();
    }

    /**
     * Bit 9 appears in every section mask of executeBindings (each is 0x300 or'd with one field
     * bit), so this one bit forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR. Any bits already set are replaced, but bit 9 alone
            // already covers every section.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, that is, between a change notification or setViewModel
     * and the next executeBindings that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set the model by its BR id without knowing this concrete class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id BR.viewModel is the same id passed to notifyPropertyChanged in setViewModel. Other ids
            // return false, which tells the caller this layout has no such variable.
            case BR.viewModel:
                setViewModel((ShareWifiViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null model is accepted. The next pass then sets null texts, null listeners and a null
     * background, and each visibility unboxes to 0, which is View.VISIBLE.
     */
    public void setViewModel(@Nullable ShareWifiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 makes every section re-read its value from the new model, including the two
            // click listeners, which are fetched only when bit 8 or 9 is set.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Binding happens later, not here, so several changes made before the rebind runs are
        // merged into one pass.
        super.requestRebind();
    }

    @Nullable
    public ShareWifiViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration, so for example id 2 is
     * viewModel.wifiName and maps to bit 0x4. The cast relies on that registration order.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWifiNameVisibility((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelShareBtnText((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelWifiName((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelTapToConnectVisibility((android.databinding.ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelConnectionStatus((android.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelShareBtnVisibility((android.databinding.ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelShareBtnDrawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7:
                return onChangeViewModelIsShareBtnWhite((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        // An unknown slot id is ignored, and returning false tells the caller nothing was marked
        // dirty.
        return false;
    }

    /**
     * Only BR._all, the id sent when an ObservableField's value is set, marks the field dirty. Any
     * other property id returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelWifiNameVisibility(android.databinding.ObservableField<Integer> ViewModelWifiNameVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as above, setting bit 0x2 for the share button text. Each of the following
     * handlers sets its own single bit from 0x4 to 0x80.
     */
    private boolean onChangeViewModelShareBtnText(android.databinding.ObservableField<String> ViewModelShareBtnText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelWifiName(android.databinding.ObservableField<String> ViewModelWifiName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTapToConnectVisibility(android.databinding.ObservableField<Integer> ViewModelTapToConnectVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelConnectionStatus(android.databinding.ObservableField<String> ViewModelConnectionStatus, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelShareBtnVisibility(android.databinding.ObservableField<Integer> ViewModelShareBtnVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelShareBtnDrawable(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelShareBtnDrawable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsShareBtnWhite(android.databinding.ObservableField<Boolean> ViewModelIsShareBtnWhite, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: setting viewModel.wifiName fires onFieldChange(2, ...), which sets 0x4. In this
     * pass dirtyFlags is then 0x4, so only the 0x304 sections run, re-reading wifiName and calling
     * setText on mboundView3, while every other view is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits, which a later pass handles instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareWifiViewModel viewModel = mViewModel;
        java.lang.Integer viewModelWifiNameVisibilityGet = null;
        java.lang.Integer viewModelShareBtnVisibilityGet = null;
        android.graphics.drawable.Drawable viewModelShareBtnDrawableGet = null;
        int viewModelIsShareBtnWhiteTextColor = 0;
        android.view.View.OnClickListener viewModelOnShareBtnClicked = null;
        java.lang.String viewModelConnectionStatusGet = null;
        java.lang.Boolean viewModelIsShareBtnWhiteGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShareBtnWhite = null;
        android.view.View.OnClickListener viewModelOnTapToConnectClicked = null;
        android.databinding.ObservableField<java.lang.String> viewModelConnectionStatus = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelWifiNameVisibility = null;
        java.lang.String viewModelShareBtnTextGet = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelShareBtnDrawable = null;
        java.lang.String viewModelWifiNameGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelTapToConnectVisibility = null;
        java.lang.Integer viewModelTapToConnectVisibilityGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelShareBtnText = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelShareBtnVisibility = null;
        android.databinding.ObservableField<java.lang.String> viewModelWifiName = null;
        // 0x3ff covers bits 0 to 9. Bits 10 and 11 are set only on the local copy further down,
        // never in mDirtyFlags.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Runs when wifiNameVisibility fired (0x1), the model changed (0x100) or everything
            // was invalidated (0x200).
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModels
                viewModelWifiNameVisibility = null;
                if (viewModel != null) {
                    // read viewModel.wifiNameVisibility
                    viewModelWifiNameVisibility = viewModel.getWifiNameVisibility();
                }
                // Called even when the field is null, so the listener on the old model's field is
                // moved to the new one or removed. Later changes to that field then arrive as slot
                // 0.
                updateRegistration(0, viewModelWifiNameVisibility);

                if (viewModelWifiNameVisibility != null) {
                    // read viewModel.wifiNameVisibility.get()
                    viewModelWifiNameVisibilityGet = viewModelWifiNameVisibility.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModels
                viewModelShareBtnText = null;
                if (viewModel != null) {
                    // read viewModel.shareBtnText
                    viewModelShareBtnText = viewModel.getShareBtnText();
                }
                updateRegistration(1, viewModelShareBtnText);

                if (viewModelShareBtnText != null) {
                    // read viewModel.shareBtnText.get()
                    viewModelShareBtnTextGet = viewModelShareBtnText.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModels
                viewModelWifiName = null;
                if (viewModel != null) {
                    // read viewModel.wifiName
                    viewModelWifiName = viewModel.getWifiName();
                }
                updateRegistration(2, viewModelWifiName);

                if (viewModelWifiName != null) {
                    // read viewModel.wifiName.get()
                    viewModelWifiNameGet = viewModelWifiName.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModels
                viewModelTapToConnectVisibility = null;
                if (viewModel != null) {
                    // read viewModel.tapToConnectVisibility
                    viewModelTapToConnectVisibility = viewModel.getTapToConnectVisibility();
                }
                updateRegistration(3, viewModelTapToConnectVisibility);

                if (viewModelTapToConnectVisibility != null) {
                    // read viewModel.tapToConnectVisibility.get()
                    viewModelTapToConnectVisibilityGet = viewModelTapToConnectVisibility.get();
                }
            }
            // The listeners are not observable, so they have no slot and are re-read only on a
            // model change or full invalidation. With a null model both stay null and both click
            // listeners are cleared.
            if ((dirtyFlags & 0x300L) != 0) {
                // read viewModels
                if (viewModel != null) {
                    // read viewModel.onShareBtnClicked()
                    viewModelOnShareBtnClicked = viewModel.onShareBtnClicked();// from method
                    // read viewModel.onTapToConnectClicked()
                    viewModelOnTapToConnectClicked = viewModel.onTapToConnectClicked();// from method
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModels
                viewModelConnectionStatus = null;
                if (viewModel != null) {
                    // read viewModel.connectionStatus
                    viewModelConnectionStatus = viewModel.getConnectionStatus();
                }
                updateRegistration(4, viewModelConnectionStatus);

                if (viewModelConnectionStatus != null) {
                    // read viewModel.connectionStatus.get()
                    viewModelConnectionStatusGet = viewModelConnectionStatus.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModels
                viewModelShareBtnVisibility = null;
                if (viewModel != null) {
                    // read viewModel.shareBtnVisibility
                    viewModelShareBtnVisibility = viewModel.getShareBtnVisibility();
                }
                updateRegistration(5, viewModelShareBtnVisibility);

                if (viewModelShareBtnVisibility != null) {
                    // read viewModel.shareBtnVisibility.get()
                    viewModelShareBtnVisibilityGet = viewModelShareBtnVisibility.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModels
                viewModelShareBtnDrawable = null;
                if (viewModel != null) {
                    // read viewModel.shareBtnDrawable
                    viewModelShareBtnDrawable = viewModel.getShareBtnDrawable();
                }
                updateRegistration(6, viewModelShareBtnDrawable);

                if (viewModelShareBtnDrawable != null) {
                    // read viewModel.shareBtnDrawable.get()
                    viewModelShareBtnDrawableGet = viewModelShareBtnDrawable.get();
                }
            }
            // The share button's text color depends on this Boolean, so the color is resolved in
            // the same block right after the value is read.
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModels
                viewModelIsShareBtnWhite = null;
                if (viewModel != null) {
                    // read viewModel.isShareBtnWhite
                    viewModelIsShareBtnWhite = viewModel.getIsShareBtnWhite();
                }
                updateRegistration(7, viewModelIsShareBtnWhite);

                if (viewModelIsShareBtnWhite != null) {
                    // read viewModel.isShareBtnWhite.get()
                    viewModelIsShareBtnWhiteGet = viewModelIsShareBtnWhite.get();
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    // Boolean.TRUE.equals treats a null value as false, so a null field takes the
                    // 0x400 branch without unboxing.
                    if (Boolean.TRUE.equals(viewModelIsShareBtnWhiteGet)) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // With a null value neither resource is looked up, and the color passed to
                // setTextColor stays 0. Colors are resolved through mboundView4, so they come from
                // that view's context and resources.
                if (viewModelIsShareBtnWhiteGet != null) {
                    viewModelIsShareBtnWhiteTextColor = viewModelIsShareBtnWhiteGet
                            ? DynamicUtil.getColorFromResource(mboundView4, R.color.pal_white)
                            : DynamicUtil.getColorFromResource(mboundView4, R.color.pal_button);
                }
            }
        }
        // The write phase runs after all reads. Each block uses the same mask as its read block,
        // so a view is only touched when its value was just fetched.
        if ((dirtyFlags & 0x310L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelConnectionStatusGet);
        }
        // Both buttons share one mask, so their listeners are always replaced together.
        if ((dirtyFlags & 0x300L) != 0) {
            this.mboundView2.setOnClickListener(viewModelOnTapToConnectClicked);
            this.mboundView4.setOnClickListener(viewModelOnShareBtnClicked);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE. A missing model or
            // field therefore shows the button rather than hiding it.
            this.mboundView2.setVisibility(DynamicUtil.safeUnbox(viewModelTapToConnectVisibilityGet));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelWifiNameGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView3.setVisibility(DynamicUtil.safeUnbox(viewModelWifiNameVisibilityGet));
        }
        if ((dirtyFlags & 0x340L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewModelShareBtnDrawableGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.mboundView4.setVisibility(DynamicUtil.safeUnbox(viewModelShareBtnVisibilityGet));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelShareBtnTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // mboundView4 gets six properties from five separate masks, so a single field change
            // updates only that one aspect of the share button.
            this.mboundView4.setTextColor(viewModelIsShareBtnWhiteTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.wifiNameVisibility
        flag 1 (0x2L): viewModel.shareBtnText
        flag 2 (0x4L): viewModel.wifiName
        flag 3 (0x8L): viewModel.tapToConnectVisibility
        flag 4 (0x10L): viewModel.connectionStatus
        flag 5 (0x20L): viewModel.shareBtnVisibility
        flag 6 (0x40L): viewModel.shareBtnDrawable
        flag 7 (0x80L): viewModel.isShareBtnWhite
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.isShareBtnWhite.get() ? getColorFromResource(R.color.pal_white) : getColorFromResource(R.color.pal_button)
        flag 11 (0x800L): viewModel.isShareBtnWhite.get() ? getColorFromResource(R.color.pal_white) : getColorFromResource(R.color.pal_button)
    flag mapping end*/

    @NonNull
    public static FragmentShareWifiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareWifiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into root, attaching it when attachToRoot is
        // true, and build the binding for it.
        return android.databinding.DataBindingUtil.<FragmentShareWifiBinding>inflate(inflater, R.layout.fragment_share_wifi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShareWifiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareWifiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_share_wifi, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShareWifiBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareWifiBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root must carry this tag. Any other view, including one with a null tag,
        // throws and the message includes the actual tag.
        if (!"layout/fragment_share_wifi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding and clears the views' binding tags, so a second call on
        // the same view would fail the tag check above.
        return new FragmentShareWifiBinding(bindingComponent, view);
    }
}
