package se.pelviren.bonnier.model.configuration

/**
 * Support contact details from the configuration. Keys missing from the JSON leave null.
 */
data class ContactInfo(
    val email: String? = null,
    val phone: String? = null
)
