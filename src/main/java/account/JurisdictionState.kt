/*
 * Enum with SAFE_AUDIT_SUCCESSED as its single value, so any non-null state equals it.
 */
package account

enum class JurisdictionState {
    SAFE_AUDIT_SUCCESSED
}
