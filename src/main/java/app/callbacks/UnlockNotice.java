package app.callbacks;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.fenvelin.models.UnlockableType;

/**
 * Navigation action to the unlock notice ("rewarding"), reachable from every screen: what kind
 * of item was granted, its picture (a drawable id, 0 when there is none) and its description.
 */
public final class UnlockNotice implements NavDirections {
    /**
     * Put as Serializable, so the receiving side reads it back with a cast.
     */
    public final UnlockableType type;
    public final int pictureRes;
    public final String description;

    public UnlockNotice(UnlockableType type, int pictureRes, String description) {
        this.type = type;
        this.pictureRes = pictureRes;
        this.description = description;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These keys must match the ones UnlockFragment reads.
        bundle.putSerializable("type", this.type);
        // 0 means no picture.
        bundle.putInt("pictureRes", this.pictureRes);
        bundle.putString("description", this.description);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // A global action, so it works from any destination.
        return R.id.action_global_rewarding;
    }
}
