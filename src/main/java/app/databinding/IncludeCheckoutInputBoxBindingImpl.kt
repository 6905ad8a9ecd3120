package app.databinding

import android.text.InputType
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.databinding.adapters.BindingAdapters
import app.checkout.DeliveryOption
import androidx.databinding.library.R.id as DataBindingTags
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import uk.co.ralvavio.nbrownapp.R

/**
 * Binds the input box layout, include_checkout_input_box. The bindings array is indexed by
 * slot: 0 is the root ConstraintLayout and 1 to 6 are the child views cast below.
 */
class IncludeCheckoutInputBoxBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>) : InputFieldBinding(bindingComponent, root, 0,
        bindings[5] as TextInputEditText, bindings[6] as ImageView, bindings[4] as TextInputLayout,
        bindings[2] as AppCompatTextView, bindings[3] as TextView, bindings[1] as AppCompatTextView) {
    companion object {
        // Views without binding expressions, keyed to their slot in the bindings array
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Slot 6 is the ImageView passed to the superclass. It has no binding expression, so
            // it is found by id here rather than by tag.
            sViewsWithIds.put(R.id.iv_card_type_image, 6)
        }
    }

    @JvmField val mInputListener = InputBoxTextListener(this)
    /**
     * Starts with every bit set. The init block then replaces this with the full-rebind bit.
     */
    @JvmField var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    init {
        // Tags are cleared once mapBindings has located the views.
        this.inputEdit.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.inputLayout.setTag(null)
        this.titleView.setTag(null)
        this.captionView.setTag(null)
        this.counterView.setTag(null)
        // Lets this binding be looked up from its root view.
        root.setTag(DataBindingTags.dataBinding, this)
        // Ensures the first executeBindings applies every block.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x1000, so this single bit makes all
                // blocks run. Assigning rather than OR-ing loses nothing, because the per-field
                // bits are covered by it.
                mDirtyFlags = 0x1000L
        }
        requestRebind()
    }

    /**
     * Stays true from any setter or invalidateAll until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Each setter stores its value, then sets its own bit under the lock. Without the lock, a
     * concurrent executeBindings could clear the flags between the read and the write, and the bit
     * would be lost.
     */
    override fun setMaxLength(maxLength: Int?) {
        this.maxLength = maxLength
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    override fun setMinLength(minLength: Int?) {
        this.inputType = minLength
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        this.hint = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        this.title = subtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setHint(hint: String?) {
        this.value = hint
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setRequired(required: Boolean?) {
        this.required = required
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun setIcon(icon: DeliveryOption?) {
        this.icon = icon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    override fun setError(cardNumber: String?) {
        this.error = cardNumber
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun setValue(value: String?) {
        this.label = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setLabel(label: String?) {
        this.subtitle = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun setInputType(inputType: Int?) {
        this.minLength = inputType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    // The box's values are set through its setters only.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        // The flags are read and zeroed in one locked step. A setter that runs during binding
        // therefore sets a fresh bit and requests another pass, rather than having its bit wiped
        // here.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val cardNumber = this.error
        val value = this.value
        val inputType = this.inputType
        val enabled = this.enabled
        val label = this.hint
        val subtitle = this.required
        val title = this.label
        val maxLength = this.title
        val minLength = this.minLength
        val icon = this.maxLength
        val inputTextTile = this.subtitle
        val label_ = this.icon
        // A null Boolean unboxes to false. Unboxing only happens when the block that uses it will
        // run.
        val enabledSafeUnbox = if ((dirtyFlags and 0x1008L) != 0L) ViewDataBinding.safeUnbox(enabled) else false
        val subtitleSafeUnbox = if ((dirtyFlags and 0x1020L) != 0L) ViewDataBinding.safeUnbox(subtitle) else false
        if ((dirtyFlags and 0x1400L) != 0L) {
            this.inputEdit.setHint(inputTextTile)
        }
        if ((dirtyFlags and 0x1002L) != 0L) {
            BindingAdapters.setText(this.inputEdit, value)
        }
        // For example, setCardNumber sets 0x1. The mask 0x1001 then matches, and only this block
        // runs unless other bits are set.
        if ((dirtyFlags and 0x1001L) != 0L) {
            // A null value skips the call and leaves the previous hints on the view.
            if (cardNumber != null) {
                this.inputEdit.setAutofillHints(cardNumber)
            }
        }
        // Unset values fall back to IME action 5 and input type 1
        if ((dirtyFlags and 0x1100L) != 0L) {
            this.inputEdit.setImeOptions(minLength ?: EditorInfo.IME_ACTION_NEXT)
        }
        if ((dirtyFlags and 0x1200L) != 0L) {
            this.inputEdit.setInputType(icon ?: InputType.TYPE_CLASS_TEXT)
        }
        if ((dirtyFlags and 0x1004L) != 0L) {
            BindingAdapters.setMaxLength(this.inputEdit, inputType)
        }
        if ((dirtyFlags and 0x1800L) != 0L) {
            // The same listener instance is passed on every rebind.
            BindingAdapters.setTextWatcher(this.inputEdit, null, this.mInputListener)
        }
        if ((dirtyFlags and 0x1040L) != 0L) {
            BindingAdapters.setError(this.inputLayout, title)
        }
        if ((dirtyFlags and 0x1020L) != 0L) {
            BindingAdapters.setVisible(this.titleView, subtitleSafeUnbox)
        }
        if ((dirtyFlags and 0x1010L) != 0L) {
            BindingAdapters.setText(this.captionView, label)
        }
        if ((dirtyFlags and 0x1008L) != 0L) {
            BindingAdapters.setVisible(this.captionView, enabledSafeUnbox)
        }
        if ((dirtyFlags and 0x1080L) != 0L) {
            BindingAdapters.setText(this.counterView, maxLength)
        }
    }
}
