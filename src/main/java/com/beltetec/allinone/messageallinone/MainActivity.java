/*
 * Builds the start screen in code as one vertical LinearLayout with two RecyclerViews. Each list's
 * entries come from a string array resource. The second argument to ItemNoInstallAdapter picks the
 * row layout: 1 for the app strip and 0 for the grid, as BrowseTest checks.
 */
package com.beltetec.allinone.messageallinone;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the promoted apps in a horizontal list above a grid of the sites.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        // Created in code: inflating RecyclerView from XML would need the support library's R.
        RecyclerView apps = new RecyclerView(this);
        apps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        apps.setAdapter(new ItemNoInstallAdapter(entries(R.array.promoted_apps), 1));
        root.addView(apps, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView sites = new RecyclerView(this);
        sites.setLayoutManager(new GridLayoutManager(this, 2));
        sites.setAdapter(new ItemNoInstallAdapter(entries(R.array.sites), 0));
        // Height 0 with weight 1 lets the grid take all the height left under the app strip, which
        // keeps its WRAP_CONTENT height; Screen relies on apps being child 0 and sites child 1.
        root.addView(sites, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
    }

    /**
     * Makes one entry per string, in array order, all with the same entry_logo resource; an empty
     * array gives an empty list.
     */
    private List<EntityItemNoInstall> entries(int namesArray) {
        List<EntityItemNoInstall> entries = new ArrayList<>();
        for (String name : getResources().getStringArray(namesArray)) {
            entries.add(new EntityItemNoInstall(name, R.drawable.entry_logo));
        }
        return entries;
    }
}
