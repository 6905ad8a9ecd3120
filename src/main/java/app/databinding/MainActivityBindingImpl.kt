/*
 * Keeps the main screen's views in step with four LiveData values of a MainViewModel: the status
 * message, logo visibility, content-layout visibility and loading-view visibility. Setting the
 * view model, invalidateAll, or a LiveData change reported through onFieldChange each ORs a bit
 * into mDirtyFlags while holding the object's lock. setViewModel and invalidateAll then call
 * requestRebind. executeBindings takes and clears those bits, re-reads and re-registers only the
 * LiveData whose masks match, and pushes the values through BindingAdapters. Each mask joins one
 * value's own bit with the view-model bit 0x10 and the invalidate-all bit 0x20.
 */
package app.databinding

import app.databinding.adapters.BindingAdapters

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.main.MainViewModel
import uk.co.ralvavio.nbrownapp.ui.LoadingView

class MainActivityBindingImpl : MainActivityBinding {
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with just 0x20,
     * so the first pass reads everything through that bit.
     */
    var mDirtyFlags: Long = -0x1L

    /**
     * mapBindings fills a 10-slot array from the root. The views listed in sViewsWithIds go into
     * slots 5 to 9.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 10, null, sViewsWithIds)
    ) {
    }

    /**
     * Slot 5 holds the error layout, passed up bound as an ErrorStateBinding.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        4,
        bindings.get(0) as CoordinatorLayout,
        ErrorStateBinding.bind(bindings.get(5) as View),
        bindings.get(2) as AppCompatImageView,
        bindings.get(7) as FragmentContainerView,
        bindings.get(8) as BottomNavigationView,
        bindings.get(9) as AppCompatImageView,
        bindings.get(6) as Toolbar,
        bindings.get(3) as LoadingView) {
        // The 4 passed to super matches the four LiveData registration ids, 0 to 3, used in
        // executeBindings and onFieldChange. Tags on the bound views are cleared once the array is
        // built.
        this.clMainContainer.setTag(null)
        this.logo.setTag(null)
        (bindings.get(1) as ConstraintLayout).setTag(null)
        this.contentLayout = bindings.get(4) as ConstraintLayout
        this.contentLayout.setTag(null)
        this.lvMainActivity.setTag(null)
        // Stores this binding on the root under the data binding tag key, so it can be found from
        // the root view. invalidateAll must follow so that the first executeBindings sees a dirty
        // state.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // localFieldId is the registration id given to updateLiveDataRegistration in
        // executeBindings. An id outside 0 to 3 reports no change.
        when (localFieldId) {
            0 -> return onChangeViewModelStatusMessage(`object` as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelIsVisible(`object` as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelHasPendingSync(`object` as MutableLiveData<*>?, fieldId)
            3 -> return onChangeViewModelIsLoading(`object` as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelStatusMessage(
        ViewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 sets the status-message bit 0x1; any other field id returns false and
        // leaves the flags alone. The three handlers below follow the same pattern with bits 0x2,
        // 0x4 and 0x8.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsVisible(
        ViewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelHasPendingSync(
        ViewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsLoading(
        ViewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    /**
     * Filled from slot 4 in the private constructor rather than passed to the superclass.
     */
    val contentLayout: ConstraintLayout

    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Flags are copied and zeroed under the lock. A change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelStatusMessage: MutableLiveData<String>? = null
        var viewModelIsVisible: MutableLiveData<Boolean>? = null
        var viewModelHasPendingSync: MutableLiveData<Boolean>? = null
        var viewModelIsLoading: MutableLiveData<Boolean>? = null
        var viewModelStatusMessageGet: String? = null
        var viewModelIsVisibleGet = false
        var viewModelHasPendingSyncGet = false
        var viewModelIsLoadingGet = false

        // UI Model
        val uiModel: MainViewModel? = viewModel

        // 0x3F covers all six bits. Each inner block re-reads one LiveData only when its own bit,
        // 0x10 or 0x20 is set. Example: a status-message change leaves dirtyFlags at 0x1, which
        // matches 0x31 but not 0x32, 0x34 or 0x38, so only the progress text is updated.
        if ((dirtyFlags and 0x3FL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                if (uiModel != null) {
                    viewModelStatusMessage = uiModel.statusMessage
                }
                // Called even when the model is null. A missing LiveData then drops any earlier
                // observer on slot 0, and the text becomes null.
                updateLiveDataRegistration(0, viewModelStatusMessage)
                if (viewModelStatusMessage != null) {
                    viewModelStatusMessageGet = viewModelStatusMessage.value
                }
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                if (uiModel != null) {
                    viewModelIsVisible = uiModel.isVisible
                }
                updateLiveDataRegistration(1, viewModelIsVisible)
                // safeUnbox turns a null LiveData or a null value into false, so setVisible
                // receives false when nothing is known.
                viewModelIsVisibleGet = ViewDataBinding.safeUnbox(viewModelIsVisible?.value)
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                if (uiModel != null) {
                    viewModelHasPendingSync = uiModel.hasPendingSync
                }
                updateLiveDataRegistration(2, viewModelHasPendingSync)
                viewModelHasPendingSyncGet = ViewDataBinding.safeUnbox(viewModelHasPendingSync?.value)
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                if (uiModel != null) {
                    viewModelIsLoading = uiModel.isLoading
                }
                updateLiveDataRegistration(3, viewModelIsLoading)
                viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading?.value)
            }
        }
        // View updates run after all the reads and use the same masks as the reads, so a value is
        // pushed only when it was read in this pass.
        if ((dirtyFlags and 0x32L) != 0L) {
            BindingAdapters.setVisible(this.logo, viewModelIsVisibleGet)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            BindingAdapters.setVisible(this.contentLayout, viewModelHasPendingSyncGet)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            BindingAdapters.setVisible(this.lvMainActivity, viewModelIsLoadingGet)
        }
        // The text view is looked up inside lvMainActivity by R.id.tv_progress on every pass that
        // matches 0x31, and it is cast to AppCompatTextView.
        if ((dirtyFlags and 0x31L) != 0L) {
            // Shows the status message inside the loading view
            val view: View = this.lvMainActivity
            (view.findViewById<View>(R.id.tv_progress) as AppCompatTextView).setText(viewModelStatusMessageGet)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x20 alone is enough, since every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any bit still set, including an invalidation not yet executed, counts as pending.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 55 is also the id setViewModel reports through notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (variableId != 55) return false
        setViewModel(variable as MainViewModel?)
        return true
    }

    override fun setViewModel(
        viewModel: MainViewModel?
    ) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x10 is in all four read masks, so a new model makes the next pass re-read and
            // re-register every LiveData on it.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(55)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Slot numbers here must match the indices cast in the private constructor. For example,
         * R.id.toolbar at 6 becomes the Toolbar argument.
         */
        init {
            sViewsWithIds.put(R.id.layout_error_view, 5)
            sViewsWithIds.put(R.id.toolbar, 6)
            sViewsWithIds.put(R.id.main_fragment_container, 7)
            sViewsWithIds.put(R.id.nav_view, 8)
            sViewsWithIds.put(R.id.no_internet_image, 9)
        }
    }
}
