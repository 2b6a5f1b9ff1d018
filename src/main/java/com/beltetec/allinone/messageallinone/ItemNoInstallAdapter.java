/*
 * Fills a RecyclerView with a list of entries, each shown as a logo and a name, and turns a tap on
 * an entry into either an in-app web page or a store listing. The adapter picks one of two row
 * layouts from the int passed at construction. It captures the parent's Context while creating
 * rows and uses that Context later when binding and handling clicks. Each choice for an entry,
 * both where its logo comes from and where a tap goes, is made by comparing the entry's name with
 * string resources, so the shown names must match those resource texts exactly. The static
 * openStore helper serves the store branches and falls back to a web view when no app can handle
 * the market URI.
 */
package com.beltetec.allinone.messageallinone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.List;

/**
 * Holds no state beyond the list, the layout switch and the captured Context; each row's look and
 * tap behavior come only from its entry's name at bind time.
 */
public class ItemNoInstallAdapter extends RecyclerView.Adapter<ItemNoInstallAdapter.MyViewHolder> {
    /**
     * Kept by reference as passed in, so getItemCount follows later changes to the caller's list;
     * the caller must still notify the adapter for RecyclerView to redraw.
     */
    private List<EntityItemNoInstall> items;
    /**
     * Null until the first onCreateViewHolder call; RecyclerView creates a holder before binding
     * it, so onBindViewHolder and the click listener can rely on it being set.
     */
    private Context context;
    /**
     * Remote logo for the entry whose name matches app_name_pikachu, loaded at bind time instead
     * of a bundled drawable.
     */
    private String urlPika = "https://lh3.googleusercontent.com/R9Tj7J9rMNp_OdXUXDBecNg-eoe1W7TcVX16lqgPJ71_8YMuYSkO_oTTJAYAX4PTGQ=w300-rw";
    /**
     * Remote logo for the entry whose name matches app_name_look_android, loaded the same way.
     */
    private String urlLook = "https://lh3.googleusercontent.com/l6VyeWVL6iBZtMa1wH8sws8nmn5nCkUSje7BU5wjuFW1hoW5oApS9gug3RfwIwjSiKJB=w300-rw";
    /**
     * Only the value 1 is special: it selects item_no_install, while any other value, 0 included,
     * selects item_no_install_type_0.
     */
    private int type;

    /**
     * Caches the three child views of a row, so binding a recycled row does not repeat the
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgLogo;
        private TextView tvName;
        private LinearLayout item;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Both row layouts must define all three of these ids; if a layout lacks one, the
            // field stays null and binding then fails on it.
            imgLogo = itemView.findViewById(R.id.item_no_instance_logo);
            tvName = itemView.findViewById(R.id.item_no_instance_name);
            item = itemView.findViewById(R.id.item_no_install);

        }

    }

    /**
     * Neither argument is checked; a null list fails on the first getItemCount call.
     */
    public ItemNoInstallAdapter(List<EntityItemNoInstall> items, int type) {
        this.items = items;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView;
        // The viewType argument is ignored: the layout depends only on the adapter-wide type, so
        // all rows of one adapter share a layout.
        if (type == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_install, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_install_type_0, parent, false);
        }
        // Overwritten on every created holder with the same parent's Context, which the later bind
        // and click code read.
        context = parent.getContext();

