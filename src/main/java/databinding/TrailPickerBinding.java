/*
 * Holds the trail picker dialog's root layout, nine ShapeableImageView swatches and nine ImageView
 * slots as final fields. The constructor only stores what it is given, so the caller finds every
 * view itself. It must pass root first, then the nine slots, then the nine swatches.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the trail colour picker (layout dialog_trail_picker): shapedImage0-8 the colour swatches,
 * slotImage9-17 their lock icons.
 */
public final class TrailPickerBinding {
    public final LinearLayout root;
    /**
     * The slots come before the swatches in the constructor even though their numbers follow the
     * swatches' numbers, so argument order differs from numeric order.
     */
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
     * The swatches are ShapeableImageView, so Material shape and stroke styling apply to them; the
     * slots are plain ImageView.
     */
    public final ShapeableImageView shapedImage0;
    public final ShapeableImageView shapedImage1;
    public final ShapeableImageView shapedImage2;
    public final ShapeableImageView shapedImage3;
    public final ShapeableImageView shapedImage4;
    public final ShapeableImageView shapedImage5;
    public final ShapeableImageView shapedImage6;
    public final ShapeableImageView shapedImage7;
    public final ShapeableImageView shapedImage8;

    /**
     * ShapeableImageView extends ImageView, so a swatch passed in a slot position still compiles;
     * only the argument order guards against a mix-up.
     */
    public TrailPickerBinding(LinearLayout root, ImageView slotImage9, ImageView slotImage10, ImageView slotImage11, ImageView slotImage12, ImageView slotImage13, ImageView slotImage14, ImageView slotImage15, ImageView slotImage16, ImageView slotImage17, ShapeableImageView shapedImage0, ShapeableImageView shapedImage1, ShapeableImageView shapedImage2, ShapeableImageView shapedImage3, ShapeableImageView shapedImage4, ShapeableImageView shapedImage5, ShapeableImageView shapedImage6, ShapeableImageView shapedImage7, ShapeableImageView shapedImage8) {
        this.root = root;
        this.slotImage9 = slotImage9;
        this.slotImage10 = slotImage10;
        this.slotImage11 = slotImage11;
        this.slotImage12 = slotImage12;
        this.slotImage13 = slotImage13;
        this.slotImage14 = slotImage14;
        this.slotImage15 = slotImage15;
        this.slotImage16 = slotImage16;
        this.slotImage17 = slotImage17;
        this.shapedImage0 = shapedImage0;
        this.shapedImage1 = shapedImage1;
        this.shapedImage2 = shapedImage2;
        this.shapedImage3 = shapedImage3;
        this.shapedImage4 = shapedImage4;
        this.shapedImage5 = shapedImage5;
        this.shapedImage6 = shapedImage6;
        this.shapedImage7 = shapedImage7;
        this.shapedImage8 = shapedImage8;
    }
}
