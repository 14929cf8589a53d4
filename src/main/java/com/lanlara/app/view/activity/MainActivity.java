/*
 * onCreate binds MainViewModel, adds the drawer header with its own view model, sends drawer
 * selections to MainViewModel and opens on HomeFragment. Each screen change replaces the single
 * fragment in the container. fetchHotspots passes a location on to that fragment only when it is
 * the home tabs, and showHome reuses the drawer path.
 */
package com.lanlara.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.view.MenuItem;

import com.google.android.gms.maps.model.LatLng;
import com.lanlara.app.R;
import com.lanlara.app.databinding.ActivityMainBinding;
import com.lanlara.app.databinding.LayoutNavigationHeaderBinding;
import com.lanlara.app.view.fragment.HomeFragment;
import com.lanlara.app.view.fragment.MyProfileFragment;
import com.lanlara.app.viewmodel.DrawerHeaderViewModel;
import com.lanlara.app.viewmodel.MainViewModel;

/**
 * Main screen: a navigation drawer (header and menu) over a container that shows the home tabs,
 * the profile or a web page.
 */
public class MainActivity extends BaseActivity implements MainViewModel.MainDataListener,
        HomeFragment.OnFragmentInteractionListener, MyProfileFragment.OnFragmentInteractionListener {

    private ActivityMainBinding binding;
    /**
     * Kept as a field because the drawer listener and showHome call it after onCreate.
     */
    private MainViewModel viewModel;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new MainViewModel(this, this);
        binding.setViewModel(viewModel);

        // Inflated with attachToParent false and then added as the drawer header, so it is
        // attached only once.
        LayoutNavigationHeaderBinding headerBinding =
                LayoutNavigationHeaderBinding.inflate(getLayoutInflater(), binding.navView, false);
        headerBinding.setViewModel(new DrawerHeaderViewModel(this));
        binding.navView.addHeaderView(headerBinding.getRoot());
        binding.navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The view model's return value decides whether NavigationView marks the item as
                // selected.
                return viewModel.onNavigationItemSelected(item);
            }
        });

        // Sets the title before the first fragment is shown.
        setTitle(getString(R.string.app_name));
        replaceFragment(HomeFragment.newInstance());
    }

    @Override public void closeNavigationDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override public void replaceFragment(Fragment fragment) {
        // Without a back stack entry, Back never returns to an earlier screen chosen from the
        // drawer.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), fragment)
                .commit();
    }

    /**
     * Hotspots are fetched by the home tabs, so only a shown HomeFragment receives the location.
     */
    @Override public void fetchHotspots(LatLng latLng) {
        // If another screen is shown, the location is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(binding.container.getId());
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).fetchHotspots(latLng);
        }
    }

    /**
     * Same as choosing Home in the drawer.
     */
    @Override public void showHome() {
        // Looks up the Home item in the drawer menu so the view model handles it exactly as it
        // handles a tap.
        viewModel.onNavigationItemSelected(binding.navView.getMenu().findItem(R.id.home));
    }
}
