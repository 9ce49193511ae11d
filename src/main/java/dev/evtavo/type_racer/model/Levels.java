package dev.evtavo.type_racer.model;

/** Level maths shared by the result screens. */
public final class Levels {

    private Levels() {
    }

    /** XP needed to finish the player's current level: L*L*5 + L*70 + 200 (level 1 needs 275). */
    public static int requiredXp() {
        // PlayerSingleton.player must be set before this is called.
        final Player player = PlayerSingleton.player;
        final int level = player.getLevel();
        // Level 10 needs 500 + 700 + 200 = 1400.
        return level * level * 5 + level * 70 + 200;
    }
}
