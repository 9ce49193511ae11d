package app.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import core.LazyValue;

import dev.evtavo.type_racer.GameMultiFragment;

import functions.ResultAction;

import runtime.Checks;
import runtime.FunctionBase;

/**
 * Supplies a ViewModel factory, preferring the lazy owner's default factory.
 */
public final class DefaultFactoryProvider extends FunctionBase implements ResultAction {
    public final GameMultiFragment fragment;
    public final Object viewModelLazy;

    public DefaultFactoryProvider(GameMultiFragment gameMultiFragment, LazyValue lazyValue) {
        super(0);
        this.fragment = gameMultiFragment;
        this.viewModelLazy = lazyValue;
    }

    @Override
    public final Object execute() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((LazyValue) this.viewModelLazy).getValue();
        HasDefaultViewModelProviderFactory hasDefaultFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        // If the owner has no default factory, or its factory is null, this falls back to the
        // fragment's own factory, which is asserted non-null.
        if (hasDefaultFactory == null || (defaultViewModelProviderFactory = hasDefaultFactory.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            Checks.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        }
        return defaultViewModelProviderFactory;
    }
}
