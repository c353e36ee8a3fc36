/*
 * Checks ArrayIterator's end behaviour and ClassReference's equality, text and member access.
 */
package app.reflect

import org.junit.Assert.*
import org.junit.Test

class ReflectTest {
    @Test
    fun arrayIteratorStopsAtEnd() {
        val it = ArrayIterator(arrayOf("a", "b"))
        assertEquals(listOf("a", "b"), it.asSequence().toList())
        // Past the end, next throws NoSuchElementException and hasNext stays false.
        assertTrue(runCatching { it.next() }.exceptionOrNull() is NoSuchElementException)
        assertFalse(it.hasNext())
    }

    @Test
    fun classReferenceEqualsByClassAndHasNoMembers() {
        val ref = ClassReference(String::class.java)
        assertEquals(ref, ClassReference(String::class.java))
        assertFalse(ref == ClassReference(Int::class.java))
        // Without Kotlin reflection, toString appends a note and members throws
        // KotlinReflectionNotSupportedError.
        assertEquals("class java.lang.String (Kotlin reflection is not available)", ref.toString())
        assertTrue(runCatching { ref.members }.exceptionOrNull() is KotlinReflectionNotSupportedError)
    }
}
