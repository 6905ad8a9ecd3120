/*
 * Keeps the delivery-options section of a checkout screen in step with a CheckoutViewModel. It
 * sets a title chosen by how many deliveries exist, the visibility, selection and enabled state of
 * the delivery and click-and-collect option layouts, and two description texts. Setting the view
 * model, or a change in one of five observed values, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock, and recomputes and
 * writes only the parts whose masks overlap them. Bits 32 and 64 are in every mask, so a new view
 * model or invalidateAll refreshes everything.
 */
package app.databinding

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.n0_2
import app.databinding.adapters.BindingAdapters
import bindinglibrary.DataBindingTags
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel
import app.clickcollect.model.ClickAndCollectViewModel
import app.clickcollect.model.DeliveryOptionsViewModel
import app.delivery.DeliveryType
import app.delivery2.DeliveryInfo
import app.delivery2.DeliveryInfoNetworkObject
import app.checkout2.CheckoutCart
import app.checkout2.HpsDeliveryDetails
import java.util.ArrayList

/**
 * Extends CheckoutBinding3, which receives the views passed up from the private constructor and
 * holds mViewModel.
 */
class DeliveryOptionsBinding3: CheckoutBinding3 {
    // Bits 0-4 mark the observed LiveData fields, bit 5 the view model and bit 6 a full rebind.
    var mDirtyFlags: Long = -0x1
    /**
     * os is the view array built for 15 slots from the root view and sViewsWithIds; the private
     * constructor reads slots 0 to 14 from it.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.n(view, 15, null, sViewsWithIds))
    /**
     * Slots 8 and 9 are wrapped with their own bind calls, and only when present; every other slot
     * is cast to a nullable view type and passed up as is. The 5 is the count of observed value
     * slots, matching cases 0 to 4 of o.
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : super(bindingComponent, view, 5, os[2] as ConstraintLayout?, os[13] as AppCompatImageView?, os[11] as AppCompatImageView?, if (os[8] != null) UnlimitedDeliveryBinding.bind(os[8] as View) else null, os[3] as ConstraintLayout?, if (os[9] != null) DeliveryUnlimitedBinding.bind(os[9] as View) else null, os[4] as LinearLayout?, os[6] as LinearLayout?, os[7] as AppCompatTextView?, os[14] as AppCompatTextView?, os[5] as AppCompatTextView?, os[12] as AppCompatTextView?, os[10] as AppCompatTextView?, os[1] as AppCompatTextView?) {
        this.deliveryMethodContainer.setTag(null as Any?)
        this.unlimitedDeliveryContainer.setTag(null as Any?)
        this.deliveryOptionLayout.setTag(null as Any?)
        this.clickAndCollectOptionLayout.setTag(null as Any?)
        (os[0] as ConstraintLayout).setTag(null as Any?)
        this.clickAndCollectDescriptionText.setTag(null as Any?)
        this.deliveryDescriptionText.setTag(null as Any?)
        this.titleText.setTag(null as Any?)
        // Stores this binding on the root view under the dataBinding tag id, before invalidateAll
        // schedules the first full bind.
        view.setTag(DataBindingTags.dataBinding, this)
        invalidateAll()
    }

    /**
     * Reads the flags under the same lock that executeBindings uses to clear them, so the answer
     * matches the last snapshot or a newer change.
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
     * Replaces the flags with bit 6 (64) rather than ORing it in; since every mask in
     * executeBindings includes 64, the next pass recomputes all values.
     */
    public override fun invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 64
      }
        requestRebind()
    }

    /**
     * Dispatches on the slot number that executeBindings gives to updateLiveDataRegistration;
     * slots 0 to 4 set bits 1, 2, 4, 8 and 16, and any other slot returns false without marking
     * anything.
     */
    public override fun o(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsDelivery(`object` as n0_2<*>?, fieldId)
            1 -> return onChangeViewModelIsClickAndCollect(`object` as n0_2<*>?, fieldId)
            2 -> return onChangeViewModelDeliveryFeatureSubText(`object` as n0_2<*>?, fieldId)
            3 -> return onChangeViewModelClickAndCollectFeatureSubText(`object` as n0_2<*>?, fieldId)
            4 -> return onChangeViewModelClickAndCollectFeatureAvailable(`object` as n0_2<*>?, fieldId)
            else -> return false
        }
    }

    /**
     * A change counts only when fieldId is 0; any other fieldId returns false and leaves the flags
     * unchanged. The four handlers below follow the same pattern with their own bit.
     */
    private fun onChangeViewModelIsDelivery(it: n0_2<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
    }

    private fun onChangeViewModelIsClickAndCollect(it: n0_2<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
    }

    private fun onChangeViewModelDeliveryFeatureSubText(it: n0_2<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            return true
        }
    }

    private fun onChangeViewModelClickAndCollectFeatureSubText(it: n0_2<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            return true
        }
    }

    private fun onChangeViewModelClickAndCollectFeatureAvailable(it: n0_2<*>?, fieldId: Int): Boolean {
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
     * The model is stored before bit 5 (32) is set, so the rebind that follows reads it; 32 is in
     * every mask, so all five observed values are registered again against the new model.
     */
    override fun setViewModel(viewModel: CheckoutViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32
        }
        notifyPropertyChanged(55)
        super.requestRebind()
    }

