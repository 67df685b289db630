/*
 * Runs a timed puzzle on a triangle of twelve cells: number cells 0–5 and operator cells 6–11 form
 * three lines, each evaluated left to right, and a round is won when all three lines give the same
 * value. setupnums fills in and locks a few random cells. Click handlers select a cell through
 * clearAndsetButtonA, and the keypad writes into it through setNumButton, setKeyButton or
 * clearAndsetButtonPM, after which calcNumLine re-evaluates every line with calcLine. onResume
 * owns the 60-second CountDownTimer and deals a new board whenever starttime is 0. A win cancels
 * the timer, and showsave adds the leftover seconds to the session score, rewrites the five-record
 * score file that onCreate reads, and opens the result screen.
 */
package com.fennelia.trianglecalc

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

class MainActivity : AppCompatActivity() {
    private lateinit var btA: Button
    private lateinit var btB: Button
    private lateinit var btC: Button
    private lateinit var btD: Button
    private lateinit var btE: Button
    private lateinit var btF: Button
    private lateinit var btG: Button
    private lateinit var btH: Button
    private lateinit var btI: Button
    private lateinit var btJ: Button
    private lateinit var btK: Button
    private lateinit var btL: Button
    private lateinit var btPN: Button
    /**
     * Exit button that doubles as a lock marker: setupnums puts it into btlist in place of each
     * pre-filled cell, and every handler that finds btS there refuses to select or edit that cell.
     */
    private lateinit var btS: Button

    private lateinit var view01: TextView
    private lateinit var view02: TextView
    private lateinit var view03: TextView
    private lateinit var viewT: TextView
    private lateinit var viewC: TextView
    private lateinit var tbt: Button
    /**
     * Index in btlist of the selected cell, or -1 when none: 0–5 are number cells and 6–11 are
     * operator cells.
     */
    private var activebt: Int = -1
    /**
     * 1 while a round runs; 0 makes every input handler and calcNumLine return at once.
     */
    private var ingame_flag: Int = 0
    /**
     * Maps cell index to button; setupnums rebuilds it each round, which also clears the previous
     * round's locks.
     */
    private var btlist: MutableMap<Int,Button> = mutableMapOf()
    private var time00: Long = 0   //sum of time in second
    private var pass00: Long = 0   //number of passed
    /**
     * Five stored score records in file order, loaded in onCreate; showsave writes the merged list
     * to the file but leaves these arrays as loaded.
     */
    private var times: Array<Long> = Array(5){0}
    private var passes: Array<Long> = Array(5){0}
    private var dates: Array<String?> = arrayOfNulls(5)
    /**
     * Milliseconds left on the round timer; 0 means no round is under way, so the next onResume
     * deals a fresh board.
     */
    private var starttime: Long = 0

    private lateinit var ctimer: CountDownTimer


    private val filename = "pastdata.bin"

    private lateinit var mInterstitialAd: InterstitialAd
    private lateinit var mAdView: AdView

