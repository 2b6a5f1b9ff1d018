/*
 * Stand-in for the FinestWebView library, which no reachable registry serves. It holds only the
 * members this app calls: Builder(Context) and show(url), which opens FinestWebViewActivity on that
 * address.
 */
package com.thefinestartist.finestwebview;

import android.content.Context;
import android.content.Intent;

/**
 * show hands the address to FinestWebViewActivity in its EXTRA_URL extra.
 */
public class FinestWebView {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public void show(String url) {
            context.startActivity(new Intent(context, FinestWebViewActivity.class)
                    .putExtra(FinestWebViewActivity.EXTRA_URL, url));
        }
    }
}
