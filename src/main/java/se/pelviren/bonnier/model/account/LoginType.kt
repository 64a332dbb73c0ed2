/*
 * Maps each login option to the string it carries in value.
 */
package se.pelviren.bonnier.model.account

enum class LoginType(val value: String) {
    EMAIL("email"),
    OPERATOR("operator"),
    ALL("operator_or_email")
}
