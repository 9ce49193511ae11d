/*
 * Keeps final references to the picker's scroll root, one card and eighteen numbered slot images,
 * all handed in through the constructor. Code that works on a slot must pick the field by its
 * number, because the binding offers no array or index lookup.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of the avatar/cursor picker (layout dialog_item_picker): slotImage0-8 the items, 9-17 their
 * lock icons; card is the ninth card, shown only for avatars.
 */
public final class CursorPickerBinding {
    public final ScrollView root;
    public final MaterialCardView card;
    public final ImageView slotImage0;
    public final ImageView slotImage1;
    public final ImageView slotImage2;
    public final ImageView slotImage3;
    public final ImageView slotImage4;
    public final ImageView slotImage5;
    public final ImageView slotImage6;
    public final ImageView slotImage7;
    public final ImageView slotImage8;
    public final ImageView slotImage9;
    public final ImageView slotImage10;
    public final ImageView slotImage11;
    public final ImageView slotImage12;
    public final ImageView slotImage13;
    public final ImageView slotImage14;
    public final ImageView slotImage15;
    public final ImageView slotImage16;
    public final ImageView slotImage17;

    /**
     * Arguments list slots 9 to 17 before slots 0 to 8, while the fields are assigned by name. A
     * caller passing views in plain order 0 to 17 would therefore compile but swap the two groups.
     * For example, the third argument lands in slotImage9 and the twelfth in slotImage0.
     */
    public CursorPickerBinding(ScrollView root, MaterialCardView card, ImageView slotImage9, ImageView slotImage10, ImageView slotImage11, ImageView slotImage12, ImageView slotImage13, ImageView slotImage14, ImageView slotImage15, ImageView slotImage16, ImageView slotImage17, ImageView slotImage0, ImageView slotImage1, ImageView slotImage2, ImageView slotImage3, ImageView slotImage4, ImageView slotImage5, ImageView slotImage6, ImageView slotImage7, ImageView slotImage8) {
        this.root = root;
        this.card = card;
        this.slotImage0 = slotImage0;
        this.slotImage1 = slotImage1;
        this.slotImage2 = slotImage2;
        this.slotImage3 = slotImage3;
        this.slotImage4 = slotImage4;
        this.slotImage5 = slotImage5;
        this.slotImage6 = slotImage6;
        this.slotImage7 = slotImage7;
        this.slotImage8 = slotImage8;
        this.slotImage9 = slotImage9;
        this.slotImage10 = slotImage10;
        this.slotImage11 = slotImage11;
        this.slotImage12 = slotImage12;
        this.slotImage13 = slotImage13;
        this.slotImage14 = slotImage14;
        this.slotImage15 = slotImage15;
        this.slotImage16 = slotImage16;
        this.slotImage17 = slotImage17;
    }
}
