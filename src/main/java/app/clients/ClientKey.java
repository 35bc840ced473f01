/*
 * Options type implementing c6.a_2.c_2 that defines its own equals and hashCode.
 */
package app.clients;

public final class ClientKey implements c6.a_2.c_2 {
    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
