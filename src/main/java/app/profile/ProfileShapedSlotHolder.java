/*
 * Adapts the trail picker layout to the SlotHolder base by handing out its eighteen image slots
 * and its card through fixed getters. The slot references are copied from the binding once in the
 * constructor and never change. The card is built lazily on the first getCard call and cached
 * after that. Slots 0 to 8 are stored as ShapeableImageView and 9 to 17 as plain ImageView, yet
 * every slot getter returns an ImageView.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.BindingInitializer;

import android.widget.ImageView;
import android.widget.LinearLayout;

import databinding.TrailPickerBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Lazy;
import kotlin.LazyKt;

import slots.SlotHolder;

public final class ProfileShapedSlotHolder extends SlotHolder {

    /**
     * The only field that keeps the whole binding. Every other view field is copied out of it
     * once.
     */
    public final TrailPickerBinding binding;

    /**
     * Slots 0 to 8 are cast to ShapeableImageView in the constructor. If the layout has a view of
     * another type in any of those places, the holder fails with ClassCastException when it is
     * built.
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
     * Kotlin lazy with no mode given is synchronized. The first successful result of the
     * initializer is cached and returned by every later getCard call, even across threads.
     */
    public final Lazy cardLazy;

    public final ImageView slotImage9;

    public final ImageView slotImage10;

    public final ImageView slotImage11;

    public final ImageView slotImage12;

    public final ImageView slotImage13;

    public final ImageView slotImage14;

    public final ImageView slotImage15;

    public final ImageView slotImage16;

    public final ImageView slotImage17;

    public ProfileShapedSlotHolder(TrailPickerBinding binding) {
        // The root is cast to LinearLayout before being passed up, so a root of any other type
        // throws ClassCastException right here.
        super(6, (LinearLayout) binding.root);
        // Throws a NullPointerException naming getRoot(...) if the binding's root is null.
        Intrinsics.checkNotNullExpressionValue((LinearLayout) binding.root, "getRoot(...)");
        this.binding = binding;
        shapedImage0 = (ShapeableImageView) binding.shapedImage0;
        shapedImage1 = (ShapeableImageView) binding.shapedImage1;
        shapedImage2 = (ShapeableImageView) binding.shapedImage2;
        shapedImage3 = (ShapeableImageView) binding.shapedImage3;
        shapedImage4 = (ShapeableImageView) binding.shapedImage4;
        shapedImage5 = (ShapeableImageView) binding.shapedImage5;
        shapedImage6 = (ShapeableImageView) binding.shapedImage6;
        shapedImage7 = (ShapeableImageView) binding.shapedImage7;
        shapedImage8 = (ShapeableImageView) binding.shapedImage8;
        cardLazy = LazyKt.lazy(new BindingInitializer(11, this));
        slotImage9 = binding.slotImage9;
        slotImage10 = binding.slotImage10;
        slotImage11 = binding.slotImage11;
        slotImage12 = binding.slotImage12;
        slotImage13 = binding.slotImage13;
        slotImage14 = binding.slotImage14;
        slotImage15 = binding.slotImage15;
        slotImage16 = binding.slotImage16;
        slotImage17 = binding.slotImage17;
    }

    @Override
    public final ImageView getSlotImage0() {
        return shapedImage0;
    }

    @Override
    public final ImageView getSlotImage1() {
        return shapedImage1;
    }

    @Override
    public final ImageView getSlotImage2() {
        return shapedImage2;
    }

    @Override
    public final ImageView getSlotImage3() {
        return shapedImage3;
    }

    @Override
    public final ImageView getSlotImage4() {
        return shapedImage4;
    }

    @Override
    public final ImageView getSlotImage5() {
        return shapedImage5;
    }

    @Override
    public final ImageView getSlotImage6() {
        return shapedImage6;
    }

    @Override
    public final ImageView getSlotImage7() {
        return shapedImage7;
    }

    @Override
    public final ImageView getSlotImage8() {
        return shapedImage8;
    }

    @Override
    public final MaterialCardView getCard() {
        return (MaterialCardView) cardLazy.getValue();
    }

    @Override
    public final ImageView getSlotImage9() {
        return slotImage9;
    }

    @Override
    public final ImageView getSlotImage10() {
        return slotImage10;
    }

    @Override
    public final ImageView getSlotImage11() {
        return slotImage11;
    }

    @Override
    public final ImageView getSlotImage12() {
        return slotImage12;
    }

    @Override
    public final ImageView getSlotImage13() {
        return slotImage13;
    }

    @Override
    public final ImageView getSlotImage14() {
        return slotImage14;
    }

    @Override
    public final ImageView getSlotImage15() {
        return slotImage15;
    }

    @Override
    public final ImageView getSlotImage16() {
        return slotImage16;
    }

    @Override
    public final ImageView getSlotImage17() {
        return slotImage17;
    }
}
