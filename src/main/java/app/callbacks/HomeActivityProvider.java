package app.callbacks;

import dev.evtavo.type_racer.HomePageActivity;

import functions.ResultAction;

import runtime.FunctionBase;

/**
 * Exposes the activity's ViewModel plumbing: kind 0 returns the default factory, 1 returns the
 * store, and any other value returns the creation extras.
 */
public final class HomeActivityProvider extends FunctionBase implements ResultAction {
    public final int kind;
    public final HomePageActivity activity;

    public HomeActivityProvider(HomePageActivity homePageActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = homePageActivity;
    }

    @Override
    public final Object execute() {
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
