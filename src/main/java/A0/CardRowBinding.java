package A0;

import android.view.View;

import L5.DailyLoginBinding;

/** Binding of a row of three shop cards. */
public final class CardRowBinding {
    public final Object first;
    public final Object second;
    public final Object third;

    public CardRowBinding(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static CardRowBinding bind(View view) {
        return new CardRowBinding(DailyLoginBinding.bind(view.findViewById(0x7f0a01c7)), DailyLoginBinding.bind(view.findViewById(0x7f0a01c8)), DailyLoginBinding.bind(view.findViewById(0x7f0a01c9)));
    }
}
