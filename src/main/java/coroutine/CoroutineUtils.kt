/*
 * One process-wide HashMap from any key to a nullable value.
 */
package coroutine

object CoroutineUtils {
    val cache = HashMap<Any, Any?>()
}
