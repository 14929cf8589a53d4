/*
 * Binds a CustomInfoAdapterViewmodel to a linear layout holding a title view and two subtitle
 * views that share one text but take separate visibility values. A setter call or a change in one
 * of the four observed fields sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock, re-reads only the fields whose bits are
 * set, re-registers their listeners and pushes the values into the views. The static inflate and
 * bind helpers build the binding from the custom_info_window layout, with bind checking the root
 * tag first.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.CustomInfoAdapterViewmodel;

public class CustomInfoWindowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 normal-subtitle visibility, 2 title, 4 subtitle, 8 red-subtitle visibility, 16 view
     * model replaced, 32 full invalidate; changed under synchronized(this) by the setters and
     * executeBindings.
     */
    private long mDirtyFlags;
    private CustomInfoAdapterViewmodel mViewModel;
    private final LinearLayout mRootLayout;
    private final TextView mSubTitleNormalView;
    private final TextView mSubTitleRedView;
    private final TextView mTitleView;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CustomInfoWindowBinding(DataBindingComponent component, View root) {
        // 4 is the number of observable slots, matching local field ids 0 to 3 used by
        // onFieldChange and updateRegistration.
        super(component, root, 4);
        this.mDirtyFlags = -1;
        // With no includes and no id map, the array holds just the four tagged views, index 0
        // being the root.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mSubTitleRedView = (TextView) bindings[2];
        this.mSubTitleRedView.setTag(null);
        this.mSubTitleNormalView = (TextView) bindings[3];
        this.mSubTitleNormalView.setTag(null);
        setRootTag(root);
        // The -1 set above is replaced here by 32, which still falls inside every mask in
        // executeBindings, so the first pass fills all four views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 32 alone is part of all masks (49, 50, 52,
            // 56, 63); any older bits are covered by it.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other variable id returns false, telling the caller this layout has no such
            // variable.
            case BR.viewModel:
                setViewModel((CustomInfoAdapterViewmodel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(CustomInfoAdapterViewmodel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in all four field masks, so a new view model, or null, makes every field
            // be read again and every slot re-registered.
            this.mDirtyFlags |= 16;
        }
        // Property id BR.viewModel is the same id setVariable accepts for the view model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public CustomInfoAdapterViewmodel getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration; only a change with fieldId BR._all marks
     * the view dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 normal visibility,
        // 1 title, 2 subtitle, 3 red visibility; any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubTitleNormalVisibility((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelSubTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelSubTitleRedVisibility((ObservableField<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSubTitleNormalVisibility(ObservableField<Integer> ViewModelSubTitleNormalVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Bit 1 only matches mask 49, so the next pass re-reads this field alone
                    // unless other bits are also set.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSubTitle(ObservableField<String> ViewModelSubTitle, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSubTitleRedVisibility(ObservableField<Integer> ViewModelSubTitleRedVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear in one locked step, so a change arriving mid-pass sets fresh bits for
            // another rebind instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CustomInfoAdapterViewmodel viewModel = this.mViewModel;
        ObservableField<Integer> viewModelSubTitleNormalVisibility = null;
        ObservableField<String> viewModelSubTitle = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<Integer> viewModelSubTitleRedVisibility = null;
        Integer viewModelSubTitleRedVisibilityGet = null;
        String viewModelSubTitleGet = null;
        Integer viewModelSubTitleNormalVisibilityGet = null;
        String viewModelTitleGet = null;
        // 63 covers all six bits; when none is set no field is read at all.
        if ((63 & dirtyFlags) != 0) {
            // 49 = 32 | 16 | 1: full invalidate, new view model, or this field's own change.
            if ((49 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelSubTitleNormalVisibility = viewModel.getSubTitleNormalVisibility();
                }
                // Called even with a null field, so slot 0 always tracks the current view model's
                // field and not an earlier one.
                updateRegistration(0, viewModelSubTitleNormalVisibility);
                if (viewModelSubTitleNormalVisibility != null) {
                    viewModelSubTitleNormalVisibilityGet = viewModelSubTitleNormalVisibility.get();
                }
            }
            if ((50 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 52 = 32 | 16 | 4, the subtitle's own bit plus the two global ones.
            if ((52 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelSubTitle = viewModel.getSubTitle();
                }
                updateRegistration(2, viewModelSubTitle);
                if (viewModelSubTitle != null) {
                    viewModelSubTitleGet = viewModelSubTitle.get();
                }
            }
            if ((56 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelSubTitleRedVisibility = viewModel.getSubTitleRedVisibility();
                }
                updateRegistration(3, viewModelSubTitleRedVisibility);
                if (viewModelSubTitleRedVisibility != null) {
                    viewModelSubTitleRedVisibilityGet = viewModelSubTitleRedVisibility.get();
                }
            }
        }
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, viewModelTitleGet);
        }
        // Both subtitle views get the same string; only their separate visibility values decide
        // which is seen.
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mSubTitleRedView, viewModelSubTitleGet);
            TextViewBindingAdapter.setText(this.mSubTitleNormalView, viewModelSubTitleGet);
        }
        if ((56 & dirtyFlags) != 0) {
            // safeUnbox turns null into 0, which is View.VISIBLE; e.g. with a null view model the
            // Get value stays null and the view is shown.
            this.mSubTitleRedView.setVisibility(DynamicUtil.safeUnbox(viewModelSubTitleRedVisibilityGet));
        }
        if ((49 & dirtyFlags) != 0) {
            this.mSubTitleNormalView.setVisibility(DynamicUtil.safeUnbox(viewModelSubTitleNormalVisibilityGet));
        }
    }

    public static CustomInfoWindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomInfoWindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CustomInfoWindowBinding) DataBindingUtil.inflate(inflater, R.layout.custom_info_window, root, attachToRoot, bindingComponent);
    }

    public static CustomInfoWindowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomInfoWindowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to verify the root tag.
        return bind(inflater.inflate(R.layout.custom_info_window, null, false), bindingComponent);
    }

    public static CustomInfoWindowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomInfoWindowBinding bind(View view, DataBindingComponent bindingComponent) {
        // The data binding layout processor tags the root as "layout/custom_info_window_0"; a view
        // from any other layout fails here.
        if ("layout/custom_info_window_0".equals(view.getTag())) {
            return new CustomInfoWindowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
