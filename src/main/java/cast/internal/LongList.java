/*
 * ProtoList of Long elements, declaring no members of its own.
 */
package cast.internal;

public interface LongList
    extends ProtoList<Long> {
}
