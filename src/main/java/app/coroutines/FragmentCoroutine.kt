package app.coroutines

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ProfileCoroutine
import app.callbacks.ProfileFragment
import app.callbacks.PurchaseCoroutine
import store.AppSettings
import app.cosmetic.preview.GameEngine
import app.cosmetic.preview.RetryClickListener
import app.cosmetic.preview.SoundPlayer
import app.fenvelin.DailyGift
import app.fenvelin.LevelGiftCatalog
import storage.Database
import com.google.android.material.textview.MaterialTextView
import dev.evtavo.type_racer.ClassicResultFragment
import dev.evtavo.type_racer.HomePageActivity
import dev.evtavo.type_racer.dailygift.DailyLoginFragment
import dev.evtavo.type_racer.model.PlayerSingleton
import dev.evtavo.type_racer.multiresult.MultiResultFragment
import dev.evtavo.type_racer.fenvelin.models.Soundtrack
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
/* Out of the build: imports of the library code kept in comments below.
import android.util.Log
import app.crash.CrashSessionSubscriber
import app.crash.SessionHolder
import app.daily.DailyLoginAction
import app.daily.DailyLoginCoordinator
import app.sessions.SessionEvent
import app.sessions.SessionSource
import app.sessions.SessionType
import java.util.Objects
*/

