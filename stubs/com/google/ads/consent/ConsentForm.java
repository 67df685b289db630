// Stand-in for Google's Consent SDK, an ad service that no registry here serves.
// The form is an AlertDialog with a button for each option the builder enabled; nothing is
// fetched from the privacy policy's URL.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public final class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /**
     * In this stub, onConsentFormLoaded is called before load returns and never fails. Google's
     * Consent SDK loads the form page in a WebView and answers later, with onConsentFormError on
     * failure.
     */
    public void load() {
        builder.listener.onConsentFormLoaded();
    }

    public void show() {
        ConsentFormListener listener = builder.listener;
        listener.onConsentFormOpened();
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ad consent")
                .setMessage("Privacy policy: " + builder.privacyUrl)
                .setOnCancelListener(d -> listener.onConsentFormClosed(ConsentStatus.UNKNOWN, false));
        if (builder.personalized) {
            dialog.setPositiveButton("Personalized ads",
                    (d, which) -> listener.onConsentFormClosed(ConsentStatus.PERSONALIZED, false));
        }
        if (builder.nonPersonalized) {
            dialog.setNeutralButton("Non-personalized ads",
                    (d, which) -> listener.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED, false));
        }
        if (builder.adFree) {
            dialog.setNegativeButton("Ad-free",
                    (d, which) -> listener.onConsentFormClosed(ConsentStatus.UNKNOWN, true));
        }
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;
        private boolean adFree;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public Builder withAdFreeOption() {
            adFree = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
