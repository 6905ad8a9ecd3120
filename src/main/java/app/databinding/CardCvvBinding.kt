/*
 * Keeps a card security code input box in step with its values. Each setter stores a value, ORs
 * one bit into mDirtyFlags under synchronized(this) and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose mask shares a bit. invalidateAll
 * sets 0x40, which every mask contains, so the first pass after construction fills every view.
 */
package app.databinding

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.databinding.adapters.BindingAdapters
import app.checkout.DeliveryOption
import androidx.databinding.library.R.id as DataBindingTags
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Slot 0 of bindings is the root ConstraintLayout, and slots 1 to 4 are cast to the views handed
 * to TextInputBinding. A view of another type in a slot throws ClassCastException during
 * construction.
 */
class CardCvvBinding private constructor(bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>) : TextInputBinding(bindingComponent, root, 0,
        bindings[4] as TextInputEditText, bindings[3] as TextInputLayout, bindings[2] as AppCompatTextView,
        bindings[1] as AppCompatTextView) {
    @JvmField val mInputListener = CardCvvTextListener(this)
    /**
     * Starts at -1 with every bit set, but init replaces it with 0x40 through invalidateAll before
     * any pass reads it.
     */
    @JvmField var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    init {
        this.editText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.inputLayout.setTag(null)
        this.titleView.setTag(null)
        this.helperView.setTag(null)
        // Tagging the root with this binding lets the binding be fetched from the view later.
        root.setTag(DataBindingTags.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L
        }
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

    /**
     * Setters called before the rebind runs OR their bits together. For example, setValue then
     * setError leave 0x21, so one pass runs just the 0x41 and 0x60 blocks.
     */
    override fun setValue(value: String?) {
        this.mValue = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * No block reads mDeliveryOption. Its bit 0x10 matches only the 0x50 mask, so a change only
     * reattaches mInputListener.
     */
    override fun setDeliveryOption(deliveryOption: DeliveryOption?) {
        this.mDeliveryOption = deliveryOption
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    override fun setImeOptions(imeOptions: Int?) {
        this.mImeOptions = imeOptions
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun setMaxLength(maxLength: Int?) {
        this.mMaxLength = maxLength
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun setError(error: String?) {
        this.mError = error
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    // The box's values are set through its setters only.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * Returning false for every change means no observed field ever marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the bits in one locked step means a setter running during the pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val value = this.mValue
        val title = this.mTitle
        val maxLength = this.mMaxLength
        val imeOptions = this.mImeOptions
        val error = this.mError
        if ((dirtyFlags and 0x41L) != 0L) {
            BindingAdapters.setText(this.editText, value)
        }
        // For example, setImeOptions sets 0x8, which matches 0x48, so only this block and any
        // others with pending bits run.
        if ((dirtyFlags and 0x48L) != 0L) {
            // Unset value falls back to IME action 5
            this.editText.setImeOptions(imeOptions ?: EditorInfo.IME_ACTION_NEXT)
        }
        // Only invalidateAll sets 0x40, so the numeric input type and helper text are applied on a
        // full rebind and never after a single setter.
        if ((dirtyFlags and 0x40L) != 0L) {
            // Numeric input for the CVV
            this.editText.setInputType(InputType.TYPE_CLASS_NUMBER)
            BindingAdapters.setText(this.helperView, this.helperView.getResources().getString(uk.co.ralvavio.nbrownapp.R.string.payment_card_cvv))
        }
        if ((dirtyFlags and 0x44L) != 0L) {
            BindingAdapters.setMaxLength(this.editText, maxLength)
        }
        if ((dirtyFlags and 0x50L) != 0L) {
            BindingAdapters.setTextWatcher(this.editText, null, this.mInputListener)
        }
        if ((dirtyFlags and 0x60L) != 0L) {
            BindingAdapters.setError(this.inputLayout, error)
        }
        if ((dirtyFlags and 0x42L) != 0L) {
            BindingAdapters.setText(this.titleView, title)
        }
    }
}
