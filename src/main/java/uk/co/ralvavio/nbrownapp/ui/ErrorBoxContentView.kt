package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.databinding.ErrorBoxContentBinding

/**
 * Displays an error message in a box.
 */
open class ErrorBoxContentView : LinearLayoutCompat {

    lateinit var binding: ErrorBoxContentBinding

    /**
     * The main constructor for an error box.
     */
    constructor(context: Context) : super(context) {
        initBinding()
    }

    /**
     * The main constructor for an error box.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    /**
     * The main constructor for an error box.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBinding()
    }

    /**
     * Returns the text used in the error box.
     */
    fun getText(): String {
        // The message is read from the button's text, which setMessage writes.
        return binding.errorMessageButton.text.toString()
    }

    private fun initBinding() {
        // Inflated with no parent, so the root's XML layout params are dropped and addView applies
        // this layout's defaults.
        binding = ErrorBoxContentBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * Sets the message to be displayed in the error box and the click listener.
     *
     * @param msg The message to be displayed.
     * @param listener The click listener.
     */
    fun setMessage(msg: String, listener: View.OnClickListener?) {
        binding.errorMessageButton.text = msg
        // Passing null clears any earlier click handler.
        binding.errorMessageButton.setOnClickListener(listener)
    }
}
