/*
 * Binds a DeliveryViewModel to five text views of a delivery subscription screen. Each of five
 * LiveData values has a slot (0 to 4) and a dirty bit (1, 2, 4, 8, 16); setting the view model
 * sets bit 32 and invalidateAll sets 64. onFieldChange turns an observed change into its bit.
 * executeBindings takes and clears the flags under the lock, then rereads and rewrites only the
 * texts whose masks overlap them. The last text is parsed as HTML, and the other four are passed
 * as plain strings to BindingAdapters.setText.
 */
package app.databinding

import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.databinding.adapters.BindingAdapters
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery.DeliveryViewModel

/**
 * Extends ProductDeliveryBinding, which receives the remaining views and holds mDeliveryViewModel.
 */
class SubscriptionInfoBinding: ProductDeliveryBinding {
    // Bits 0-4 mark the observed LiveData fields, bit 5 the view model and bit 6 a full rebind.
    var mDirtyFlags: Long = -0x1
    /**
     * These five views are the only ones executeBindings writes to; they are filled from slots 1
     * to 5 of the view array.
     */
    val subscriptionExpiryText: AppCompatTextView
    val subscriptionDaysLeftText: AppCompatTextView
    val alreadyInBagText: AppCompatTextView
    val alreadySubscribedText: AppCompatTextView
    val termsAndConditionsText: AppCompatTextView
    /**
     * mapBindings fills a 21-slot array from the root view, using sViewsWithIds to place the views
     * found by id in slots 6 to 20.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, sViewsWithIds))
    /**
     * The 5 equals the number of LiveData slots, 0 to 4, that are registered in executeBindings
     * and dispatched in onFieldChange().
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : super(bindingComponent, view, 5, os[12] as AppCompatButton?, os[13] as ConstraintLayout?, os[16] as ConstraintLayout?, os[8] as LinearLayoutCompat?, os[15] as LinearLayoutCompat?, os[19] as AppCompatTextView?, os[18] as AppCompatTextView?, os[14] as AppCompatImageView?, os[17] as AppCompatImageView?, os[7] as LinearLayoutCompat?, os[6] as NestedScrollView?, os[9] as LinearLayoutCompat?, os[10] as AppCompatCheckBox?, os[11] as AppCompatTextView?, os[20] as AppCompatTextView?) {
        (os[0] as CoordinatorLayout).setTag(null)
        // These are non-null casts, so if the layout has no view at slots 1 to 5, construction
        // fails with an exception instead of leaving the field null.
        this.subscriptionExpiryText = os[1] as AppCompatTextView
        this.subscriptionExpiryText.setTag(null)
        this.subscriptionDaysLeftText = os[2] as AppCompatTextView
        this.subscriptionDaysLeftText.setTag(null)
        this.alreadyInBagText = os[3] as AppCompatTextView
        this.alreadyInBagText.setTag(null)
        this.alreadySubscribedText = os[4] as AppCompatTextView
        this.alreadySubscribedText.setTag(null)
        this.termsAndConditionsText = os[5] as AppCompatTextView
        this.termsAndConditionsText.setTag(null)
        // Links the root view to this binding under the library's dataBinding tag id before the
        // first full bind is requested.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * True from construction until the first executeBindings, since invalidateAll leaves bit 64
     * set; afterwards a field change, a new view model or invalidateAll makes it true again.
     */
    public override fun hasPendingBindings(): Boolean {
      synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true
          }
      }
        return false
    }

    /**
     * Overwrites all pending bits with 64, which every mask in executeBindings includes, so the
     * next pass rereads and rewrites all five texts.
     */
    public override fun invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 64
      }
        requestRebind()
    }

    /**
     * Slot numbers match the first argument of updateLiveDataRegistration in executeBindings; an
     * unknown slot returns false, so no rebind is marked.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeDeliveryViewModelErrorMessage(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeDeliveryViewModelSelectedOption(`object` as LiveData<*>?, fieldId)
            2 -> return onChangeDeliveryViewModelIsLoading(`object` as LiveData<*>?, fieldId)
            3 -> return onChangeDeliveryViewModelAddressDetails(`object` as LiveData<*>?, fieldId)
            4 -> return onChangeDeliveryViewModelSaveResult(`object` as LiveData<*>?, fieldId)
            else -> return false
        }
    }

    /**
     * A change counts only when fieldId is 0. Bit 1 selects the errorMessage read and the
     * subscriptionDaysLeftText write, and the other four handlers set 2, 4, 8 and 16 in the same
     * way.
     */
    private fun onChangeDeliveryViewModelErrorMessage(it: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
    }

    private fun onChangeDeliveryViewModelSelectedOption(it: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
    }

    private fun onChangeDeliveryViewModelIsLoading(it: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            return true
        }
    }

    private fun onChangeDeliveryViewModelAddressDetails(it: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            return true
        }
    }

    private fun onChangeDeliveryViewModelSaveResult(it: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16
            }
            return true
        }
    }

    /**
     * Only variable id 55 is accepted; any other id returns false and leaves the binding
     * untouched. A value of another type fails the cast with an exception.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 55) return false
        setDeliveryViewModel(variable as DeliveryViewModel?)
        return true
    }

    /**
     * The model is stored before bit 32 is set and a rebind is requested, so the next pass
     * registers all five slots against it. A null model registers null in every slot, and each
     * text receives null or, for the HTML one, an empty string.
     */
    override fun setDeliveryViewModel(deliveryViewModel: DeliveryViewModel?) {
        this.mDeliveryViewModel = deliveryViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32
        }
        notifyPropertyChanged(55)
        super.requestRebind()
    }

