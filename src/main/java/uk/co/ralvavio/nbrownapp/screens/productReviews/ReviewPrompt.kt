/*
 * A RelativeLayout that inflates its own prompt layout and puts the app's label into the prompt
 * text. It wires its positive, negative and close buttons to ReviewPromptClickListener with codes
 * 0, 1 and 2. hideAnimated slides the view up out of sight and hands the end of the animation to
 * ReviewPromptAnimatorListener. Events go through a ScreenTracker that is created on first use.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import analytics.ScreenTracker
import app.databinding.ReviewPromptBinding
import uk.co.ralvavio.nbrownapp.R

class ReviewPrompt : RelativeLayout {

    companion object {
        private const val PREFS_KEY = "uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_KEY"
    }

    private var analytics: ScreenTracker? = null
    /**
     * Inflated into this view as soon as the instance is built, before init runs setupViews.
     */
    val binding = ReviewPromptBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Private preferences file named by PREFS_KEY.
     */
    val preferences = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
    /**
     * INITIAL, then SECOND_POSITIVE or SECOND_NEGATIVE after the first answer.
     */
    var stage = ReviewStage.INITIAL

    /**
     * Declared after binding, so binding is already set when setupViews reads it; moving this
     * block above binding would make setupViews see it unset.
     */
    init {
        setupViews()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setupViews() {
        @Suppress("DEPRECATION")
        var promptText: String = context.getString(R.string.review_prompt_step1_label)

        val applicationInfo = context.applicationInfo

        // can we get the defined label for the app
        promptText = if (applicationInfo.labelRes == 0) {
            // labelRes 0 means the manifest label is not a string resource, so the raw
            // nonLocalizedLabel is used instead; either label fills the format specifier in the
            // step-1 string.
            promptText.format(applicationInfo.nonLocalizedLabel.toString())
        } else {
            // label is defined in the manifest
            promptText.format(context.getString(applicationInfo.labelRes))
        }
        binding.promptText.text = promptText
        // Each button moves the prompt through its stages in ReviewPromptClickListener.
        binding.positiveButton.setOnClickListener(ReviewPromptClickListener(this, 0))
        binding.negativeButton.setOnClickListener(ReviewPromptClickListener(this, 1))
        binding.closeButton.setOnClickListener(ReviewPromptClickListener(this, 2))
    }

    fun hideAnimated(hardClose: Boolean) {
        // Moves the view up by its own height over 200 ms; hardClose is passed through to the
        // listener.
        animate()
            .translationY(-height.toFloat())
            .setDuration(200)
            .setListener(ReviewPromptAnimatorListener(hardClose, this))
            .start()
    }

    fun trackEvent(action: String, label: String) {
        // The tracker is made on the first event with screen name "HOME" and reused for later
        // ones.
        if(analytics == null){
            analytics = ScreenTracker("HOME")
        }
        analytics?.trackEvent(action, label)
    }

}
