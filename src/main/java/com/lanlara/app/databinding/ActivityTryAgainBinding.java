/*
 * Binds the try-again screen's button to the click listener supplied by a TryAgainViewModel. There
 * are no observable fields. The only inputs are setting the view model and a full invalidation,
 * and each of them sets a dirty bit. Either bit makes executeBindings fetch tryAgain() again and
 * attach it to the button. The static inflate and bind overloads check the layout and build the
 * binding.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.viewmodel.TryAgainViewModel;

public class ActivityTryAgainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_decline_msg is found by id, not by a binding tag, and takes array index 2, so its tag
        // is never cleared.
        sViewsWithIds.put(R.id.tv_decline_msg, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final AppCompatButton mboundView1;
    public final TextView tvDeclineMsg;
    private TryAgainViewModel mViewModel;
    /**
     * Bit 0x1 marks a new view model and 0x2 marks full invalidation; all bits start set.
     */
    private long mDirtyFlags = -1L;

    public ActivityTryAgainBinding(DataBindingComponent bindingComponent, View root) {
        // 0 listener slots, because nothing here observes a field.
        super(bindingComponent, root, 0);
        // Three views are gathered: the root at 0, the button at 1 and the id-only text view at 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDeclineMsg = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first pass, so the button gets its listener from whatever view model is
        // present by then.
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
            case BR.viewModel :
                setViewModel((TryAgainViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TryAgainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Mask 0x3 in executeBindings includes this bit, so a new view model always reinstalls
            // the button's listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public TryAgainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field was ever registered that could call back.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a setViewModel call that arrives
            // during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlara.app.viewmodel.TryAgainViewModel viewModel = mViewModel;
        android.view.View.OnClickListener ViewModelTryAgain = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.tryAgain()
                    ViewModelTryAgain = viewModel.tryAgain();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the listener is null, which leaves the button with no click
            // handler.
            this.mboundView1.setOnClickListener(ViewModelTryAgain);
        }
    }
    @NonNull
    public static ActivityTryAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTryAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTryAgainBinding>inflate(inflater, R.layout.activity_try_again, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTryAgainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTryAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_try_again, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTryAgainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTryAgainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this layout's tag before the constructor casts its children.
        if (!"layout/activity_try_again_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTryAgainBinding(bindingComponent, view);
    }
}
