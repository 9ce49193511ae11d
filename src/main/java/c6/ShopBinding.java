package c6;

import android.widget.ScrollView;

import A0.CardRowBinding;
import D.DialogBinding;
import U3.Database;

/** Binding of the shop page (layout 0x7f0d003c). */
public final class ShopBinding {
    public final ScrollView root;
    public final CardRowBinding avatarRowOne;
    public final Database avatarRowTwo;
    public final CardRowBinding avatarRowThree;
    public final CardRowBinding cursorRow;
    public final ItemRowBinding gemRowOne;
    public final ItemRowBinding gemRowTwo;
    public final ItemRowBinding goldRow;
    public final ItemRowBinding soundtrackRow;
    public final DialogBinding themeRow;
    public final ScrollView scrollView;

    public ShopBinding(ScrollView root, CardRowBinding avatarRowOne, Database avatarRowTwo, CardRowBinding avatarRowThree, CardRowBinding cursorRow, ItemRowBinding gemRowOne, ItemRowBinding gemRowTwo, ItemRowBinding goldRow, ItemRowBinding soundtrackRow, DialogBinding themeRow, ScrollView scrollView) {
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
