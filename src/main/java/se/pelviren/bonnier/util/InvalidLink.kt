/*
 * A UtilSealedBase case that keeps the rejected Uri, which may be null.
 */
package se.pelviren.bonnier.util

import android.net.Uri

data class InvalidLink(val invalidUri: Uri?) : UtilSealedBase()
