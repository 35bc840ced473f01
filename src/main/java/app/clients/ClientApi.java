/*
 * Marker interface that extends c6.a_2.e_2 without adding any members.
 */
package app.clients;

public interface ClientApi extends c6.a_2.e_2 {
}
