/*
 * Test helper shared by BrowseTest and TapTest. Its static block replaces Picasso's singleton with
 * one whose downloader records each requested address and always throws, and whose listener
 * records each failed address. Each constructor clears both records and runs MainActivity through
 * the full Robolectric lifecycle. The tap and browserAddress methods follow a click through to the
 * URL the browser screen loaded.
 */
package com.beltetec.allinone.messageallinone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Launches MainActivity and reaches its rows the way a person scrolls to them. */
class Screen {
    /** Addresses Picasso asked the network for, and those whose load failed; there is no network. */
    static final List<String> requested = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write lists because Picasso's downloader runs on its own threads while the test
     * thread reads and clears them.
     */
    static final List<String> failed = new CopyOnWriteArrayList<>();

    static {
        // Picasso keeps one instance per class loader, so it is installed once per sandbox.
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .downloader(new Downloader() {
                    @Override
                    public Response load(Uri uri, int networkPolicy) throws IOException {
                        requested.add(uri.toString());
                        // Every load fails, so no network traffic happens and every remote logo
                        // ends up reported to the listener below.
                        throw new IOException("no network");
                    }

                    @Override
                    public void shutdown() {
                    }
                })
                .listener((picasso, uri, exception) -> failed.add(uri.toString()))
                .build());
    }

    final MainActivity activity;
    final RecyclerView apps;
    final RecyclerView sites;

    Screen() {
        // The lists are static and outlive each test, so a previous test's requests would
        // otherwise satisfy containsAll.
        requested.clear();
        failed.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // android.R.id.content holds the view passed to setContentView, so child 0 is
        // MainActivity's vertical LinearLayout and its children follow the order onCreate adds
        // them.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        apps = (RecyclerView) root.getChildAt(0);
        sites = (RecyclerView) root.getChildAt(1);
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only requests a layout; idling the main looper runs that layout so the
        // view holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        // A position past the adapter's end leaves no holder, and this line then throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.item_no_instance_name)).getText().toString();
    }

    /** Taps the row and returns the intent it started, or null. */
    Intent tap(RecyclerView list, int position) {
        // The row itself or one of its descendants must carry the id item_no_install for the click
        // to reach the adapter's handler.
        row(list, position).findViewById(R.id.item_no_install).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap needs its own call;
        // null means nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the in-app browser the intent names and returns the address its WebView loaded. */
    static String browserAddress(Intent intent) {
        // Fails unless the intent targets FinestWebViewActivity, that is, unless the tap went to
        // the in-app browser.
        assertEquals(FinestWebViewActivity.class.getName(), intent.getComponent().getClassName());
        FinestWebViewActivity browser = Robolectric.buildActivity(FinestWebViewActivity.class, intent).setup().get();
        // The WebView is the content view's only child here; Robolectric's shadow records the last
        // URL given to loadUrl without loading it.
        WebView webView = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }
}
