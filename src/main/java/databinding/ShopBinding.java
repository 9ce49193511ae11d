/*
 * Groups the shop page's views into per-row bindings: three avatar rows (the middle one a two-card
 * pair), a cursor row, four item rows and a theme row, held alongside two ScrollView references.
 * The constructor only copies its arguments into final fields, so callers must build each row
 * binding first and pass them in this order.
 */
package databinding;

import android.widget.ScrollView;

/** Binding of the shop page (layout fragment_shop). */
public final class ShopBinding {
    public final ScrollView root;
    public final ShopCardRowBinding avatarRowOne;
    /**
     * Typed as a pair binding, unlike the three-card rows on either side of it.
     */
    public final ShopCardPairBinding avatarRowTwo;
    public final ShopCardRowBinding avatarRowThree;
    public final ShopCardRowBinding cursorRow;
    public final ItemRowBinding gemRowOne;
    public final ItemRowBinding gemRowTwo;
    public final ItemRowBinding goldRow;
    public final ItemRowBinding soundtrackRow;
    public final ThemeRowBinding themeRow;
    public final ScrollView scrollView;

    public ShopBinding(ScrollView root, ShopCardRowBinding avatarRowOne, ShopCardPairBinding avatarRowTwo, ShopCardRowBinding avatarRowThree, ShopCardRowBinding cursorRow, ItemRowBinding gemRowOne, ItemRowBinding gemRowTwo, ItemRowBinding goldRow, ItemRowBinding soundtrackRow, ThemeRowBinding themeRow, ScrollView scrollView) {
        this.root = root;
        this.avatarRowOne = avatarRowOne;
        this.avatarRowTwo = avatarRowTwo;
        this.avatarRowThree = avatarRowThree;
        this.cursorRow = cursorRow;
        this.gemRowOne = gemRowOne;
        this.gemRowTwo = gemRowTwo;
        this.goldRow = goldRow;
        this.soundtrackRow = soundtrackRow;
        this.themeRow = themeRow;
        this.scrollView = scrollView;
    }
}
