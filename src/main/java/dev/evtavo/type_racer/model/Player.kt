/*
 * Holds one player's progress: rating, experience, level, currencies, claimed challenge and reward
 * ids, unlocked cosmetics keyed by tag, and the chosen customizations. Each update method changes
 * one customization tag only if the tag passes two checks, and returns whether it did. The tag
 * must be a key in the player's own unlocked map and must also be present in the matching
 * UnlockableRegistry collection. Only the avatar change also signals observers.
 */
package dev.evtavo.type_racer.model

import dev.evtavo.type_racer.fenvelin.models.AppTheme
import dev.evtavo.type_racer.fenvelin.models.Avatar
import dev.evtavo.type_racer.fenvelin.models.Features
import dev.evtavo.type_racer.fenvelin.models.MultiCursors
import dev.evtavo.type_racer.fenvelin.models.MultiTrailColor
import dev.evtavo.type_racer.fenvelin.models.Soundtrack
import dev.evtavo.type_racer.fenvelin.models.Title
import app.fenvelin.UnlockableRegistry

/**
 * As a data class, equality and copy() cover every constructor property; copy() reuses the same
 * list and map references, so a copy and its original share them.
 */
data class Player(
    val matches: MutableList<Match> = mutableListOf(),
    var rating: Int = 0,
    var xp: Int = 0,
    var level: Int = 1,
    var gold: Int = 0,
    var gems: Int = 0,
    var username: String = "Player",
    var customization: PlayerCustomizations = PlayerCustomizations(),
    var quickStats: PlayerQuickStats = PlayerQuickStats(),
    var claimedChallengesForBanner: MutableList<String> = mutableListOf(),
    val claimedChallenges: MutableList<String> = mutableListOf(),
    val claimedRatingRewards: MutableList<String> = mutableListOf(),
    val unlockedSoundtracks: MutableMap<String, Soundtrack> = mutableMapOf(),
    val unlockedTitles: MutableMap<String, Title> = mutableMapOf(),
    val unlockedAvatars: MutableMap<String, Avatar> = mutableMapOf(),
    val unlockedFeatures: MutableMap<String, Features> = mutableMapOf(),
    val unlockedMultiTrailColors: MutableMap<String, MultiTrailColor> = mutableMapOf(),
    val unlockedMultiCursors: MutableMap<String, MultiCursors> = mutableMapOf(),
    val unlockedAppThemes: MutableMap<String, AppTheme> = mutableMapOf()
) {

    /**
     * These four checks consult only the registry, not the player's unlocks, so a tag can be valid
     * yet still be refused by the update methods.
     */
    fun avatarTagIsValid(tag: String): Boolean {
        return tag in UnlockableRegistry.avatars
    }

    fun cursorTagIsValid(tag: String): Boolean {
        return tag in UnlockableRegistry.cursors
    }

    fun titleTagIsValid(tag: String): Boolean {
        return tag in UnlockableRegistry.titles
    }

    fun trailColorTagIsValid(tag: String): Boolean {
        return tag in UnlockableRegistry.trailColors
    }

    /**
     * Ownership is checked first against the map keys, then validity against the registry; for
     * example, a tag the player unlocked that the registry no longer lists returns false and
     * leaves avatarTag unchanged.
     */
    fun updatePreferredAvatar(newAvatarTag: String): Boolean {
        if (newAvatarTag in unlockedAvatars) {
            if (avatarTagIsValid(newAvatarTag)) {
                this.customization.avatarTag = newAvatarTag
                // Notify observers that the avatar has changed
                PlayerSingleton.INSTANCE.avatarChanged.setValue(Unit)
                // The signal is sent only after the tag is stored, so observers read the new
                // avatar.
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Follows the same two checks as the avatar update but notifies no one.
     */
    fun updatePreferredCursor(newCursorTag: String): Boolean {
        if (newCursorTag in unlockedMultiCursors) {
            if (cursorTagIsValid(newCursorTag)) {
                this.customization.cursorTag = newCursorTag
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Follows the same two checks; a refused tag keeps the previous title.
     */
    fun updatePreferredTitle(newTitleTag: String): Boolean {
        if (newTitleTag in unlockedTitles) {
            if (titleTagIsValid(newTitleTag)) {
                this.customization.titleTag = newTitleTag
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Follows the same two checks against unlockedMultiTrailColors and the registry's trail
     * colors.
     */
    fun updatePreferredTrailColor(newTrailColorTag: String): Boolean {
        if (newTrailColorTag in unlockedMultiTrailColors) {
            if (trailColorTagIsValid(newTrailColorTag)) {
                this.customization.trailColorTag = newTrailColorTag
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

}
