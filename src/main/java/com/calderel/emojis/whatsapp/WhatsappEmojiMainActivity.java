/*
 * Hosts the emoji browser: a tabbed pager of ten category fragments, a toolbar with share,
 * tutorial and home actions, an interstitial ad and a storage permission request. onCreate builds
 * the pager before binding the TabLayout to it, so the tabs take their labels from the adapter's
 * page titles. The interstitial is created and starts loading in onCreate. The first home press
 * shows it only if loading has finished, and any later home press finishes the activity. Storage
 * access is requested on create whenever write access is missing, and a refusal only shows a
 * toast.
 */
package com.calderel.emojis.whatsapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.calderel.emojis.whatsapp.fragments.BeverageFragment;
import com.calderel.emojis.whatsapp.fragments.ComicFragment;
import com.calderel.emojis.whatsapp.fragments.CuteFragment;
import com.calderel.emojis.whatsapp.fragments.DoubleFragment;
import com.calderel.emojis.whatsapp.fragments.FunnyFragment;
import com.calderel.emojis.whatsapp.fragments.LolFragment;
import com.calderel.emojis.whatsapp.fragments.LoveFragment;
import com.calderel.emojis.whatsapp.fragments.PartyFragment;
import com.calderel.emojis.whatsapp.fragments.SmileyFragment;
import com.calderel.emojis.whatsapp.fragments.VegetableFragment;

import java.util.ArrayList;
import java.util.List;

public class WhatsappEmojiMainActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private SharedPreferences preferences;
    private InterstitialAd interstitialAd;
    /**
     * Counts home-button presses for this activity instance. It is only ever incremented, so after
     * the first press every press closes the screen.
     */
    private int backPressCount;
    /**
     * Read and write access are requested together under request code 1, in this order.
     */
    private static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        viewPager = findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager runs, so the TabLayout can build one
        // tab per page from getPageTitle.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


        setupToolbar();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interestial_id));
        loadInterstitialAd();

        // Only write access is checked here, but when it is missing both permissions are
        // requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission(this);
        }

    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just above.
        // The home button enabled here arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }


    /**
     * Tab order follows insertion order, so position 0 is the Beverage page and position 9 the
     * Vegetable page. All ten fragments are created up front, before any tab is shown.
     */
    private void setupViewPager(ViewPager viewPager) {
        EmojiPagerAdapter adapter = new EmojiPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(BeverageFragment.newInstance(), " Beverage");
        adapter.addFragment(ComicFragment.newInstance(), "Comic");
        adapter.addFragment(CuteFragment.newInstance(), "Cute");
        adapter.addFragment(DoubleFragment.newInstance(), "Double");
        adapter.addFragment(FunnyFragment.newInstance(), "Funny");
        adapter.addFragment(LolFragment.newInstance(), "Lol");
        adapter.addFragment(LoveFragment.newInstance(), "Love");
        adapter.addFragment(PartyFragment.newInstance(), "Party");
        adapter.addFragment(SmileyFragment.newInstance(), "Smiley");
        adapter.addFragment(VegetableFragment.newInstance(), "Vegetable");

        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists. Pages must be added only through addFragment, so that index i of
     * fragments always matches index i of titles. FragmentPagerAdapter calls getItem only when it
     * holds no fragment for that position yet.
     */
    class EmojiPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public EmojiPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to getCount()-1 throw IndexOutOfBoundsException from the list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_final, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items fall through to return true. Any other item is passed to the superclass,
        // which reports whether it consumed it.
        switch (item.getItemId()) {

            case R.id.mMore: {
                // Opens a chooser to share the app's store link as plain text.
                // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the receiving screen to be cleared
                // from this task when the task is reset from the launcher.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.calderel.emojis.whatsapp");
                startActivity(Intent.createChooser(intent, "Share link!"));
                break;
            }
            case R.id.mTutorial: {
                startActivity(new Intent(this, WhatsappTutrialActivity.class));
                break;
            }
            case android.R.id.home:
                // first press shows the interstitial, later presses close the screen
                backPressCount++;
                // Example: the first press makes the count 1 and tries the ad. If the ad has not
                // loaded, nothing visible happens. The second press makes the count 2 and finishes
                // the activity.
                if (backPressCount == 1) {
                    showInterstitialAd();
                } else {
                    finish();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
        super.onSupportActionModeFinished(mode);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
    }

    /**
     * Each call sends a new ad request. In this class it is called only from onCreate.
     */
    public void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitialAd() {
        // Does nothing while loading is still pending or after it has failed, so the first home
        // press can then have no visible effect.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Re-checks write access first, so calling this when access is already granted sends no
     * request. Request code 1 must match the case handled in onRequestPermissionsResult.
     */
    private void requestStoragePermission(Activity activity) {

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            // grantResults lines up with storagePermissions, so index 0 is the read permission.
            // That is the only result checked.
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    // Shown on denial or cancellation. The activity carries on either way.
                    Toast.makeText(this, getString(R.string.permission_not_granted_msg), Toast.LENGTH_SHORT).show();
                }
                break;

            }

        }

    }


}
