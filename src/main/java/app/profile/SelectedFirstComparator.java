/*
 * Sorts indices by whether the indexed item is in the selected collection, reversing the usual
 * false-before-true order of Boolean.compare.
 */
package app.profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

// Orders item indices so that entries contained in the selected collection come first.
public final class SelectedFirstComparator implements Comparator {

    public final Collection selected;

    public final ArrayList items;

    public SelectedFirstComparator(Collection collection, ArrayList arrayList) {
        this.selected = collection;
        this.items = arrayList;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        ArrayList arrayList = items;
        boolean contains = selected.contains(arrayList.get(intValue));
        Collection collection = selected;
        // The operands are swapped. If index a is selected and b is not, this gives
        // Boolean.compare(false, true) = -1, so a comes first. Equal membership gives 0, so a
        // stable sort keeps their original order.
        return Boolean.compare(contains, collection.contains(arrayList.get(((Number) obj).intValue())));
    }
}
