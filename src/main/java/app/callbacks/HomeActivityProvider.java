/*
 * Hands out one of HomePageActivity's view model inputs on demand, chosen by kind. Kind 0 gives
 * the default factory, kind 1 the view model store, and any other value the default creation
 * extras.
 */
package app.callbacks;

import dev.evtavo.type_racer.HomePageActivity;

import kotlin.jvm.functions.Function0;

public final class HomeActivityProvider implements Function0 {
    public final int kind;
    public final HomePageActivity activity;

    public HomeActivityProvider(HomePageActivity homePageActivity, int kind) {
        this.kind = kind;
        this.activity = homePageActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