    /**
     * Flips the sign of the selected number cell, so "4" becomes "-4" and back; returns true only
     * when a value changed, which tells the caller to re-evaluate.
     */
    fun clearAndsetButtonPM(): Boolean{
        if(ingame_flag == 0){  //not in game
            return false
        }
        if(activebt < 0 || activebt > 5){
            return false
        }
        val bt:Button? = btlist.get(activebt)
        if(bt == null){
            return false
        }
        val stateBt = bt.text
        // Locked cells and still-empty cells are left alone; an empty text would make toInt below
        // throw.
        if(bt == btS || stateBt.isNullOrBlank()){
            return false
        }
        val valuestr = bt.text
        if(-1 < activebt && activebt < 6){
            bt.text = (valuestr.toString().toInt() *-1).toString()
        }else{
            return false
        }
        return true
    }
    /**
     * Selects cell num, unless no round is running or the cell is locked, and moves the pressed
     * highlight from the old selection to it.
     */
    fun clearAndsetButtonA(num: Int) {
        if(ingame_flag == 0){  //not in game
            return
        }
        if(num < 0 || num > 11){
            return
        }
        val bt:Button? = btlist.get(num)
        if(bt == null){
            return
        }
        if(bt == btS){
            return
        }
        // Restores the previous selection's default look, ring for number cells and rectangle for
        // operator cells.
        if(activebt >= 0) {
            val bt0: Button? = btlist.get(activebt)
            if (bt0 != null && bt0 != btS) {
                if(-1 < activebt && activebt < 6){
                    bt0.setBackgroundResource(R.drawable.ring_button_default)
                }else if(5 < activebt && activebt < 12){
                    bt0.setBackgroundResource(R.drawable.rectangle_button_default)
                }
            }
        }
        activebt = num
        if(-1 < num && num < 6){
            bt.setBackgroundResource(R.drawable.ring_button_pressed)
        }else if(5 < activebt && activebt < 12){
            bt.setBackgroundResource(R.drawable.rectangle_button_pressed)
        }
        return
    }
    /**
     * Writes a digit into the selected number cell, replacing its text rather than appending, so a
     * cell holds one digit or, after the sign key, its negative.
     */
    fun setNumButton(st:String): Boolean{
        if(ingame_flag == 0){  //not in game
            return false
        }
        if(activebt < 0 || activebt > 5){
            return false
        }
        val bt:Button? = btlist.get(activebt)
        if(bt == null){
            return false
        }
        if(bt == btS){
            return false
        }
        if(-1 < activebt && activebt < 6) {
            bt.text = st
        }else{
            return false
        }
        return true
    }
    /**
     * Writes an operator into the selected operator cell; it fails while a number cell is
     * selected, just as setNumButton fails for operator cells.
     */
    fun setKeyButton(st:String): Boolean{
        if(ingame_flag == 0){  //not in game
            return false
        }
        if(activebt < 6 || activebt > 11){
            return false
        }
        val bt:Button? = btlist.get(activebt)
        if(bt == null){
            return false
        }
        if(bt == btS){
            return false
        }
        if(5 < activebt && activebt < 12) {
            bt.text = st
        }else{
            return false
        }
        return true
    }
    /**
     * Evaluates a line of three numbers and two operators strictly left to right, so 2 + 3 x 4
     * gives 20, not 14; vi is cleared first and gets text only on a division error.
     */
    fun calcLine(bA: Button, bB: Button, bC: Button, bD: Button, bE: Button, vi: TextView): Int{
        var iA = bA.text.toString().toInt()
        var iB = bB.text.toString().toInt()
        var iC = bC.text.toString().toInt()
        vi.text = ""
        when (bD.text.toString()){
            "x" -> iA = iA * iB
            "-" -> iA = iA - iB
            "+" -> iA = iA + iB
            "/" -> {
                // Only exact division is applied: 7 / 2 writes "can't divide: 7 / 2" and leaves iA
                // at 7, and the non-blank vi text is how calcNumLine learns the line failed.
                if(iB != 0) {
                    if (iA % iB == 0) {
                        iA = iA / iB
                    } else {
                        vi.text = "can't divide: " + iA.toString() + " / " + iB.toString()
                    }
                }else{
                    vi.text = "can't divide by 0"
                }
            }
        }
        // The second operator works on the running result, so for 6 / 3 + 2 the value is 2 + 2 =
        // 4.
        when (bE.text.toString()){
            "x" -> iA = iA * iC
            "-" -> iA = iA - iC
            "+" -> iA = iA + iC
            "/" -> {
                if(iC != 0) {
                    if (iA % iC == 0) {
                        iA = iA / iC
                    } else {
                        vi.text = "can't divide: " + iA.toString() + " / " + iC.toString()
                    }
                }else{
                    vi.text = "can't divide by 0"
                }
            }
        }
        return iA
    }
    /**
     * Recomputes all three lines after any edit and ends the round when all of them are complete,
     * error-free and equal.
     */
    fun calcNumLine(){
        if(ingame_flag == 0){
            return
        }
        var res01: Int = 0
        var res02: Int = 0
        var res03: Int = 0
        var flag_alldone = 1

        // Each view is first reset to "-" so an incomplete line shows no stale result; the view is
        // blank after calcLine only if the line succeeded.
        view02.text = "-"
        res02 = 0
        // Line through cells A, B, C with operators G and H; a blank cell anywhere in it rules out
        // a win.
        if(!btA.text.isNullOrBlank() && !btB.text.isNullOrBlank() && !btC.text.isNullOrBlank() && !btG.text.isNullOrBlank() && !btH.text.isNullOrBlank()){
            res02 = calcLine(btA, btB, btC, btG, btH, view02)
            if(view02.text.isNullOrBlank()) {
                view02.text = res02.toString()
            }else{
                flag_alldone = 0
            }
        }else{
            flag_alldone = 0
        }
        view03.text = "-"
        res03 = 0
        if(!btC.text.isNullOrBlank() && !btD.text.isNullOrBlank() && !btE.text.isNullOrBlank() && !btI.text.isNullOrBlank() && !btJ.text.isNullOrBlank()) {
            res03 = calcLine(btC, btD, btE, btI, btJ, view03)
            if(view03.text.isNullOrBlank()) {
                view03.text = res03.toString()
            }else{
                flag_alldone = 0
            }
        }else{
            flag_alldone = 0
        }
        view01.text = "-"
        res01 = 0
        // Line through E, F, A with operators K and L, which closes the triangle at A.
        if(!btE.text.isNullOrBlank() && !btF.text.isNullOrBlank() && !btA.text.isNullOrBlank() && !btK.text.isNullOrBlank() && !btL.text.isNullOrBlank()) {
            res01 = calcLine(btE, btF, btA, btK, btL, view01)
            if(view01.text.isNullOrBlank()) {
                view01.text = res01.toString()
            }else{
                flag_alldone = 0
            }
        }else{
            flag_alldone = 0
        }
        // Example: results 5, 5 and 5 with every cell filled end the round, while 5, 5 and 6, or
        // any "can't divide" message, keep it running.
        if(flag_alldone != 0 && res02 == res03 && res03 == res01){
            ingame_flag = 0
            ctimer.cancel()
            // Shows pass00 as it was before this win; showsave increments it afterwards.
            viewC.text = pass00.toString() + " passed"
            view01.text = "-"
            view02.text = "-"
            view03.text = "-"
            showsave()
        }
    }

