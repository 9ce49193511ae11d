package app.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import core.LazyValue;

import extras.EmptyExtras;

import functions.ResultAction;

import runtime.FunctionBase;

/**
 * Lazy-owner supplier: kind 0 returns the owner's ViewModelStore, and any other value returns its
 * creation extras.
 */
public final class ViewModelStoreProvider extends FunctionBase implements ResultAction {
    public final int kind;
    public final Object viewModelLazy;

    public ViewModelStoreProvider(LazyValue lazyValue, int i) {
        super(0);
        this.kind = i;
        this.viewModelLazy = lazyValue;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                // The owner's view model store.
                return ((ViewModelStoreOwner) ((LazyValue) this.viewModelLazy).getValue()).getViewModelStore();
            default:
                // The owner's creation extras, or empty ones when it has no defaults.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((LazyValue) this.viewModelLazy).getValue();
                // Owners that do not provide defaults get EmptyExtras instead of null.
                HasDefaultViewModelProviderFactory hasDefaultFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                return hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
        }
    }
}
