/*
 * Drives a text input box, made of an edit text, its input layout and two text views, from plain
 * values passed to nine setters rather than from observed LiveData. That is why super gets 0
 * observed fields and onFieldChange always returns false. Each setter stores its value, ORs its
 * own bit into mDirtyFlags under the lock, notifies its property id and requests a rebind, so
 * several setter calls before a pass are merged into one. executeBindings then applies only the
 * values whose bits, or the invalidate-all bit 0x800, are set.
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
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TextFieldsBindingImpl : IncludeCheckoutInputBoxShorterBinding {
    // Inverse Binding Event Handlers
    val inputEditTextandroidTextAttrChanged = TextViewCallback(this)
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x800.
     */
    var mDirtyFlags: Long = -0x1L
    /**
     * mapBindings is given no id map, so all five slots, 0 to 4, are filled without one.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
    ) {
    }

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0, bindings.get(4) as TextInputEditText, bindings.get(
        3
    ) as TextInputLayout, bindings.get(2) as AppCompatTextView, bindings.get(1) as AppCompatTextView) {
        // Tags are cleared on all five bound views before the binding registers itself on the
        // root.
        this.inputEditText.setTag(null)
        (bindings.get(0) as ConstraintLayout).setTag(null)
        this.inputLayout.setTag(null)
        this.labelView.setTag(null)
        this.helperView.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. 0x800 is included in every mask in executeBindings.
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    override fun setFormState(
        formState: DeliveryOption?
    ) {
        // The bound value is stored as passed in
        this.formStateValue = formState
        synchronized(this) {
            // 0x100 matches only the 0x900 mask. A new form state re-attaches the text watcher but
            // does not reset the input type.
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    override fun setError(error: String?) {
        this.error = error
        synchronized(this) {
            // Bit 0x400 reaches BindingAdapters.setError on inputLayout through the 0xC00 mask.
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(10)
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
        return false
    }

    override fun setAlphanumeric(
        alphanumeric: Boolean?
    ) {
        this.alphanumeric = alphanumeric
        synchronized(this) {
            // Under mask 0x801 the value goes to addInputFilter on inputEditText, null included.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(54)
        requestRebind()
    }

    override fun setOptional(
        optional: Boolean?
    ) {
        this.optional = optional
        synchronized(this) {
            // Under mask 0xA00 this controls labelView visibility.
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun setLabel(
        label: String?
    ) {
        this.label = label
        synchronized(this) {
            // The label is written to helperView, not labelView, under mask 0x808.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun setValue(
        value: String?
    ) {
        this.value = value
        synchronized(this) {
            // Under mask 0x804 the value becomes inputEditText's text.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    override fun setAutofillHints(
        autofillHints: String?
    ) {
        this.autofillHints = autofillHints
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun setImeOptions(imeOptions: Int?) {
        this.imeOptions = imeOptions
        synchronized(this) {
            // A null imeOptions is applied as IME_ACTION_NEXT under mask 0x820.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    override fun setMaxLength(maxLength: Int?) {
        this.maxLength = maxLength
        synchronized(this) {
            // A null maxLength is passed to BindingAdapters.setMaxLength as it is.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    // The box's values are set through its setters only.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Flags are read and zeroed under the lock, so setter calls made while the views update
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // All nine values are copied into locals. A setter running during this pass changes the
        // field, not these locals, and its bit waits for the next pass.
        val alphanumeric: Boolean? = this.alphanumeric
        val autofillHints: String? = this.autofillHints
        val value: String? = this.value
        val label: String? = this.label
        val imeOptions: Int? = this.imeOptions
        val maxLength: Int? = this.maxLength
        val formState: DeliveryOption? = formStateValue
        val optional: Boolean? = this.optional
        val error: String? = this.error
        // Setter bits: 0x1 alphanumeric, 0x2 autofill hints, 0x4 value, 0x8 label, 0x10 max length,
        // 0x20 IME options, 0x100 form state, 0x200 optional, 0x400 error. No setter sets 0x40 or 0x80, so the
        // 0x840 and 0x880 masks match only on full invalidation.
        val dirtyFlagsAlphanumeric: Long = dirtyFlags and 0x801L
        val dirtyFlagsAutofillHints: Long = dirtyFlags and 0x802L
        val dirtyFlagsValue: Long = dirtyFlags and 0x804L
        val dirtyFlagsLabel: Long = dirtyFlags and 0x808L
        val dirtyFlagsMaxLength: Long = dirtyFlags and 0x810L
        val dirtyFlagsImeOptions: Long = dirtyFlags and 0x820L
        val dirtyFlagsFormState: Long = dirtyFlags and 0x840L
        val dirtyFlagsEnabledState: Long = dirtyFlags and 0x880L
        val dirtyFlagsFormState_1: Long = dirtyFlags and 0x900L
        val dirtyFlagsOptional: Long = dirtyFlags and 0xA00L
        // Unboxed only when it will be used; a null optional becomes false.
        val safeUnboxOptional =
            if (dirtyFlagsOptional != 0L) ViewDataBinding.safeUnbox(optional) else false
        val dirtyFlagsError: Long = dirtyFlags and 0xC00L
        // Example: after invalidateAll, dirtyFlags is 0x800 and every mask here is non-zero, so
        // the hint is cleared, the input type is set and every adapter runs. After only setValue,
        // it is 0x4 and only setText runs.
        if (dirtyFlagsEnabledState != 0L) {
            this.inputEditText.setHint(null)
        }
        if (dirtyFlagsValue != 0L) {
            BindingAdapters.setText(this.inputEditText, value)
        }
        if (dirtyFlagsAutofillHints != 0L) {
            // A null autofillHints skips the call, so the earlier autofill hints stay in place.
            if (autofillHints != null) {
                this.inputEditText.setAutofillHints(autofillHints)
            }
        }
        if (dirtyFlagsImeOptions != 0L) {
            this.inputEditText.imeOptions = imeOptions ?: EditorInfo.IME_ACTION_NEXT
        }
        if (dirtyFlagsFormState != 0L) {
            this.inputEditText.inputType = InputType.TYPE_CLASS_TEXT
        }
        if (dirtyFlagsMaxLength != 0L) {
            BindingAdapters.setMaxLength(this.inputEditText, maxLength)
        }
        if (dirtyFlagsAlphanumeric != 0L) {
            BindingAdapters.addInputFilter(this.inputEditText, alphanumeric)
        }
        if (dirtyFlagsFormState_1 != 0L) {
            // The same inputEditTextandroidTextAttrChanged instance is passed on every call, with
            // null as the second argument.
            BindingAdapters.setTextWatcher(
                this.inputEditText,
                null,
                this.inputEditTextandroidTextAttrChanged
            )
        }
        if (dirtyFlagsError != 0L) {
            BindingAdapters.setError(this.inputLayout, error)
        }
        if (dirtyFlagsOptional != 0L) {
            BindingAdapters.setVisible(this.labelView, safeUnboxOptional)
        }
        if (dirtyFlagsLabel != 0L) {
            BindingAdapters.setText(this.helperView, label)
        }
    }
}
