package net.melroro

import http.Address
import http.Call
import http.EventListener
import http.Route

import androidx.lifecycle.r_2

import util.immutableListOf
import util.toImmutableList

import java.net.InetSocketAddress
import java.net.Proxy
import java.util.ArrayList

/**
 * Holds the proxies to attempt for an address and the routes that were postponed.
 */
class RouteSelector(
    val address: Address,
    val routeDatabase: r_2,
    call: RealCall,
    val eventListener: EventListener,
) {
    val call: Call = call
    var proxies: List<Proxy> = emptyList()
    var inetSocketAddresses: List<InetSocketAddress> = emptyList()
    /**
     * Postponed routes keep hasNext() true after every proxy has been used.
     */
    val rejectedRoutes = ArrayList<Route>()
    var nextProxyIndex: Int

    init {
        val url = address.url
        val proxy = address.proxy
        // An explicit proxy wins; otherwise ask the proxy selector, falling back to a direct connection.
        proxies = if (proxy != null) {
            listOf(proxy)
        } else {
            val uri = url.uri()
            // A URI without a host goes direct without asking the proxy selector.
            if (uri.host == null) {
                immutableListOf(Proxy.NO_PROXY)
            } else {
                val proxiesOrNull = address.proxySelector.select(uri)
                // A null or empty answer from the selector also falls back to a direct connection,
                // so proxies is never empty.
                if (proxiesOrNull.isNullOrEmpty()) {
                    immutableListOf(Proxy.NO_PROXY)
                } else {
                    proxiesOrNull.toImmutableList()
                }
            }
        }
        // Index of the next proxy to try; 0 means none tried yet.
        nextProxyIndex = 0
    }

    /** Returns true if there's another set of routes to attempt. */
    operator fun hasNext(): Boolean = nextProxyIndex < proxies.size || rejectedRoutes.isNotEmpty()

    /** A group of selected routes. */
    class Selection(routes: ArrayList<Route>) {
        var nextRouteIndex: Int = 0
        val routes: List<Route> = routes
        fun hasNext(): Boolean = nextRouteIndex < routes.size
    }
}
