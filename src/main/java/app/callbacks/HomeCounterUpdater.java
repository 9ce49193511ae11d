/*
 * Writes a changed currency count into the home container's text views, with kind choosing the
 * target. Kind 0 writes to the gems text and every other kind writes to the gold text. Both
 * branches read the container's binding at call time, so they need it set when a value arrives.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.HomeContainerBinding;

import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;

import dev.evtavo.type_racer.HomePageFragmentContainer;

import kotlin.jvm.functions.Function1;


public final class HomeCounterUpdater implements Function1 {
    public final int kind;
    public final HomePageFragmentContainer container;

    public HomeCounterUpdater(HomePageFragmentContainer homePageFragmentContainer, int kind) {
        this.kind = kind;
        this.container = homePageFragmentContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is cast to Integer, so any other type throws ClassCastException. A
                // null value is shown as the text "null" through String.valueOf.
                Integer gems = (Integer) obj;
                HomeContainerBinding settingsBinding = this.container.binding;
                // Throws NullPointerException if an update arrives while the container's binding
                // is null.
                Intrinsics.checkNotNull(settingsBinding);
                ((MaterialTextView) settingsBinding.gemsText).setText(String.valueOf(gems));
                return Unit.INSTANCE;
            default:
                // Same cast and null rules as the gems branch, applied to the gold value.
                Integer gold = (Integer) obj;
                HomeContainerBinding goldBinding = this.container.binding;
                Intrinsics.checkNotNull(goldBinding);
                ((MaterialTextView) goldBinding.goldText).setText(String.valueOf(gold));
                return Unit.INSTANCE;
        }
    }
}
