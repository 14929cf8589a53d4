/*
 * Checks the how-to-share screen. The first clickable span in its second text must read guest
 * network, and firing it must open ShareGuestNetworkActivity. The OK button must finish the
 * screen.
 */
package com.lanlara.app.view.activity;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lanlara.app.R;
import com.lanlara.app.ServerTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How to share links to the guest network screen; OK closes it. */
public class HowToShareActivityTest extends ServerTest {

    @Test public void theLinkOpensTheGuestNetworkScreenAndOkCloses() throws Exception {
        Activity screen = launch(HowToShareActivity.getStartIntent(context));
        TextView text = (TextView) screen.findViewById(R.id.tv_how_to_share_2);
        Spanned shown = (Spanned) text.getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals("guest network", shown.subSequence(
                shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());
        // The span's onClick is called directly, as a tap inside the text would call it, and
        // next() must yield the started guest network screen.
        links[0].onClick(text);
        assertTrue(next() instanceof ShareGuestNetworkActivity);

        click(screen, "OK");
        assertTrue(screen.isFinishing());
    }
}
