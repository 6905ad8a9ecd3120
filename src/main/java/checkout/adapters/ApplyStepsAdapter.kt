package checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CreditHiwFooterBinding
import app.databinding.CreditHiwHeaderBinding
import app.databinding.CreditHiwItemBinding
import uk.co.ralvavio.nbrownapp.helpers.ProductViewHolder
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.FunctionClickListener

/**
 * Adapter to inflate the credit HWI steps
 *
 * [dataList] refers to the list of text used to populate HWI
 * [legalInfo] refers to legal info to be displayed on the HWI
 * [applyNow] refers to [Unit] function triggered by user action on apply now buttons.
 */
class ApplyStepsAdapter(
    private val dataList: List<String>,
    private val legalInfo: String,
    private val applyNow : () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**View holder type for apply now button*/
        const val TYPE_APPLY = 0
        /**View holder type for HWI step items*/
        const val TYPE_ITEM = 1
        /**View holder type for legal info*/
        const val TYPE_LEGAL_INFO = 2
    }

    /**
     * One apply header and one legal footer wrap the steps: 3 steps give 5 rows, and an empty list
     * still gives 2.
     */
    override fun getItemCount(): Int = dataList.size + 2

    /**
     * With 3 steps: position 0 is apply, 1 to 3 are steps, and 4 (size + 1) is legal info.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TYPE_APPLY
            position > dataList.size -> TYPE_LEGAL_INFO
            else -> TYPE_ITEM
        }
    }

    /**
     * Binds the view according to a respective holder type and its data
     *
     * Binds based on which view holder is used on a position. Then further by the type of the binding, each
     * properties are bound with elements to inflate.
     *
     * @param holder pointer to a view to be binded
     * @param position index of the data
     *
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ApplyButtonViewHolder -> {
                // The apply header button runs applyNow through FunctionClickListener.
                holder.binding.btnCreditApplyNow.setOnClickListener(FunctionClickListener(applyNow, 5))
            }
            is LegalInfoViewHolder -> {
                holder.binding.creditLegalInfoText.text = legalInfo
            }
            is ProductViewHolder -> {
                when (val binding = holder.binding) {
                    is CreditHiwItemBinding -> {
                        // Offset by 1 because the apply header takes position 0.
                        val text = dataList[position - 1]
                        // The step number is the adapter position, so the first step shows "1".
                        binding.tvCreditHiwIcon.text = position.toString()
                        binding.tvCreditHiwContent.text = text
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater : LayoutInflater = LayoutInflater.from(parent.context)

        // Any view type other than apply or legal info builds a step row.
        return when(viewType){
            TYPE_APPLY -> {
                val binding = CreditHiwHeaderBinding.inflate(layoutInflater, parent as RecyclerView)
                ApplyButtonViewHolder(binding)
            }
            TYPE_LEGAL_INFO -> {
                val binding = CreditHiwFooterBinding.inflate(layoutInflater, parent as RecyclerView)
                LegalInfoViewHolder(binding)
            }
            else -> {
                val binding = CreditHiwItemBinding.inflate(layoutInflater, parent as RecyclerView)
                ProductViewHolder(binding)
            }
        }
    }
}
