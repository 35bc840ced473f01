/*
 * Marks Android binder interface types; it adds no members to IInterface.
 */
package cast.internal;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
