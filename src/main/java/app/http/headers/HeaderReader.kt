// Headers.Builder.addLenient is internal to OkHttp
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.http.headers

import okhttp3.Headers
import okio.BufferedSource

/**
 * Reads header lines up to the first empty line, within a shrinking byte limit.
 */
class HeaderReader(val source: BufferedSource) {
    var limit = (256 * 1024).toLong() // 256 KiB

    fun readHeaders(): Headers {
        val headers = Headers.Builder()
        while (true) {
            val line = source.readUtf8LineStrict(limit)
            // The limit shrinks by each line's character count, newline excluded. A line longer
            // than what remains makes readUtf8LineStrict throw.
            limit -= line.length.toLong()
            // The empty line ends the block and is never added as a header.
            if (line.isEmpty()) break
            headers.addLenient(line)
        }
        return headers.build()
    }
}
