/*
 * Tests the tutorial's timed animations and its two exits, moving the main looper's clock forward
 * with advance. The first test checks the butterfly image's drawable and which of the words
 * Simple, Secure and Safe can be found as time passes and pages change, then taps Sign up and Log
 * in. The second test collects the ObservableFields that the page view models animate, destroys
 * the activity, and checks that these fields stop changing.
 */
package com.lanlara.app.view.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lanlara.app.R;
import com.lanlara.app.ServerTest;
import com.lanlara.app.databinding.FragmentTutorialOneBinding;
import com.lanlara.app.databinding.FragmentTutorialThreeBinding;
import com.lanlara.app.view.fragment.LoginFragment;
import com.lanlara.app.view.fragment.SignUpFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tutorial pages and their way on to sign-up and log-in. */
public class TutorialActivityTest extends ServerTest {

    @Test public void pagesAnimateAndTheButtonsOpenSignUpAndLogIn() throws Exception {
        Activity tutorial = launch(TutorialActivity.getStartIntent(context));
        View screen = tutorial.getWindow().getDecorView();
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());

        // The image is found by its content description, and shows compares drawables by their
        // constant state.
        ImageView butterfly = (ImageView) described(screen, "WiFi strength");
        assertTrue(shows(butterfly, R.mipmap.butterfly_no_strength));
        // 1750 ms in, the image has gone from no strength to one strength, and 500 ms later it
        // shows two.
        advance(1750);
        assertTrue(shows(butterfly, R.mipmap.butterfly_one_strength));
        advance(500);
        assertTrue(shows(butterfly, R.mipmap.butterfly_two_strength));

        // On the third page the words appear a second apart: Simple by 1500 ms, Secure 1000 ms
        // later, then Safe 1000 ms after that.
        pager.setCurrentItem(2);
        advance(1500);
        assertNotNull(find(screen, "Simple"));
        assertNull(find(screen, "Secure"));
        advance(1000);
        assertNotNull(find(screen, "Secure"));
        assertNull(find(screen, "Safe"));
        advance(1000);
        assertNotNull(find(screen, "Safe"));
        // After leaving the page for either neighbour and coming back, the word cycle must run
        // again in order.
        pager.setCurrentItem(1);
        advance(2000);
        pager.setCurrentItem(2);
        assertWordsInTurn(screen);
        pager.setCurrentItem(0);
        advance(1000);
        pager.setCurrentItem(2);
        assertWordsInTurn(screen);

        click(tutorial, "Sign up");
        assertTrue(tutorial.isFinishing());
        assertTrue(shown(next()) instanceof SignUpFragment);
        // A second tutorial is launched because the first one finished after Sign up.
        click(launch(TutorialActivity.getStartIntent(context)), "Log in");
        assertTrue(shown(next()) instanceof LoginFragment);
    }

    /** Closing the tutorial ends the butterfly's cycle and the words' cycle. */
    @Test public void theAnimationsEndWithTheTutorial() throws Exception {
        // The controller is kept so that the activity can be paused, stopped and destroyed on
        // demand.
        ActivityController<TutorialActivity> tutorial = Robolectric.buildActivity(
                TutorialActivity.class, TutorialActivity.getStartIntent(context)).setup();
        ViewPager pager = (ViewPager) tutorial.get().findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        pager.setCurrentItem(1);
        // With the default offscreen limit of one, the second page keeps both neighbours'
        // fragments, so the loop below finds the first and third pages' bindings.
        advance(1000);
        List<ObservableField<?>> animated = new ArrayList<>();
        for (Fragment page : tutorial.get().getSupportFragmentManager().getFragments()) {
            ViewDataBinding binding = DataBindingUtil.getBinding(page.getView());
            if (binding instanceof FragmentTutorialOneBinding) {
                animated.add(((FragmentTutorialOneBinding) binding).getViewModel().getButterflyStrength());
            } else if (binding instanceof FragmentTutorialThreeBinding) {
                animated.add(((FragmentTutorialThreeBinding) binding).getViewModel().getSimpleVisibility());
            }
        }
        // Exactly one butterfly field and one word field must be found.
        assertEquals(2, animated.size());
        // The values just after destroy are the reference. Over 4000 ms in 500 ms steps, each
        // field must still hold that same object, so a timer left running would show up.
        tutorial.pause().stop().destroy();
        List<Object> last = new ArrayList<>();
        for (ObservableField<?> field : animated) {
            last.add(field.get());
        }
        for (int step = 1; step <= 8; step++) {
            advance(500);
            for (int i = 0; i < animated.size(); i++) {
                assertSame("at " + step * 500 + " ms", last.get(i), animated.get(i).get());
            }
        }
    }

    private static void advance(long millis) {
        // idleFor runs the tasks due within the span, and idle then runs what those tasks posted
        // at the new time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(getMainLooper()).idle();
    }

    /** Over a 4 s cycle, each word shows only with those before it, and all three show. */
    private static void assertWordsInTurn(View screen) {
        // At each 500 ms step, Secure may show only alongside Simple and Safe only alongside
        // Secure. allShown requires Safe at some step, which proves the whole cycle ran.
        boolean allShown = false;
        for (int step = 1; step <= 8; step++) {
            advance(500);
            boolean simple = find(screen, "Simple") != null;
            boolean secure = find(screen, "Secure") != null;
            boolean safe = find(screen, "Safe") != null;
            assertTrue("at " + step * 500 + " ms", (simple || !secure) && (secure || !safe));
            allShown |= safe;
        }
        assertTrue(allShown);
    }

    private boolean shows(ImageView image, int drawable) {
        Drawable expected = ContextCompat.getDrawable(context, drawable);
        // Drawables loaded from the same resource share a ConstantState, so equal states mean the
        // image shows that resource.
        return image.getDrawable().getConstantState() == expected.getConstantState();
    }
}
