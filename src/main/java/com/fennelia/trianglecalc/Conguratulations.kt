/*
 * Shows the result of a finished run together with up to five past records passed in by the
 * launching intent. Extras ending in 00 hold the current points and clears, and extras 01 to 05
 * hold ranked past records, each with a date string. onCreate reads every extra and writes the
 * current result into the first text view. It then fills one ranked line for each past record
 * whose points are nonzero, leaving the other lines as the layout defines them. The return button
 * only finishes the activity.
 */
package com.fennelia.trianglecalc

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_DATE01
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_DATE02
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_DATE03
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_DATE04
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_DATE05
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_PASS00
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_PASS01
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_PASS02
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_PASS03
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_PASS04
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_PASS05
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_TIME00
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_TIME01
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_TIME02
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_TIME03
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_TIME04
import com.fennelia.trianglecalc.SettingActivity.Companion.EXTRA_TIME05

class Conguratulations : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conguratulations)
        // A missing extra reads as 0, and a slot with 0 points is treated below as empty and not
        // shown.
        val point00 = intent.getLongExtra(EXTRA_TIME00, 0)
        val point01 = intent.getLongExtra(EXTRA_TIME01, 0)
        val point02 = intent.getLongExtra(EXTRA_TIME02, 0)
        val point03 = intent.getLongExtra(EXTRA_TIME03, 0)
        val point04 = intent.getLongExtra(EXTRA_TIME04, 0)
        val point05 = intent.getLongExtra(EXTRA_TIME05, 0)
        val pass00 = intent.getLongExtra(EXTRA_PASS00, 0)
        val pass01 = intent.getLongExtra(EXTRA_PASS01, 0)
        val pass02 = intent.getLongExtra(EXTRA_PASS02, 0)
        val pass03 = intent.getLongExtra(EXTRA_PASS03, 0)
        val pass04 = intent.getLongExtra(EXTRA_PASS04, 0)
        val pass05 = intent.getLongExtra(EXTRA_PASS05, 0)
        val date01 = intent.extras?.getString(EXTRA_DATE01,"")
        val date02 = intent.extras?.getString(EXTRA_DATE02,"")
        val date03 = intent.extras?.getString(EXTRA_DATE03,"")
        val date04 = intent.extras?.getString(EXTRA_DATE04,"")
        val date05 = intent.extras?.getString(EXTRA_DATE05,"")

        val textView00 = findViewById<TextView>(R.id.textView00)
        val textView02 = findViewById<TextView>(R.id.textView02)
        val textView03 = findViewById<TextView>(R.id.textView03)
        val textView04 = findViewById<TextView>(R.id.textView04)
        val textView05 = findViewById<TextView>(R.id.textView05)
        val textView06 = findViewById<TextView>(R.id.textView06)
        val getback = findViewById<Button>(R.id.return_button)
        // The current result carries no date, for example 120 points and 3 clears become "120
        // points,  3  clears".
        val textnote = point00.toString() + "  points,  " +  pass00.toString() + "  clears"
        textView00.text = textnote
        // The heading for the past-record list is written only together with the first record, so
        // whether it appears depends on point01 alone.
        if (point01.toInt() != 0) {
            val title01 = "Top 5 of past records:"
            findViewById<TextView>(R.id.textView003).text = title01
            // Each ranked line appends the record's date after the clears, e.g. rank 1 with 300
            // points and 5 clears reads "1.  300  points,  5  clears,  " followed by the date.
            val textnote01 = point01.toString() + "  points,  " +  pass01.toString() + "  clears,  " + date01.toString()
            textView02.text = "1.  $textnote01"
        }
        // Each slot is checked on its own, so an empty slot does not stop later slots from being
        // shown.
        if (point02.toInt() != 0) {
            val textnote02 = point02.toString() + "  points,  " +  pass02.toString() + "  clears,  " + date02.toString()
            textView03.text = "2.  $textnote02"
        }
        if (point03.toInt() != 0) {
            val textnote03 = point03.toString() + "  points,  " +  pass03.toString() + "  clears,  " + date03.toString()
            textView04.text = "3.  $textnote03"
        }
        if (point04.toInt() != 0) {
            val textnote04 = point04.toString() + "  points,  " +  pass04.toString() + "  clears,  " + date04.toString()
            textView05.text = "4.  $textnote04"
        }
        if (point05.toInt() != 0) {
            val textnote05 = point05.toString() + "  points,  " +  pass05.toString() + "  clears,  " + date05.toString()
            textView06.text = "5.  $textnote05"
        }
        // Finishing returns to whichever activity started this one, and no result is sent back.
        getback.setOnClickListener {
            finish()
        }

    }
}
