/*
 * Process-wide holder for one JurisdictionState; it stays null until some caller assigns it.
 */
package account

object JurisdictionHolder {
    var state: JurisdictionState? = null
}
