/*
 * Declaration container that also exposes its backing Java class.
 */
package app.reflect

import kotlin.reflect.KDeclarationContainer

interface ReflectClass : KDeclarationContainer {
    val jClass: Class<*>
}
