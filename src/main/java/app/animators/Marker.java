/*
 * Declares an empty marker interface with no methods.
 */
package app.animators;

public interface Marker {}
