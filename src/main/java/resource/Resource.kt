/*
 * Load result: the data, the failure, or a loading mark with a time.
 */
package resource

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val throwable: Throwable) : Resource<Nothing>()
    data class Loading(val time: Long) : Resource<Nothing>()
}
