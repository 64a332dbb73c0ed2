/*
 * Wraps a network failure as a cause, a numeric error code and a message, or as an OkHttp response
 * body with a code. Being Parcelable lets it travel in a Bundle or Intent. writeToParcel and the
 * creator handle only the cause, code and message, so responseBody is null after a parcel round
 * trip.
 */
package se.pelviren.bonnier.exception

import android.os.Parcel
import android.os.Parcelable
import okhttp3.ResponseBody

open class PelvirenNetworkException : Exception, Parcelable {

  var responseBody: ResponseBody? = null

  val throwable: Throwable?
  val errorCode: Int
  val errorMessage: String?

  constructor(throwable: Throwable?, errorCode: Int, errorMessage: String?) : super("") {
    this.throwable = throwable
    this.errorCode = errorCode
    this.errorMessage = errorMessage
  }

  constructor(throwable: Throwable) : this(throwable, 0, null)

  constructor(errorCode: Int, errorMessage: String) : this(null, errorCode, errorMessage)

  constructor(responseBody: ResponseBody, errorCode: Int) : this(null, errorCode, null) {
    this.responseBody = responseBody
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, i:
  Int) {
    // The three values are written in the same order createFromParcel reads them back, so the two
    // must change together.
    parcel.writeSerializable(throwable)
    parcel.writeInt(errorCode)
    parcel.writeString(errorMessage)
  }

  class ParcelCreator: Parcelable.Creator<PelvirenNetworkException> {
    override fun newArray(size: Int): Array<out PelvirenNetworkException?>? {
      return arrayOfNulls<PelvirenNetworkException?>(size)
    }

    override fun createFromParcel(parcel: Parcel): PelvirenNetworkException? {
      return PelvirenNetworkException(parcel.readSerializable() as Throwable?,
          parcel.readInt(),
          parcel.readString())
    }

  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PelvirenNetworkException> = PelvirenNetworkException.ParcelCreator()
  }
}
