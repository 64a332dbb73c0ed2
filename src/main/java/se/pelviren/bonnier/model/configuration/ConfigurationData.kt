package se.pelviren.bonnier.model.configuration

import se.pelviren.bonnier.model.content2.ResponseData

/**
 * The configuration API's data: settings, contact details and the service links. Gson leaves a
 * section null when the JSON omits it.
 */
data class ConfigurationData(
    val settings: DefaultSettings? = null,
    val contactInfo: ContactInfo? = null,
    val links: Links? = null
) : ResponseData
