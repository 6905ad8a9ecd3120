package checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentBsContentBinding
import app.databinding.PaymentFormBinding
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.helpers.ProductViewHolder
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.FunctionClickListener
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel

/**
 * Adapter to inflate the payment screen items
 *
 * [dataList] refers to the list of payment screen items, paired with their view type
 * [phoneCall] refers to [Unit] function triggered by user action on phone call
 */
class PaymentOptionsAdapter(
    private val dataList: List<Pair<Int, String>>,
    private val phoneCall: () -> Unit,
    private val paymentBaseViewModel: PaymentBaseViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only this value gets the phone call form; every other view type in dataList gets a plain
     * content row.
     */
    companion object {
        /**View type of the phone call item*/
        const val TYPE_CALL = 1
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The view type is taken from the first element of each pair, e.g. [(1, ""), (0, "Text")]
     * gives the phone form, then one content row.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].first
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
        // Read for every row, but the text is used only by content rows; phone call rows ignore
        // it.
        val item = dataList[position]
        when (holder) {
            is PhoneCallViewHolder -> {
                val binding = holder.binding
                // The layout's data binding reads the shared view model, so it is set on every
                // bind.
                binding.viewModel = paymentBaseViewModel
                binding.submitButton.setOnClickListener(FunctionClickListener(phoneCall,4))
            }
            is ProductViewHolder -> {
                // Only PaymentBsContentBinding is filled; other bindings in a ProductViewHolder
                // stay as inflated.
                when (val binding = holder.binding) {
                    is PaymentBsContentBinding ->{
                        binding.contentText.text = item.second
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any view type other than TYPE_CALL falls through to a content row, so unknown values
        // still render.
        return if (viewType == TYPE_CALL) {
            // attachToParent is false because RecyclerView attaches the item view itself.
            val binding: PaymentFormBinding = DataBindingUtil.inflate(
                layoutInflater,
                LayoutResources.include_phone_call,
                parent,
                false
            )
            PhoneCallViewHolder(binding)
        } else {
            val binding = PaymentBsContentBinding.inflate(layoutInflater, parent as RecyclerView)
            ProductViewHolder(binding)
        }
    }
}
