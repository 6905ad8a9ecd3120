/*
 * Keeps the checkout input box's views in step with twelve values. Each setter stores its value,
 * ORs one bit from 0x1 to 0x800 into mDirtyFlags under the lock and requests a rebind.
 * executeBindings takes and clears the bits and runs only the blocks whose mask shares a bit with
 * them. Bit 0x1000, set by invalidateAll, is in every mask, so the pass after construction applies
 * every value. The card type image in slot 6 is placed through sViewsWithIds and is never written
 * by this class.
 */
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
            // Slot 6 is the one the constructor call casts to ImageView.
            sViewsWithIds.put(R.id.iv_card_type_image, 6)
        }
    }

    @JvmField val mInputListener = InputBoxTextListener(this)
    /**
     * Starts at -1, but init overwrites it with 0x1000 before any pass reads it.
     */
    @JvmField var mDirtyFlags: Long = -1

    /**
     * Seven slots: the root, the five views with binding expressions, and the id-mapped image.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    init {
        this.inputEdit.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.inputLayout.setTag(null)
        this.titleView.setTag(null)
        this.captionView.setTag(null)
        this.counterView.setTag(null)
        // Tagging the root with this binding lets the binding be fetched from the view later.
        root.setTag(DataBindingTags.dataBinding, this)
        invalidateAll()
    }

    /**
     * Assigning 0x1000 replaces any pending bits, but no update is lost because every mask
     * includes that bit.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L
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
     * Every setter stores its value, sets its bit under the lock, notifies, then rebinds, and
     * calls made before the pass add up. For example, setHint then setError leave 0x440, so the
     * next pass runs only the hint and error blocks.
     */
    override fun setInputType(inputType: Int?) {
        this.inputType = inputType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    override fun setMaxLength(maxLength: Int?) {
        this.maxLength = maxLength
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun setCaption(caption: String?) {
        this.caption = caption
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    override fun setLabel(label: String?) {
        this.label = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setValue(value: String?) {
        this.value = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setOptional(optional: Boolean?) {
        this.optional = optional
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun setCaptionVisible(captionVisible: Boolean?) {
        this.captionVisible = captionVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    /**
     * The icon is stored but no block reads it. Its bit 0x800 matches only the 0x1800 mask, so a
     * change just reattaches mInputListener.
     */
    override fun setIcon(icon: DeliveryOption?) {
        this.icon = icon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    override fun setAutofillHints(autofillHints: String?) {
        this.autofillHints = autofillHints
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun setError(error: String?) {
        this.error = error
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setHint(hint: String?) {
        this.hint = hint
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun setImeOptions(imeOptions: Int?) {
        this.imeOptions = imeOptions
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

    /**
     * Returning false for every change means no observed field ever marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear happen in one locked step, so a setter called mid-pass leaves its bit
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val autofillHints = this.autofillHints
        val value = this.value
        val maxLength = this.maxLength
        val captionVisible = this.captionVisible
        val caption = this.caption
        val optional = this.optional
        val error = this.error
        val label = this.label
        val imeOptions = this.imeOptions
        val inputType = this.inputType
        val hint = this.hint
        val icon = this.icon
        // Both Booleans are unboxed only when their own bit or 0x1000 is set. safeUnbox turns null
        // into false, so setOptional(null) ends with false passed to setVisible.
        val captionVisibleSafeUnbox = if ((dirtyFlags and 0x1008L) != 0L) ViewDataBinding.safeUnbox(captionVisible) else false
        val optionalSafeUnbox = if ((dirtyFlags and 0x1020L) != 0L) ViewDataBinding.safeUnbox(optional) else false
        if ((dirtyFlags and 0x1400L) != 0L) {
            // The hint goes straight to the EditText rather than through BindingAdapters, and a
            // null hint leaves the field with none.
            this.inputEdit.setHint(hint)
        }
        if ((dirtyFlags and 0x1002L) != 0L) {
            BindingAdapters.setText(this.inputEdit, value)
        }
        // For example, setAutofillHints sets 0x1. The mask 0x1001 then matches, and only this block
        // runs unless other bits are set.
        if ((dirtyFlags and 0x1001L) != 0L) {
            // A null value skips the call, so hints applied by an earlier pass stay on the field.
            if (autofillHints != null) {
                this.inputEdit.setAutofillHints(autofillHints)
            }
        }
        // Unset values fall back to IME action 5 and input type 1
        if ((dirtyFlags and 0x1100L) != 0L) {
            this.inputEdit.setImeOptions(imeOptions ?: EditorInfo.IME_ACTION_NEXT)
        }
        if ((dirtyFlags and 0x1200L) != 0L) {
            this.inputEdit.setInputType(inputType ?: InputType.TYPE_CLASS_TEXT)
        }
        if ((dirtyFlags and 0x1004L) != 0L) {
            BindingAdapters.setMaxLength(this.inputEdit, maxLength)
        }
        // Runs on an icon change or a full rebind, passing null as the old listener and
        // mInputListener as the new one.
        if ((dirtyFlags and 0x1800L) != 0L) {
            BindingAdapters.setTextWatcher(this.inputEdit, null, this.mInputListener)
        }
        if ((dirtyFlags and 0x1040L) != 0L) {
            BindingAdapters.setError(this.inputLayout, error)
        }
        // titleView's visibility is driven by optional, and no block in this pass sets its text.
        if ((dirtyFlags and 0x1020L) != 0L) {
            BindingAdapters.setVisible(this.titleView, optionalSafeUnbox)
        }
        if ((dirtyFlags and 0x1010L) != 0L) {
            BindingAdapters.setText(this.captionView, caption)
        }
        if ((dirtyFlags and 0x1008L) != 0L) {
            BindingAdapters.setVisible(this.captionView, captionVisibleSafeUnbox)
        }
        // counterView's text comes from label.
        if ((dirtyFlags and 0x1080L) != 0L) {
            BindingAdapters.setText(this.counterView, label)
        }
    }
}
