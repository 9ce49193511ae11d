package app.callbacks;

import binding.SettingsBinding;

import com.google.android.material.textview.MaterialTextView;

import core.KotlinUnit;

import dev.evtavo.type_racer.HomePageFragmentContainer;

import functions.ValueCallback;

import runtime.Checks;

/**
 * Writes an Integer into a home-screen counter: kind 0 updates gems and any other value updates
 * gold. A null value would display as "null".
 */
public final class HomeCounterUpdater implements ValueCallback {
    public final int kind;
    public final HomePageFragmentContainer container;

    public HomeCounterUpdater(HomePageFragmentContainer homePageFragmentContainer, int i) {
        this.kind = i;
        this.container = homePageFragmentContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Integer gems = (Integer) obj;
                SettingsBinding settingsBinding = this.container.binding;
                // The binding must be present, so this must not run after the view has been
                // destroyed.
                Checks.checkNotNull(settingsBinding);
                ((MaterialTextView) settingsBinding.gemsCounter).setText(String.valueOf(gems));
                return KotlinUnit.INSTANCE;
            default:
                Integer gold = (Integer) obj;
                SettingsBinding goldBinding = this.container.binding;
                Checks.checkNotNull(goldBinding);
                ((MaterialTextView) goldBinding.goldCounter).setText(String.valueOf(gold));
                return KotlinUnit.INSTANCE;
        }
    }
}
