package app.callbacks;

import android.view.View;

import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.internal.Checks;
import app.binding.ShopBinding;
import app.settings.StoreViewModel;
import app.billing.ProductDetail;
import app.billing.ProductOffer;
import dev.evtavo.type_racer.fenvelin.models.UnlockableType;
import app.lang.KotlinUnit;
import app.collections.CollectionUtils;
import app.collections.MapUtils;
import app.widgets.ItemBinding;
import app.navigation.ConfigState;
import app.navigation.Messenger;
import app.functions.ValueCallback;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Mode 0 fills the shop from the billing product list, and any other mode handles a granted gem
 * reward.
 */
public final class UnlockListUpdater implements ValueCallback {
    public final FenvelinFragment2 fragment;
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
                // Product results can arrive after the view is destroyed. The null binding check
                // skips the update instead of touching views that are gone.
                if (fragment.isAdded() && fragment.binding != null) {
                    Checks.checkNotNull(products);
                    LinkedHashMap pendingItems = fragment.pendingItems;
                    int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSize(products, 10));
                    // The map keeps the product order and is sized for the list with a floor of
                    // 16. If two products share an id, the later one wins.
                    LinkedHashMap productsById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Object element : products) {
                        productsById.put(((ProductDetail) element).productId, element);
                    }
                    // The pending map is cleared and refilled with this result, so products
                    // missing from a later query no longer stay in it.
                    pendingItems.clear();
                    pendingItems.putAll(productsById);

                    // Only ids from this list are bound. A product missing from the result leaves
                    // its card with the old price and no click handler.
                    for (String productId : (List<String>) ChallengeIds.ids) {
                        ProductDetail product = (ProductDetail) productsById.get(productId);
                        if (product != null) {
                            ProductOffer offer = product.getOffer();
                            // A product with no offer shows a null price.
                            String price = offer != null ? offer.price : null;
                            ShopBinding binding;
                            // Each pack id maps to a fixed slot. The small packs are handful,
                            // pouch and bucket, and the large packs are barrel, wagon and
                            // mountain, so renaming a product id leaves its slot unbound.
                            switch (productId) {
                                case "gems_mountain":
                                    binding = fragment.binding;
                                    Checks.checkNotNull(binding);
                                    ((MaterialTextView) ((ItemBinding) binding.largePacks.third).priceText).setText(price);
                                    break;
                                case "gems_handful":
                                    binding = fragment.binding;
                                    Checks.checkNotNull(binding);
                                    ((MaterialTextView) ((ItemBinding) binding.smallPacks.first).priceText).setText(price);
                                    break;
                                case "gems_barrel":
                                    binding = fragment.binding;
                                    Checks.checkNotNull(binding);
                                    ((MaterialTextView) ((ItemBinding) binding.largePacks.first).priceText).setText(price);
                                    break;
                                case "gems_bucket":
                                    binding = fragment.binding;
                                    Checks.checkNotNull(binding);
                                    ((MaterialTextView) ((ItemBinding) binding.smallPacks.third).priceText).setText(price);
                                    break;
                                case "gems_pouch":
                                    binding = fragment.binding;
                                    Checks.checkNotNull(binding);
                                    ((MaterialTextView) ((ItemBinding) binding.smallPacks.second).priceText).setText(price);
                                    break;
                                case "gems_wagon":
                                    binding = fragment.binding;
                                    Checks.checkNotNull(binding);
                                    ((MaterialTextView) ((ItemBinding) binding.largePacks.second).priceText).setText(price);
                                    break;
                                default:
                                    break;
                            }

                            View card;
                            // The second switch must map ids to the same slots as the first, or a
                            // card would show one pack's price but buy another.
                            switch (productId) {
                                case "gems_mountain":
                                    binding = fragment.binding;
                                    Checks.checkNotNull(binding);
                                    card = (MaterialCardView) ((ItemBinding) binding.largePacks.third).root;
                                    break;
                                case "gems_handful":
                                    binding = fragment.binding;
                                    Checks.checkNotNull(binding);
                                    card = (MaterialCardView) ((ItemBinding) binding.smallPacks.first).root;
                                    break;
                                case "gems_barrel":
                                    binding = fragment.binding;
                                    Checks.checkNotNull(binding);
                                    card = (MaterialCardView) ((ItemBinding) binding.largePacks.first).root;
                                    break;
                                case "gems_bucket":
                                    binding = fragment.binding;
                                    Checks.checkNotNull(binding);
                                    card = (MaterialCardView) ((ItemBinding) binding.smallPacks.third).root;
                                    break;
                                case "gems_pouch":
                                    binding = fragment.binding;
                                    Checks.checkNotNull(binding);
                                    card = (MaterialCardView) ((ItemBinding) binding.smallPacks.second).root;
                                    break;
                                case "gems_wagon":
                                    binding = fragment.binding;
                                    Checks.checkNotNull(binding);
                                    card = (MaterialCardView) ((ItemBinding) binding.largePacks.second).root;
                                    break;
                                default:
                                    card = null;
                                    break;
                            }

                            if (card != null) {
                                card.setOnClickListener(new ProductClickListener(fragment, product));
                            }
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            }

            default: {
                Integer gems = (Integer) value;
                if (gems != null) {
                    int it = gems.intValue();
                    Messenger messenger = f2_2.h(fragment);
                    ConfigState current = messenger.state.current();
                    Integer destinationId = current != null ? current.destination.id : null;
                    // The notice is sent only while the shop destination is current, so a reward
                    // that arrives on another screen is not announced.
                    if (destinationId != null && destinationId.intValue() == 2131362374) {
                        UnlockableType type = UnlockableType.GEMS;
                        String description = String.valueOf(it);
                        Checks.checkParameter(type, "type");
                        Checks.checkParameter(description, "description");
                        messenger.send(new UnlockNotice(type, 2131230921, description));
                    }

                    ((StoreViewModel) fragment.viewModelLazy.getValue()).reward.set(null);
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
