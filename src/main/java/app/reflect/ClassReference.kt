/*
 * Wraps a Java class as a ReflectClass whose members getter always throws. Equality and hash
 * depend only on the wrapped class.
 */
package app.reflect

class ClassReference(override val jClass: Class<*>) : ReflectClass {
    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
