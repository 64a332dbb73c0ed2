/*
 * Response type holding the optional AutoPlay read from the autoplay JSON key.
 */
package se.pelviren.bonnier.model.pushnext

import com.google.gson.annotations.SerializedName

import se.pelviren.bonnier.model.content2.ResponseData

data class PushNext(@SerializedName("autoplay") val autoPlay: AutoPlay? = null) : ResponseData
