/*
 * Robolectric tests that MainActivity's two lists show the right names and logos. Each test builds
 * a fresh Screen, which clears the shared Picasso request and failure records, and reaches rows
 * through Screen.row before checking them. The second test polls until Picasso reports both remote
 * logos failed, advancing the paused main looper so Picasso's delayed work can run.
 */
package com.beltetec.allinone.messageallinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Test
    public void bothListsShowTheirEntriesWithTheirLogos() {
        Screen screen = new Screen();
        // Promoted apps are checked by literal name and order, so changing R.array.promoted_apps
        // means updating this list.
        assertNames(screen.apps, "Ball Brick", "Block", "Period Tracker", "Look Android", "Pikachu");
        // The site count is fixed at 51 here, so adding or removing an entry in R.array.sites must
        // change this number too.
        assertEquals(51, screen.sites.getAdapter().getItemCount());
        assertNames(screen.sites, screen.activity.getResources().getStringArray(R.array.sites));

        // Type 1 gives the list row, any other type the grid cell; both show the entry's own logo.
        View appRow = Screen.row(screen.apps, 0);
        View siteRow = Screen.row(screen.sites, 0);
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) appRow).getOrientation());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) siteRow).getOrientation());
        assertEquals(R.drawable.entry_logo, logoResource(appRow));
        assertEquals(R.drawable.entry_logo, logoResource(siteRow));
    }

    @Test
    public void remoteLogosAskPicassoAndShowTheLauncherIconWhenTheyFail() throws InterruptedException {
        Screen screen = new Screen();
        // Pikachu and Look Android are positions 4 and 3 in the order the first test checks.
        View pikachu = Screen.row(screen.apps, 4);
        View look = Screen.row(screen.apps, 3);
        String urlPika = "https://lh3.googleusercontent.com/R9Tj7J9rMNp_OdXUXDBecNg-eoe1W7TcVX16lqgPJ71_8YMuYSkO_oTTJAYAX4PTGQ=w300-rw";
        String urlLook = "https://lh3.googleusercontent.com/l6VyeWVL6iBZtMa1wH8sws8nmn5nCkUSje7BU5wjuFW1hoW5oApS9gug3RfwIwjSiKJB=w300-rw";
        List<String> remoteLogos = Arrays.asList(urlPika, urlLook);
        // Polls in 50 ms steps for at most 10,000 ms of counted time, which is 200 rounds; if the
        // failures never arrive the loop just ends and the assertions below report it.
        for (int waited = 0; !Screen.failed.containsAll(remoteLogos) && waited < 10_000; waited += 50) {
            // Picasso's dispatcher delays its retries and batches on the paused clock: move it on.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(Screen.requested.containsAll(remoteLogos));
        assertTrue(Screen.failed.containsAll(remoteLogos));
        // The rows were captured before waiting, so this checks that the failure swapped the
        // drawable on those same views.
        assertEquals(R.mipmap.ic_launcher, logoResource(pikachu));
        assertEquals(R.mipmap.ic_launcher, logoResource(look));
    }

    /**
     * Compares the count first, so a longer adapter fails here rather than leaving extra rows
     * unchecked.
     */
    private static void assertNames(RecyclerView list, String... names) {
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int position = 0; position < names.length; position++) {
            assertEquals(names[position], Screen.name(Screen.row(list, position)));
        }
    }

    /**
     * Robolectric's drawable shadow gives the resource id the drawable was created from, which
     * tells entry_logo from ic_launcher without comparing bitmaps.
     */
    private static int logoResource(View row) {
        ImageView logo = row.findViewById(R.id.item_no_instance_logo);
        return shadowOf(logo.getDrawable()).getCreatedFromResId();
    }
}
