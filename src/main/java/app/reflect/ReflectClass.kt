package app.reflect

import c5.d_2

/**
 * Class reference that exposes its backing Java class through jClass.
 */
interface ReflectClass : d_2 {
    val jClass: Class<*>
}
