/*
 * Checks the settings screen, opened as the start screen opens it, against the consent and age
 * state that the stubbed ad SDKs keep in SharedPreferences. The consent form appears as an
 * AlertDialog whose buttons each report one choice. Tests then check the stored status, the npa
 * extra on the banner's ad request, and whether Go starts the game. A form closed without a choice
 * is expected to leave Go doing nothing until the Policy button's form is answered.
 */
package com.fennelia.trianglecalc

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button

import com.applovin.sdk.AppLovinPrivacySettings
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * The application context, whose preferences the activities also use, so a status set here is
     * what Settings reads on opening.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    // opens Settings as the start screen does, through its age button
    private fun openSettings(ageButton: Int = R.id.age02): SettingActivity {
        // Goes through the real StartActivity, so the intent carries the age extra exactly as that
        // screen builds it.
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        start.findViewById<Button>(ageButton).performClick()
        val intent: Intent = shadowOf(start).nextStartedActivity
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    private fun choose(button: Int) {
        // A dialog button click reaches its listener through a message on the main looper, so the
        // looper is idled before anything is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun goStarts(activity: SettingActivity): Intent? {
        activity.findViewById<Button>(R.id.buttonGo).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun status() = ConsentInformation.getInstance(context).consentStatus

    // the "npa" extra of the request the banner last loaded
    private fun npa(activity: SettingActivity) = activity.findViewById<AdView>(R.id.adView3)
        .loadedRequest.getNetworkExtrasBundle(AdMobAdapter::class.java)?.getString("npa")

    @Test
    fun ageGroupTagsThePlayer() {
        openSettings(R.id.age01)
        assertTrue(ConsentInformation.getInstance(context).isTaggedForUnderAgeOfConsent)
        assertTrue(AppLovinPrivacySettings.isAgeRestrictedUser(context))
        openSettings(R.id.age02)
        assertFalse(ConsentInformation.getInstance(context).isTaggedForUnderAgeOfConsent)
        assertFalse(AppLovinPrivacySettings.isAgeRestrictedUser(context))
    }

    @Test
    fun consentChoicesAreKeptAndGoStartsTheGame() {
        for ((button, kept) in listOf(AlertDialog.BUTTON_POSITIVE to ConsentStatus.PERSONALIZED,
                AlertDialog.BUTTON_NEUTRAL to ConsentStatus.NON_PERSONALIZED)) {
            ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.UNKNOWN)
            AppLovinPrivacySettings.setHasUserConsent(false, context)
            val activity = openSettings()
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
            choose(button)
            assertEquals(kept, status())
            assertTrue(AppLovinPrivacySettings.hasUserConsent(context))
            activity.findViewById<Button>(R.id.Policy).performClick()
            // Only a non-personalized choice is expected to add npa "1" to the banner request.
            assertEquals(if (kept == ConsentStatus.NON_PERSONALIZED) "1" else null, npa(activity))
            assertEquals(MainActivity::class.java.name, goStarts(activity)?.component?.className)
        }
    }

    @Test
    fun adFreeClosesSettings() {
        val activity = openSettings()
        choose(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(ConsentStatus.UNKNOWN, status())
        assertFalse(AppLovinPrivacySettings.hasUserConsent(context))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dismissingTheFormStopsGoUntilConsentIsGiven() {
        val activity = openSettings()
        // Cancelling reaches the form's cancel listener, which reports UNKNOWN without ad-free, so
        // Settings stays open but Go stays inert.
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertNull(goStarts(activity))
        activity.findViewById<Button>(R.id.Policy).performClick()
        choose(AlertDialog.BUTTON_POSITIVE)
        assertEquals(MainActivity::class.java.name, goStarts(activity)?.component?.className)
    }

    @Test
    fun keptConsentShowsNoFormAndPolicyAsksAgain() {
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED)
        val activity = openSettings()
        // No dialog was shown in this test, since a stored status skips the form.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("1", npa(activity))
        activity.findViewById<Button>(R.id.Policy).performClick()
        choose(AlertDialog.BUTTON_POSITIVE)
        assertEquals(ConsentStatus.PERSONALIZED, status())
    }

    @Test
    fun clearButtonOpensTheConfirmation() {
        val activity = openSettings()
        activity.findViewById<Button>(R.id.clr_button).performClick()
        assertEquals(YesNoctivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
