package slots;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * The views of a picker dialog: nine item slots (getSlotImage0-8), their lock icons
 * (getSlotImage9-17) and the card that is shown only for avatars. layoutKind is the number the
 * holders pass (6); nothing reads it.
 */
public abstract class SlotHolder {
    public final View root;

    /**
     * A slot's lock icon is nine getters on: slot 0 pairs with getSlotImage9 and slot 8 with
     * getSlotImage17.
     */
    public SlotHolder(int layoutKind, View root) {
        this.root = root;
    }

    public abstract ImageView getSlotImage0();

    public abstract ImageView getSlotImage1();

    public abstract ImageView getSlotImage2();

    public abstract ImageView getSlotImage3();

    public abstract ImageView getSlotImage4();

    public abstract ImageView getSlotImage5();

    public abstract ImageView getSlotImage6();

    public abstract ImageView getSlotImage7();

    public abstract ImageView getSlotImage8();

    public abstract ImageView getSlotImage9();

    public abstract ImageView getSlotImage10();

    public abstract ImageView getSlotImage11();

    public abstract ImageView getSlotImage12();

    public abstract ImageView getSlotImage13();

    public abstract ImageView getSlotImage14();

    public abstract ImageView getSlotImage15();

    public abstract ImageView getSlotImage16();

    public abstract ImageView getSlotImage17();

    public abstract MaterialCardView getCard();
}
