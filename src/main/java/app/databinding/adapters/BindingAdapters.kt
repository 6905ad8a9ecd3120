package app.databinding.adapters

import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textfield.TextInputLayout
import filter.AlphanumericInputFilter
import uk.co.ralvavio.nbrownapp.ColorResourceIds

/**
 * The binding adapters the data-binding classes call from executeBindings(): text through the
 * library's TextViewBindingAdapter, and the app's own visibility, selection and error adapters.
 */
object BindingAdapters {

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    @JvmStatic
    fun setTextWatcher(
        view: TextView,
        before: TextViewBindingAdapter.BeforeTextChanged?,
        textAttrChanged: InverseBindingListener?
    ) {
        TextViewBindingAdapter.setTextWatcher(view, before, null, null, textAttrChanged)
    }

    @JvmStatic
    fun setError(view: TextInputLayout, errorText: String?) {
        // A null error is stored as an empty string, which counts as no error below.
        view.error = errorText ?: ""
        // The colour follows the error text the view now holds, not the argument.
        val error = view.error
        if (error != null && error.length != 0) {
            view.setBoxBackgroundColor(ContextCompat.getColor(view.context, ColorResourceIds.checkout_light_red))
        } else {
            view.setBoxBackgroundColor(ContextCompat.getColor(view.context, ColorResourceIds.nb_white))
        }
    }

    @JvmStatic
    fun setMaxLength(view: TextView, maxLength: Int?) {
        // Replaces the view's filters; with no length given the cap is 30 characters. (The first
        // commit also added a helpers.InputTextFilter here, which exists nowhere and whose rule
        // its one caller does not show.)
        view.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength ?: 30))
    }

    @JvmStatic
    fun addInputFilter(view: TextView, applyFilter: Boolean?) {
        // Null and false leave the filters as they are. (The first commit appended its own tn.a_2
        // filter, which exists nowhere; the app's AlphanumericInputFilter stands in for it.)
        if (applyFilter == true) {
            view.filters = view.filters + AlphanumericInputFilter()
        }
    }

    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
