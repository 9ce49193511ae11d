package com.google.android.gms.internal.measurement;

import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;

/** Level maths shared by the result screens. */
public final class J1_2 {

    private J1_2() {
    }

    /** XP needed to finish the player's current level: L*L*5 + L*70 + 200 (level 1 needs 275). */
    public static int c() {
        final Player player = PlayerSingleton.player;
        final int level = player.getLevel();
        return level * level * 5 + level * 70 + 200;
    }
}
