/*
 * Builds the home screen's three tabs (find, share and my Wi-Fi), hands the adapter to the
 * listener, and opens the share tab for users who are not both verified and sharing. It keeps the
 * find fragment so that hotspot fetches for a new location can be forwarded to it.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.lanlara.app.R;
import com.lanlara.app.model.pojo.UserData;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.adapter.ViewPagerAdapter;
import com.lanlara.app.view.fragment.FindWifiFragment;
import com.lanlara.app.view.fragment.MyWifiFragment;
import com.lanlara.app.view.fragment.ShareWifiFragment;

public class HomeViewModel extends BaseViewModel {

	private HomeDataListener dataListener;
	private FragmentManager supportFragmentManager;
	private FindWifiFragment findWifiFragment;
	private MyWifiFragment myWifiFragment;
	private ShareWifiFragment shareWifiFragment;

	private UserData userData;

	public HomeViewModel(Context context, HomeDataListener
			dataListener, FragmentManager supportFragmentManager) {
		super(context);
		this.dataListener = dataListener;
		this.supportFragmentManager = supportFragmentManager;
		userData = SessionData.getInstance().getUserData();
		setUpViewPager();
	}

	public void setUpViewPager() {
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(supportFragmentManager);
		findWifiFragment = FindWifiFragment.newInstance();
		shareWifiFragment = ShareWifiFragment.newInstance();
		myWifiFragment = MyWifiFragment.newInstance();

		// The order of addFragment fixes the tab indexes: find is 0, share is 1 and my Wi-Fi is 2.
		pagerAdapter.addFragment(findWifiFragment, context.getString(R.string.find_wifi));
		pagerAdapter.addFragment(shareWifiFragment, context.getString(R.string.share_wifi));
		pagerAdapter.addFragment(myWifiFragment, context.getString(R.string.my_wifi));
		dataListener.setUpViewPager(pagerAdapter);

		// If either status is false, the pager opens on index 1, the share tab.
		if (!userData.getSharingStatus() || !userData.getAccountStatus()) {
			dataListener.setCurrentPage(1);
		}

	}

	public void fetchHotspots(LatLng latLng) {
		// The fragment is set in setUpViewPager, which the constructor always calls, so the
		// request only goes through once the pager has been built.
		if (findWifiFragment != null) {
			findWifiFragment.fetchHotspots(latLng);
		}
	}

	public interface HomeDataListener extends BaseViewModel.DataListener {

		void setUpViewPager(ViewPagerAdapter pagerAdapter);

		void setCurrentPage(int index);
	}
}
