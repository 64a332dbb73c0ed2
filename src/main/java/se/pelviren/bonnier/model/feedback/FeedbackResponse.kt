/*
 * Wraps an optional feedback message, null by default, as response data.
 */
package se.pelviren.bonnier.model.feedback

import se.pelviren.bonnier.model.content2.ResponseData

data class FeedbackResponse(val message: String? = null) : ResponseData
