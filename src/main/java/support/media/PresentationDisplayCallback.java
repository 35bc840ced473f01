/*
 * Forwards MediaRouter presentation-display changes to the MediaRouteDisplayListener held by the
 * adapter, passing only the route and dropping the router argument.
 */
package support.media;

import android.media.MediaRouter;

public final class PresentationDisplayCallback<T extends MediaRouteDisplayListener> extends RouteCallbackAdapter<T> {
    public PresentationDisplayCallback(T t) {
        super(t);
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo route) {
        ((MediaRouteDisplayListener) callback).onRoutePresentationDisplayChanged(route);
    }
}