/**
 * Works in two phases: it reads values for the masks that overlap the snapshot j, then writes
 * views under the same masks. Example: if only slot 3 fired, j is 8, so only the 120 and 104 read
 * blocks run and only the click-and-collect description text is set.
 */
public override fun executeBindings() {
        var viewModelIsDelivery = false
        var viewModelIsClickAndCollect = false
        var clickAndCollectFeatureSubText: String? = null
        var deliveryFeatureSubText: String? = null
        var clickAndCollectFeatureAvailable = false
        var title: String? = null
        var hasClickAndCollect = false
        var j: Long
      // Taking and clearing the flags under one lock means a change that arrives during this pass
      // sets fresh bits for the next pass rather than being lost.
      synchronized(this) {
          j = this.mDirtyFlags
          this.mDirtyFlags = 0
      }
        val viewModel = this.mViewModel
        // 127 covers bits 0 to 6, so the whole reading phase is skipped when no known bit is set.
        if (j and 127L != 0L) {
            // 97 is 64 + 32 + 1: a full rebind, a new view model or a change in slot 0. With a
            // null view model null is registered, and safeUnbox turns a null Boolean into false.
            if (j and 97L != 0L) {
                val viewModelIsDelivery2 = viewModel?.isDelivery
                updateLiveDataRegistration(0, viewModelIsDelivery2)
                viewModelIsDelivery = ViewDataBinding.safeUnbox(viewModelIsDelivery2?.d() as Boolean?)
            }
            // Stays true only when exactly one delivery is counted below; zero, two or more
            // deliveries, or a null view model, switch it to false.
            var singleDelivery = true
            if (j and 98L != 0L) {
                val viewModelIsClickAndCollect2 = viewModel?.isClickAndCollect
                updateLiveDataRegistration(1, viewModelIsClickAndCollect2)
                viewModelIsClickAndCollect = ViewDataBinding.safeUnbox(viewModelIsClickAndCollect2?.d() as Boolean?)
            }
            // 96 is 64 + 32, so this block runs only for a new view model or a full rebind.
            // deliveryInfo and the cart are read here without being registered, so a change to
            // them alone does not rerun it.
            val viewModelChanged = j and 96L
            if (viewModelChanged != 0L) {
                var deliveryCount: Int
                if (viewModel != null) {
                    val deliveryInfo: DeliveryInfo? = viewModel.deliveryInfo
                    if (deliveryInfo != null) {
                        // When deliveryInfo exists, click and collect counts as available if any
                        // delivery's type equals DeliveryType.CLICK_AND_COLLECT.value; a null
                        // deliveries list gives a null result and so false.
                        val deliveries = deliveryInfo.deliveries
                        val clickAndCollectDeliveries: ArrayList<DeliveryInfoNetworkObject>?
                        if (deliveries != null) {
                            clickAndCollectDeliveries = ArrayList()
                            for (delivery in deliveries) {
                                if (delivery.type == DeliveryType.CLICK_AND_COLLECT.value) {
                                    clickAndCollectDeliveries.add(delivery)
                                }
                            }
                        } else {
                            clickAndCollectDeliveries = null
                        }
                        hasClickAndCollect = clickAndCollectDeliveries != null && clickAndCollectDeliveries.isNotEmpty()
                    } else {
                        // Without deliveryInfo, the cart from checkoutState decides instead: a
                        // non-null collectionPoint on its hpsDeliveryDetails means click and
                        // collect is available, and a null cart means it is not.
                        val cart = viewModel.checkoutState.cart.d() as CheckoutCart?
                        if (cart == null) {
                            hasClickAndCollect = false
                        } else {
                            val hpsDeliveryDetails: HpsDeliveryDetails? = cart.hpsDeliveryDetails
                            hasClickAndCollect = hpsDeliveryDetails?.collectionPoint != null
                        }
                    }
                    // deliveryInfo is read again to count deliveries by iteration. Example: three
                    // deliveries give a count of 3, so singleDelivery becomes false and the
                    // choose_delivery_method string is used; exactly one keeps the delivery
                    // string.
                    val countedDeliveryInfo: DeliveryInfo? = viewModel.deliveryInfo
                    if (countedDeliveryInfo != null) {
                        val deliveries = countedDeliveryInfo.deliveries
                        if (deliveries != null) {
                            deliveryCount = 0
                            for (delivery in deliveries) {
                                deliveryCount++
                            }
                        } else {
                            deliveryCount = 0
                        }
                    } else {
                        deliveryCount = 0
                    }
                } else {
                    hasClickAndCollect = false
                    deliveryCount = 0
                }
                if (deliveryCount != 1) {
                    singleDelivery = false
                }
                // Marks which title variant was picked.
                if (viewModelChanged != 0L) {
                    j = j or if (singleDelivery) 256L else 128L
                }
                val resources: Resources
                val titleId: Int
                if (singleDelivery) {
                    resources = this.titleText.resources
                    titleId = StringResourceIds.delivery
                } else {
                    resources = this.titleText.resources
                    titleId = StringResourceIds.choose_delivery_method
                }
                title = resources.getString(titleId)
            }
            // 120 is 64 + 32 + 16 + 8. The click-and-collect state is fetched once and shared by
            // the subtext read (104 = 64 + 32 + 8) and the availability read (112 = 64 + 32 + 16).
            if (j and 120L != 0L) {
                val clickAndCollectState: ClickAndCollectViewModel? = viewModel?.isClickAndCollectState
                if (j and 104L != 0L) {
                    val featureSubText = clickAndCollectState?.featureSubText
                    updateLiveDataRegistration(3, featureSubText)
                    clickAndCollectFeatureSubText = featureSubText?.d() as String?
                }
                if (j and 112L != 0L) {
                    val featureAvailable = clickAndCollectState?.featureAvailable
                    updateLiveDataRegistration(4, featureAvailable)
                    clickAndCollectFeatureAvailable = ViewDataBinding.safeUnbox(featureAvailable?.d() as Boolean?)
                }
            }
            // 100 is 64 + 32 + 4, so the delivery state is read only when slot 2 changed, the
            // model changed or a full rebind was asked for.
            if (j and 100L != 0L) {
                val deliveryState: DeliveryOptionsViewModel? = viewModel?.deliveryState
                val featureSubText = deliveryState?.featureSubText
                updateLiveDataRegistration(2, featureSubText)
                deliveryFeatureSubText = featureSubText?.d() as String?
            }
        }
        // Both option layouts get the same hasClickAndCollect value, and the title is written here
        // too, because all three come from the 96 block above.
        if (j and 96L != 0L) {
            BindingAdapters.setVisible(this.deliveryOptionLayout, hasClickAndCollect)
            BindingAdapters.setVisible(this.clickAndCollectOptionLayout, hasClickAndCollect)
            BindingAdapters.setText(this.titleText, title)
        }
        if (j and 97L != 0L) {
            BindingAdapters.setSelected(this.deliveryOptionLayout, viewModelIsDelivery)
        }
        if (j and 98L != 0L) {
            BindingAdapters.setSelected(this.clickAndCollectOptionLayout, viewModelIsClickAndCollect)
        }
        // A false featureAvailable, including a missing one that safeUnbox turned into false,
        // disables the click-and-collect option layout.
        if (j and 112L != 0L) {
            val view: View = this.clickAndCollectOptionLayout
            view.isEnabled = clickAndCollectFeatureAvailable
        }
        if (j and 104L != 0L) {
            BindingAdapters.setText(this.clickAndCollectDescriptionText, clickAndCollectFeatureSubText)
        }
        if (j and 100L != 0L) {
            BindingAdapters.setText(this.deliveryDescriptionText, deliveryFeatureSubText)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Maps layout view ids to slots 8 to 14 of the os array, which the private constructor
         * reads by those slot numbers.
         */
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(ResourceIds.layout_unlimited_delivery, 8)
            sparseIntArray.put(ResourceIds.layout_unlimited_delivery_not_active_child, 9)
            sparseIntArray.put(ResourceIds.tv_step, 10)
            sparseIntArray.put(ResourceIds.imgv_delivery_icon, 11)
            sparseIntArray.put(ResourceIds.tv_delivery_text, 12)
            sparseIntArray.put(ResourceIds.imgv_collect_icon, 13)
            sparseIntArray.put(ResourceIds.tv_collection_text, 14)
        }
    }
}
