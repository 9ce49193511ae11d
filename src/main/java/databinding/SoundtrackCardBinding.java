/*
 * Binds one soundtrack card by casting the root to MaterialCardView and finding its image, name,
 * price and currency views beneath it, which gives typed fields rather than Object ones.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import dev.evtavo.type_racer.R;

/** Binding of one soundtrack card. */
public final class SoundtrackCardBinding {
    public final MaterialCardView card;
    public final ImageView image;
    public final TextView name;
    public final TextView price;
    public final ImageView currencyIcon;

    public SoundtrackCardBinding(MaterialCardView card, ImageView image, TextView name, TextView price, ImageView currencyIcon) {
        this.card = card;
        this.image = image;
        this.name = name;
        this.price = price;
        this.currencyIcon = currencyIcon;
    }

    public static SoundtrackCardBinding bind(View view) {
        // A view of another type makes a cast throw ClassCastException, while a missing id yields
        // a null field, because casting null succeeds.
        return new SoundtrackCardBinding((MaterialCardView) view, (ImageView) view.findViewById(R.id.soundtrackImage), (TextView) view.findViewById(R.id.soundtrackName), (TextView) view.findViewById(R.id.soundtrackPrice), (ImageView) view.findViewById(R.id.soundtrackCurrency));
    }
}
