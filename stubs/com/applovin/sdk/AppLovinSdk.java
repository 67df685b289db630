// Stand-in for the AppLovin SDK, an ad service that no registry here serves: no ad network is reached.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private AppLovinSdk() {}

    public static void initializeSdk(Context context) {}
}
