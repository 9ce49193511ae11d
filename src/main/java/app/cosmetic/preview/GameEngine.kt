/*
 * Runs one typing race on screen. startGame draws a phrase of at least 80 characters from a
 * '|'-delimited raw CSV resource, splits it into words, builds a RaceState and a TypingWatcher on
 * the input, and logs the start to analytics and crash keys. start() then disables the input and
 * launches the countdown coroutine in the engine's main-thread scope. updateWpm takes a typed
 * character count and moves a cursor and a track view together. Game type 3 gets bots and
 * whole-number wpm; stopGame cancels the timer jobs and then the scope itself.
 */
package app.cosmetic.preview

import app.bridge.ComponentAdapter
import app.coroutines.FragmentCoroutine
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import storage.Database
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import dev.evtavo.type_racer.R
import store.AppSettings
import dev.evtavo.type_racer.model.Phrase
import dev.evtavo.type_racer.model.Match
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loader.StageLoader

class GameEngine @JvmOverloads constructor(
    @JvmField val context: Context,
    val gameType: Int,
    val input: EditText,
    val hintView: TextView,
    val phraseView: TextView,
    val wpmView: TextView,
    val icon: ImageView? = null,
    val statusView: TextView? = null,
    view: View? = null,
    view1: View? = null,
    view2: View? = null,
    view3: View? = null,
    view4: View? = null,
    view5: View? = null,
    val cursorView: View? = null,
    val trackView: View? = null,
    val celebrationAnimation: LottieAnimationView? = null,
    val failAnimation: LottieAnimationView? = null,
    val labelView: TextView? = null,
    val callbacks: (Match, List<Bot>) -> Any?,
) {
    /**
     * Holds the six optional bot views in constructor order; the list is built on the first
     * getWords call.
     */
    val wordList = lazy { listOf(view, view1, view2, view3, view4, view5) }
    /**
     * Uses the main dispatcher with a SupervisorJob, so one failing child doesn't cancel its
     * siblings; stopGame cancels this job, and after that the scope launches nothing more.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val correctColor = lazy { ContextCompat.getColor(context, android.R.color.holo_green_dark) }
    val wrongColor = lazy { ContextCompat.getColor(context, android.R.color.holo_red_dark) }
    /**
     * Each drawable reads its color's lazy value, so the first drawable access also resolves that
     * color.
     */
    val correctDrawable = lazy<Drawable> { ColorDrawable(correctColor.value) }
    val wrongDrawable = lazy<Drawable> { ColorDrawable(wrongColor.value) }
    /**
     * Set from the phrase length in startGame; updateWpm treats it as 100% progress.
     */
    var phraseLength: Int = 0
    /**
     * Epoch milliseconds; updateWpm measures elapsed time against System.currentTimeMillis.
     */
    var startTime: Long = 0L
    /**
     * These lateinit fields are assigned in startGame, and reading any of them earlier throws.
     */
    lateinit var settings: AppSettings
    lateinit var phrase: Phrase
    lateinit var match: Match
    lateinit var splittedText: List<String>
    lateinit var gameCore: RaceState
    var progressJob: Job? = null
    var wpmJob: Job? = null
    lateinit var redSpannable: SpannableString
    var botsJob: Job? = null
    /** The screen's control button, once attached; the countdown enables it. */
    var actionButton: View? = null
    /** The multiplayer bots, built once from the six bot views (cursor and trail of each). */
    val botList = lazy {
        // Views go to BotFactory in the order 0,3,1,4,2,5, pairing view with view3, view1 with
        // view4 and view2 with view5; for any other game type BotFactory is never called and the
        // list stays empty.
        val views = getWords()
        @Suppress("UNCHECKED_CAST")
        if (gameType == 3) (BotFactory(this, views[0], views[3], views[1], views[4], views[2], views[5]).invoke() as List<Bot?>).filterNotNull() else emptyList()
    }

    /**
     * If the system service isn't an InputMethodManager, the as? cast skips hiding, but focus is
     * still cleared.
     */
    fun hideKeyboard() {
        val editText = this.input
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }

    fun onRestartClick(view: View) {
        this.hideKeyboard()
        // Settings are read under the key "new_setting"; a null Database.db throws before any
        // haptics or job cancellation.
        val db = Database.db ?: throw UninitializedPropertyAccessException("lateinit property db has not been initialized")
        if (db.get(AppSettings::class.java, "new_setting").hapticsEnabled) {
            view.performHapticFeedback(4)
        }
        progressJob?.cancel()
        wpmJob?.cancel()
    }

    fun focusInput() {
        val editText = this.input
        editText.requestFocus()
        // showSoftInput is posted, so it runs after the focus request has gone through the view's
        // message queue.
        editText.post {
            (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(editText, 0)
        }
    }

    fun updateWpm(typed: Int) {
        val minutes = (System.currentTimeMillis() - this.startTime) / 60000.0
        // Guards against dividing by zero elapsed time; the wpm text keeps its old value.
        if (minutes <= 0.0) {
            return
        }
        // Five characters count as one word, rounded to two decimals: 250 typed characters over 2
        // minutes gives 250/5/2 = 25.0.
        val wpm = Math.round(typed / 5.0 / minutes * 100) / 100.0
        // For the same 25.0, type 3 shows "25 wpm" and other types show "25.0".
        this.wpmView.text = if (this.gameType == 3) String.format("%.0f wpm", wpm) else String.format("%.1f", wpm)
        val core = this.gameCore
        // Without a cursor, a track or a View parent, only the text is updated.
        val cursor = this.cursorView ?: return
        val track = this.trackView ?: return
        val parent: ViewParent? = cursor.getParent()
        val parentView = if (parent is View) parent else null
        if (parentView == null) {
            return
        }
        // Objective: Animate cursor X and progress bar/view simultaneously
        val target = (parentView.getWidth() - cursor.getWidth()) * Math.min(typed.toFloat() / this.phraseLength, 1.0f)
        val animator = ObjectAnimator.ofFloat(cursor, "x", target)
        animator.setDuration(300)
        animator.setInterpolator(LinearInterpolator())
        // The track's width follows the cursor's center: from its current width to 240 + 20 = 260
        // in that example.
        val animator2 = ValueAnimator.ofInt(*intArrayOf(track.getWidth(), (target + (cursor.getWidth() / 2)).toInt()))
        animator2.setDuration(300)
        animator2.setInterpolator(LinearInterpolator())
        // The layout params are reassigned on every frame so the new width triggers a relayout.
        animator2.addUpdateListener {
            val params = track.layoutParams
            params.width = it.animatedValue as Int
            track.layoutParams = params
        }
        val animatorSet = AnimatorSet()
        // Both 300 ms linear animations start together, keeping cursor and track in step.
        animatorSet.playTogether(animator, animator2)
        animatorSet.start()
    }

    companion object {
        @JvmStatic
        suspend fun runIntro(engine: GameEngine, duration: Long) {
            engine.icon?.visibility = View.VISIBLE
            val n = Ref.IntRef()
            val job = engine.scope.launch { }
            delay(duration)
            job.cancel()
            job.join()
        }

        @JvmStatic
        fun pickRandomItem(list: ArrayList<Map.Entry<Any, Any>>, n: Ref.IntRef): Pair<Any, Any>? {
            if (list.isEmpty()) return null
            val position = n.element
            val size = list.size
            val entry = list.removeAt(position % if (size < 1) 1 else size)
            return Pair(entry.key, entry.value)
        }
    }

    fun showKeyboard() {
        val editText = this.input
        editText.requestFocus()
        // Focus is requested now, and again after 200 ms through focusInput, which also opens the
        // keyboard.
        editText.postDelayed({ focusInput() }, 200)
    }

    fun startGame() {
        val db = Database.db ?: throw UninitializedPropertyAccessException("lateinit property db has not been initialized")
        this.settings = db.get(AppSettings::class.java, "new_setting")
        val ctx: Context = this.context

        val loader = StageLoader()
        val p = Phrase(0)
        loader.phrase = p
        loader.resourceId = R.raw.phrases
        loader.row = 517
        // Keeps drawing random rows, reopening and reparsing the whole resource each time, until
        // the text has 80 or more characters. nextInt excludes loader.row, so the rows drawn are 0
        // to 516.
        while (p.text.length < 80) {
            val rand = Random.nextInt(0, loader.row)
            val stream = ctx.getResources().openRawResource(loader.resourceId)
            val allStrings: List<List<String>> = csvReader { delimiter = '|' }.readAll(stream)
            when {
                loader.resourceId == 2131886091 -> {
                    p.text = allStrings[rand][0]
                }
                // Four-field rows go through addRow; five-field rows also take field 4 as the
                // note; any other field count clears the text so the loop draws again.
                allStrings[rand].size == 4 -> loader.addRow(rand, allStrings)
                allStrings[rand].size == 5 -> {
                    loader.addRow(rand, allStrings)
                    p.note = allStrings[rand][4]
                }
                else -> p.text = ""
            }
        }
        this.phrase = loader.phrase

        val newMatch = Match(
            this.gameType,
            phrase = this.phrase
        )
        this.match = newMatch
        this.phraseLength = phrase.text.length
        SpannableString(this.phrase.text)
        val text: CharSequence = this.phrase.text
        // Split the phrase on runs of whitespace
        val compile = Pattern.compile("\\s+")
        val matcher = compile.matcher(text)
        val list = if (!matcher.find()) {
            listOf(text.toString())
        } else {
            val arrayList = ArrayList<String>(10)
            var start = 0
            do {
                arrayList.add(text.subSequence(start, matcher.start()).toString())
                start = matcher.end()
            } while (matcher.find())
            arrayList.add(text.subSequence(start, text.length).toString())
            arrayList
        }
        this.splittedText = list
        val s = SpannableString(this.phrase.text)
        this.redSpannable = s

        val inputMethodManager = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentSettings = this.settings
        val currentPhrase = this.phrase
        val type = this.gameType
        val coreContext: Context = this.context
        // RaceState receives the engine itself along with the settings and phrase.
        this.gameCore = RaceState(coreContext, currentSettings, currentPhrase, type, this)
        val phraseTextView = this.phraseView
        phraseTextView.text = this.phrase.text
        this.hintView.setHint(R.string.race_hint)
        if (this.settings.largeText) {
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            val density = ctx.resources.getDimension(R.dimen.race_large_text)
            this.phraseView.setTextSize(TypedValue.COMPLEX_UNIT_PX, density)
        }
        // The keyboard stays hidden until the countdown is over.
        this.hideKeyboard()

        val instance = FirebaseAnalytics.getInstance(ctx)
        val currentMatch = this.match
        val bundle = Bundle()
        ComponentAdapter.putGoldAndGems(bundle)
        ComponentAdapter.putProgressStats(bundle)
        bundle.putLong("match_type", currentMatch.type.toLong())
        // The level_start event carries gold, gems, progress stats and match_type; the Crashlytics
        // keys attach the game type and phrase to later crash reports.
        instance.logEvent("level_start", bundle)
        val phraseText = this.match.phrase.text
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKeys {
            key("game_type", gameType)
            key("phrase", phraseText)
        }
        // Type 3 fills the progressJob slot and other types fill wpmJob; stopGame and onFinished
        // cancel both.
        if (this.gameType == 3) {
            progressJob = this@GameEngine.scope.launch {
            }
        } else {
            wpmJob = this@GameEngine.scope.launch {
            }
        }

        val words = this.splittedText
        val spannable = this.redSpannable
        val firstColor = correctColor.value
        val secondColor = wrongColor.value
        val firstDrawable = correctDrawable.value
        val secondDrawable = wrongDrawable.value
        val length = this.phraseLength
        val hint = this.hintView
        val phraseText2 = this.phraseView
        // The watcher gets the word list, the spannable, both colors and drawables, the phrase
        // length and this engine.
        this.input.addTextChangedListener(
            TypingWatcher(
                hint,
                phraseText2,
                words,
                spannable,
                firstColor,
                secondColor,
                firstDrawable,
                secondDrawable,
                length,
                this,
            )
        )
    }

    fun stopGame() {
        progressJob?.cancel()
        wpmJob?.cancel()
        val currentScope = scope
        // The scope was built with a SupervisorJob, so this lookup finds a job and the exception
        // is not reached.
        val job = currentScope.coroutineContext[Job]
            ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $currentScope")
        job.cancel()
    }

    fun getWords(): List<View?> = this.wordList.value

    fun bots(): List<Bot> = this.botList.value

    /** Loads the phrase, then runs the countdown (FragmentCoroutine kind 7), which opens the input. */
    fun start() {
        startGame()
        // resume() checks this flag, so the keyboard doesn't reopen while the countdown is still
        // running.
        this.input.isEnabled = false
        scope.launch { FragmentCoroutine(this@GameEngine, 7).invoke(this) }
    }

    /** The countdown is over: the player types from now on. */
    fun startRace() = showKeyboard()

    /** Back on screen during a race, the keyboard comes back. */
    fun resume() {
        // Resuming during the countdown leaves the keyboard closed.
        if (this.input.isEnabled) showKeyboard()
    }

    /** A tap on the input or on the attached button asks for the keyboard again. */
    fun retry() = showKeyboard()

    fun stop() = stopGame()

    /**
     * release and stop both end the race through stopGame.
     */
    fun release() = stopGame()

    fun attachButton(button: View) {
        this.actionButton = button
    }

    /** The phrase is typed: the timers stop and the keyboard goes away. */
    fun onFinished() {
        // Unlike stopGame, this leaves the scope alive, so coroutines can still be launched
        // afterwards.
        progressJob?.cancel()
        wpmJob?.cancel()
        this.hideKeyboard()
    }
}
