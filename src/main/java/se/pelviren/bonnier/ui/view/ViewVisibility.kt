/*
 * Maps a boolean to VISIBLE or GONE, so hidden views take no layout space.
 */
package se.pelviren.bonnier.ui.view

import android.view.View

fun View.setVisible(isVisible: Boolean) {
  this.visibility = if (isVisible) View.VISIBLE else View.GONE
}
