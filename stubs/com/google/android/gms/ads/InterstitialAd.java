// Stand-in for the ad SDK's InterstitialAd (ad services are not rebuilt here): see README.
// No ad server answers, so a request never loads an ad and there is never one to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
