/*
 * Combines two LiveData sources: when used as a MediatorLiveData source callback, it recomputes
 * result from both sources' current values and ignores the delivered one.
 */
package uk.co.ralvavio.nbrownapp.ui.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombineLiveDataAction<Z, T, S>(
    val result: MediatorLiveData<S>,
    val block: (T?, Z?) -> S?,
    val thisCombineWith: LiveData<T>,
    val liveData: LiveData<Z>
) : (Z) -> Unit {

    override fun invoke(p1: Z) {
        result.value = block(thisCombineWith.value, liveData.value)
    }
}
