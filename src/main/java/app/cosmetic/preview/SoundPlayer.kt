package app.cosmetic.preview

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.util.Log
import storage.Database
import store.AppSettings
import java.io.IOException

/**
 * The app's audio: one looping soundtrack played from an asset file, and a pool of short sound
 * effects loaded from the assets "<name>.wav". The soundtrack follows the musicEnabled setting,
 * the effects follow effectsEnabled.
 */
object SoundPlayer {
    /** Names of the sound effects, each stored in assets as "<name>.wav". */
    private val EFFECTS = listOf("sound_key", "sound_click", "sound_race_begin", "sound_level_up")

    /** True while a soundtrack player exists; until then [player] must not be touched. */
    @JvmField
    var initialized = false

    @JvmField
    var player: MediaPlayer? = null

    /**
     * A pool exists from object creation, so play() works before initialize() but with no effects
     * loaded.
     */
    @JvmField
    var soundPool: SoundPool = newPool()

    /** Sound ids in [soundPool] by effect name. */
    @JvmField
    val soundEffects = HashMap<String, Int>()

    /** Sound id of the key press, and the stream it last played on (0 when none). */
    @JvmField
    var typingSoundId = 0

    @JvmField
    var typingStreamId = 0

    private val settings: AppSettings?
        get() = Database.db?.get(AppSettings::class.java, "new_setting")

    /** The soundtrack stays off while the music switch is off. */
    val muted: Boolean
        get() = settings?.musicEnabled != true

    @JvmStatic
    fun isSoundEnabled(): Boolean = settings?.effectsEnabled == true

    /** Whether a soundtrack paused with the app goes on when the app returns. */
    @JvmStatic
    fun shouldResume(): Boolean = !muted

    private fun newPool(): SoundPool {
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // At most 4 effects play at once.
        return SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build()
    }

    /** Loads the sound effects into a new pool (at start, and when effects are switched back on). */
    @JvmStatic
    fun initialize(context: Context) {
        soundPool = newPool()
        soundEffects.clear()
        for (name in EFFECTS) {
            try {
                // A missing or unreadable file is logged, and that effect is left out. play() then
                // skips it.
                context.assets.openFd("$name.wav").use { soundEffects[name] = soundPool.load(it, 1) }
            } catch (e: IOException) {
                Log.w("SoundPlayer", "Cannot load $name", e)
            }
        }
        // Stays 0 when the key sound did not load.
        typingSoundId = soundEffects["sound_key"] ?: 0
    }

    /** Plays the tab click effect when effects are on. */
    @JvmStatic
    fun play() {
        if (isSoundEnabled()) {
            // Half volume, priority 0, no loop, normal rate.
            soundEffects["sound_click"]?.let { soundPool.play(it, 0.5f, 0.5f, 0, 0, 1f) }
        }
    }

    /** Plays the asset [fileName] as the looping soundtrack in place of the one playing. */
    @JvmStatic
    fun playFile(context: Context, fileName: String) {
        // Stopped first, so only one soundtrack ever plays.
        stopSoundtrack()
        val mediaPlayer = MediaPlayer()
        try {
            // MediaPlayer.setDataSource lets the caller close the descriptor afterwards, so use
            // closes it.
            context.assets.openFd(fileName).use {
                mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
            mediaPlayer.isLooping = true
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            // A file that cannot be opened or decoded leaves the soundtrack silent.
            Log.w("SoundPlayer", "Cannot play $fileName", e)
            mediaPlayer.release()
            return
        }
        // Set only on success; after a failure both stay as stopSoundtrack left them.
        player = mediaPlayer
        initialized = true
    }

    @JvmStatic
    fun stopSoundtrack() {
        // Released and nulled, so a second call does nothing.
        player?.release()
        player = null
        initialized = false
    }
}
