/*
 * Adds each non-empty line returned by source.v to a builder, splitting name from value at the
 * first colon after index 0.
 */
package app.headers

import ae.n
import java.io.IOException
import me.g_2

internal class HeaderReader(@JvmField val source: g_2) {
    @JvmField
    var bytesLeft = 256 * 1024.toLong()

    @Throws(IOException::class)
    fun readHeaders(): n {
        val result = n.a_2()
        var line: String
        while (source.v(bytesLeft).also { line = it }.isNotEmpty()) {
            bytesLeft -= line.length.toLong()
            addHeaderLenient(result, line)
        }
        return result.c()
    }

    private fun addHeaderLenient(builder: n.a_2, line: String) {
        // A leading colon is skipped here, so ":a:b" gives the name ":a" and the value "b".
        val index = line.indexOf(':', 1)
        if (index != -1) {
            val name = line.substring(0, index)
            val value = line.substring(index + 1)
            builder.b(name, value)
        } else if (line[0] == ':') {
            // Empty header name.
            builder.b("", line.substring(1))
        } else {
            // No header name.
            builder.b("", line)
        }
    }
}
