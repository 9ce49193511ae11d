/*
 * A Marker subclass built from a name, always passing zero as the second argument.
 */
package app.inject;

import async.Marker;

public final class NamedTag extends Marker {
    public NamedTag(String name) {
        super(name, 0);
    }
}
