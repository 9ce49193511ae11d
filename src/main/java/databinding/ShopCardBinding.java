/*
 * Finds the parts of one shop card inside a card view and keeps them as untyped Object references,
 * so callers must cast each field before use.
 */
package databinding;

import android.view.View;

import dev.evtavo.type_racer.R;

/** Binding of one shop card (avatar or cursor): card, image, price, shimmer and currency icon. */
public final class ShopCardBinding {
    public final Object card;
    public final Object image;
    public final Object price;
    public final Object shimmer;
    public final Object currencyIcon;

    public ShopCardBinding(Object card, Object image, Object price, Object shimmer, Object currencyIcon) {
        this.card = card;
        this.image = image;
        this.price = price;
        this.shimmer = shimmer;
        this.currencyIcon = currencyIcon;
    }

    /**
     * The passed view itself becomes card, and the other four come from findViewById on it; any id
     * missing from its subtree is stored as null.
     */
    public static ShopCardBinding bind(View view) {
        return new ShopCardBinding(view, view.findViewById(R.id.shopCardImage), view.findViewById(R.id.shopCardPrice), view.findViewById(R.id.shopCardShimmer), view.findViewById(R.id.shopCardCurrency));
    }
}
