/*
 * Receives how a tracked request ended: a result with a status code, or a timeout notice for its
 * id.
 */
package app.cast;

public interface RequestCallback {
    void onRequestResult(final int statusCode, final long requestId, final RequestResult requestResult);
    void onRequestTimeout(final long requestId);
}
