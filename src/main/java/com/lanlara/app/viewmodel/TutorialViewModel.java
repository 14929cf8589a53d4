/*
 * Sets up the tutorial screen. The constructor fills a pager adapter with the three tutorial page
 * fragments and hands it to the listener. The sign-up and login listeners open the authentication
 * activity on the chosen fragment and close this screen. The third fragment is kept so that
 * startPage3Animation can reach it.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.view.View;

import com.lanlara.app.view.activity.AuthenticationActivity;
import com.lanlara.app.view.adapter.PagerAdapter;
import com.lanlara.app.view.fragment.LoginFragment;
import com.lanlara.app.view.fragment.SignUpFragment;
import com.lanlara.app.view.fragment.TutorialOneFragment;
import com.lanlara.app.view.fragment.TutorialThreeFragment;
import com.lanlara.app.view.fragment.TutorialTwoFragment;

public class TutorialViewModel extends BaseViewModel {

    private final TutorialDataListener dataListener;
    private TutorialOneFragment oneFragment;
    private TutorialThreeFragment threeFragment;
    private TutorialTwoFragment twoFragment;

    public interface TutorialDataListener extends DataListener {

        void setAdapter(PagerAdapter adapter);
    }

    public TutorialViewModel(Context context, TutorialDataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
        setUpPager();
    }

    private void setUpPager() {
        // Uses the activity's support fragment manager, so the listener must return an activity
        // while the constructor runs.
        PagerAdapter pagerAdapter = new PagerAdapter(dataListener.getActivity().getSupportFragmentManager());
        oneFragment = TutorialOneFragment.newInstance();
        twoFragment = TutorialTwoFragment.newInstance();
        threeFragment = TutorialThreeFragment.newInstance();
        // Titles are null, and the call order sets the page positions: one, two, three.
        pagerAdapter.addFragment(oneFragment, null);
        pagerAdapter.addFragment(twoFragment, null);
        pagerAdapter.addFragment(threeFragment, null);
        dataListener.setAdapter(pagerAdapter);
    }

    public View.OnClickListener signUpClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment to show is passed by class name. finish keeps this tutorial screen
                // off the back stack.
                dataListener.startActivity(AuthenticationActivity.getStartIntent(context, SignUpFragment.class.getName()));
                dataListener.finish();
            }
        };
    }

    public View.OnClickListener loginClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataListener.startActivity(AuthenticationActivity.getStartIntent(context, LoginFragment.class.getName()));
                dataListener.finish();
            }
        };
    }

    public void startPage3Animation() {
        // threeFragment is assigned in the constructor, so it is non-null for any constructed
        // instance.
        threeFragment.startAnimation();
    }
}
