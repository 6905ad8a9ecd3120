/*
 * A LinearLayout that inflates its bound layout into itself and exposes the button and header text
 * views, looked up by id. Only the button text has a setter.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.ZaldenexHeaderBinding
import uk.co.ralvavio.nbrownapp.ResourceIds

/**
 * Header view showing the Zaldenex header text and a button text.
 */

class ZaldenexHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    var binding = ZaldenexHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Property order puts these lookups after the inflation above, so the views exist. The !!
     * throws if either id is absent from the layout.
     */
    val buttonTextView: AppCompatTextView = findViewById<AppCompatTextView>(ResourceIds.tv_zaldenex_button_text)!!
    val headerTextView: AppCompatTextView = findViewById<AppCompatTextView>(ResourceIds.zaldenex_header_text)!!

    /**
     * Per View.setOnClickListener, the view also becomes clickable, so taps stop at this header.
     */
    init {
        setOnClickListener(null)
    }

    fun setButtonText(title: String?) {
        buttonTextView.text = title
    }

}
