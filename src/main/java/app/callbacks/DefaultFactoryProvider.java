/*
 * Supplies a view model provider factory for GameMultiFragment, worked out only when invoke runs.
 * It reads the store owner from the held Lazy and uses that owner's own default factory when it
 * offers one. Otherwise it falls back to the fragment's default factory.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import dev.evtavo.type_racer.GameMultiFragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<Object> implements Function0<Object> {
    public final GameMultiFragment fragment;
    public final Object viewModelLazy;

    public DefaultFactoryProvider(GameMultiFragment gameMultiFragment, Lazy lazyValue) {
        super(0);
        this.fragment = gameMultiFragment;
        this.viewModelLazy = lazyValue;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Calling getValue here is what first resolves the Lazy, so the owner is looked up on the
        // first invoke and not at construction.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.viewModelLazy).getValue();
        HasDefaultViewModelProviderFactory hasDefaultFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        // Control reaches the fallback in two cases: the owner does not implement
        // HasDefaultViewModelProviderFactory, or it does but returns null. The assignment inside
        // the condition only runs for an owner that implements it.
        if (hasDefaultFactory == null || (defaultViewModelProviderFactory = hasDefaultFactory.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            // This throws if the fragment also returns null, so invoke never hands back null on
            // either path.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        }
        return defaultViewModelProviderFactory;
    }
}
