/*
 * Generic envelope pairing a payload with a list of BFFError, either of which may be null.
 */
package se.pelviren.bonnier.model.content2

import com.google.gson.annotations.SerializedName
import se.pelviren.bonnier.error.BFFError

data class Response2<T : ResponseData>(
        @SerializedName("data") var data: T? = null,
        @SerializedName("errors") val errors: List<BFFError>? = null) {
    override fun toString(): String {
        return "Response{data=$data, errors=$errors}"
    }
}
