/*
 * A single argument-free callback, run when the caller's action happens.
 */
package callback

interface ActionCallback {
    fun onAction()
}
