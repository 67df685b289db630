/*
 * Asks the user to confirm clearing past records. Yes deletes pastdata.bin from the app's internal
 * files directory and closes the screen, while No closes it without changes.
 */
package com.fennelia.trianglecalc

import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import java.io.File

class YesNoctivity : AppCompatActivity() {
    private val filename = "pastdata.bin"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yes_noctivity)
        val buttonYes =findViewById<Button>(R.id.yesbutton)
        buttonYes.setOnClickListener {
            // delete the saved records
            val ctx = getApplicationContext()
            val path = ctx.filesDir
            val file = File(path, filename)
            // With no saved records the file is absent, so Yes only closes the screen, and the
            // result of delete is not checked.
            if (file.exists()) {
                file.delete()
            }
            finish()
        }
        val buttonNo =findViewById<Button>(R.id.nobutton)
        buttonNo.setOnClickListener {
            finish()
        }
    }
}
