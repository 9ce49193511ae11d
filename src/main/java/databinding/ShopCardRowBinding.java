package databinding;

import android.view.View;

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

    public static ShopCardRowBinding bind(View view) {
        return new ShopCardRowBinding(ShopCardBinding.bind(view.findViewById(0x7f0a01c7)), ShopCardBinding.bind(view.findViewById(0x7f0a01c8)), ShopCardBinding.bind(view.findViewById(0x7f0a01c9)));
    }
}
