/*
 * Runs the settings screen that records the user's age group and ad-consent choice before play is
 * allowed, and shows a banner ad. onCreate tags the consent libraries for age from the intent.
 * check_private then asks the consent library for the stored status and opens the consent form
 * through get_agreement when consent is missing. The form's listener stores the choice in
 * ConsentInformation and AppLovin and sets activeflag, which gates the button that starts
 * MainActivity. updateinfo turns the stored status into an ad request, and the companion keys name
 * the intent extras shared with the other screens.
 */
package com.fennelia.trianglecalc

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import java.net.MalformedURLException
import java.net.URL

class SettingActivity : AppCompatActivity() {
    /**
     * These are the intent extra keys: TIME, PASS and DATE carry the current and past scores read
     * by Conguratulations, and AGE01 carries the age group sent by StartActivity.
     */
    companion object {
        const val EXTRA_TIME00 = "com.fennelia.trianglecalc.TIME00"
        const val EXTRA_TIME01 = "com.fennelia.trianglecalc.TIME01"
        const val EXTRA_TIME02 = "com.fennelia.trianglecalc.TIME02"
        const val EXTRA_TIME03 = "com.fennelia.trianglecalc.TIME03"
        const val EXTRA_TIME04 = "com.fennelia.trianglecalc.TIME04"
        const val EXTRA_TIME05 = "com.fennelia.trianglecalc.TIME05"
        const val EXTRA_PASS00 = "com.fennelia.trianglecalc.PASS00"
        const val EXTRA_PASS01 = "com.fennelia.trianglecalc.PASS01"
        const val EXTRA_PASS02 = "com.fennelia.trianglecalc.PASS02"
        const val EXTRA_PASS03 = "com.fennelia.trianglecalc.PASS03"
        const val EXTRA_PASS04 = "com.fennelia.trianglecalc.PASS04"
        const val EXTRA_PASS05 = "com.fennelia.trianglecalc.PASS05"
        const val EXTRA_DATE01 = "com.fennelia.trianglecalc.DATE01"
        const val EXTRA_DATE02 = "com.fennelia.trianglecalc.DATE02"
        const val EXTRA_DATE03 = "com.fennelia.trianglecalc.DATE03"
        const val EXTRA_DATE04 = "com.fennelia.trianglecalc.DATE04"
        const val EXTRA_DATE05 = "com.fennelia.trianglecalc.DATE05"
        const val EXTRA_AGE01 = "com.fennelia.trianglecalc.AGE01"
    }

    private var editview : EditText? = null
    private lateinit var mAdView: AdView
    private lateinit var consentInformation: ConsentInformation
    private val publisherIds = arrayOf("pub-0000000000000000")
    /**
     * This flag is cleared when the consent form ends with UNKNOWN consent or the ad-free choice,
     * and while it is false the Go button does nothing.
     */
    private var activeflag = true

    /**
     * Builds a consent form with personalized, non-personalized and ad-free options and loads it.
     * The form is shown from onConsentFormLoaded, so the listener reaches it through the captured
     * variable form, which is assigned before load is called.
     */
    private fun get_agreement(){
        var url: URL? = null
        try {
            url = URL("http://policy.example/policy/policy.html")
        } catch (e: MalformedURLException) { e.printStackTrace() }
        var form: ConsentForm? = null
        form = ConsentForm.Builder(this,url)
            .withListener(object : ConsentFormListener() {
                override fun onConsentFormLoaded() {
                    super.onConsentFormLoaded()
                    form?.show()
                }
                override fun onConsentFormOpened() {
                    super.onConsentFormOpened()
                }
                override fun onConsentFormClosed(consentStatus: ConsentStatus?,
                                                 userPrefersAdFree: Boolean?) {
                    super.onConsentFormClosed(consentStatus, userPrefersAdFree)
                    // Choosing ad-free resets the stored status to UNKNOWN, withdraws AppLovin
                    // consent, blocks play and closes this screen.
                    if (userPrefersAdFree!!) {
                        val instance3 = ConsentInformation.getInstance(this@SettingActivity)
                        instance3.setConsentStatus(ConsentStatus.UNKNOWN)
                        AppLovinPrivacySettings.setHasUserConsent(false, this@SettingActivity)
                        activeflag = false
                        finish()
                    } else {
                        // Each answer is stored both in ConsentInformation, which updateinfo reads
                        // for later ad requests, and in AppLovin's consent flag. Only UNKNOWN
                        // blocks the Go button.
                        when (consentStatus) {
                            ConsentStatus.PERSONALIZED -> {
                                // Consent was Personalized
                                val instance = ConsentInformation.getInstance(this@SettingActivity)
                                instance.setConsentStatus(ConsentStatus.PERSONALIZED)
                                AppLovinPrivacySettings.setHasUserConsent(true, this@SettingActivity)
                                activeflag = true

                            }
                            ConsentStatus.NON_PERSONALIZED -> {
                                // Consent was Non-personalized
                                val instance2 = ConsentInformation.getInstance(this@SettingActivity)
                                instance2.setConsentStatus(ConsentStatus.NON_PERSONALIZED)
                                AppLovinPrivacySettings.setHasUserConsent(true, this@SettingActivity)
                                activeflag = true

                            }
                            ConsentStatus.UNKNOWN -> {
                                // Consent was Unknown
                                val instance3 = ConsentInformation.getInstance(this@SettingActivity)
                                instance3.setConsentStatus(ConsentStatus.UNKNOWN)
                                AppLovinPrivacySettings.setHasUserConsent(false, this@SettingActivity)
                                activeflag = false
                            }
                            else -> {}
                        }
                    }
                }

                override fun onConsentFormError(reason: String?) {
                    super.onConsentFormError(reason)
                }
            })
            .withPersonalizedAdsOption()
            .withNonPersonalizedAdsOption()
            .withAdFreeOption()
            .build()
        form!!.load()
    }

