/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package cast.internal;

public interface Marker {
}
