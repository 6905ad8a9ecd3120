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

/**
 * Each setter stores its value, sets its own dirty bit and requests a rebind; executeBindings then
 * updates only the views whose masks meet a set bit.
 */
class TextFieldsBindingImpl : IncludeCheckoutInputBoxShorterBinding {
    // Inverse Binding Event Handlers
    val inputEditTextandroidTextAttrChanged = TextViewCallback(this)
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800 before
     * any binding runs.
     */
    var mDirtyFlags: Long = -0x1L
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
            // 0x800 is in every mask read by executeBindings, so a full invalidation rebinds every
            // view; for example 0x801 and 0x800 is nonzero.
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
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    override fun setHint(hint: String?) {
        this.errorValue = hint
        synchronized(this) {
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
        // No observable fields are registered, so only the setters ever set a dirty bit here.
        return false
    }

    override fun setRequiredState(
        requiredState: Boolean?
    ) {
        this.requiredValue = requiredState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(54)
        requestRebind()
    }

    override fun setEnabledState(
        enabledState: Boolean?
    ) {
        this.enabledValue = enabledState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun setFirstValue(
        label: String?
    ) {
        this.labelValue = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun setSecondValue(
        hint: String?
    ) {
        this.hintValue = hint
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    override fun setLabel(
        label: String?
    ) {
        this.helperValue = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun setMinLength(minLength: Int?) {
        this.minLength = minLength
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    override fun setMaxLength(maxLength: Int?) {
        this.maxLength = maxLength
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    // The box's values are set through its setters only.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Flags are taken and cleared under the same lock the setters use, so a bit set during
        // binding waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val requiredState: Boolean? = requiredValue
        val label: String? = helperValue
        val hint: String? = hintValue
        val firstValue: String? = labelValue
        val minLength: Int? = this.minLength
        val maxLength: Int? = this.maxLength
        val formState: DeliveryOption? = formStateValue
        val enabledState: Boolean? = enabledValue
        val hint_1: String? = errorValue
        // Setter bits: 0x1 required, 0x2 label, 0x4 second value, 0x8 first value, 0x10 max, 0x20
        // min, 0x100 form state, 0x200 enabled, 0x400 hint. No setter sets 0x40 or 0x80, so the
        // 0x840 and 0x880 masks match only on full invalidation.
        val dirtyFlagsRequiredState: Long = dirtyFlags and 0x801L
        val dirtyFlagsLabel: Long = dirtyFlags and 0x802L
        val dirtyFlagsHintValue: Long = dirtyFlags and 0x804L
        val dirtyFlagsLabelValue: Long = dirtyFlags and 0x808L
        val dirtyFlagsMaxLength: Long = dirtyFlags and 0x810L
        val dirtyFlagsMinLength: Long = dirtyFlags and 0x820L
        val dirtyFlagsFormState: Long = dirtyFlags and 0x840L
        val dirtyFlagsEnabledState: Long = dirtyFlags and 0x880L
        val dirtyFlagsFormState_1: Long = dirtyFlags and 0x900L
        val dirtyFlagsEnabledState_1: Long = dirtyFlags and 0xA00L
        // Unboxed only when it will be used; a null enabledState becomes false.
        val safeUnboxEnabledState =
            if (dirtyFlagsEnabledState_1 != 0L) ViewDataBinding.safeUnbox(enabledState) else false
        val dirtyFlagsHint: Long = dirtyFlags and 0xC00L
        if (dirtyFlagsEnabledState != 0L) {
            this.inputEditText.setHint(null)
        }
        if (dirtyFlagsHintValue != 0L) {
            BindingAdapters.setText(this.inputEditText, hint)
        }
        if (dirtyFlagsLabel != 0L) {
            // A null label skips the call, so the earlier autofill hints stay in place.
            if (label != null) {
                this.inputEditText.setAutofillHints(label)
            }
        }
        if (dirtyFlagsMinLength != 0L) {
            this.inputEditText.imeOptions = minLength ?: EditorInfo.IME_ACTION_NEXT
        }
        if (dirtyFlagsFormState != 0L) {
            this.inputEditText.inputType = InputType.TYPE_CLASS_TEXT
        }
        if (dirtyFlagsMaxLength != 0L) {
            BindingAdapters.setMaxLength(this.inputEditText, maxLength)
        }
        if (dirtyFlagsRequiredState != 0L) {
            BindingAdapters.addInputFilter(this.inputEditText, requiredState)
        }
        // The watcher is set again whenever form state changes or everything is invalidated, with
        // the same inputEditTextandroidTextAttrChanged instance each time.
        if (dirtyFlagsFormState_1 != 0L) {
            BindingAdapters.setTextWatcher(
                this.inputEditText,
                null,
                this.inputEditTextandroidTextAttrChanged
            )
        }
        if (dirtyFlagsHint != 0L) {
            BindingAdapters.setError(this.inputLayout, hint_1)
        }
        if (dirtyFlagsEnabledState_1 != 0L) {
            BindingAdapters.setVisible(this.labelView, safeUnboxEnabledState)
        }
        if (dirtyFlagsLabelValue != 0L) {
            BindingAdapters.setText(this.helperView, firstValue)
        }
    }
}