    /**
     * Requests the consent status for publisherIds and decides whether to show the form. A user
     * located outside the EEA counts as consenting, and inside it a personalized or
     * non-personalized status counts as agreement. UNKNOWN, any other status, or a failed update
     * leads to get_agreement.
     */
    private fun check_private() {
        // The listener captures and writes this variable. Because it starts as false, any status
        // not matched below still shows the form.
        var addAgre = false
        consentInformation.requestConsentInfoUpdate(publisherIds, object : ConsentInfoUpdateListener() {
            override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                // User's consent status successfully updated.
                if (!consentInformation.isRequestLocationInEeaOrUnknown) {
                    AppLovinPrivacySettings.setHasUserConsent(true, this@SettingActivity)
                    addAgre = true
                } else {
                    when (consentStatus) {
                        ConsentStatus.PERSONALIZED -> {
                            // Consent was Personalized
                            addAgre = true
                            AppLovinPrivacySettings.setHasUserConsent(true, this@SettingActivity)
                        }
                        ConsentStatus.NON_PERSONALIZED -> {
                            // Consent was Non-personalized
                            addAgre = true
                            AppLovinPrivacySettings.setHasUserConsent(true, this@SettingActivity)
                        }
                        ConsentStatus.UNKNOWN ->
                            addAgre = false
                        else -> {/*NOP*/}
                    }
                }
                if (!addAgre) get_agreement()
            }

            override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                // User's consent status failed to update.
                get_agreement()
            }
        })
    }

    /**
     * Builds the ad request from the status stored at call time. NON_PERSONALIZED adds the AdMob
     * extra npa=1 to ask for non-personalized ads, and every other status gets a default request.
     */
    private fun updateinfo() : AdRequest {
        val instance = ConsentInformation.getInstance(this)
        if (instance.consentStatus == ConsentStatus.NON_PERSONALIZED ) {
            val extras = Bundle();
            extras.putString("npa", "1");
            return AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        }
        return AdRequest.Builder().build()
    }

    /**
     * undersixteen and oversixteen set the under-age tag in both the consent library and AppLovin.
     * They use consentInformation, so it must be assigned first.
     */
    private fun undersixteen(){
        consentInformation.setTagForUnderAgeOfConsent(true)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, this@SettingActivity)
    }

    private fun oversixteen(){
        consentInformation.setTagForUnderAgeOfConsent(false)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this@SettingActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        activeflag = true

        // This must be assigned before the age tagging and check_private, which both use this
        // lateinit field.
        consentInformation = ConsentInformation.getInstance(this)
        // StartActivity sends 0 for the first age button and 1 for the second, and a missing extra
        // also reads as 0, so it is handled as under age.
        val age01 = intent.getIntExtra(EXTRA_AGE01, 0)

        if (age01 == 0){
            undersixteen()
        } else {
            oversixteen()
        }
        // The age tags are set before the consent status request is made.
        check_private()
        AppLovinSdk.initializeSdk(this)
        MobileAds.initialize(this) {}
        mAdView = findViewById(R.id.adView3)
        // The banner request reflects whatever consent status is stored when onCreate runs.
        val adRequest : AdRequest = updateinfo()
        mAdView.loadAd(adRequest)
        val button = findViewById<Button>(R.id.buttonGo)
        button.setOnClickListener {
            if (activeflag) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            }
        }
        val clrButton = findViewById<Button>(R.id.clr_button)
        clrButton.setOnClickListener {
            val intent = Intent(this, YesNoctivity::class.java)
            startActivity(intent)
        }
        // regulation
        val regulation = findViewById<Button>(R.id.Policy)
        // Lets the user reopen the consent form at any time, and reloads the banner with a request
        // built from the status stored at the moment of the click.
        regulation.setOnClickListener {
            get_agreement()
            mAdView.loadAd(updateinfo())
        }
    }
}
