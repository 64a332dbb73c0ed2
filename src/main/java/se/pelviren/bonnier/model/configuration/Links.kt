/*
 * Holds service endpoint URLs read from configuration JSON by Gson. SerializedName maps each JSON
 * key to a clearer Kotlin property name, while gdprSite uses its own name as the key.
 */
package se.pelviren.bonnier.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * All nine properties are nullable with null defaults, so configuration missing any key still
 * deserializes and callers must null-check every URL.
 */
data class Links(
    @SerializedName("imageProxy") val imageProxyBaseUrl: String? = null,
    @SerializedName("keepAliveAPI") val keepAliveBaseUrl: String? = null,
    @SerializedName("nextContentAPI") val pushNextAPIUrl: String? = null,
    @SerializedName("feedbackAPI") val feedbackAPIUrl: String? = null,
    @SerializedName("tveAPI") val tveOperatorsAPIUrl: String? = null,
    val gdprSite: String? = null,
    @SerializedName("graphqlAPI") val pelvirenGraphqlAPI: String? = null,
    @SerializedName("accountDelta") val accountGraphqlAPI: String? = null,
    @SerializedName("accountJune") val tveAccountGraphqlAPI: String? = null,
)
