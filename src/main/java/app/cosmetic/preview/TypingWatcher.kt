/*
 * Checks the player's typing against a phrase, one character and one word at a time, and colours
 * the phrase in readView through redSpan, with correct text in one colour and the first wrong
 * character in another. beforeTextChanged records the length before each edit, so afterTextChanged
 * can tell a deletion from an insertion. A space completes a word, and the input is then cleared.
 * When correctCount reaches targetLength the race finishes once: it logs analytics, computes speed
 * and accuracy, updates the player's stats, multiplayer rating, xp, levels and gold, saves the
 * player and passes the match to the views' callbacks.
 */
package app.cosmetic.preview

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.bridge.ComponentAdapter
import androidx.core.content.ContextCompat
import storage.Database
import com.google.firebase.analytics.FirebaseAnalytics
import dev.evtavo.type_racer.R
import store.AppSettings
import dev.evtavo.type_racer.model.Phrase
import dev.evtavo.type_racer.model.Match
import dev.evtavo.type_racer.model.PlayerSingleton
import kotlin.math.roundToInt

/* Out of the build: imports of the library code kept in comments below.
import app.core.CoreTask
import com.google.android.gms.internal.measurement.e0_2
import reporting.ReportKeys
import reporting.Reporter
*/

class TypingWatcher(
  val typedView: TextView,
  val readView: TextView,
  val words: List<String>,
  val redSpan: SpannableString,
  val colorCorrect: Int,
  val colorWrong: Int,
  val normalBackground: Drawable,
  val wrongBackground: Drawable,
  val targetLength: Int,
  val host: GameEngine,
) : TextWatcher {
  /**
   * Set just before the input is cleared after a completed word. The change that the clear causes
   * then records a previous length of 0, so it is not taken as a deletion.
   */
  var ignoreChange = false
  var lengthBefore = 0
  var lengthAfter = 0
  var deleting = false
  var finished = false
  /**
   * Wrong characters typed past the last correct position. While this is nonzero no character is
   * accepted, and only deletions lower it.
   */
  var errorCount = 0
  var lastChar = '\u0000'
  var wordIndex = 0
  var charIndexInWord = 0
  /**
   * Confirmed phrase characters, counting the space that ends each word, so "the " gives 4. It is
   * where the correct colour ends and where the wrong colour is placed.
   */
  var correctCount = 0
  /**
   * Counts runs of errors rather than wrong characters, and it feeds the accuracy figure at the
   * finish.
   */
  var mistakeCount = 0
  /**
   * Reused on every change to push redSpan's spans into readView.
   */
  val builder = SpannableStringBuilder()

  override fun beforeTextChanged(
    sequence: CharSequence,
    start: Int,
    before: Int,
    count: Int,
  ) {
    // After a completed word the input is cleared; that change must not count as deleting.
    if (ignoreChange) {
      lengthBefore = 0
      ignoreChange = false
    } else {
      lengthBefore = sequence.length
    }
  }

  /**
   * Unused, because all handling is done in afterTextChanged.
   */
  override fun onTextChanged(
    sequence: CharSequence,
    start: Int,
    before: Int,
    count: Int,
  ) {
  }

  override fun afterTextChanged(editable: Editable) {
    if (finished) return
    typedView.text = editable
    // Stops the previous typing sound before playing a new one, so sounds do not stack; a stream
    // id of 0 is treated as nothing playing.
    if (SoundPlayer.isSoundEnabled()) {
      val playingId = SoundPlayer.typingStreamId
      if (playingId != 0) SoundPlayer.soundPool.stop(playingId)
      SoundPlayer.typingStreamId = SoundPlayer.soundPool.play(SoundPlayer.typingSoundId, 0.2f, 0.2f, 0, 0, 1.0f)
    }
    lengthAfter = editable.length
    // A shorter text means a deletion; for example "th" (2) becoming "t" (1).
    deleting = lengthBefore > lengthAfter
    val emptyWord = editable.toString() == ""
    // Empty text that is not a deletion, such as the clear after a word, changes no counters and
    // only redraws.
    if (!emptyWord || deleting) {
      if (deleting) {
        if (errorCount == 0) {
          // At the start of a word nothing is undone, so backspace never reopens a completed word.
          if (charIndexInWord > 0) {
            charIndexInWord--
            correctCount--
            redSpan.setSpan(ForegroundColorSpan(colorCorrect), 0, correctCount, 0)
          }
        } else {
          // Each backspace removes one pending error. The last one restores the normal look;
          // otherwise the character at correctCount stays marked wrong.
          errorCount--
          redSpan.setSpan(ForegroundColorSpan(colorCorrect), 0, correctCount, 0)
          if (errorCount == 0) {
            typedView.background = normalBackground
            typedView.setTextColor(ContextCompat.getColor(typedView.context, R.color.stats_axis_text))
          } else {
            redSpan.setSpan(ForegroundColorSpan(colorWrong), correctCount, correctCount + 1, 0)
          }
        }
      } else {
        // Takes the last character of the text as the one just typed.
        lastChar = editable[lengthAfter - 1]
        if (lastChar == ' ') {
          // The text before the space must equal the current word ignoring case; for example "the
          // " completes "The". The space itself then counts as a correct character.
          if (wordIndex < words.size &&
            words[wordIndex].equals(editable.subSequence(0, lengthAfter - 1).toString(), true)
          ) {
            ignoreChange = true
            editable.clear()
            wordIndex++
            correctCount++
            charIndexInWord = 0
            host.updateWpm(correctCount)
            redSpan.setSpan(ForegroundColorSpan(colorCorrect), 0, correctCount, 0)
          } else {
            showError()
          }
        } else if (charIndexInWord < words[wordIndex].length &&
          words[wordIndex][charIndexInWord].lowercaseChar() == lastChar.lowercaseChar() &&
          errorCount == 0
        ) {
          charIndexInWord++
          correctCount++
          redSpan.setSpan(ForegroundColorSpan(colorCorrect), 0, correctCount, 0)
          host.updateWpm(correctCount)
          if (correctCount == targetLength) {
            finished = true
            val mistakes = mistakeCount
            host.onFinished()
            val context = host.context
            // Logs "level_end" with the values that host.match holds before this method changes
            // any match.
            val analytics = FirebaseAnalytics.getInstance(context)
            val hostMatch = host.match
            val bundle = Bundle()
            ComponentAdapter.putGoldAndGems(bundle)
            ComponentAdapter.putProgressStats(bundle)
            bundle.putLong("match_type", hostMatch.type.toLong())
            bundle.putLong("multi_position", hostMatch.multiPosition.toLong())
            bundle.putLong("gems_earned", hostMatch.gemsEarned.toLong())
            bundle.putLong("gold_earned", hostMatch.goldEarned.toLong())
            /* Out of the build: the library's own code for this step, which the call below leaves to the real library, and a crash-reporter key update that nothing here needs; its types are not in this project.
            val analyticsClient = analytics.a
            analyticsClient.a(e0_2(analyticsClient, null, "level_end", bundle, false))
            val remoteConfig = Reporter.getInstance()
            val settings = ReportKeys()
            settings.setFlag(true)
            val keyMap = settings.values.a
            val reporterCore = remoteConfig.core
            if (!keyMap.isEmpty()) {
              reporterCore.worker.executor.submit(CoreTask(reporterCore, 16, keyMap))
            }
            */
            analytics.logEvent("level_end", bundle)
            val race = host.gameCore
            val bots = host.bots()
            val appContext = race.buffer as Context
            val views = race.queue as GameEngine
            val raceMatch = race.match as Match
            // Minutes since race.elapsedMillis. For example, 250 characters over 60000 ms gives
            // 250 / 5 / 1 = 50 wpm, and 52.3456 rounds to 5235 / 100 = 52.35.
            val minutes = (System.currentTimeMillis() - race.elapsedMillis) / 60000.0
            val phraseLength = race.phraseLength
            val typedLength = phraseLength.toDouble()
            val percent = 100.0
            // Words per minute, with five characters counted as one word, rounded to two decimals.
            val words = typedLength / 5.0 / minutes
            val wpm = (words * percent).roundToInt() / percent
            val quickStats = PlayerSingleton.player.quickStats
            quickStats.totalSpeed = quickStats.totalSpeed + wpm
            val quickStats1 = PlayerSingleton.player.quickStats
            quickStats1.numGames = quickStats1.numGames + 1
            // The average is recomputed from the running total and the game count, not adjusted
            // step by step.
            PlayerSingleton.player.quickStats.averageSpeed =
              PlayerSingleton.player.quickStats.totalSpeed / PlayerSingleton.player.quickStats.numGames
            // For example, 5 error runs over 250 characters give 100 − 2 = 98.0.
            val accuracy = percent - mistakes / typedLength * percent
            val quickStats2 = PlayerSingleton.player.quickStats
            quickStats2.totalAccuracy = quickStats2.totalAccuracy + accuracy
            PlayerSingleton.player.quickStats.numWordsTyped =
              PlayerSingleton.player.quickStats.numWordsTyped + phraseLength
            // The old record is stored under "new_old_record" before it is overwritten, and
            // "new_is_record" is always written true or false.
            if (PlayerSingleton.player.quickStats.wpmRecord < wpm) {
              val wpmRecord = PlayerSingleton.player.quickStats.wpmRecord
              Database.db.putString("new_old_record", wpmRecord.toString())
              PlayerSingleton.player.quickStats.wpmRecord = wpm
              Database.db.putBoolean("new_is_record", true)
            } else {
              Database.db.putBoolean("new_is_record", false)
            }
            raceMatch.wpm = wpm
            raceMatch.accuracy = accuracy
            // Keeps the best speed reached with at least 99 percent accuracy.
            if (raceMatch.accuracy >= 99.0 &&
              PlayerSingleton.player.quickStats.bestAccuracyChallenge < wpm
            ) {
              PlayerSingleton.player.quickStats.bestAccuracyChallenge = wpm
            }
            // Multiplayer rating applies only when matchId is 3.
            if (race.matchId == 3) {
              val speeds = ArrayList<Double>(bots.size)
              bots.forEach { speeds.add(it.speed) }
              var total = 0
              speeds.forEach {
                if (it > wpm) {
                  total++
                  if (total < 0) throw ArithmeticException("Count overflow has happened.")
                }
              }
              // The player's position is 1 plus the number of bots strictly faster, so a tie does
              // not push the player down.
              val position = 1 + total
              val rating = PlayerSingleton.player.rating
              val track = race.ticker as CaptionTrack
              val formats = track.formats
              // Rating the speed is worth, interpolated linearly between the table's points.
              var targetRating = 0.0
              // formats holds (speed, rating) pairs. Speeds at or below the first point or at or
              // above the last get that end's rating.
              if (wpm <= ((formats.first() as Pair<*, *>).first as Number).toDouble()) run {
                targetRating = ((formats.first() as Pair<*, *>).second as Number).toDouble()
              } else if (wpm >= ((formats.last() as Pair<*, *>).first as Number).toDouble()) {
                targetRating = ((formats.last() as Pair<*, *>).second as Number).toDouble()
              } else {
                val lastIndex = formats.size - 1
                var low = 0
                while (true) {
                  if (low >= lastIndex) {
                    // If no segment contains wpm, the target is the current rating, which gives a
                    // delta of 0.
                    targetRating = rating.toDouble()
                    break
                  }
                  var x0 = formats[low] as Pair<*, *>
                  val x0Num = x0.first as Number
                  val x0val = x0.second as Number
                  var x1 = formats[low + 1] as Pair<*, *>
                  val x1Num = x1.first as Number
                  val x1val = x1.second as Number
                  if (x0Num.toDouble() <= wpm && wpm <= x1Num.toDouble()) {
                    val slope =
                      (x1val.toDouble() - x0val.toDouble()) *
                        ((wpm - x0Num.toDouble()) / (x1Num.toDouble() - x0Num.toDouble()))
                    // For example, points (40, 1000) and (60, 1400) with wpm 50 give 1000 + 400 ×
                    // 0.5 = 1200.
                    targetRating = x0val.toDouble() + slope
                    break
                  } else {
                    low++
                  }
                }
              }
              // Moves 5 percent of the gap, rounded; for example a rating of 1100 against 1200
              // gives 5.
              val ratingDelta = ((targetRating - rating) * 0.05).roundToInt()
              var adjustedDelta = ratingDelta
              if (ratingDelta < 0 && rating < targetRating) {
                adjustedDelta = 0
              }
              adjustedDelta +=
                when (position) {
                  // Placement bonus: +2 for first and +1 for second.
                  1 -> 2
                  2 -> 1
                  else -> 0
                }
              // Gains are capped at 49 and the rating at 5000. multiRatingChange records the
              // change after both caps.
              if (adjustedDelta > 49) adjustedDelta = 49
              val newRating = (adjustedDelta + rating).coerceAtMost(5000)
              PlayerSingleton.player.rating = newRating
              raceMatch.multiRatingChange = newRating - rating
              raceMatch.multiPosition = position
              if (position == 1) {
                val quickStats3 = PlayerSingleton.player.quickStats
                quickStats3.currentMultiWinStreak = quickStats3.currentMultiWinStreak + 1
                if (PlayerSingleton.player.quickStats.recordMultiWinStreak <
                  PlayerSingleton.player.quickStats.currentMultiWinStreak
                ) {
                  PlayerSingleton.player.quickStats.recordMultiWinStreak =
                    PlayerSingleton.player.quickStats.currentMultiWinStreak
                }
              } else {
                PlayerSingleton.player.quickStats.currentMultiWinStreak = 0
              }
            }
            // gameType 3 shows whole wpm with a unit; other types show one decimal, formatted in
            // the default locale.
            views.wpmView.text =
              if (views.gameType == 3) {
                String.format("%.0f wpm", wpm)
              } else {
                String.format("%.1f", wpm)
              }
            val xpEarned = phraseLength + 20
            val player = PlayerSingleton.player
            player.xp = player.xp + xpEarned
            // Level up as long as the xp reaches the current level's threshold.
            while (PlayerSingleton.player.xp >=
              PlayerSingleton.player.level * PlayerSingleton.player.level *
              5 +
              PlayerSingleton.player.level * 70 + 200
            ) {
              if (SoundPlayer.isSoundEnabled()) {
                (SoundPlayer.soundEffects["sound_level_up"] as Int?)?.let {
                  SoundPlayer.soundPool.play(it, 0.7f, 0.7f, 0, 0, 1.0f)
                }
              }
              val player1 = PlayerSingleton.player
              player1.xp =
                player1.xp -
                  (player1.level * player1.level * 5 + player1.level * 70 + 200)
              val player2 = PlayerSingleton.player
              player2.level = player2.level + 1
              val player3 = PlayerSingleton.player
              player3.gems = player3.gems + 3
              val levelUpAnalytics = FirebaseAnalytics.getInstance(appContext)
              val bundleLevelUp = Bundle()
              ComponentAdapter.putGoldAndGems(bundleLevelUp)
              ComponentAdapter.putProgressStats(bundleLevelUp)
              /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
              val levelUpClient = levelUpAnalytics.a
              levelUpClient.a(e0_2(levelUpClient, null, "level_up", bundleLevelUp, false))
              */
              levelUpAnalytics.logEvent("level_up", bundleLevelUp)
            }
            raceMatch.xpEarned = xpEarned
            val goldEarned =
              when (raceMatch.type) {
                // For example, a 200-character phrase gives 10 + 20 = 30 gold. Type 3 reads
                // multiPosition, which is set above only for matchId 3.
                1 -> 10 + (raceMatch.phrase.text.length * 0.1).toInt()
                3 ->
                  when (raceMatch.multiPosition) {
                    1 -> 30
                    2 -> 25
                    else -> 20
                  }
                4 -> raceMatch.phrase.text.length / 15
                else -> 0
              }
            val goldPlayer = PlayerSingleton.player
            goldPlayer.gold = goldPlayer.gold + goldEarned
            raceMatch.goldEarned = goldEarned
            raceMatch.type
            val gemPlayer = PlayerSingleton.player
            gemPlayer.gems = gemPlayer.gems
            raceMatch.gemsEarned = 0
            // History gets a data-class copy with Phrase(0), while raceMatch itself is unchanged
            // for the callback below.
            val finishedMatch = raceMatch.copy(phrase = Phrase(0))
            PlayerSingleton.player.matches.add(finishedMatch)
            PlayerSingleton.INSTANCE.savePlayer()
            views.callbacks(raceMatch, views.bots())
          }
        } else {
          showError()
        }
      }
    }
    // Runs after every handled change, including deletions and errors, so readView always shows
    // the current spans.
    builder.clear()
    builder.append(redSpan)
    readView.setText(builder, TextView.BufferType.SPANNABLE)
  }

  // Marks the character at the cursor as wrong; a mistake is counted once per run of errors.
  fun showError() {
    val view = host.input
    // Haptic feedback depends on the "new_setting" settings record read from the database.
    if (Database.db.get(AppSettings::class.java, "new_setting").hapticsEnabled) {
      view.performHapticFeedback(4)
    }
    // Only the one character at correctCount is coloured wrong, however many errors are pending.
    redSpan.setSpan(ForegroundColorSpan(colorCorrect), 0, correctCount, 0)
    redSpan.setSpan(ForegroundColorSpan(colorWrong), correctCount, correctCount + 1, 0)
    errorCount++
    if (errorCount == 1) mistakeCount++
    typedView.background = wrongBackground
    typedView.setTextColor(-1)
  }
}
