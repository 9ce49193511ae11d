/*
 * Exposes a source as a Kotlin Sequence: kind 0 uses the source as an Iterator, and any other kind
 * asks an Iterable source for its iterator.
 */
package app.dispatch;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableAdapter implements Sequence {
    public final int kind;
    public final Object source;

    public IterableAdapter(int r2, Object source) {
        this.kind = r2;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            // Every call returns this same iterator, so elements consumed earlier are not seen
            // again.
            case 0:
                return (Iterator) this.source;
            default:
                return ((Iterable) this.source).iterator();
        }
    }
}