    /**
     * Scores the finished round, saves the top-five list and opens the result screen with the
     * totals.
     */
    fun showsave() {
        val messageIntent = Intent(this, Conguratulations::class.java)
        // Leftover whole seconds become the score: a win with 42.7 s left adds 42.
        time00 += (starttime/1000)
        pass00 += 1
        // Zero makes the next onResume deal a new board and restart the timer at 60 s.
        starttime = 0
        //save
        val newDatStr = SimpleDateFormat("yyyy-MM-dd").format(Date())
        var filesDir = applicationContext.filesDir
        var f = File(filesDir, filename)

        // Opening the stream truncates the file; the loop then writes exactly five records in the
        // three-line format that onCreate reads.
        f.outputStream().writer().use { writer ->
            var i = 0
            var j = 0
            // Merges the session total into the sorted list: it is placed before the first stored
            // time smaller than it and the last record drops off, so times 50, 40, 30, 0, 0 with
            // time00 = 45 are written as 50, 45, 40, 30, 0.
            for (ii in 0..4) {
                if (i == 0 && times[j] < time00) {
                    writer.write("$time00\n")
                    writer.write("$pass00\n")
                    writer.write("$newDatStr\n")
                    i = 1
                } else {
                    writer.write("${times[j]}\n")
                    writer.write("${passes[j]}\n")
                    writer.write(dates[j] + "\n")
                    j++
                }
            }
        }
        //sendmessage
        messageIntent.putExtra(SettingActivity.EXTRA_TIME00, time00)
        messageIntent.putExtra(SettingActivity.EXTRA_PASS00, pass00)
        // The extras carry the session totals and the five records as loaded in onCreate, without
        // this round merged in.
        messageIntent.putExtra(SettingActivity.EXTRA_TIME01, times[0])
        messageIntent.putExtra(SettingActivity.EXTRA_PASS01, passes[0])
        messageIntent.putExtra(SettingActivity.EXTRA_DATE01, dates[0])
        messageIntent.putExtra(SettingActivity.EXTRA_TIME02, times[1])
        messageIntent.putExtra(SettingActivity.EXTRA_PASS02, passes[1])
        messageIntent.putExtra(SettingActivity.EXTRA_DATE02, dates[1])
        messageIntent.putExtra(SettingActivity.EXTRA_TIME03, times[2])
        messageIntent.putExtra(SettingActivity.EXTRA_PASS03, passes[2])
        messageIntent.putExtra(SettingActivity.EXTRA_DATE03, dates[2])
        messageIntent.putExtra(SettingActivity.EXTRA_TIME04, times[3])
        messageIntent.putExtra(SettingActivity.EXTRA_PASS04, passes[3])
        messageIntent.putExtra(SettingActivity.EXTRA_DATE04, dates[3])
        messageIntent.putExtra(SettingActivity.EXTRA_TIME05, times[4])
        messageIntent.putExtra(SettingActivity.EXTRA_PASS05, passes[4])
        messageIntent.putExtra(SettingActivity.EXTRA_DATE05, dates[4])
        startActivity(messageIntent)
    }
    /**
     * Clears every cell, then fills and locks a few random ones, giving the digits 0–9 and the
     * operators x, - and +, but never /.
     */
    fun setupnums() {
        var seed : Int
        var r01 : Int
        var r02 : Int
        val millis: Long = try {
            System.currentTimeMillis()
        }catch(e: IllegalArgumentException){
            5
        }
        // The last two digits of the clock pick the count: millis ending in 37 gives seed 37 and
        // r01 = 37 % 4 + 1 = 2.
        seed = (millis % 100).toInt()
        // number of extra cells to pre-fill, derived from the same time value
        r01 = seed % 4
        r01++
        seed = try {
            // Random.nextInt throws IllegalArgumentException for a bound of 0, so a seed of 0
            // falls back to 3; otherwise seed becomes a value in 0 until seed, and it is used as
            // the bound for every draw below.
            Random.nextInt(seed)
        }catch(e: IllegalArgumentException){
            3
        }

        btlist = mutableMapOf(0 to btA, 1 to btB, 2 to btC, 3 to btD, 4 to btE, 5 to btF,
            6 to btG, 7 to btH, 8 to btI, 9 to btJ, 10 to btK, 11 to btL)
        activebt = -1
        // Skips cells whose btlist entry is btS; right after the rebuild above, no entry is.
        for(i in 0..5){
            val b: Button? = btlist.get(i)
            if (b != null) {
                if(b != btS){
                    b.text = ""
                    b.setBackgroundResource(R.drawable.ring_button_default)
                }
            }
        }
        for(i in 6..11){
            val b: Button? = btlist.get(i)
            if (b != null) {
                if(b != btS){
                    b.text = ""
                    b.setBackgroundResource(R.drawable.rectangle_button_default)
                }
            }
        }
        // r01 is already 1–4 here, so these guards leave it unchanged.
        if(r01 < 0){
            r01 *= -1
        }
        if( r01 <= 0 || r01 >= 5){
            r01 = 3
        }
        if(seed < 0){
            seed *= -1
        }
        r02 = 0
        // Runs r01 + 1 draws, so 2 to 5 attempts; a draw that lands on an already locked cell does
        // nothing, so fewer cells may end up filled.
        while(r02 <= r01){
            var noi = try {
                Random.nextInt(seed)
            }catch(e: IllegalArgumentException){
                3
            }
            // Reduces the draw to a cell index 0–11; a seed of 1 always yields 0, so only cell A
            // is ever picked.
            noi %= 12
            if(seed < 0){
                seed *= -1
            }
            if(-1 < noi && noi < 6) {
                // Digit for a number cell, 0–9, or 3 when the bound is 0.
                val noii: Int = try {
                    Random.nextInt(seed)
                }catch(e: IllegalArgumentException){
                    3
                } % 10
                val bn:Button? = btlist.get(noi)
                if(bn != null) {
                    if(bn != btS) {
                        val ns:String = noii.toString()
                        bn.text = ns
                        bn.setBackgroundResource(R.drawable.ring_button_disabled)
                        // Replacing the entry with btS locks the cell: clearAndsetButtonA and the
                        // edit methods reject it from then on.
                        btlist.put(noi, btS)
                    }
                }
            }
            else if(5 < noi && noi < 12) {
                // Operator choice 0–2; nextInt never returns a negative value here, so only the
                // cases 0 to "x", 1 to "-" and 2 to "+" can occur.
                val noii: Int = try {
                    Random.nextInt(seed)
                }catch(e: IllegalArgumentException){
                    2
                } % 3
                val bn:Button? = btlist.get(noi)
                if(bn != null) {
                    if(bn != btS) {
                        when (noii) {
                            -2 -> bn.text = "+"
                            0 -> bn.text = "x"
                            -1 -> bn.text = "-"
                            1 -> bn.text = "-"
                            2 -> bn.text = "+"
                            else -> {
                            }
                        }
                        bn.setBackgroundResource(R.drawable.rectangle_button_disabled)
                        btlist.put(noi, btS)
                    }
                }
            }
            r02++
        }
    }

