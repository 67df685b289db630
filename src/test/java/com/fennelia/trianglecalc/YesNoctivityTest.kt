/*
 * Checks that the clear-records confirmation screen deletes the records file only on yes and
 * closes on either button.
 */
package com.fennelia.trianglecalc

import android.widget.Button

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YesNoctivityTest {
    @Test
    fun yesDeletesTheRecordsAndNoKeepsThem() {
        val records = File(RuntimeEnvironment.getApplication().filesDir, "pastdata.bin")
        for ((button, kept) in listOf(R.id.nobutton to true, R.id.yesbutton to false)) {
            // Rewritten each round, so the yes round starts with a file that exists.
            records.writeText("12\n1\n2026-12-01\n")
            val activity = Robolectric.buildActivity(YesNoctivity::class.java).setup().get()
            activity.findViewById<Button>(button).performClick()
            assertEquals(kept, records.exists())
            assertTrue(activity.isFinishing)
        }
    }
}
