/*
 * Checks HeaderReader's line parsing and its shrinking byte limit.
 */
package app.http.headers

import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.EOFException

class HeaderReaderTest {
    @Test
    fun readsUpToEmptyLineWithinShrinkingLimit() {
        val source = Buffer().writeUtf8("A: 1\r\nB:2\n\nbody")
        val reader = HeaderReader(source)
        val headers = reader.readHeaders()
        assertEquals(listOf("1", "2"), listOf(headers["A"], headers["B"]))
        // The limit starts at 256 KiB and drops by each line's length without its terminator: 4
        // for "A: 1", 3 for "B:2" and 0 for the blank line, 7 in all.
        assertEquals(256 * 1024L - 7, reader.limit)
        assertEquals("body", source.readUtf8())
    }

    @Test(expected = EOFException::class)
    fun lineLongerThanLimitThrows() {
        // A 4-byte limit cannot hold the first line, so reading throws EOFException.
        HeaderReader(Buffer().writeUtf8("Long: value\n\n")).apply { limit = 4 }.readHeaders()
    }
}
