/*
 * Asks for the user's age group with two buttons and opens SettingActivity with EXTRA_AGE01 set to
 * 0 for the first button or 1 for the second. SettingActivity tags 0 as under the age of consent
 * and any other value as over.
 */
package com.fennelia.trianglecalc

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class StartActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        val button01 = findViewById<Button>(R.id.age01)
        button01.setOnClickListener{
            val intent = Intent(this, SettingActivity::class.java)
            intent.putExtra(SettingActivity.EXTRA_AGE01, 0)
            startActivity(intent)
        }
        val button02 = findViewById<Button>(R.id.age02)
        button02.setOnClickListener{
            val intent = Intent(this, SettingActivity::class.java)
            intent.putExtra(SettingActivity.EXTRA_AGE01, 1)
            startActivity(intent)
        }
    }
}
