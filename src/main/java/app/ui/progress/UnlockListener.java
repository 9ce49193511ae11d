/*
 * Receives the type, name and drawable name of each newly granted unlockable.
 */
package app.ui.progress;

import dev.evtavo.type_racer.fenvelin.models.UnlockableType;

public interface UnlockListener {

    void onItemUnlocked(UnlockableType rewardType, String name, String drawableName);
}
