// Stand-in for Google Mobile Ads, an ad service that no registry here serves: no ad network is reached.
// A blank view that the layouts inflate; it keeps the last request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest loadedRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        loadedRequest = adRequest;
    }

    /**
     * getLoadedRequest exists only in this stub.
     */
    public AdRequest getLoadedRequest() {
        return loadedRequest;
    }
}
