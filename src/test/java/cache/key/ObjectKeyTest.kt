/*
 * Checks that ObjectKey takes equality and hash from the wrapped object and is unequal to the bare
 * object. It also feeds the disk cache digest the string's bytes, so its SHA-256 matches hashing
 * "cover-1" directly.
 */
package cache.key

import org.junit.Assert.*
import org.junit.Test
import java.security.MessageDigest

class ObjectKeyTest {
    @Test
    fun equalityHashAndDigestFollowWrappedObject() {
        val key = ObjectKey("cover-1")
        assertEquals(key, ObjectKey("cover-1"))
        assertNotEquals(key, ObjectKey("cover-2"))
        assertNotEquals(key, "cover-1")
        assertEquals("cover-1".hashCode(), key.hashCode())
        val digest = MessageDigest.getInstance("SHA-256")
        key.updateDiskCacheKey(digest)
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("cover-1".toByteArray()), digest.digest())
    }
}
