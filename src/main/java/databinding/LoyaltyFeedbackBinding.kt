package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The loyalty leave-feedback bottom sheet: a header title above the list of feedback entries.
 * The app ships no layout for this sheet, so its views are built here.
 */
class LoyaltyFeedbackBinding private constructor(
    private val rootView: LinearLayout,
    val header: Header,
    val feedbackList: RecyclerView
) : ViewBinding {

    /** The sheet's header row. */
    class Header(val titleText: AppCompatTextView)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LoyaltyFeedbackBinding {
            val context = inflater.context
            val title = AppCompatTextView(context)
            val list = RecyclerView(context)
            val root = LinearLayout(context)
            root.orientation = LinearLayout.VERTICAL
            root.addView(title)
            root.addView(list)
            return LoyaltyFeedbackBinding(root, Header(title), list)
        }
    }
}
