/*
 * Keeps the multiplayer race fragment so its state callback can reach it; onChanged is called with
 * each value set on GameViewModel.state while the observer is active.
 */
package providers;

import androidx.lifecycle.Observer;

import dev.evtavo.type_racer.GameMultiFragment;

/**
 * Observes GameViewModel.state for the multiplayer race screen.
 */
public final class ViewModelObserver implements Observer<Object> {
    public final GameMultiFragment fragment;

    public ViewModelObserver(GameMultiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object state) {
    }
}
