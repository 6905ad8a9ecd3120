package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.MutableStateFlow

// Marks loading and requests the next page once pagination should start.
class PaginationTriggerCoroutine(
    private val shouldStartPaginate: State<Boolean>,
    private val isLoadingMoreProductsFlow: MutableStateFlow<Boolean>,
    private val onPagination: () -> Unit,
) {
    suspend operator fun invoke() {
        if (shouldStartPaginate.value) {
            // The flag is raised before the page request; nothing happens while
            // shouldStartPaginate is false.
            isLoadingMoreProductsFlow.value = true
            onPagination.invoke()
        }
    }
}
