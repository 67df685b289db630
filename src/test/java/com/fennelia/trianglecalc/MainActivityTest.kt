/*
 * Drives the puzzle screen through its views under Robolectric and checks what it shows and saves.
 * Each test calls open() first, reads the twelve cells' texts and background drawables, keys
 * values by clicking a cell and then a key, and moves the clock by idling the main looper. A solve
 * is expected to start the congratulations screen and to write the score into the records file,
 * which a test may seed before opening.
 */
package com.fennelia.trianglecalc

import android.widget.TextView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit.SECONDS

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // the number cells A to F, then the operator cells G to L
    private val cells = listOf(R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD, R.id.buttonE, R.id.buttonF,
        R.id.buttonG, R.id.buttonH, R.id.buttonI, R.id.buttonJ, R.id.buttonK, R.id.buttonL)
    private val digits = listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
        R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9)
    private val operators = mapOf("+" to R.id.button10, "-" to R.id.button11, "x" to R.id.button12, "/" to R.id.button13)
    private val records = File(RuntimeEnvironment.getApplication().filesDir, "pastdata.bin")
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    private lateinit var controller: ActivityController<MainActivity>

    // resumed but not drawn, so that no frame moves the clock before the timer's first tick
    private fun open() {
        controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume()
    }

    private fun view(id: Int) = controller.get().findViewById<TextView>(id)
    private fun text(id: Int) = view(id).text.toString()
    private fun click(id: Int) = view(id).performClick()
    /**
     * Gives the drawable resource id the background was inflated from, so default, pressed and
     * disabled cells can be told apart by comparing with R.drawable ids.
     */
    private fun background(id: Int) = shadowOf(view(id).background).createdFromResId
    /**
     * A cell counts as given by the puzzle if it holds text, which is only true before anything is
     * keyed.
     */
    private fun fixedCells() = cells.filter { text(it).isNotEmpty() }
    private fun results() = listOf(text(R.id.textView1), text(R.id.textView2), text(R.id.textView3))

    // gives the fixed cells the known values, then keys the others
    private fun fill(values: List<String>) {
        // Read once up front, because keying fills free cells with text and a later fixedCells
        // call would count them as given.
        val fixed = fixedCells()
        for ((id, value) in cells.zip(values)) {
            // Given cells can't be selected (a click keeps their disabled look), so their text is
            // set directly to make the whole grid known.
            if (id in fixed) view(id).text = value
        }
        for ((id, value) in cells.zip(values)) {
            if (id in fixed) continue
            click(id)
            // An operator is looked up first, else a digit: "x" gives R.id.button12, "4" gives
            // digits[4]; a value that is neither makes toInt throw.
            click(operators[value] ?: digits[value.toInt()])
        }
    }

    private fun solve() = fill(List(6) { "1" } + List(6) { "x" })

    private fun congratulations() =
        Robolectric.buildActivity(Conguratulations::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()

    @Test
    fun openingGivesANewPuzzle() {
        open()
        val fixed = fixedCells()
        assertTrue(fixed.isNotEmpty())
        for (id in cells) {
            val number = cells.indexOf(id) < 6
            val expected = when {
                id !in fixed -> if (number) R.drawable.ring_button_default else R.drawable.rectangle_button_default
                number -> R.drawable.ring_button_disabled
                else -> R.drawable.rectangle_button_disabled
            }
            assertEquals(expected, background(id))
            if (id in fixed) assertTrue(if (number) text(id).matches(Regex("[0-9]")) else text(id) in operators)
        }
        val disabled = background(fixed[0])
        click(fixed[0])
        assertEquals(disabled, background(fixed[0]))
        assertEquals(listOf("Time: 60sec", "0 passed", "Playing"),
            listOf(text(R.id.timerText), text(R.id.countView), text(R.id.text_button)))
        assertEquals(listOf("-", "-", "-"), results())
    }

    @Test
    fun keysFillTheSelectedCellOfTheirKind() {
        open()
        val fixed = fixedCells()
        val number = cells.take(6).first { it !in fixed }
        val operator = cells.drop(6).first { it !in fixed }
        click(R.id.button7)
        click(R.id.button10)
        assertTrue(cells.filter { it !in fixed }.all { text(it).isEmpty() })
        click(number)
        assertEquals(R.drawable.ring_button_pressed, background(number))
        click(R.id.button10)
        assertEquals("", text(number))
        click(R.id.button7)
        click(R.id.buttonPM)
        assertEquals("-7", text(number))
        click(operator)
        // Selecting another cell returns the first to its default look, so only one cell is
        // selected at a time.
        assertEquals(R.drawable.ring_button_default, background(number))
        assertEquals(R.drawable.rectangle_button_pressed, background(operator))
        click(R.id.button3)
        assertEquals("", text(operator))
        click(R.id.button13)
        assertEquals("/", text(operator))
    }

    @Test
    fun sidesAreWorkedLeftToRight() {
        open()
        fill(listOf("2", "3", "4", "0", "5", "3", "+", "x", "/", "+", "/", "-"))
        // Per-side outcomes: a quotient that isn't whole stops a side with a message naming both
        // operands, a zero divisor stops another, and the remaining side gives its number.
        assertEquals(listOf("can't divide: 5 / 3", "20", "can't divide by 0"), results())
    }

    @Test
    fun solvingSavesTheScoreAndGivesANewPuzzle() {
        open()
        solve()
        ShadowLooper.idleMainLooper(5, SECONDS)
        assertEquals("Time: 60sec", text(R.id.timerText))
        assertEquals(listOf("60", "1", today) + List(4) { listOf("0", "0", " ") }.flatten(), records.readLines())
        // Must follow a solve: nextStartedActivity removes the intent it returns, so the second
        // call at the end reads the intent of the second solve.
        val congratulations = congratulations()
        assertEquals("60  points,  1  clears", congratulations.findViewById<TextView>(R.id.textView00).text.toString())
        assertEquals("", congratulations.findViewById<TextView>(R.id.textView003).text.toString())
        congratulations.findViewById<TextView>(R.id.return_button).performClick()
        assertTrue(congratulations.isFinishing)
        controller.pause().resume()
        assertEquals(listOf("Time: 60sec", "1 passed", "Playing"),
            listOf(text(R.id.timerText), text(R.id.countView), text(R.id.text_button)))
        solve()
        assertEquals("120  points,  2  clears",
            congratulations().findViewById<TextView>(R.id.textView00).text.toString())
    }

    @Test
    fun pastRecordsAreShownWithTheNewScoreAmongThem() {
        records.writeText("100\n3\n2026-12-01\n50\n2\n2026-11-30\n" + "0\n0\n \n".repeat(3))
        open()
        solve()
        // The new 60 is stored between 100 and 50 and the list stays five long, so one unused slot
        // drops out: 100, 60, 50, 0, 0.
        assertEquals(listOf("100", "3", "2026-12-01", "60", "1", today, "50", "2", "2026-11-30", "0", "0", " ", "0", "0", " "),
            records.readLines())
        val congratulations = congratulations()
        // Only the earlier records are listed, not the new 60, and the line where an unused slot
        // would go stays blank.
        assertEquals(listOf("Top 5 of past records:", "1.  100  points,  3  clears,  2026-12-01",
            "2.  50  points,  2  clears,  2026-11-30", ""),
            listOf(R.id.textView003, R.id.textView02, R.id.textView03, R.id.textView04)
                .map { congratulations.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun pausingStopsTheClockAndTimeOutEndsTheGame() {
        open()
        ShadowLooper.idleMainLooper(10, SECONDS)
        assertEquals("Time: 50sec", text(R.id.timerText))
        controller.pause()
        ShadowLooper.idleMainLooper(30, SECONDS)
        controller.resume()
        // 50 - 49 leaves 1 second and the game still plays; the next second ends it.
        ShadowLooper.idleMainLooper(49, SECONDS)
        assertEquals(listOf("Time: 1sec", "Playing"), listOf(text(R.id.timerText), text(R.id.text_button)))
        ShadowLooper.idleMainLooper(1, SECONDS)
        assertEquals(listOf("Time: 0 sec", "Game Over!!"), listOf(text(R.id.timerText), text(R.id.text_button)))
        val free = cells.take(6).first { text(it).isEmpty() }
        click(free)
        click(R.id.button5)
        assertEquals("", text(free))
    }

    @Test
    fun quitButtonLeavesTheGame() {
        open()
        click(R.id.button14)
        assertTrue(controller.get().isFinishing)
    }
}
