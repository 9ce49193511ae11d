/*
 * Adapts the cursor picker layout to the SlotHolder base, exposing its eighteen image slots and
 * its card through fixed getters. Every reference, the card included, is read from the binding
 * once in the constructor. The binding itself is not kept, and each getter returns the same view
 * for the holder's lifetime.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import databinding.CursorPickerBinding;

import com.google.android.material.card.MaterialCardView;


import slots.SlotHolder;

public final class ProfileSlotHolder extends SlotHolder {

    public final ImageView slotImage0;

    public final ImageView slotImage1;

    public final ImageView slotImage2;

    public final ImageView slotImage3;

    public final ImageView slotImage4;

    public final ImageView slotImage5;

    public final ImageView slotImage6;

    public final ImageView slotImage7;

    public final ImageView slotImage8;

    /**
     * Taken eagerly from the binding, so getCard runs no initialisation code of its own.
     */
    public final MaterialCardView slotCard;

    public final ImageView slotImage9;

    public final ImageView slotImage10;

    public final ImageView slotImage11;

    public final ImageView slotImage12;

    public final ImageView slotImage13;

    public final ImageView slotImage14;

    public final ImageView slotImage15;

    public final ImageView slotImage16;

    public final ImageView slotImage17;

    public ProfileSlotHolder(CursorPickerBinding binding) {
        super(6, binding.root);
        // Throws a NullPointerException naming getRoot(...) if the root is null, before any slot
        // field is assigned.
        Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
        // Slot fields are typed as plain ImageView, so any ImageView subclass in the layout is
        // accepted without a cast.
        slotImage0 = binding.slotImage0;
        slotImage1 = binding.slotImage1;
        slotImage2 = binding.slotImage2;
        slotImage3 = binding.slotImage3;
        slotImage4 = binding.slotImage4;
        slotImage5 = binding.slotImage5;
        slotImage6 = binding.slotImage6;
        slotImage7 = binding.slotImage7;
        slotImage8 = binding.slotImage8;
        slotCard = binding.card;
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
        return slotImage0;
    }

    @Override
    public final ImageView getSlotImage1() {
        return slotImage1;
    }

    @Override
    public final ImageView getSlotImage2() {
        return slotImage2;
    }

    @Override
    public final ImageView getSlotImage3() {
        return slotImage3;
    }

    @Override
    public final ImageView getSlotImage4() {
        return slotImage4;
    }

    @Override
    public final ImageView getSlotImage5() {
        return slotImage5;
    }

    @Override
    public final ImageView getSlotImage6() {
        return slotImage6;
    }

    @Override
    public final ImageView getSlotImage7() {
        return slotImage7;
    }

    @Override
    public final ImageView getSlotImage8() {
        return slotImage8;
    }

    @Override
    public final MaterialCardView getCard() {
        return slotCard;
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
