/*
 * Keeps the visibility of three TextViews in step with three observable Integer fields of a
 * TutorialThreeViewModel. setViewModel, invalidateAll and the field-change callbacks set bits in
 * mDirtyFlags under the object's lock and lead to a rebind. executeBindings later takes and clears
 * the bits, re-reads and re-registers only the affected fields, and writes only the matching
 * views. updateRegistration keeps a listener on the fields currently held, and onFieldChange
 * routes their notices by slot number back into the bits.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.TutorialThreeViewModel;

/**
 * Binds the visibility of the three words of the third tutorial page to a TutorialThreeViewModel.
 * Dirty bits: 0x1 simpleVisibility, 0x2 secureVisibility, 0x4 safeVisibility, 0x8 view model,
 * 0x10 full invalidation.
 */
public class FragmentTutorialThreeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    private TutorialThreeViewModel mViewModel;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x10, which
     * still selects every block of the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentTutorialThreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 simpleVisibility, 1 secureVisibility, 2 safeVisibility.
        super(bindingComponent, root, 3);
        // Four slots: the LinearLayout root at 0 and the three TextViews at 1 to 3, each found by
        // its binding tag.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once found, which also makes a second bind of this
        // root fail the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone is enough because every mask in executeBindings includes it. On a
            // first pass with no view model, all three views become VISIBLE.
            mDirtyFlags = 0x10L;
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

    /**
     * Routes BR.viewModel through setViewModel, so the variable is also marked and a rebind is
     * scheduled; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TutorialThreeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed: the next pass registers no fields and shows all three words as VISIBLE.
     */
    public void setViewModel(@Nullable TutorialThreeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Or-ed so that bits already pending from field changes are kept. Bit 0x8 is in every
            // mask, so all three fields are re-read from the new model.
            mDirtyFlags |= 0x8L;
        }
        // Tells anything observing this binding's own properties that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public TutorialThreeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument given to updateRegistration in executeBindings, so
        // the two must stay in step.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSimpleVisibility((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelSecureVisibility((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelSafeVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSimpleVisibility(ObservableField<Integer> ViewModelSimpleVisibility, int fieldId) {
        switch (fieldId) {
            // An ObservableField reports a new value with BR._all, so only that id marks the field
            // dirty; any other id is ignored.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                // True tells the base class to schedule a rebind.
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSecureVisibility(ObservableField<Integer> ViewModelSecureVisibility, int fieldId) {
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

    private boolean onChangeViewModelSafeVisibility(ObservableField<Integer> ViewModelSafeVisibility, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one model even if setViewModel is called
        // meanwhile.
        TutorialThreeViewModel viewModel = mViewModel;
        ObservableField<Integer> viewModelSimpleVisibility = null;
        Integer viewModelSimpleVisibilityGet = null;
        ObservableField<Integer> viewModelSecureVisibility = null;
        Integer viewModelSecureVisibilityGet = null;
        ObservableField<Integer> viewModelSafeVisibility = null;
        Integer viewModelSafeVisibilityGet = null;

        // Each mask is the field's own bit plus 0x8 (new view model) and 0x10 (invalidateAll).
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.simpleVisibility
                viewModelSimpleVisibility = viewModel.getSimpleVisibility();
            }
            // Called even when the field is null, so a listener left on a field of an earlier
            // model is dropped. With a field present, this slot's listener moves to it.
            updateRegistration(0, viewModelSimpleVisibility);

            if (viewModelSimpleVisibility != null) {
                // read viewModel.simpleVisibility.get()
                viewModelSimpleVisibilityGet = viewModelSimpleVisibility.get();
            }
        }
        // Example: after only secureVisibility changes, dirtyFlags is 0x2. Then 0x2 & 0x19 and 0x2
        // & 0x1c are 0, while 0x2 & 0x1a is 0x2, so only this field is read and only mboundView2
        // is written.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.secureVisibility
                viewModelSecureVisibility = viewModel.getSecureVisibility();
            }
            updateRegistration(1, viewModelSecureVisibility);

            if (viewModelSecureVisibility != null) {
                // read viewModel.secureVisibility.get()
                viewModelSecureVisibilityGet = viewModelSecureVisibility.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.safeVisibility
                viewModelSafeVisibility = viewModel.getSafeVisibility();
            }
            updateRegistration(2, viewModelSafeVisibility);

            if (viewModelSafeVisibility != null) {
                // read viewModel.safeVisibility.get()
                viewModelSafeVisibilityGet = viewModelSafeVisibility.get();
            }
        }
        // A missing value, as before the view model is set, counts as 0 (VISIBLE).
        if ((dirtyFlags & 0x19L) != 0) {
            // Reuses the masks above, so a view is written only when its value was read in this
            // pass. A skipped block would otherwise push its null value as 0.
            this.mboundView1.setVisibility(DynamicUtil.safeUnbox(viewModelSimpleVisibilityGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setVisibility(DynamicUtil.safeUnbox(viewModelSecureVisibilityGet));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView3.setVisibility(DynamicUtil.safeUnbox(viewModelSafeVisibilityGet));
        }
    }
    @NonNull
    public static FragmentTutorialThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTutorialThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTutorialThreeBinding>inflate(inflater, R.layout.fragment_tutorial_three, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTutorialThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTutorialThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout attributes are dropped, then checks the
        // tag in bind.
        return bind(inflater.inflate(R.layout.fragment_tutorial_three, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTutorialThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTutorialThreeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but the root of fragment_tutorial_three, with its tag intact, throws here.
        if (!"layout/fragment_tutorial_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTutorialThreeBinding(bindingComponent, view);
    }
}
