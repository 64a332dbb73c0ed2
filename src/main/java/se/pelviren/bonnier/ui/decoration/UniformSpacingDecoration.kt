/*
 * Puts the same spacing on all four sides of each list item, so two neighbouring items end up
 * twice that distance apart, since each adds its own.
 */
package se.pelviren.bonnier.ui.decoration

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import se.pelviren.bonnier.R

class UniformSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = view.resources.getDimension(R.dimen.margin_4dp).toInt()
        with(outRect) {
            bottom = spacing
            top = spacing
            left = spacing
            right = spacing
        }
    }

}
