/*
 * Home screen with a banner ad and a sticker button that opens the main emoji activity. Two
 * interstitial paths run side by side. In the first, InterstitialHelper is asked to load in
 * onCreate, and when it reports a loaded ad the sticker press shows it and starts another load. In
 * the second, an InterstitialAd owned by this activity is loaded once and offered on the first
 * back press. The banner follows the activity lifecycle through pause, resume and destroy. Storage
 * access is requested on create when write access is missing.
 */
package com.calderel.emojis.whatsapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WhatsappLauncherActivity extends Activity {
    private InterstitialAd interstitialAd;

    private AdView adView;
    /**
     * Never reset, so only the first back press of an instance goes to the ad attempt. Every later
     * press leaves the screen.
     */
    private int backPressCount;

    public static int launchCount = 0;

    private static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_homescreen);
        InterstitialHelper.loadAd(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        adView = findViewById(R.id.adView);
        // The banner is requested as soon as the layout is set. onPause, onResume and onDestroy
        // forward to this same view.
        adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interestial_id));
        loadInterstitialAd();

        ImageButton stickerButton = findViewById(R.id.button_stickers);
        stickerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Navigation does not wait for the ad. The main activity is started first, and
                // only if the helper already holds a loaded ad is it shown and a fresh load
                // started for the next press.
                Intent intent = new Intent(WhatsappLauncherActivity.this,WhatsappEmojiMainActivity.class);
                startActivity(intent);

                if (InterstitialHelper.isAdLoaded()) {
                    InterstitialHelper.showAd();
                    InterstitialHelper.loadAd(WhatsappLauncherActivity.this);
                }

            }
        });

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission(this);
        }

    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    public void onBackPressed() {

        backPressCount++;
        // Example: the first back press sets the count to 1 and tries the ad, which shows nothing
        // if it has not loaded. The second press sets it to 2 and runs the normal back handling,
        // which finishes this activity.
        if (backPressCount == 1) {
            showInterstitialAd();
        } else {
            super.onBackPressed();
        }
    }

    public void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

    @Override
    protected void onPause() {
        // The banner is paused before the superclass pause runs, and it is resumed only after
        // super.onResume.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the activity is torn down, because adView is not used
        // after this point.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void startLocalVoiceInteraction(Bundle privateOptions) {
        super.startLocalVoiceInteraction(privateOptions);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public TransitionManager getContentTransitionManager() {
        return super.getContentTransitionManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public boolean isLocalVoiceInteractionSupported() {
        return super.isLocalVoiceInteractionSupported();
    }

    /**
     * Re-checks write access, so it sends no request when access is already granted. Request code
     * 1 is the one matched in onRequestPermissionsResult.
     */
    private void requestStoragePermission(Activity activity) {

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            // grantResults follows the order of storagePermissions, so index 0 is the read
            // permission and the only one checked.
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    // Shown on denial or cancellation. The screen stays usable either way.
                    Toast.makeText(this, getString(R.string.permission_not_granted_msg), Toast.LENGTH_SHORT).show();
                }
                break;

            }



        }

    }

}
