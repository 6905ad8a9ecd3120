/*
 * Untyped form of the combiner: each call ignores its argument and sets result from the current
 * values of both sources, which may be null.
 */
package uk.co.ralvavio.nbrownapp.ui.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombineLiveDataActionCopy<S>(
    val result: MediatorLiveData<S>,
    val block: (Any?, Any?) -> S?,
    val thisCombineWith: LiveData<Any>,
    val liveData: LiveData<Any>
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        result.value = block(thisCombineWith.value, liveData.value)
    }
}
