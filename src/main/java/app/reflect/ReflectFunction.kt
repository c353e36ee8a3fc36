/*
 * Function type that also exposes an integer arity.
 */
package app.reflect

interface ReflectFunction<R> : Function<R> {
    val arity: Int
}
