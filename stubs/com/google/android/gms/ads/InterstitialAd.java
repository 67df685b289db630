// Stand-in for Google Mobile Ads, an ad service that no registry here serves: no ad network is reached.
// Nothing is ever loaded, so there is nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {}

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {}

    public boolean isLoaded() {
        return false;
    }

    public void show() {}
}