    /**
     * Binds the views, starts ad loading and reads the saved score records; the board itself is
     * dealt in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        MobileAds.initialize(this, MainActivityOnCreateClosure)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        btA = findViewById<Button>(R.id.buttonA)
        btB = findViewById<Button>(R.id.buttonB)
        btC = findViewById<Button>(R.id.buttonC)
        btD = findViewById<Button>(R.id.buttonD)
        btE = findViewById<Button>(R.id.buttonE)
        btF = findViewById<Button>(R.id.buttonF)
        btG = findViewById<Button>(R.id.buttonG)
        btH = findViewById<Button>(R.id.buttonH)
        btI = findViewById<Button>(R.id.buttonI)
        btJ = findViewById<Button>(R.id.buttonJ)
        btK = findViewById<Button>(R.id.buttonK)
        btL = findViewById<Button>(R.id.buttonL)
        btPN = findViewById<Button>(R.id.buttonPM)

        view01 = findViewById(R.id.textView1)
        view02 = findViewById(R.id.textView2)
        view03 = findViewById(R.id.textView3)
        btS = findViewById<Button>(R.id.button14)
        viewT = findViewById(R.id.timerText)
        viewC = findViewById(R.id.countView)
        tbt = findViewById<Button>(R.id.text_button)

        starttime = 0
        //load
        var filesDir = applicationContext.filesDir
        var f = File(filesDir, filename)

        // Reads five records of three lines each, time then passes then date, in the order
        // showsave writes them.
        if (f.exists()) {
            // each record is three lines: time, passes, date
            f.inputStream().bufferedReader().use { reader ->
                for (i in 0..4) {
                    times[i] = reader.readLine().toLong()
                    passes[i] = reader.readLine().toLong()
                    dates[i] = reader.readLine().toString()
                }
            }
        }else{
            // With no file yet, every record is zero with a single-space date.
            for(i in 0..4){
                times[i] = 0
                passes[i] = 0
                dates[i] = " "
            }
        }
        // The score totals count only from this activity's creation; they are not restored from
        // the file.
        time00 = 0
        pass00 = 0
    }

    override fun onPause(){
        super.onPause()
        // starttime keeps the value from the last tick, so onResume restarts the countdown from
        // the remaining time.
        ctimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // starttime is 0 on first launch, after a win and after a timeout, and each of these deals
        // a new 60 s board.
        if (starttime.toInt() == 0){
            starttime = 60000
            ingame_flag = 0
            setupnums()
            view01.text = "-"
            view02.text = "-"
            view03.text = "-"
            tbt.text = "Playing"
        }
        viewT.text = "Time: " + (starttime/1000).toString() + "sec"
        viewC.text = pass00.toString() + " passed"
        // A new timer is built on every resume because a cancelled CountDownTimer keeps its
        // original length; each tick stores the remaining time in starttime.
        ctimer = object : CountDownTimer(starttime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                starttime = millisUntilFinished
                viewT.text = "Time: " + (starttime/1000).toString() + "sec"
            }
            // Timeout stops input and zeroes starttime, so the next resume starts over.
            override fun onFinish() {
                viewT.text = "Time: 0 sec"
                tbt.text = "Game Over!!"
                ingame_flag = 0
                starttime = 0
            }
        }
        // Enables input for the remainder of the round, including one resumed after a pause.
        ingame_flag = 1
        ctimer.start()

        val bt14 = findViewById<Button>(R.id.button14)
        // Exit shows the interstitial ad only if it has finished loading, then closes the
        // activity.
        bt14.setOnClickListener{
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            }
            finish()
        }

        val bA = findViewById<Button>(R.id.buttonA)
        // Each cell button selects itself by its btlist index: A–F are 0–5 and G–L are 6–11.
        bA.setOnClickListener {
            clearAndsetButtonA(0)
        }
        val bB = findViewById<Button>(R.id.buttonB)
        bB.setOnClickListener {
            clearAndsetButtonA(1)
        }
        val bC = findViewById<Button>(R.id.buttonC)
        bC.setOnClickListener {
            clearAndsetButtonA(2)
        }
        val bD = findViewById<Button>(R.id.buttonD)
        bD.setOnClickListener {
            clearAndsetButtonA(3)
        }
        val bE = findViewById<Button>(R.id.buttonE)
        bE.setOnClickListener {
            clearAndsetButtonA(4)
        }
        val bF = findViewById<Button>(R.id.buttonF)
        bF.setOnClickListener {
            clearAndsetButtonA(5)
        }
        val bG = findViewById<Button>(R.id.buttonG)
        bG.setOnClickListener {
            clearAndsetButtonA(6)
        }
        val bH = findViewById<Button>(R.id.buttonH)
        bH.setOnClickListener {
            clearAndsetButtonA(7)
        }
        val bI = findViewById<Button>(R.id.buttonI)
        bI.setOnClickListener {
            clearAndsetButtonA(8)
        }
        val bJ = findViewById<Button>(R.id.buttonJ)
        bJ.setOnClickListener {
            clearAndsetButtonA(9)
        }
        val bK = findViewById<Button>(R.id.buttonK)
        bK.setOnClickListener {
            clearAndsetButtonA(10)
        }
        val bL = findViewById<Button>(R.id.buttonL)
        bL.setOnClickListener {
            clearAndsetButtonA(11)
        }

        // Operator keys only act while an operator cell is selected, and they re-evaluate only
        // after a successful write.
        val bAdd = findViewById<Button>(R.id.button10)
        bAdd.setOnClickListener{
            if(setKeyButton("+")){
                calcNumLine()
            }
        }
        val bSub = findViewById<Button>(R.id.button11)
        bSub.setOnClickListener{
            if(setKeyButton("-")){
                calcNumLine()
            }
        }
        val bMul = findViewById<Button>(R.id.button12)
        bMul.setOnClickListener{
            if(setKeyButton("x")){
                calcNumLine()
            }
        }
        val bDiv = findViewById<Button>(R.id.button13)
        bDiv.setOnClickListener{
            if(setKeyButton("/")){
                calcNumLine()
            }
        }
        // Digit keys only act while a number cell is selected.
        val b0 = findViewById<Button>(R.id.button0)
        b0.setOnClickListener{
            if(setNumButton("0")){
                calcNumLine()
            }
        }
        val b1 = findViewById<Button>(R.id.button1)
        b1.setOnClickListener{
            if(setNumButton("1")){
                calcNumLine()
            }
        }
        val b2 = findViewById<Button>(R.id.button2)
        b2.setOnClickListener{
            if(setNumButton("2")){
                calcNumLine()
            }
        }
        val b3 = findViewById<Button>(R.id.button3)
        b3.setOnClickListener{
            if(setNumButton("3")){
                calcNumLine()
            }
        }
        val b4 = findViewById<Button>(R.id.button4)
        b4.setOnClickListener{
            if(setNumButton("4")){
                calcNumLine()
            }
        }
        val b5 = findViewById<Button>(R.id.button5)
        b5.setOnClickListener{
            if(setNumButton("5")){
                calcNumLine()
            }
        }
        val b6 = findViewById<Button>(R.id.button6)
        b6.setOnClickListener{
            if(setNumButton("6")){
                calcNumLine()
            }
        }
        val b7 = findViewById<Button>(R.id.button7)
        b7.setOnClickListener{
            if(setNumButton("7")){
                calcNumLine()
            }
        }
        val b8 = findViewById<Button>(R.id.button8)
        b8.setOnClickListener{
            if(setNumButton("8")){
                calcNumLine()
            }
        }
        val b9 = findViewById<Button>(R.id.button9)
        b9.setOnClickListener{
            if(setNumButton("9")){
                calcNumLine()
            }
        }
        val bPM = findViewById<Button>(R.id.buttonPM)
        bPM.setOnClickListener{
            // The sign key re-evaluates only if the selected number cell held a value.
            if(clearAndsetButtonPM()){
                calcNumLine()
            }
        }
    }
}
