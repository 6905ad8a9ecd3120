/*
 * Sets grid item offsets. Column 0 gets a full left gap and column 1 a full right gap. Any other
 * column gets half gaps on both sides. The first row gets a full top gap.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any other layout manager makes this throw during layout.
        if (parent.layoutManager !is GridLayoutManager) throw Exception("PLPItemDecoration requires parent recycler to use GridLayoutManager")
        val layoutManager = parent.layoutManager as GridLayoutManager
        val totalCols = layoutManager.spanCount
        // The column is the adapter position modulo the span count. With 2 spans, position 5 gives
        // column 1, so right = spacing and left = spacing / 2. For a spacing of 5, that half is 2
        // by integer division.
        val column = parent.getChildAdapterPosition(view) % totalCols

        when (column) {
            1 -> {
                outRect.right = spacing
                outRect.left = spacing / 2
            }
            0 -> {
                outRect.left = spacing
                outRect.right = spacing / 2
            }
            else -> {
                outRect.right = spacing / 2
                outRect.left = spacing / 2
            }
        }

        // Positions below the span count form the first row.
        if (parent.getChildAdapterPosition(view) < totalCols) {
            outRect.top = spacing
            outRect.bottom = spacing / 2
        } else {
            outRect.top = spacing / 2
            outRect.bottom = spacing / 2
        }
    }
}
