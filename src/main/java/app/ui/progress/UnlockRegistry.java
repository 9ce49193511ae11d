/*
 * Keeps the player's unlocked collections in PlayerSingleton in step with the definitions held in
 * UnlockableRegistry, routing each id by its two-character prefix. isUnlocked only reads the
 * player's maps. unlock adds a missing definition, for most kinds also makes it the player's
 * current choice, tells the listener, and can save the player. addItemListener runs the reward
 * action that GiftCatalog attaches to a level. The listener is held as Object and is cast to
 * UnlockListener only when something is granted.
 */
package app.ui.progress;

import android.content.Context;

import app.fenvelin.GiftCatalog;
import app.fenvelin.LevelGift;

import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.Avatar;
import dev.evtavo.type_racer.fenvelin.models.Features;
import dev.evtavo.type_racer.fenvelin.models.MultiCursors;
import dev.evtavo.type_racer.fenvelin.models.MultiTrailColor;
import dev.evtavo.type_racer.fenvelin.models.Soundtrack;
import dev.evtavo.type_racer.fenvelin.models.Title;

import app.fenvelin.UnlockableRegistry;

import rewards.RewardGranter;

import java.util.Iterator;
import java.util.Map;

/**
 * Grants fenvelin to the player singleton and reports each new one to the held listener.
 */
public final class UnlockRegistry {
    /**
     * Set once and cast to UnlockListener at the moment of a grant, so it must implement that
     * interface before any new item is unlocked.
     */
    public final Object listener;

    public UnlockRegistry(Context context, UnlockListener listener) {
        this.listener = listener;
    }

    /**
     * Accepts any object; one that is not an UnlockListener fails with ClassCastException on the
     * first successful grant.
     */
    public UnlockRegistry(Object listener) {
        this.listener = listener;
    }

    /**
     * Ids shorter than two characters make substring throw StringIndexOutOfBoundsException, and
     * unknown prefixes give false; for example, an id starting with ti is looked up only among the
     * unlocked titles.
     */
    public static boolean isUnlocked(String id) {
        // the first two characters of an id name the kind of unlockable
        String prefix = id.substring(0, 2);
        switch (prefix) {
            case "av":
                return PlayerSingleton.INSTANCE.getPlayer().getUnlockedAvatars().containsKey(id);
            case "fe":
                return PlayerSingleton.INSTANCE.getPlayer().getUnlockedFeatures().containsKey(id);
            case "ti":
                return PlayerSingleton.INSTANCE.getPlayer().getUnlockedTitles().containsKey(id);
            case "mc":
                return PlayerSingleton.INSTANCE.getPlayer().getUnlockedMultiCursors().containsKey(id);
            case "mt":
                return PlayerSingleton.INSTANCE.getPlayer().getUnlockedMultiTrailColors().containsKey(id);
            // App themes can be queried here, but unlock has no branch for this prefix and so
            // never grants one.
            case "at":
                return PlayerSingleton.INSTANCE.getPlayer().getUnlockedAppThemes().containsKey(id);
            case "st":
                return PlayerSingleton.INSTANCE.getPlayer().getUnlockedSoundtracks().containsKey(id);
            default:
                return false;
        }
    }

