/*
 * Groups three card bindings of one row. bind wraps the views with ids storyRow1 to storyRow3 in
 * PackCardBinding and always sets kind to 0.
 */
package databinding;

import android.view.View;
import dev.evtavo.type_racer.R;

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
        // Each card view must exist under view. A missing id hands null to PackCardBinding.bind,
        // whose findViewById call then throws.
        return new ItemRowBinding(PackCardBinding.bind(view.findViewById(R.id.storyRow1)), PackCardBinding.bind(view.findViewById(R.id.storyRow2)), PackCardBinding.bind(view.findViewById(R.id.storyRow3)), 0);
    }
}
