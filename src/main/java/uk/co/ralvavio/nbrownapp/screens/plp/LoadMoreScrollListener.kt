/*
 * Requests the next product page when the grid scrolls near the end of the adapter's list, reading
 * and setting the adapter's paging fields.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(val adapter: ProductListAdapter,
                             val layoutManager: GridLayoutManager
): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (adapter.isLoading == false && adapter.totalCount > 0) {
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            // Counts real rows only: 40 items that include the loading row give 39.
            val previousItemCount = adapter.items.size - if (adapter.items.contains(adapter.loadingItem)) 1 else 0
            val previousTotalCount = adapter.totalCount
            // Example: 40 items, last visible position 20 and threshold 15 give 20 <= 15, so no
            // request yet.
            if (previousItemCount < previousTotalCount && adapter.items.size - lastPosition <= adapter.pageThreshold) {
                // Set before the callback so later scroll events do not request the same page
                // again.
                adapter.isLoading = true;
                adapter.loadMoreListener(adapter.items.size - 1);
            }
        }
    }
}
