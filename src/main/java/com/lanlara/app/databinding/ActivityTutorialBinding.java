/*
 * Binds the tutorial screen's two buttons to the login and sign-up click listeners of a
 * TutorialViewModel. It also exposes the pager, the page indicator and the root layout for the
 * activity to set up. The dirty-flag scheme has two bits. Setting the view model or a full
 * invalidation makes executeBindings fetch both listeners again and attach them. Nothing else here
 * is observed. The inflate and bind overloads check the root's layout tag and then build the
 * binding.
 */
package com.lanlara.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanlara.app.BR;
import com.lanlara.app.R;
import com.lanlara.app.util.CirclePageIndicator;
import com.lanlara.app.viewmodel.TutorialViewModel;

public class ActivityTutorialBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The pager and indicator are found by id at indexes 3 and 4, so their tags are not
        // touched.
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }

    @NonNull
    private final AppCompatButton mboundView1;
    @NonNull
    private final AppCompatButton mboundView2;
    @NonNull
    public final CirclePageIndicator indicator;
    @NonNull
    public final RelativeLayout rlTutorial;
    @NonNull
    public final ViewPager viewPager;
    private TutorialViewModel mViewModel;
    /**
     * Bit 0x1 marks a new view model and 0x2 marks full invalidation; all bits start set.
     */
    private long mDirtyFlags = -1L;

    public ActivityTutorialBinding(DataBindingComponent bindingComponent, View root) {
        // 0 listener slots, since the view model exposes no observable fields to this layout.
        super(bindingComponent, root, 0);
        // Five views are collected: the root layout at 0, the login and sign-up buttons at 1 and
        // 2, and the id-only pager and indicator at 3 and 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.indicator = (CirclePageIndicator) bindings[4];
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.rlTutorial = (RelativeLayout) bindings[0];
        this.rlTutorial.setTag(null);
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Schedules the first pass, so the buttons get listeners once a view model is present when
        // the pass runs.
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
                setViewModel((TutorialViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Mask 0x3 in executeBindings contains this bit, so a new view model reinstalls both
            // button listeners together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public TutorialViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field was registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps a change that arrives mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlara.app.viewmodel.TutorialViewModel viewModel = mViewModel;
        android.view.View.OnClickListener ViewModelSignUpClicked = null;
        android.view.View.OnClickListener ViewModelLoginClicked = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // Both listeners come from the same view model read, so the two buttons never mix
                // listeners from two view models.
                if (viewModel != null) {
                    // read ViewModel.loginClicked()
                    ViewModelLoginClicked = viewModel.loginClicked();
                    // read ViewModel.signUpClicked()
                    ViewModelSignUpClicked = viewModel.signUpClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Button 1 gets the login listener and button 2 the sign-up listener. A null view
            // model passes null to both, which removes any earlier handler.
            this.mboundView1.setOnClickListener(ViewModelLoginClicked);
            this.mboundView2.setOnClickListener(ViewModelSignUpClicked);
        }
    }
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTutorialBinding>inflate(inflater, R.layout.activity_tutorial, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_tutorial, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected before any of its children are cast.
        if (!"layout/activity_tutorial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTutorialBinding(bindingComponent, view);
    }
}
