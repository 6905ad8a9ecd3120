/*
 * Binds a payment-method section to a PaymentBaseViewModel and the CreditPaymentViewModel it
 * exposes, watching seven LiveData values in registration slots 0 to 6. Setters, invalidateAll and
 * onFieldChange only OR bits into mDirtyFlags under the object's lock. executeBindings later takes
 * the bits, re-reads the matching LiveData and updates icons, selection, visibility and labels.
 * Bits 0x1 to 0x40 belong to the seven LiveData, 0x80 to the view model and 0x100 to full
 * invalidation, and every read mask includes 0x180. The title depends on two values at once: the
 * card-payment-or-service-error flag decides whether the credit-arrears flag is read at all.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.adapters.BindingAdapters
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CreditPaymentViewModel

class PaymentMethodBindingImpl : PaymentMethodsBinding {
    /**
     * Starts with all bits set, then replaced by 0x100 when the constructor calls invalidateAll.
     */
    var mDirtyFlags: Long = -0x1L
    /**
     * mapBindings builds a 13-slot array. The four ids in sViewsWithIds land in slots 9 to 12.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
    ) {
    }

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        7,
        bindings.get(6) as AppCompatImageView,
        bindings.get(8) as AppCompatImageView,
        bindings.get(12) as AppCompatImageView,
        bindings.get(11) as AppCompatImageView,
        bindings.get(2) as ConstraintLayout,
        bindings.get(7) as LinearLayout,
        bindings.get(5) as AppCompatTextView,
        bindings.get(4) as AppCompatTextView,
        bindings.get(3) as AppCompatTextView,
        bindings.get(10) as AppCompatTextView,
        bindings.get(9) as AppCompatTextView,
        bindings.get(1) as AppCompatTextView) {
        // The 7 passed to super matches the seven registration ids, 0 to 6, used in
        // executeBindings. Only the views outside slots 9 to 12 have their tags cleared here.
        this.iconFirst.setTag(null)
        this.iconSecond.setTag(null)
        this.container.setTag(null)
        this.paymentOptions.setTag(null)
        (bindings.get(0) as ConstraintLayout).setTag(null)
        this.labelFirst.setTag(null)
        this.labelSecond.setTag(null)
        this.labelThird.setTag(null)
        this.labelFifth.setTag(null)
        // Registers this binding on the root view before the first invalidation.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x100 is part of every mask in executeBindings, so this alone forces a full pass.
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 55, the view model, is accepted. Anything else returns false with no
        // side effects.
        if (variableId != 55) return false
        setViewModel(variable as PaymentBaseViewModel?)
        return true
    }

    override fun setViewModel(
        viewModel: PaymentBaseViewModel?
    ) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x80 is in every read mask. Swapping the model therefore re-reads and re-registers
            // all seven LiveData, including the ones reached through creditPayment.
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(55)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Each case sends a registration id to the handler that owns its bit: slot n sets bit 1
        // shl n, so slot 4, the error flag, sets 0x10. Slot 4 is cast to LiveData rather than
        // MutableLiveData.
        when (localFieldId) {
            0 -> return onChangeViewModelIsPayNow(`object` as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelIsGPayAvailable(`object` as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelCreditPaymentAvailableSpendText(`object` as MutableLiveData<*>?, fieldId)
            3 -> return onChangeViewModelCreditPaymentIsCreditArrears(`object` as MutableLiveData<*>?, fieldId)
            4 -> return onChangeViewModelCreditPaymentCardPaymentOrServiceError(`object` as LiveData<*>?, fieldId)
            5 -> return onChangeViewModelIsPayLater(`object` as MutableLiveData<*>?, fieldId)
            6 -> return onChangeViewModelCreditPaymentBrandDrawableId(`object` as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelIsPayNow(
        ViewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 marks the flags dirty. The six handlers below repeat this with their own
        // bits.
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

    private fun onChangeViewModelIsGPayAvailable(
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

    private fun onChangeViewModelCreditPaymentAvailableSpendText(
        CreditPaymentObj: MutableLiveData<*>?,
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

    private fun onChangeViewModelCreditPaymentIsCreditArrears(
        CreditPaymentObj: MutableLiveData<*>?,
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

    private fun onChangeViewModelCreditPaymentCardPaymentOrServiceError(
        CreditPaymentObj: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsPayLater(
        ViewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCreditPaymentBrandDrawableId(
        CreditPaymentObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Bits are taken and cleared under the lock. From here on dirtyFlags is a local copy, and
        // the title logic adds bits from 0x200 upward that never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        // UI Model
        val uiModel: PaymentBaseViewModel? = mViewModel

        // These defaults apply when a mask does not match or the model is null: false, null and 0.
        var isPayNow = false
        var isGPayAvailable = false
        var creditPayment: CreditPaymentViewModel? = null
        var availableSpendText: String? = null
        var availableSpendTextEmpty = false
        var cardPaymentOrServiceError = false
        var noCardPaymentOrServiceError = false
        var brandDrawableId = 0
        var isPayLater = false
        var hasAvailableSpendText = false
        // 0x1FF covers all nine stored bits. Every read calls updateLiveDataRegistration, so a
        // null model or a null creditPayment clears the observer on that slot.
        if ((dirtyFlags and 0x1FFL) != 0L) {
            if ((dirtyFlags and 0x181L) != 0L) {
                val isPayNowLiveData = uiModel?.isPayNow
                updateLiveDataRegistration(0, isPayNowLiveData)
                isPayNow = ViewDataBinding.safeUnbox(isPayNowLiveData?.value)
            }
            if ((dirtyFlags and 0x182L) != 0L) {
                val isGPayAvailableLiveData = uiModel?.isGPayAvailable
                updateLiveDataRegistration(1, isGPayAvailableLiveData)
                isGPayAvailable = ViewDataBinding.safeUnbox(isGPayAvailableLiveData?.value)
            }
            // 0x1DC joins the four creditPayment bits (0x4, 0x8, 0x10 and 0x40) with 0x180.
            // creditPayment is fetched whenever any of them may need reading.
            if ((dirtyFlags and 0x1DCL) != 0L) {
                creditPayment = uiModel?.creditPayment
                if ((dirtyFlags and 0x184L) != 0L) {
                    val availableSpendTextLiveData = creditPayment?.availableSpendText
                    updateLiveDataRegistration(2, availableSpendTextLiveData)
                    availableSpendText = availableSpendTextLiveData?.value
                    // TextUtils.isEmpty treats null and an empty string alike, so a missing spend
                    // text counts as empty.
                    availableSpendTextEmpty = TextUtils.isEmpty(availableSpendText)
                    hasAvailableSpendText = !availableSpendTextEmpty
                }
                // 0x198 is the error bit 0x10, the arrears bit 0x8 and 0x180. An arrears change
                // also re-reads the error flag, because the error flag decides whether arrears
                // matter.
                val dirtyFlagsCardPaymentOrServiceError: Long = dirtyFlags and 0x198L
                if (dirtyFlagsCardPaymentOrServiceError != 0L) {
                    val cardPaymentOrServiceErrorLiveData = creditPayment?.cardPaymentOrServiceError
                    updateLiveDataRegistration(4, cardPaymentOrServiceErrorLiveData)
                    cardPaymentOrServiceError =
                        ViewDataBinding.safeUnbox(cardPaymentOrServiceErrorLiveData?.value)
                    noCardPaymentOrServiceError = !cardPaymentOrServiceError
                    if (dirtyFlagsCardPaymentOrServiceError != 0L) {
                        // Arrears are only read when there is a payment or service error
                        dirtyFlags = if (noCardPaymentOrServiceError) {
                            // No error adds 0x1000 and an error adds 0x800. Only 0x800 is tested
                            // below, where it triggers the arrears read.
                            dirtyFlags or 0x1000L
                        } else {
                            dirtyFlags or 0x800L
                        }
                    }
                }
                // 0x1C0 is the brand bit 0x40 plus 0x180. A null LiveData or a null value gives 0.
                if ((dirtyFlags and 0x1C0L) != 0L) {
                    val brandDrawableIdLiveData = creditPayment?.brandDrawableId
                    updateLiveDataRegistration(6, brandDrawableIdLiveData)
                    brandDrawableId = ViewDataBinding.safeUnbox(brandDrawableIdLiveData?.value)
                }
            }
            // isPayLater uses slot 5 and bit 0x20, but it is read straight from the view model,
            // outside the creditPayment block.
            if ((dirtyFlags and 0x1A0L) != 0L) {
                val isPayLaterLiveData = uiModel?.isPayLater
                updateLiveDataRegistration(5, isPayLaterLiveData)
                isPayLater = ViewDataBinding.safeUnbox(isPayLaterLiveData?.value)
            }
        }
        var usePaymentTitle = false
        // 0x800 is set only in this pass, and only when the error flag is true. With no error, the
        // arrears LiveData on slot 3 is neither read nor re-registered, so its earlier
        // registration stays.
        if ((dirtyFlags and 0x800L) != 0L) {
            val isCreditArrearsLiveData = creditPayment?.isCreditArrears
            updateLiveDataRegistration(3, isCreditArrearsLiveData)
            usePaymentTitle = ViewDataBinding.safeUnbox(isCreditArrearsLiveData?.value)
        }
        // The title works out as follows. No error makes usePaymentTitle true and gives the
        // payment string. An error with arrears true also gives payment. An error with arrears
        // false or null gives choose_payment_method.
        val dirtyFlagsTitle: Long = dirtyFlags and 0x198L
        var title: String? = null
        if (dirtyFlagsTitle != 0L) {
            if (noCardPaymentOrServiceError) {
                usePaymentTitle = true
            }
            if (dirtyFlagsTitle != 0L) {
                dirtyFlags = dirtyFlags or (if (usePaymentTitle) 1024L else 512L)
            }
            // Strings come from the resources of labelFifth, the same view the title is written to
            // at the end.
            title = this.labelFifth.resources
                .getString(if (usePaymentTitle) R.string.payment else R.string.choose_payment_method)
        }
        if ((0x1C0L and dirtyFlags) != 0L) {
            // A brand id of 0, from a null value, is passed to setImageResource unchanged.
            this.iconFirst.setImageResource(brandDrawableId)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            BindingAdapters.setVisible(this.iconSecond, isGPayAvailable)
        }
        // container takes two adapters. Selection follows isPayLater under 0x1A0, and visibility
        // follows the error flag under 0x190, so each updates independently.
        if ((0x1A0L and dirtyFlags) != 0L) {
            BindingAdapters.setSelected(this.container, isPayLater)
        }
        if ((0x190L and dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.container, cardPaymentOrServiceError)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            BindingAdapters.setSelected(this.paymentOptions, isPayNow)
        }
        // The three labels share one mask. labelFirst and labelSecond get hasAvailableSpendText,
        // while labelThird gets the opposite value, availableSpendTextEmpty.
        if ((0x184L and dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.labelFirst, hasAvailableSpendText)
            BindingAdapters.setText(this.labelSecond, availableSpendText)
            BindingAdapters.setVisible(this.labelSecond, hasAvailableSpendText)
            BindingAdapters.setVisible(this.labelThird, availableSpendTextEmpty)
        }
        // Uses 0x198, the same mask as the title computation, so title is always freshly computed
        // and non-null when this runs.
        if ((dirtyFlags and 0x198L) != 0L) {
            BindingAdapters.setText(this.labelFifth, title)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Slots 9 to 12 must match the casts in the private constructor.
         */
        init {
            sViewsWithIds.put(R.id.tv_step, 9)
            sViewsWithIds.put(R.id.tv_pay_now_text, 10)
            sViewsWithIds.put(R.id.imgv_pay_now_visa_icon, 11)
            sViewsWithIds.put(R.id.imgv_pay_now_master_icon, 12)
        }
    }
}