        return new MyViewHolder(itemView);
    }

    /**
     * Runs for each position that comes into view and does both the logo choice and the click
     * wiring from the entry's name.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Captured as final so the click listener created below sees the entry bound at this
        // moment; when the holder is rebound to another position, a new listener replaces the old
        // one.
        final EntityItemNoInstall itemNoInstall = items.get(position);

        // Pika and Look items load their logo from the web
        if (itemNoInstall.getName().equals(context.getString(R.string.app_name_pikachu))) {
            // Picasso shows the launcher icon while fetching and also if the fetch fails, so the
            // row does not stay blank.
            Picasso.with(context)
                    .load(urlPika).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                    .into(holder.imgLogo);
        } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_look_android))) {
            // Example: an entry named exactly as the app_name_look_android text skips the first
            // test, matches here and loads urlLook; a name differing by case or spacing falls
            // through to the bundled image.
            Picasso.with(context)
                    .load(urlLook).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                    .into(holder.imgLogo);
        } else {
            // Every other entry uses a drawable id from the entity, so getImage must return a
            // valid drawable resource id.
            holder.imgLogo.setImageResource(items.get(position).getImage());
        }

        // Reads the list again rather than using itemNoInstall; both give the same entry for this
        // position.
        holder.tvName.setText(items.get(position).getName());
        // A fresh listener is set on each bind, replacing the one from the entry this holder
        // showed before.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Branches are tried in order and the first matching name wins; an entry that
                // matches none does nothing when tapped. Each comparison reads the resource string
                // again, so matching follows the texts of the current locale.
                if (itemNoInstall.getName().equals(context.getString(R.string.app_name_facebook))) {
                    // Web entries open their site resource in a FinestWebView screen inside the
                    // app, not in a separate browser app.
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_facebook));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_twitter))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_twitter));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_instagram))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_instagram));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_snapchat))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_snapchat));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_dailymotion))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_dailymotion));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_vk))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_vk));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_pinterest))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_pinterest));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_outlook))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_outlook));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_gmail))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_google_mail));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_quora))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_quora));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_yahoo_messenger))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_yahoo_messenger));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_aol))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_aol));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_yandex_mail))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_yandex));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_vine))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_vine));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_badoo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_badoo));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_flickr))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_flickr));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_9gag))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_9gag));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_google_plus))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_google_plus));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_zoosk))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_zoosk));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_vimeo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_vimeo));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_linkedin))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_linkedin));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_flipboard))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_flipboard));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_topface))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_topface));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_my_space))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_myspace));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_mocospace))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_mocospace));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_mail_ru))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_mail_ru));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_plenty_of_fish))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_pof));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_buzzfeed))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_buzzfeed));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_weheartit))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_weheartit));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_yelp))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_yelp));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_sound_cloud))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_soundcloud));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_fandango))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_fandango));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_cyworld))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_cyworld));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_digg))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_digg));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_classmates))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_classmates));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_matchandtalk))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_matchandtalk));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_meetme))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_meetme));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_last_fm))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_last));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_twoo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_twoo));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_box))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_box));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_ok))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_ok_ru));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_wayn))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_wayn));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_slack))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_slack));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_netflix))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_netflix));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_medium))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_medium));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_meetup))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_meetup));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_whatsapp))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_whatsapp));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_weibo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_weibo));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_kakao))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_kakao));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_Line))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_line));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_ballbrick))) {
                    // Store entries pass a hard-coded package id to openStore instead of a site
                    // resource.
                    openStore(context, "com.limo.tracks.driving.stunt.simulator");

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_block))) {
                    openStore(context, "com.games.city.real.fast.racer");

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_period))) {
                    openStore(context, "com.BestFreeHealthTrackingApp.WomenPersonalDiaryMenstrualCycle");
                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_facebook_messenger))) {
                    // Placed after the store branches yet still a web entry; its place in the
                    // chain matters only if two name resources ever share the same text.
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_fb_mess));

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_look_android))) {
                    // The two entries with remote logos are tested last and both lead to store
                    // listings.
                    openStore(context, "com.BestDataRecovery.DeletedPhotos.App");

                } else if (itemNoInstall.getName().equals(context.getString(R.string.app_name_pikachu))) {
                    // If this name resource had the same text as an earlier one, the earlier
                    // branch would win and this one would never run.
                    openStore(context, "com.PhotoRecovery.App.BestFreeUtilityDataRestore");

                }


            }
        });
    }

    /**
     * RecyclerView asks for this count before binding, so it decides which positions
     * onBindViewHolder receives.
     */
    @Override
    public int getItemCount() {
        // Follows the list's current size, so an empty list gives zero rows and no binding.
        return items.size();
    }

    /**
     * Static so it works without an adapter instance; the caller supplies the Context used to
     * launch the activity.
     */
    public static void openStore(Context context, String appPackageName) {
        // Only ActivityNotFoundException is caught: when no app handles the market URI, the same
        // package id is shown as a store web page in FinestWebView, while other exceptions still
        // propagate.
        try {
            // Appends the package id to the market details URI and hands it to the system as an
            // ACTION_VIEW intent, so whichever installed app handles that scheme opens the
            // listing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // Play Store not installed
            new FinestWebView.Builder(context).show("https://play.google.com/store/apps/details?id=" + appPackageName);
        }
    }
}
