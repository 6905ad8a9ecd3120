package checkout.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentBsContentBinding
import app.databinding.PaymentBsServicesFailButtonsBinding
import app.listeners.CheckoutCallback
import payment.ServiceFailBsData
import uk.co.ralvavio.nbrownapp.helpers.ProductViewHolder

/**
 * Adapter to inflate the service failure bottom sheet
 *
 * [dataList] refers to the list of view types to display
 * [bsData] refers to [ServiceFailBsData] data class
 *
 * [callback] refers to [CheckoutCallback]
 */
class PaymentBottomSheetAdapter(
    private val dataList: List<Int>,
    private val bsData: ServiceFailBsData,
    val callback: CheckoutCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any value in dataList other than TYPE_MESSAGE builds the buttons row.
     */
    companion object {
        /**View holder type for content text view*/
        const val TYPE_MESSAGE = 0
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * View types come straight from dataList, e.g. [0, 1] gives the message row, then the buttons
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position]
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
            is ProductViewHolder -> {
                when (val binding = holder.binding) {
                    is PaymentBsContentBinding -> {
                        binding.contentText.text = bsData.content
                    }
                    is PaymentBsServicesFailButtonsBinding -> {
                        // The action values 0, 1 and 2 must match the branches in
                        // BottomSheetClickListener.onClick.
                        binding.tryAgainButton.setOnClickListener(
                            BottomSheetClickListener(
                                adapter = this,
                                action = 0
                            )
                        )
                        // Inside apply, this refers to bsData, so the adapter below is named as
                        // this@PaymentBottomSheetAdapter.
                        bsData.apply {
                            with(binding.cardButton) {
                                text = btnData.cardBtnText
                                // When no icon resource is given, the button keeps the icon from
                                // its layout.
                                btnData.cardBtnIconId?.let { icon ->
                                    setIconResource(icon)
                                }
                                setOnClickListener(
                                    BottomSheetClickListener(
                                        adapter = this@PaymentBottomSheetAdapter,
                                        action = 1
                                    )
                                )
                            }
                            with(binding.gpayButton) {
                                // When showGpay is false the button is removed with GONE and gets
                                // no click listener.
                                if (btnData.isGPayAvailable) {
                                    btnData.gpayBtnIconId?.let { icon ->
                                        setIconResource(icon)
                                    }
                                    setOnClickListener(
                                        BottomSheetClickListener(
                                            adapter = this@PaymentBottomSheetAdapter,
                                            action = 2
                                        )
                                    )
                                } else {
                                    visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if (viewType == TYPE_MESSAGE) {
            val binding = PaymentBsContentBinding.inflate(layoutInflater, parent as RecyclerView)
            ProductViewHolder(binding)
        } else {
            val binding = PaymentBsServicesFailButtonsBinding.inflate(layoutInflater, parent as RecyclerView)
            ProductViewHolder(binding)
        }
    }
}
