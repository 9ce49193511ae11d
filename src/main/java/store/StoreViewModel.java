package store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Shop state shared by HomePageActivity and the shop page: the gem packs' product details from
 * the billing query, and the gem amount of a purchase just granted (null once it is shown).
 */
public final class StoreViewModel extends ViewModel {
    /**
     * This starts with no value: getValue returns null and observers are not called until the
     * query sets one.
     */
    public final MutableLiveData<List<ProductDetails>> productDetails = new MutableLiveData<>();
    public final MutableLiveData<Integer> reward = new MutableLiveData<>();
}
