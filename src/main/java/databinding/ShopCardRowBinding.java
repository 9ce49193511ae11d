/*
 * Binds a row of three shop cards found under one row view.
 */
package databinding;

import android.view.View;
import dev.evtavo.type_racer.R;

/** Binding of a row of three shop cards. */
public final class ShopCardRowBinding {
    public final Object first;
    public final Object second;
    public final Object third;

    public ShopCardRowBinding(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Each storyRow id is looked up in the row view and handed to ShopCardBinding.bind, which
     * calls findViewById on it, so a missing id throws NullPointerException instead of leaving a
     * null field.
     */
    public static ShopCardRowBinding bind(View view) {
        return new ShopCardRowBinding(ShopCardBinding.bind(view.findViewById(R.id.storyRow1)), ShopCardBinding.bind(view.findViewById(R.id.storyRow2)), ShopCardBinding.bind(view.findViewById(R.id.storyRow3)));
    }
}
