/*
 * Supplies view model inputs from an owner held in a Lazy, and resolves the Lazy only when invoke
 * runs. Kind 0 returns the owner's ViewModelStore; any other kind returns its default creation
 * extras.
 */
package app.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object viewModelLazy;

    /**
     * kind picks the invoke branch: 0 gives the store and every other value gives the extras.
     */
    public ViewModelStoreProvider(Lazy lazyValue, int kind) {
        super(0);
        this.kind = kind;
        this.viewModelLazy = lazyValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The owner's view model store.
                return ((ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            default:
                // The owner's creation extras, or empty ones when it has no defaults.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
                // An owner without defaults gets CreationExtras.Empty instead of null, so callers
                // always receive an extras object.
                HasDefaultViewModelProviderFactory hasDefaultFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                return hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
