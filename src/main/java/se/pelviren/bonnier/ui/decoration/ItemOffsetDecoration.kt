/*
 * Gives each list item a vertical gap below and a horizontal gap to its right, both read from
 * dimension resources on every call. Top and left are never set here.
 */
package se.pelviren.bonnier.ui.decoration

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import se.pelviren.bonnier.R

class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val offsetV = view.resources.getDimension(R.dimen.margin_6dp).toInt()
        val offsetH = view.resources.getDimension(R.dimen.margin_8dp).toInt()
        with(outRect) {
            bottom = offsetV
            right = offsetH
        }
    }

}
