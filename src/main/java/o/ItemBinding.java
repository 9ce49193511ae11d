package o;

import android.view.View;

import dev.evtavo.type_racer.R;

/** Binding of one currency pack card: the card is its own root. */
public final class ItemBinding {
    public final Object root;
    public final Object card;
    public final Object image;
    public final Object title;
    public final Object amount;
    public final Object badge;
    public final Object cost;

    public ItemBinding(Object root, Object image, Object title, Object amount, Object badge, Object cost) {
        this.root = root;
        this.card = root;
        this.image = image;
        this.title = title;
        this.amount = amount;
        this.badge = badge;
        this.cost = cost;
    }

    public static ItemBinding bind(View view) {
        return new ItemBinding(view, view.findViewById(R.id.packImage), view.findViewById(R.id.packTitle), view.findViewById(R.id.packAmount), view.findViewById(R.id.packBadge), view.findViewById(R.id.packCost));
    }
}
