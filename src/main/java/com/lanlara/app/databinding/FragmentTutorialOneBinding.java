/*
 * Binds the fragment_tutorial_one layout's image view to the observable drawable of a
 * TutorialOneViewModel. A change to that field (bit 0x1), a new view model (0x2) or invalidateAll
 * (0x4) marks mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * under the binding's lock, moves the field listener onto the current field and sets its drawable
 * on the image view.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.TutorialOneViewModel;

public class FragmentTutorialOneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private TutorialOneViewModel mViewModel;
    /**
     * Bits: 0x1 butterflyStrength, 0x2 a new view model, 0x4 a full invalidate. Starting at -1
     * keeps a binding pending until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;

    public FragmentTutorialOneBinding(DataBindingComponent bindingComponent, View root) {
        // One listener slot, id 0, for the butterflyStrength field.
        super(bindingComponent, root, 1);
        // Maps the 2 tagged views, the root frame at index 0 and the image view at index 1.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        mboundView0 = ((FrameLayout) bindings[0]);
        mboundView0.setTag(null);
        mboundView1 = ((ImageView) bindings[1]);
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentTutorialOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTutorialOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTutorialOneBinding>inflate(inflater, R.layout.fragment_tutorial_one, root, attachToRoot, bindingComponent);
    }

    public static FragmentTutorialOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTutorialOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_tutorial_one, null, false), bindingComponent);
    }

    public static FragmentTutorialOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTutorialOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise this throws instead of wrapping a
        // foreign view.
        if (!"layout/fragment_tutorial_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTutorialOneBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone falls inside the 0x7 mask, so the next pass re-reads everything.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TutorialOneViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null model is accepted, and the next pass then clears the image.
     */
    public void setViewModel(TutorialOneViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Sets 0x2 so that the next pass reads the field from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public TutorialOneViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the id given to updateRegistration for butterflyStrength, and any other
            // slot reports no change.
            case 0:
                return onChangeViewModelButterflyStrength((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelButterflyStrength(ObservableField<Drawable> ViewModelButterflyStrength, int fieldId) {
        // Only fieldId BR._all, the whole-value change from the ObservableField, marks the image dirty.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock lets a change that arrives during the pass set
            // 0x1 again for the next one.
            mDirtyFlags = 0;
        }
        Drawable viewModelButterflyStrengthGet = null;
        TutorialOneViewModel viewModel = mViewModel;
        ObservableField<Drawable> viewModelButterflyStrength = null;

        // 0x7 covers all three bits, so any dirty state re-reads the field. With a single field
        // there is no finer check.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.butterflyStrength
                    viewModelButterflyStrength = viewModel.getButterflyStrength();
                }
            // Moves slot 0's listener to the current field, or drops it when the field or model is
            // null.
            updateRegistration(0, viewModelButterflyStrength);


                if (viewModelButterflyStrength != null) {
                    // read viewModel.butterflyStrength.get()
                    viewModelButterflyStrengthGet = viewModelButterflyStrength.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model, field or value, the drawable passed is null, which clears the
            // image.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelButterflyStrengthGet);
        }
    }
}
