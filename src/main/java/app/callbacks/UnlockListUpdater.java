/*
 * Applies results for the shop fragment to its UI, choosing the behaviour by mode. Mode 0 takes a
 * list of Play Billing product details and stores them by product id in the fragment's pending
 * map. It then writes each gem pack's formatted price onto its card and makes the card start a
 * billing purchase. Any other mode takes a gem reward count, shows an unlock notice when the user
 * is on the home destination, and then clears the reward held by the store view model. Both modes
 * return Unit, and do nothing when the fragment has no binding or the value is null.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import databinding.ShopBinding;
import store.StoreViewModel;
import dev.evtavo.type_racer.fenvelin.models.UnlockableType;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import databinding.PackCardBinding;
import dev.evtavo.type_racer.R;

import java.util.LinkedHashMap;
import java.util.List;

public final class UnlockListUpdater implements Function1 {
    public final FenvelinFragment2 fragment;
    /**
     * 0 for the product-details list; any other value for the gem reward count.
     */
    public final int mode;

    public UnlockListUpdater(FenvelinFragment2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        FenvelinFragment2 fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                Iterable products = (List) value;
                // A detached fragment or a null binding makes the whole update a no-op, including
                // the pending map.
                if (fragment.isAdded() && fragment.binding != null) {
                    // A null list throws NullPointerException rather than counting as empty; an
                    // empty list clears the pending map and updates no card.
                    Intrinsics.checkNotNull(products);
                    LinkedHashMap pendingItems = fragment.pendingItems;
                    // Sizes the map for the product count, with a floor of 16; e.g. six products
                    // give a computed capacity below 16, so 16 is used.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(products, 10));
                    LinkedHashMap productsById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Object element : products) {
                        // A duplicate product id keeps the later entry, since put replaces the
                        // earlier value.
                        productsById.put(((ProductDetails) element).getProductId(), element);
                    }
                    // pendingItems is replaced rather than merged, so products missing from this
                    // result are dropped from it.
                    pendingItems.clear();
                    pendingItems.putAll(productsById);

                    // Walks the fixed gem tier id list rather than the results, so ids that the
                    // billing result did not return are simply skipped.
                    for (String productId : (List<String>) GemTierNames.gemNames) {
                        ProductDetails product = (ProductDetails) productsById.get(productId);
                        if (product != null) {
                            ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
                            // A product with no one-time offer yields a null price, which is still
                            // written to the card.
                            String price = offer != null ? offer.getFormattedPrice() : null;
                            ShopBinding binding;
                            // Each id maps to one slot in two rows of three: handful, pouch and
                            // bucket fill row one's first to third slots; barrel, wagon and
                            // mountain fill row two's.
                            switch (productId) {
                                case "gems_mountain":
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    ((MaterialTextView) ((PackCardBinding) binding.gemRowTwo.third).cost).setText(price);
                                    break;
                                case "gems_handful":
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    ((MaterialTextView) ((PackCardBinding) binding.gemRowOne.first).cost).setText(price);
                                    break;
                                case "gems_barrel":
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    ((MaterialTextView) ((PackCardBinding) binding.gemRowTwo.first).cost).setText(price);
                                    break;
                                case "gems_bucket":
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    ((MaterialTextView) ((PackCardBinding) binding.gemRowOne.third).cost).setText(price);
                                    break;
                                case "gems_pouch":
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    ((MaterialTextView) ((PackCardBinding) binding.gemRowOne.second).cost).setText(price);
                                    break;
                                case "gems_wagon":
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    ((MaterialTextView) ((PackCardBinding) binding.gemRowTwo.second).cost).setText(price);
                                    break;
                                default:
                                    break;
                            }

                            // Same id-to-slot mapping as above, this time picking the card root;
                            // an id outside the six leaves card null and gets no listener.
                            View card;
                            switch (productId) {
                                case "gems_mountain":
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    card = (MaterialCardView) ((PackCardBinding) binding.gemRowTwo.third).root;
                                    break;
                                case "gems_handful":
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    card = (MaterialCardView) ((PackCardBinding) binding.gemRowOne.first).root;
                                    break;
                                case "gems_barrel":
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    card = (MaterialCardView) ((PackCardBinding) binding.gemRowTwo.first).root;
                                    break;
                                case "gems_bucket":
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    card = (MaterialCardView) ((PackCardBinding) binding.gemRowOne.third).root;
                                    break;
                                case "gems_pouch":
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    card = (MaterialCardView) ((PackCardBinding) binding.gemRowOne.second).root;
                                    break;
                                case "gems_wagon":
                                    binding = fragment.binding;
                                    Intrinsics.checkNotNull(binding);
                                    card = (MaterialCardView) ((PackCardBinding) binding.gemRowTwo.second).root;
                                    break;
                                default:
                                    card = null;
                                    break;
                            }

                            if (card != null) {
                                // Each call replaces the card's previous click listener, so
                                // repeated results bind the card to the newest product object.
                                card.setOnClickListener(new BillingPurchaseListener(fragment, product));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                // A null value means there is no pending reward, and it is ignored.
                Integer gems = (Integer) value;
                if (gems != null) {
                    int it = gems.intValue();
                    NavController messenger = NavHostFragment.findNavController(fragment);
                    NavBackStackEntry current = messenger.getCurrentBackStackEntry();
                    // With no current back-stack entry the id is null, which skips the notice just
                    // like any destination other than home.
                    Integer destinationId = current != null ? current.getDestination().getId() : null;
                    // The reward is cleared below whether or not the notice was shown, so a reward
                    // that arrives away from the home screen produces no notice.
                    if (destinationId != null && destinationId.intValue() == R.id.home) {
                        UnlockableType type = UnlockableType.GEMS;
                        // The description is the bare count, e.g. a reward of 120 gems shows
                        // "120".
                        String description = String.valueOf(it);
                        Intrinsics.checkNotNullParameter(type, "type");
                        Intrinsics.checkNotNullParameter(description, "description");
                        // Builds an UnlockNotice for gems with the mountain gem image and the
                        // count, and navigates with it.
                        messenger.navigate(new UnlockNotice(type, R.drawable.gems_mountain, description));
                    }

                    ((StoreViewModel) fragment.viewModelLazy.getValue()).reward.setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
