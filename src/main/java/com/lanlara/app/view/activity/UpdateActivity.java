package com.lanlara.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lanlara.app.R;
import com.lanlara.app.databinding.ActivityUpdateBinding;
import com.lanlara.app.view.fragment.MyProfileFragment;
import com.lanlara.app.viewmodel.UpdateViewModel;

/**
 * Profile update asked of a user who is not age-verified at log-in; hosts MyProfileFragment.
 */
public class UpdateActivity extends BaseActivity implements MyProfileFragment.OnFragmentInteractionListener {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, UpdateActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUpdateBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_update);
        binding.setViewModel(new UpdateViewModel(this));
        // replace drops any restored fragment in favour of a new profile screen.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), MyProfileFragment.newInstance())
                .commit();
    }

    /**
     * Home is the main screen, which this screen gives way to.
     */
    @Override public void showHome() {
        startActivity(MainActivity.getStartIntent(this));
        // Finishing removes this screen, so Back from the main screen does not return to the
        // update screen.
        finish();
    }
}
