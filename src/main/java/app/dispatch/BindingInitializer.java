package app.dispatch;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.card.MaterialCardView;

import dev.evtavo.type_racer.ClassicResultFragment;
import dev.evtavo.type_racer.GameMultiFragment;
import dev.evtavo.type_racer.HomePageFragmentContainer;
import dev.evtavo.type_racer.dailygift.DailyLoginFragment;

import app.profile.ProfileShapedSlotHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Runs one of several unrelated actions, chosen by kind. The payload must have the type the chosen
 * kind casts it to, or invoke fails with ClassCastException. Kinds other than 0, 3, 4, 5, 6 and 8
 * build the profile slot card.
 */
public final class BindingInitializer implements Function0<Object> {
    public final int kind;
    public final Object payload;

    public BindingInitializer(int r2, Object obj) {
        this.kind = r2;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
                case 0:
                    return this.payload;
                case 3:
                    return (List) this.payload;
                case 4: {
                    ClassicResultFragment classicResultFragment = (ClassicResultFragment) this.payload;
                    NavDestination destination = NavHostFragment.findNavController(classicResultFragment).getCurrentDestination();
                    // Navigates only while this destination is current, so a repeated call after
                    // the screen has moved on does nothing.
                    if (destination != null && destination.getId() == 2131362516) {
                        // The options name the same destination id that the check above uses.
                        NavOptions options = new NavOptions(false, false, 2131362516, true, false, -1, -1, -1, -1);
                        NavHostFragment.findNavController(classicResultFragment).navigate(new ActionOnlyNavDirections(2131361893), options);
                    }
                    return Unit.INSTANCE;
                }
                case 5:
                    ((GameMultiFragment) this.payload).navigateFromGame();
                    return Unit.INSTANCE;
                case 6: {
                    HomePageFragmentContainer homePageFragmentContainer = (HomePageFragmentContainer) this.payload;
                    NavDestination destination = NavHostFragment.findNavController(homePageFragmentContainer).getCurrentDestination();
                    // Same guard as above: navigation happens only from the matching current
                    // destination.
                    if (destination != null && destination.getId() == 2131362374) {
                        NavHostFragment.findNavController(homePageFragmentContainer).navigate(new ActionOnlyNavDirections(2131361876));
                    }
                    return Unit.INSTANCE;
                }
                case 8:
                    ((DailyLoginFragment) this.payload).goToNextDestination();
                    return Unit.INSTANCE;
                default: {
                    ProfileShapedSlotHolder profileShapedSlotHolder = (ProfileShapedSlotHolder) this.payload;
                    View cardView = new MaterialCardView(((LinearLayout) profileShapedSlotHolder.binding.root).getContext(), null);
                    // 8 is View.GONE, so the card takes no space until it is made visible.
                    cardView.setVisibility(8);
                    return cardView;
                }
        }
    }
}
