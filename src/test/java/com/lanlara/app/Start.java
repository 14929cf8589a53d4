package com.lanlara.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlara.app.view.activity.SplashActivity;

import org.junit.Test;

/**
 * The start (not a test): launches the app from LanlaRaApp and SplashActivity with the stub API
 * server and the stand-ins in place, follows the screens it opens, and prints the one it reaches.
 * Run with: mvn test -Dtest=Start
 */
public class Start extends ServerTest {

    @Test public void start() throws Exception {
        Activity screen = launch(SplashActivity.getStartIntent(context));
        // launch returns the splash, which only routes onward; next() gives the screen it opens,
        // and that screen is the one printed.
        screen = next();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden views are skipped with all their children, so only text a person could see is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out so that blank lines don't fill the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
