package databinding;

import android.view.View;

/** Binding of a row of three cards (currency packs, or the soundtrack cards). */
public final class ItemRowBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ItemRowBinding(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public static ItemRowBinding bind(View view) {
        return new ItemRowBinding(PackCardBinding.bind(view.findViewById(0x7f0a01c7)), PackCardBinding.bind(view.findViewById(0x7f0a01c8)), PackCardBinding.bind(view.findViewById(0x7f0a01c9)), 0);
    }
}
