package net.melroro

import concurrent.Task
import okhttp3.internal.connection.RealConnection
import util.closeQuietly
import java.net.Socket

class ConnectionCleaner(
    val pool: ConnectionPool,
    name: String,
) : Task(name, true) {

    /**
     * Returns the delay in nanoseconds before the next run: -1 when the pool holds no connections,
     * 0 to run again at once after an eviction attempt.
     */
    override fun runOnce(): Long {
        val nowNs = System.nanoTime()
        var idleConnectionCount = 0
        // Starts at Long.MIN_VALUE so the first idle connection found always becomes the
        // longest-idle candidate.
        var longestIdleDurationNs = Long.MIN_VALUE
        var longestIdleConnection: RealConnection? = null
        var inUseConnectionCount = 0
        // Decide in a synchronized block without closing sockets
        for (connection in pool.connections) {
            synchronized(connection) {
                if (pool.pruneAndGetAllocationCount(connection, nowNs) > 0) {
                    inUseConnectionCount++
                } else {
                    idleConnectionCount++
                    val idleForNs = nowNs - connection.idleAtNs
                    if (idleForNs > longestIdleDurationNs) {
                        longestIdleDurationNs = idleForNs
                        longestIdleConnection = connection
                    }
                }
            }
        }
        var delayNs = pool.keepAliveDuration
        // With a 300 s keep-alive and the longest idle at 120 s, the next run comes in 180 s; at
        // 300 s or more, or above maxIdleConnections, one connection is evicted.
        if (longestIdleDurationNs < delayNs && idleConnectionCount <= pool.maxIdleConnections) {
            if (idleConnectionCount > 0) {
                // Run again once the longest idle connection reaches the keep-alive duration.
                delayNs -= longestIdleDurationNs
            } else if (inUseConnectionCount <= 0) {
                // No connections.
                delayNs = -1L
            }
            // Otherwise all connections are in use: run again after a full keep-alive duration.
        } else {
            // The longest idle connection has expired or there are too many idle connections.
            val connection = longestIdleConnection!!
            synchronized(connection) {
                delayNs = 0L
                // A call took this connection after the scan, so it is kept and the cleaner runs
                // again at once.
                if (connection.calls.isNotEmpty()) return delayNs
                // If idleAtNs changed since the scan, the connection was used and released in
                // between; skip it and rescan.
                if (connection.idleAtNs + longestIdleDurationNs != nowNs) return delayNs
                // Blocks new exchanges before removal so no caller can pick up a connection about
                // to be closed.
                connection.noNewExchanges = true
                pool.connections.remove(connection)
            }
            // Close outside any synchronized(connection) lock
            val connectionToClose: Socket = connection.socket()
            connectionToClose.closeQuietly()
            // Notify the cleanup queue once the pool has no connections left
            if (pool.connections.isEmpty()) {
                pool.cleanupQueue.trigger()
            }
        }
        return delayNs
    }
}
