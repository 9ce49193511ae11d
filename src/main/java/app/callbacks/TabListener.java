package app.callbacks;

import tabs.TabSelectionListener;

/**
 * A tab selection listener bound to one fenvelin fragment.
 */
public final class TabListener implements TabSelectionListener {
    public final FenvelinFragment fragment;

    public TabListener(FenvelinFragment fenvelinFragment) {
        this.fragment = fenvelinFragment;
    }
}
