/*
 * Robolectric tests of what tapping a row starts: the in-app browser for a site, a market: view
 * intent for a promoted app, a web store listing when nothing resolves market: links, and nothing
 * for an unknown name. Every check reads the intent back through Screen.tap.
 */
package com.beltetec.allinone.messageallinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TapTest {

    @Test
    public void siteTapOpensTheBrowserOnTheSiteAddress() {
        Screen screen = new Screen();
        // Checking the name first makes a reordered sites array fail here rather than as a
        // confusing address mismatch.
        assertEquals("Gmail", Screen.name(Screen.row(screen.sites, 8)));
        assertEquals("https://mail.google.com", Screen.browserAddress(screen.tap(screen.sites, 8)));
    }

    @Test
    public void storeTapOpensTheMarketListingOrElseTheWebListing() {
        Screen screen = new Screen();
        Intent market = screen.tap(screen.apps, 0);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.limo.tracks.driving.stunt.simulator", market.getDataString());

        // With no app to take market: links, the store listing opens on the web instead.
        shadowOf(screen.activity.getApplication()).checkActivities(true);
        assertEquals("https://play.google.com/store/apps/details?id=com.limo.tracks.driving.stunt.simulator",
                Screen.browserAddress(screen.tap(screen.apps, 0)));
    }

    @Test
    public void unmatchedNameStartsNothing() {
        Screen screen = new Screen();
        // A single entry whose name matches nothing tests the case where a tap has no address to
        // open.
        screen.sites.setAdapter(new ItemNoInstallAdapter(
                Collections.singletonList(new EntityItemNoInstall("Nowhere", R.drawable.entry_logo)), 0));
        assertNull(screen.tap(screen.sites, 0));
    }
}
