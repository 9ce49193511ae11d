package app.dispatch;

import iteration.SequenceIterator;

import java.util.Iterator;

/**
 * Sequence whose iterator is chosen by kind.
 */
public final class IterableAdapter implements ItemSequence {
    public final int kind;
    public final Object source;

    public IterableAdapter(int r2, Object obj) {
        this.kind = r2;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Every call returns the same iterator, so a second pass continues where the first
                // stopped.
                return (Iterator) this.source;
            case 1:
                return ((Iterable) this.source).iterator();
            default:
                return new SequenceIterator(this);
        }
    }
}
