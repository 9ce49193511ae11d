/*
 * Runs one cycle of a cosmetic preview on a set of views. After a random loading wait it hides the
 * overlay and placeholder, shows the panel with the player's username, and loads the player's
 * equipped trail and cursor drawables through Glide, falling back to defaults. It then fills each
 * preview slot with shuffled trail and cursor drawables from the registry. Finally it launches a
 * coroutine on scope that calls increment and starts the next cycle.
 */
package app.cosmetic.preview

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import dev.evtavo.type_racer.R
import dev.evtavo.type_racer.model.PlayerSingleton
import dev.evtavo.type_racer.fenvelin.models.MultiCursors
import dev.evtavo.type_racer.fenvelin.models.MultiTrailColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.fenvelin.UnlockableRegistry
import kotlin.random.Random

internal suspend fun CosmeticPreviewViews.runCosmeticPreview() {
    val nameText = nameText
    val overlay = overlay
    val overlayImage = overlayImage
    val placeholder = placeholder

    // The wait is 1000 ms inclusive to 2500 ms exclusive, and the same value drives both the
    // loading animation and the delay, so they span the same time.
    val wait = Random.nextLong(1_000, 2_500)
    playLoadingAnimation(wait)
    delay(wait)

    overlayImage?.visibility = View.GONE
    overlay?.clearAnimation()
    overlay?.visibility = View.GONE
    placeholder?.visibility = View.GONE
    content.visibility = View.VISIBLE
    panel.visibility = View.VISIBLE
    nameText?.text = "              ${PlayerSingleton.player.username}"
    nameText?.visibility = View.VISIBLE

    val ctx = context
    // Both lists are reshuffled on every cycle, so slot contents change each time; if a registry
    // map is empty and there is any slot, random() below throws NoSuchElementException.
    val availableTrails = UnlockableRegistry.trailColors.values
        .map(MultiTrailColor::drawableName)
        .toMutableList().apply { shuffle() }
    val availableCursors = UnlockableRegistry.cursors.values
        .map(MultiCursors::drawableName)
        .toMutableList().apply { shuffle() }

    val trailDrawableName = PlayerSingleton.player.let { player ->
        val tag = player.customization.trailColorTag
        player.unlockedMultiTrailColors[tag]?.drawableName
    }
    // The default drawable is used only when the name is null, meaning the tag has no unlocked
    // entry; an unknown name makes getIdentifier return 0, which is passed to Glide as is.
    val trailResId = trailDrawableName
        ?.let { ctx.resources.getIdentifier(it, "drawable", ctx.packageName) }
        ?: R.drawable.test_trail
    val trailImageView = trailView
    if (trailImageView is ImageView) {
        Glide.with(trailImageView.context)
            .load(trailResId)
            .override(trailImageView.layoutParams.width, trailImageView.layoutParams.height)
            .b()
            .into(trailImageView)
    }

    val cursorDrawableName = PlayerSingleton.player.let { player ->
        val tag = player.customization.cursorTag
        player.unlockedMultiCursors[tag]?.drawableName
    }
    val cursorResId = cursorDrawableName
        ?.let { ctx.resources.getIdentifier(it, "drawable", ctx.packageName) }
        ?: R.drawable.crosshair_white
    val cursorImageView = cursorView
    if (cursorImageView is ImageView) {
        Glide.with(cursorImageView.context)
            .load(cursorResId)
            .override(cursorImageView.layoutParams.width, cursorImageView.layoutParams.height)
            .b()
            .into(cursorImageView)
    }

    // Unlike the equipped pair above, this binding has no fallback drawable.
    fun bindPair(pair: CrosshairView, trailName: String, cursorName: String) {
        val trailId = ctx.resources.getIdentifier(trailName, "drawable", ctx.packageName)
        val trailView = pair.trailView
        if (trailView is ImageView) {
            Glide.with(trailView.context)
                .load(trailId)
                .override(trailView.layoutParams.width, trailView.layoutParams.height)
                .b()
                .into(trailView)
        }
        val cursorId = ctx.resources.getIdentifier(cursorName, "drawable", ctx.packageName)
        val cursorView = pair.cursorView
        if (cursorView is ImageView) {
            Glide.with(cursorView.context)
                .load(cursorId)
                .override(cursorView.layoutParams.width, cursorView.layoutParams.height)
                .b()
                .into(cursorView)
        }
    }
    // Slots beyond the available fenvelin get a random pick
    previewSlots().forEachIndexed { i, pair ->
        val t = if (i < availableTrails.size) availableTrails[i] else availableTrails.random()
        // With 3 trails and 5 slots, slots 0 to 2 get distinct trails and slots 3 and 4 get
        // random, possibly repeated ones.
        val c = if (i < availableCursors.size) availableCursors[i] else availableCursors.random()
        bindPair(pair, t, c)
    }

    // Each cycle starts the next one, so job always holds the most recent launch.
    job = scope.launch {
        increment()
        runCosmeticPreview()
    }
}
