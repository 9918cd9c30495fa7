/*
 * Loads one interstitial ad when the process starts and keeps it in a public static field, which
 * the detail screen reads and shows on back and which tests may replace.
 */
package com.zalvaren.emotional_inteligent_work;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class App extends Application {
    public static InterstitialAd interstitial;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