class FragmentCoroutine(val receiver: Any, val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    constructor(receiver: Any, continuation: Continuation<*>?, kind: Int) : this(receiver, kind)

    /**
     * kind picks the action and receiver must be of the type that case casts to, or a
     * ClassCastException is thrown; every unlisted kind is treated as a multi-result purchase.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        return when (kind) {
            /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
            0 -> settingsSetup(receiver as SettingsHolder)
            1 -> loadDailyLogin(receiver as DailyLoginCoordinator)
            2 -> syncSessions(receiver as String)
            */
            3 -> purchaseFromClassicResult(receiver as ClassicResultFragment)
            4 -> playSoundtrack(receiver as HomePageActivity)
            5 -> pulseProfileButton(receiver as ProfileFragment)
            6 -> updateDailyLogin(receiver as DailyLoginFragment)
            7 -> startGameEngine(receiver as GameEngine)
            else -> purchaseFromMultiResult(receiver as MultiResultFragment)
        }
    }


    /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    private suspend fun settingsSetup(holder: SettingsHolder): Any? {
        return holder.settingsSource.refresh()
    }

    private suspend fun loadDailyLogin(coordinator: DailyLoginCoordinator) {
        coordinator.store.update(DailyLoginAction(0, coordinator))
    }

    private suspend fun syncSessions(sessionId: String) {
        for (subscriber in SessionSource.subscribers().values) {
            subscriber as CrashSessionSubscriber
            val event = SessionEvent(sessionId)
            val message = "App Quality Sessions session changed: $event"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val holder = subscriber.sessionHolder
            // The holder is locked so the comparison, the persisted write and the field update
            // happen as one step for concurrent session changes.
            synchronized(holder) {
                // Only persist when the id actually changes
                if (!Objects.equals(holder.qualitySessionId, sessionId)) {
                    SessionHolder.persist(holder.fileStore, holder.crashSessionId, sessionId)
                    holder.qualitySessionId = sessionId
                }
            }
            Log.d("SessionLifecycleClient", "Notified ${SessionType.CRASHLYTICS} of new session $sessionId")
        }
    }
    */

    private suspend fun purchaseFromClassicResult(fragment: ClassicResultFragment) {
        val activity = fragment.activity as HomePageActivity
        withContext(Dispatchers.Main) {
            (PurchaseCoroutine(activity, null, 0) as suspend (CoroutineScope) -> Any?)(this)
        }
    }

    private suspend fun playSoundtrack(activity: HomePageActivity) {
        // Nothing plays while muted, and an unknown or locked soundtrack tag is skipped without
        // error.
        if (SoundPlayer.muted) return
        val holder = PlayerSingleton.INSTANCE
        val track =
            holder.player.unlockedSoundtracks[holder.player.customization.soundtrackTag] as Soundtrack?
        if (track != null) {
            SoundPlayer.playFile(activity.applicationContext, track.filePath)
        }
    }

    private suspend fun pulseProfileButton(fragment: ProfileFragment) {
        // The check runs on the IO dispatcher; the animators are then created and started on the
        // caller's dispatcher.
        val shouldPulse = withContext(Dispatchers.IO) {
            ProfileCoroutine(2)(this)
        } as Boolean
        if (shouldPulse) {
            // Both axes scale 1 to 1.1 and back over 1.2s, repeating until stopped.
            val btn = fragment.binding!!.profileCard
            val scaleX = ObjectAnimator.ofFloat(btn, "scaleX", 1f, 1.1f, 1f).apply {
                duration = 1200
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }
            val scaleY = ObjectAnimator.ofFloat(btn, "scaleY", 1f, 1.1f, 1f).apply {
                duration = 1200
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }
            val pulse = AnimatorSet().apply {
                playTogether(scaleX, scaleY)
                interpolator = OvershootInterpolator()
                start()
            }
            // The pulse never ends on its own, so it is cancelled with the view it animates.
            fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) pulse.cancel()
            })
        }
    }

    private suspend fun updateDailyLogin(fragment: DailyLoginFragment) {
        val currentTime = withContext(Dispatchers.IO) {
            System.currentTimeMillis()
        } as Long?
        if (currentTime != null) {
            val lastDay = Database.db.primary.getInt("last_claimed_day", 0)
            val timeSinceLastClaim =
                currentTime - Database.db.primary.getLong("last_claimed_time", 0L)
            // A new day can be claimed once a full day has passed since the last claim
            val canClaim = TimeUnit.MILLISECONDS.toDays(timeSinceLastClaim) >= 1
            val currentDay = if (canClaim) lastDay + 1 else lastDay

            // The reward day is kept within 1 to 30, so a first claim with no stored day still
            // shows day 1.
            val clampedDay = when {
                currentDay < 1 -> 1
                currentDay > 30 -> 30
                else -> currentDay
            }

            // The countdown is only shown while waiting; at day 30, or when a claim is open, it is
            // null.
            val timeUntilNextClaim = if (!canClaim && clampedDay < 30) {
                val dayMillis = TimeUnit.DAYS.toMillis(1)
                // 24 hours minus the time already passed, for example 24h minus 20h leaves 4h.
                dayMillis - timeSinceLastClaim
            } else null

            (fragment.view!!.statusText as MaterialTextView).visibility = View.GONE


            val adapter = fragment.adapter
            adapter.currentDay = clampedDay
            adapter.timeUntilNextClaim = timeUntilNextClaim
            // Only the row for the day after the current one is refreshed, so its countdown shows;
            // if no such row exists nothing is notified.
            val position = adapter.differ.currentList.indexOfFirst { dailyGift ->
                dailyGift.day == adapter.currentDay + 1
            }
            if (position != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(position)
            }


            // Gifts for days already claimed are dropped from the list.
            val newItems = (LevelGiftCatalog.levelGifts as List<DailyGift>).filter {
                it.day > lastDay
            }
            fragment.adapter.submitList(newItems)
        } else {
            (fragment.view!!.statusText as MaterialTextView).text = "Network connection required"
        }
    }

    private suspend fun startGameEngine(engine: GameEngine) {

        val input = engine.input
        val countdown = engine.celebrationAnimation


        if (countdown != null) {
            countdown.visibility = View.VISIBLE
            countdown.playAnimation()
        }
        // The delays add up to about 2.8 seconds of countdown, with ticks at 0.8s and 1.8s and the
        // start sound at 2.65s; the race begins 150ms after the sound.
        delay(800)


        hapticIfEnabled(input)
        delay(1000)
        hapticIfEnabled(input)


        delay(850)


        if (SoundPlayer.isSoundEnabled()) {
            SoundPlayer.soundEffects["sound_race_begin"]?.let { id ->
                SoundPlayer.soundPool.play(id, 0.2F, 0.2F, 0, 0, 1F)
            }
        }



        delay(150)

        countdown?.visibility = View.INVISIBLE
        engine.icon?.visibility = View.GONE


        input.isEnabled = true
        input.isClickable = true
        input.setOnClickListener(RetryClickListener(engine, 0))
        engine.actionButton?.isEnabled = true
        engine.actionButton?.setOnClickListener(RetryClickListener(engine, 1))
        input.hint = ""


        if (engine.gameType == 3) {
            val elapsedSeconds = 300f / 1000f
            val baseSpeed = PlayerSingleton.player.quickStats.averageSpeed
                .takeIf { it != 0.0 } ?: 10.0

            val bots = engine.bots()


            // Each bot races at 60% to 110% of the player's average speed
            bots.forEach { bot ->
                val variance = (Random().nextDouble() * 0.5000000000000001) + 0.6
                bot.speed = BigDecimal(variance * baseSpeed)
                    .setScale(2, RoundingMode.HALF_EVEN).toDouble()
            }


            // Per-bot time for the text is textLength * 12 / speed; for 100 characters at speed 40
            // that is 30.
            val stepWordSpeed = engine.bots().map { bot ->
                (engine.phraseLength * 12 / bot.speed).toFloat()
            }

            // Each step advances a bot by 0.3 divided by its total time, so a bot at 30 moves 0.01
            // of the race per step.
            val raceStepSpeed = stepWordSpeed.map { speed ->
                elapsedSeconds / speed
            }
            val stepwordER = FloatArray(engine.bots().size)

            engine.botsJob = CoroutineScope(Dispatchers.Main).launch {
                animateBars(engine, raceStepSpeed, stepwordER)
            }
        }


        if (Database.db.get(
                AppSettings::class.java,
                "new_setting"
            ).hapticsEnabled
        ) {
            // CONFIRM exists only from API 30, so older devices get VIRTUAL_KEY instead.
            input.performHapticFeedback(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.CONFIRM else HapticFeedbackConstants.VIRTUAL_KEY)
        }


        // Both start times are taken after startRace so countdown time is not counted as race
        // time.
        engine.startRace()
        engine.gameCore.elapsedMillis = System.currentTimeMillis()
        engine.startTime = System.currentTimeMillis()
    }


    private suspend fun hapticIfEnabled(view: View) {
        if (Database.db.get(
                AppSettings::class.java,
                "new_setting"
            ).hapticsEnabled
        ) {
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
    }

    private suspend fun purchaseFromMultiResult(fragment: MultiResultFragment) {
        val activity = fragment.activity as HomePageActivity
        withContext(Dispatchers.Main) {
            (PurchaseCoroutine(activity, null, 2) as suspend (CoroutineScope) -> Any?)(this)
        }
    }
}
