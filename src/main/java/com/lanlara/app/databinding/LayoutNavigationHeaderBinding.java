/*
 * Binds the navigation header layout to a DrawerHeaderViewModel: three text views show its
 * fullName, email and status observable strings, and the Integer in statusBackground becomes the
 * text color of the status view. Each source has a bit in mDirtyFlags, as listed in the flag
 * mapping at the end. Field callbacks, setViewModel and invalidateAll only set bits and request a
 * rebind, and executeBindings takes and clears the bits and rewrites only the matching views.
 * Objects are built through the static inflate and bind methods, whose constructor call marks
 * everything dirty for the first pass.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlara.app.BR;
import com.lanlara.app.R;

public class LayoutNavigationHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView fullNameView;
    // variables
    private com.lanlara.app.viewmodel.DrawerHeaderViewModel mViewModel;
    private final android.widget.TextView emailView;
    private final android.widget.TextView statusView;

    /**
     * Begins with every bit set; the constructor's invalidateAll call replaces that with 0x20
     * before any pass runs.
     */
    private long mDirtyFlags = -1;

    public LayoutNavigationHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 here is the count of observable slots, 0 to 3, one for each view-model field
        // registered in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        // The second 4 is the count of views collected; indices 0 to 3 are cast below to the root
        // layout and the three text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fullNameView = (android.widget.TextView) bindings[1];
        this.fullNameView.setTag(null);
        this.emailView = (android.widget.TextView) bindings[2];
        this.emailView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[3];
        this.statusView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every text and the
        // color, even when no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is flag 5, found in every mask in executeBindings
                // (0x31, 0x32, 0x34, 0x38), so it alone forces a full rebind.
                mDirtyFlags = 0x20L;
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
                // Id BR.viewModel is the only variable accepted. Any other id returns false and changes
                // nothing.
                case BR.viewModel :
                    setViewModel((com.lanlara.app.viewmodel.DrawerHeaderViewModel) variable);
                    break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(com.lanlara.app.viewmodel.DrawerHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is flag 4, part of all four write masks, so a new or null view model refreshes
            // every text and the status color.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.lanlara.app.viewmodel.DrawerHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration; slot 3 carries an Integer
        // field while 0 to 2 carry strings, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFullName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusBackground((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFullName(android.databinding.ObservableField<java.lang.String> ViewModelFullName, int fieldId) {
        // Only field id BR._all, a change of the whole value, sets the dirty bit. Other ids return
        // false.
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
    private boolean onChangeViewModelEmail(android.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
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
    private boolean onChangeViewModelStatus(android.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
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
    /**
     * Sets flag 3 (0x8), which matches only the 0x38 mask, so a color change reruns just the
     * statusBackground read and the setTextColor call.
     */
    private boolean onChangeViewModelStatusBackground(android.databinding.ObservableField<java.lang.Integer> ViewModelStatusBackground, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Taking and zeroing the bits inside one lock means a change arriving mid-pass sets
            // new bits and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFullNameGet = null;
        // Defaults to 0 and keeps that value whenever the view model, the field or the boxed value
        // is null, since only a non-null Integer is unboxed below.
        int viewModelStatusBackgroundIntValue = 0;
        android.databinding.ObservableField<java.lang.String> viewModelFullName = null;
        java.lang.Integer viewModelStatusBackgroundGet = null;
        com.lanlara.app.viewmodel.DrawerHeaderViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGet = null;
        java.lang.String viewModelStatusGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelStatusBackground = null;

        // 0x3f covers all six flags; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.fullName
                    viewModelFullName = viewModel != null ? viewModel.getFullName() : null;
                    // Ties slot 0 to the view model's current fullName field, so its later changes
                    // come back through onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelFullName);
                    // read viewModel.fullName.get()
                    viewModelFullNameGet = viewModelFullName != null ? viewModelFullName.get() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.email
                    viewModelEmail = viewModel != null ? viewModel.getEmail() : null;
                    updateRegistration(1, viewModelEmail);
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail != null ? viewModelEmail.get() : null;
            }
            // Example: a change to the status text alone gives dirtyFlags 0x4; only 0x34 shares
            // that bit, so status is read and written while fullName, email and the color (masks
            // 0x31, 0x32, 0x38) are skipped.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.status
                    viewModelStatus = viewModel != null ? viewModel.getStatus() : null;
                    updateRegistration(2, viewModelStatus);
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus != null ? viewModelStatus.get() : null;
            }
            // statusView is touched by two independent masks, 0x34 for its text and 0x38 for its
            // color, so each can change without rewriting the other.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.statusBackground
                    viewModelStatusBackground = viewModel != null ? viewModel.getStatusBackground() : null;
                    updateRegistration(3, viewModelStatusBackground);
                    // read viewModel.statusBackground.get()
                    viewModelStatusBackgroundGet = viewModelStatusBackground != null ? viewModelStatusBackground.get() : null;
                // The null check keeps intValue from being called on a missing value; a null
                // Integer leaves the color at 0.
                if(viewModelStatusBackgroundGet!= null) {
                    // read viewModel.statusBackground.get().intValue()
                    viewModelStatusBackgroundIntValue = viewModelStatusBackgroundGet.intValue();
                }
            }
        }
        // Every write test repeats its read mask, so a view is only updated in a pass that also
        // read its value; missing sources give null text.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameView, viewModelFullNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The Integer is passed straight to setTextColor as a color int, not as a resource id.
            this.statusView.setTextColor(viewModelStatusBackgroundIntValue);
        }
    }

    public static LayoutNavigationHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNavigationHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands the parent to DataBindingUtil, which inflates the layout and returns this binding
        // for it; attachToRoot controls whether the header joins the parent.
        return (LayoutNavigationHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.layout_navigation_header, root, attachToRoot, bindingComponent);
    }

    public static LayoutNavigationHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNavigationHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_navigation_header, null, false), bindingComponent);
    }

    public static LayoutNavigationHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNavigationHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's expected tag; any other view, including an
        // untagged one, throws RuntimeException.
        if (!"layout/layout_navigation_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNavigationHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.fullName
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.status
        flag 3 (0x8L): viewModel.statusBackground
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
