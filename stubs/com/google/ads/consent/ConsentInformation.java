// Stand-in for Google's Consent SDK, an ad service that no registry here serves.
// The consent status and the under-age tag are kept in the app's SharedPreferences; the
// player's location can't be known here, so it is taken to be in the EEA. As with the SDK, a
// consent update answers later, on the main thread, not before requestConsentInfoUpdate returns.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("com.google.ads.consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /**
     * Ignores the publisher ids and never reports a failure, unlike the SDK, which asks a server.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(getConsentStatus()));
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString("consent_status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        prefs.edit().putString("consent_status", consentStatus.name()).apply();
    }

    public boolean isTaggedForUnderAgeOfConsent() {
        return prefs.getBoolean("tag_for_under_age_of_consent", false);
    }

    public void setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
        prefs.edit().putBoolean("tag_for_under_age_of_consent", underAgeOfConsent).apply();
    }
}
