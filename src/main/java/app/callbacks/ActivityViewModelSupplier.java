/*
 * Supplies one of three activity-scoped view model objects on demand, chosen by type: 0 gives the
 * hosting activity's ViewModelStore, 1 its default CreationExtras, and any other value its default
 * ViewModelProvider.Factory. It reads the activity only when invoked, so the fragment must be
 * attached by then, or requireActivity throws.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSupplier extends Lambda<Object> implements Function0<Object> {
    public final int type;
    public final FenvelinFragment2 fragment;

    public ActivityViewModelSupplier(FenvelinFragment2 fragment, int type) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
