/*
 * Holds which size guide is on screen. Init picks a default by brand, and setSelectedSizeGuide
 * swaps in another by name; both publish through one state flow.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

import androidx.lifecycle.ViewModel
import brand.Brand
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SizeGuideViewModel @Inject constructor(private val brand: Brand) : ViewModel() {

    val uiState: StateFlow<SizeGuideUiState>
    val mutableUiState: MutableStateFlow<SizeGuideUiState>

    init {
        // The default is "Menswear" for one brand constant and "Womenswear" for every other brand.
        val sizeGuideNameToLoadFirst = if (brand == Brand.JACAMO) "Menswear" else "Womenswear"
        val sizeGuideToLoadFirst =
            SizeGuides.categories.first({ it.name == sizeGuideNameToLoadFirst })
        val uiState = SizeGuideUiState(
            sizeGuideToLoadFirst
        )
        val mutableUiState = MutableStateFlow(uiState)
        // The read-only uiState exposes the same flow that mutableUiState writes to.
        this.uiState = mutableUiState.asStateFlow()
        this.mutableUiState = mutableUiState
    }

    fun setSelectedSizeGuide(sizeGuideName: String) {
        // An unknown name throws instead of keeping the current guide.
        val sizeGuideToLoad = SizeGuides.categories.first({ it.name == sizeGuideName })
        mutableUiState.value = SizeGuideUiState(sizeGuideToLoad)
    }
}
