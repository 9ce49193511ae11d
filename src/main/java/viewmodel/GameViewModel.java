package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the multiplayer race screen; its state outlives the view.
 */
public final class GameViewModel extends ViewModel {
    /**
     * This starts with no value, so observers receive nothing until one is set.
     */
    public final MutableLiveData<Object> state = new MutableLiveData<>();
}
