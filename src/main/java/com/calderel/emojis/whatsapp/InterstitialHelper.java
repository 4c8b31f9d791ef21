package com.calderel.emojis.whatsapp;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the one interstitial that the screens share; each loadAd call queues a fresh one.
 */
public class InterstitialHelper {
    private static InterstitialAd interstitialAd;

    public static void loadAd(Activity activity) {
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId(activity.getString(R.string.interestial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static boolean isAdLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public static void showAd() {
        interstitialAd.show();
    }
}