    /**
     * Every branch follows the same order: skip ids the player already owns, fetch the definition
     * by id, store it, update the selection where that kind has one, then notify the listener; an
     * owned or unknown id changes nothing and sends no notification.
     */
    public static void unlock(UnlockRegistry registry, String id, int flags) {
        // bit 4 of flags asks for the player to be saved afterwards
        boolean persist = (flags & 4) != 0;
        // Read before the switch, so a null registry throws NullPointerException here even for ids
        // that grant nothing.
        Object listener = registry.listener;
        String prefix = id.substring(0, 2);
        switch (prefix) {
            case "av": {
                PlayerSingleton singleton = PlayerSingleton.INSTANCE;
                if (!singleton.getPlayer().getUnlockedAvatars().containsKey(id)) {
                    Avatar avatar = (Avatar) ((Map) UnlockableRegistry.avatars).get(id);
                    if (avatar != null) {
                        singleton.getPlayer().getUnlockedAvatars().put(id, avatar);
                        // The avatar is stored in the unlocked map before the preferred avatar is
                        // switched to its id.
                        singleton.getPlayer().updatePreferredAvatar(id);
                        ((UnlockListener) listener).onItemUnlocked(
                                avatar.getType(), avatar.getDescription(), avatar.getDrawableName());
                    }
                }
                break;
            }

            case "mt": {
                PlayerSingleton singleton = PlayerSingleton.INSTANCE;
                if (!singleton.getPlayer().getUnlockedMultiTrailColors().containsKey(id)) {
                    MultiTrailColor color = (MultiTrailColor) ((Map) UnlockableRegistry.trailColors).get(id);
                    if (color != null) {
                        singleton.getPlayer().getUnlockedMultiTrailColors().put(id, color);
                        singleton.getPlayer().updatePreferredTrailColor(id);
                        ((UnlockListener) listener).onItemUnlocked(
                                color.getType(), color.getName(), color.getDrawableName());
                    }
                }
                break;
            }

            // Titles change no preferred selection and always report the fixed drawable name
            // ic_gold.
            case "ti": {
                PlayerSingleton singleton = PlayerSingleton.INSTANCE;
                if (!singleton.getPlayer().getUnlockedTitles().containsKey(id)) {
                    Title title = (Title) ((Map) UnlockableRegistry.titles).get(id);
                    if (title != null) {
                        singleton.getPlayer().getUnlockedTitles().put(id, title);
                        ((UnlockListener) listener).onItemUnlocked(title.getType(), title.getValue(), "ic_gold");
                    }
                }
                break;
            }

            case "st": {
                PlayerSingleton singleton = PlayerSingleton.INSTANCE;
                if (!singleton.getPlayer().getUnlockedSoundtracks().containsKey(id)) {
                    Soundtrack soundtrack = (Soundtrack) ((Map) UnlockableRegistry.soundtracks).get(id);
                    if (soundtrack != null) {
                        singleton.getPlayer().getUnlockedSoundtracks().put(id, soundtrack);
                        // A new soundtrack becomes the customization's soundtrack tag rather than
                        // a preferred item, and it is reported with the fixed drawable name
                        // ic_soundtrack.
                        singleton.getPlayer().getCustomization().setSoundtrackTag(id);
                        ((UnlockListener) listener).onItemUnlocked(
                                soundtrack.getType(), soundtrack.getName(), "ic_soundtrack");
                    }
                }
                break;
            }

            case "mc": {
                PlayerSingleton singleton = PlayerSingleton.INSTANCE;
                if (!singleton.getPlayer().getUnlockedMultiCursors().containsKey(id)) {
                    MultiCursors cursors = (MultiCursors) ((Map) UnlockableRegistry.cursors).get(id);
                    if (cursors != null) {
                        singleton.getPlayer().getUnlockedMultiCursors().put(id, cursors);
                        singleton.getPlayer().updatePreferredCursor(id);
                        ((UnlockListener) listener).onItemUnlocked(
                                cursors.getType(), cursors.getName(), cursors.getDrawableName());
                    }
                }
                break;
            }

            // Features are stored and reported but change no selection.
            case "fe": {
                PlayerSingleton singleton = PlayerSingleton.INSTANCE;
                if (!singleton.getPlayer().getUnlockedFeatures().containsKey(id)) {
                    Features features = (Features) ((Map) UnlockableRegistry.features).get(id);
                    if (features != null) {
                        singleton.getPlayer().getUnlockedFeatures().put(id, features);
                        ((UnlockListener) listener).onItemUnlocked(
                                features.getType(), features.getName(), features.getDrawableName());
                    }
                }
                break;
            }

            // Any other prefix, including at, grants nothing and notifies no one.
            default:
                break;
        }

        // Saving depends only on the flag, so it also runs when nothing was granted.
        if (persist) {
            PlayerSingleton.INSTANCE.savePlayer();
        }
    }

    /**
     * Runs the reward action of the first GiftCatalog entry whose level matches, passing it the
     * granter; a level with no entry does nothing, and later entries for the same level are
     * ignored.
     */
    public static void addItemListener(int level, RewardGranter gifter) {
        LevelGift gift = null;
        Iterator iterator = GiftCatalog.gifts.iterator();
        while (iterator.hasNext()) {
            LevelGift candidate = (LevelGift) iterator.next();
            if (candidate.level == level) {
                gift = candidate;
                break;
            }
        }
        if (gift != null) {
            gift.rewardAction.invoke(gifter);
        }
    }
}
