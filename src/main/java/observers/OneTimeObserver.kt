package observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Runs onChanged for the first value only, then stops observing liveData.
 */
class OneTimeObserver<T>(private val onChanged: (T) -> Unit, private val liveData: LiveData<T>) : Observer<T> {
    override fun onChanged(value: T) {
        liveData.removeObserver(this)
        onChanged.invoke(value)
    }
}
