/*
 * Checks that each age button on the start screen opens Settings with its age group in the intent.
 */
package com.fennelia.trianglecalc

import android.widget.Button

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @Test
    fun ageButtonsStartSettingsWithTheAgeGroup() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        for ((id, age) in listOf(R.id.age01 to 0, R.id.age02 to 1)) {
            activity.findViewById<Button>(id).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(SettingActivity::class.java.name, intent.component?.className)
            // age01 is expected to send 0 and age02 1; the -1 default makes a missing extra fail.
            assertEquals(age, intent.getIntExtra(SettingActivity.EXTRA_AGE01, -1))
        }
    }
}
