/*
 * Wraps one pack card view along with the image, title, amount, badge and cost views found inside
 * it. bind looks these up by id.
 */
package databinding;

import android.view.View;

import dev.evtavo.type_racer.R;

/** Binding of one currency pack card: the card is its own root. */
public final class PackCardBinding {
    public final Object root;
    public final Object card;
    public final Object image;
    public final Object title;
    public final Object amount;
    public final Object badge;
    public final Object cost;

    public PackCardBinding(Object root, Object image, Object title, Object amount, Object badge, Object cost) {
        this.root = root;
        // card aliases root, so both fields point to the same view object.
        this.card = root;
        this.image = image;
        this.title = title;
        this.amount = amount;
        this.badge = badge;
        this.cost = cost;
    }

    public static PackCardBinding bind(View view) {
        // A missing id leaves that field null, but view itself must be non-null or the
        // findViewById call throws.
        return new PackCardBinding(view, view.findViewById(R.id.packImage), view.findViewById(R.id.packTitle), view.findViewById(R.id.packAmount), view.findViewById(R.id.packBadge), view.findViewById(R.id.packCost));
    }
}