/**
 * Example: if only isLoading changes, j is 4, so only the 100 block reads and only
 * alreadyInBagText is set. After setDeliveryViewModel, j includes 32 and every block runs.
 */
public override fun executeBindings() {
        var deliveryViewModelErrorMessage: String? = null
        var deliveryViewModelSelectedOption: String? = null
        var deliveryViewModelIsLoading: String? = null
        var deliveryViewModelAddressDetails: String? = null
        var deliveryViewModelSaveResult: String? = null
        val j: Long
      // The snapshot and reset use the same lock as the change handlers, so a change during
      // binding leaves new bits for another pass.
      synchronized(this) {
          j = this.mDirtyFlags
          this.mDirtyFlags = 0
      }
        val deliveryViewModel = this.mDeliveryViewModel
        if (j and 127L != 0L) {
            // Each read pairs a mask with its slot: 97 (64 + 32 + 1) for slot 0, then 98, 100, 104
            // and 112 for slots 1 to 4. Registration runs even with a null model, so a LiveData
            // from an earlier model stops being observed.
            if (j and 97L != 0L) {
                val deliveryViewModelErrorMessage2 = deliveryViewModel?.errorMessage
                updateLiveDataRegistration(0, deliveryViewModelErrorMessage2)
                deliveryViewModelErrorMessage = deliveryViewModelErrorMessage2?.value
            }

            if (j and 98L != 0L) {
                val deliveryViewModelSelectedOption2 = deliveryViewModel?.selectedOption
                updateLiveDataRegistration(1, deliveryViewModelSelectedOption2)
                deliveryViewModelSelectedOption = deliveryViewModelSelectedOption2?.value
            }

            if (j and 100L != 0L) {
                val deliveryViewModelIsLoading2 = deliveryViewModel?.isLoading
                updateLiveDataRegistration(2, deliveryViewModelIsLoading2)
                deliveryViewModelIsLoading = deliveryViewModelIsLoading2?.value
            }

            if (j and 104L != 0L) {
                val deliveryViewModelAddressDetails2 = deliveryViewModel?.addressDetails
                updateLiveDataRegistration(3, deliveryViewModelAddressDetails2)
                deliveryViewModelAddressDetails = deliveryViewModelAddressDetails2?.value
            }

            if (j and 112L != 0L) {
                val deliveryViewModelSaveResult2 = deliveryViewModel?.saveResult
                updateLiveDataRegistration(4, deliveryViewModelSaveResult2)
                if (deliveryViewModelSaveResult2 != null) {
                    deliveryViewModelSaveResult = deliveryViewModelSaveResult2.value
                }
            }
        }
        // The writes reuse the read masks, so a view is written only when its value was just read;
        // any other view keeps its current text.
        if (j and 98L != 0L) {
            BindingAdapters.setText(this.subscriptionExpiryText, deliveryViewModelSelectedOption)
        }
        if (j and 97L != 0L) {
            BindingAdapters.setText(this.subscriptionDaysLeftText, deliveryViewModelErrorMessage)
        }
        if (j and 100L != 0L) {
            BindingAdapters.setText(this.alreadyInBagText, deliveryViewModelIsLoading)
        }
        if (j and 104L != 0L) {
            BindingAdapters.setText(this.alreadySubscribedText, deliveryViewModelAddressDetails)
        }
        if (j and 112L != 0L) {
            val textView: TextView = this.termsAndConditionsText
            // A null result clears the text instead of keeping the old one. Otherwise the string
            // is parsed as HTML in the legacy mode.
            if (deliveryViewModelSaveResult == null) {
                textView.setText("")
            } else {
                textView.setText(Html.fromHtml(deliveryViewModelSaveResult, Html.FROM_HTML_MODE_LEGACY))
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Slots 6 to 20 hold views found by id; the private constructor passes them to the
         * superclass by these slot numbers.
         */
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(ResourceIds.nestedScrollView, 6)
            sparseIntArray.put(ResourceIds.main_content, 7)
            sparseIntArray.put(ResourceIds.delivery_page_information_not_subscribed, 8)
            sparseIntArray.put(ResourceIds.t_and_c_delivery, 9)
            sparseIntArray.put(ResourceIds.t_and_c_delivery_checkbox, 10)
            sparseIntArray.put(ResourceIds.terms_and_conditions_link, 11)
            sparseIntArray.put(ResourceIds.btn_add_to_bag, 12)
            sparseIntArray.put(ResourceIds.delivery_already_added_to_basket_info, 13)
            sparseIntArray.put(ResourceIds.info_icon_already_in_bag, 14)
            sparseIntArray.put(ResourceIds.delivery_page_information_subscribed, 15)
            sparseIntArray.put(ResourceIds.delivery_already_subscribed_info, 16)
            sparseIntArray.put(ResourceIds.info_icon_already_subscribed, 17)
            sparseIntArray.put(ResourceIds.delivery_subscription_expiry_date, 18)
            sparseIntArray.put(ResourceIds.delivery_subscription_days_left, 19)
            sparseIntArray.put(ResourceIds.terms_and_conditions_link_subscribed, 20)
        }
    }
}
