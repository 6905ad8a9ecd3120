/*
 * Dispatches clicks for many unrelated screens through one View.OnClickListener: the integer
 * actionType picks a branch, and the three untyped arguments are cast to whatever that branch
 * needs. Callers must pass arguments in the order their branch expects, as DropDownAdapter does
 * for type 0 with the dropdown callback, the item and the holder. A mismatch shows up as a
 * ClassCastException only when the view is clicked, not when the listener is built. Branches 0 to
 * 9 each act on a specific screen object, and every other value falls through to the
 * search-suggestion branch. Any state lives in the objects passed in, such as the shared Ref boxes
 * in branch 8, not in the listener.
 */
package uk.co.ralvavio.nbrownapp.dev

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.databinding.DeliveryInstructionsBinding
import app.databinding.LayoutPaymentCardBinding
import app.checkout2.NominatedDaySlot
import app.checkout2.ServicePeriodAvailability
import app.config.AnalyticsEventData
import app.edititem.EditItem
import app.edititem.EditItemViewHolder
import app.lifecycle.ExpandCollapseListener
import app.lifecycle.HideOnEndListener
import app.viewholders.DayViewHolder
import app.content.model.BagObject
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import analytics.AnalyticsProvider
import kotlin.jvm.internal.Ref
import ui.message.Event
import network.objects.searchservice.Facet
import network.objects.searchservice.RefineOption
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetViewHelper
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository
import uk.co.ralvavio.nbrownapp.screens.address.adapter.AddressSuggestionAdapter
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistPageObject
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState
import uk.co.ralvavio.nbrownapp.screens.plp.ProductListPageFragment
import uk.co.ralvavio.nbrownapp.screens.plp.filters.FilterOptionAndGroup
import uk.co.ralvavio.nbrownapp.screens.plp.filters.FilterOptionViewHolder
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.ProductDetailsFragment
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery.AddToBagCallback
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery.UnlimitedDeliveryFragment
import uk.co.ralvavio.nbrownapp.screens.productSearch.SearchSuggestion
import uk.co.ralvavio.nbrownapp.screens.productSearch.SearchSuggestionViewHolder

/**
 * Arguments are stored as Any? and cast only inside onClick, so null or wrongly typed values are
 * accepted here and fail on click. A null is tolerated only where the cast target is nullable, as
 * with the String? in branch 6 and in the else branch.
 */
class ActionClickListener(val actionType: Int,
                          private val firstArg: Any?,
                          private val secondArg: Any?,
                          private val thirdArg: Any?
) : View.OnClickListener
{
    // The clicked view v is not read; every branch works from the constructor arguments.
    override fun onClick(v: View?)
    {
        // Any actionType outside 0–9 reaches the else branch. In branch 0 the position is read
        // from the holder when the click happens, so a moved row reports its current index, and a
        // holder that is no longer bound reports RecyclerView.NO_POSITION (-1).
        when (actionType)
        {
            // Dropdown View Selector Click.
            0 ->
            {
                (firstArg as ((TestUtilDropDownParent, Int) -> Unit)).invoke(
                    secondArg as TestUtilDropDownParent,
                    (thirdArg as DropDownViewHolder).absoluteAdapterPosition
                )
            }

            // Delivery instructions.
            1 ->
            {
                (firstArg as BottomSheetViewHelper).showErrorMessage(secondArg as DeliveryInstructionsBinding, thirdArg as String)
            }

            // Edit item click.
            2 ->
            {
                (firstArg as EditItem).editItemOption?.let { option ->
                    (secondArg as EditItemViewHolder).onClickListener(
                        option,
                        thirdArg as BagWishlistPageObject
                    )
                }
            }

            // Address edit toggle.
            3 ->
            {
                (firstArg as () -> Unit).invoke()
                (secondArg as PaymentCardState).let { paymentCard ->
                    (thirdArg as LayoutPaymentCardBinding).let { layout ->
                        paymentCard.useSavedBillAddress.value = !(paymentCard.useSavedBillAddress.value ?: false)
                        // The flag above counts a null value as false, so the first click sets it
                        // to true. Focus is then cleared so no field in the card keeps focus after
                        // the billing address source flips.
                        layout.root.clearFocus()
                    }
                }
            }

            // Switch to manual address entry
            4 ->
            {
                (secondArg as PaymentCardState).let { paymentCard ->
                    (thirdArg as LayoutPaymentCardBinding).let { layout ->
                        // Switch to using manual address entry
                        paymentCard.billAddressViewModel.let { addressViewModel ->
                            addressViewModel.isFullAddressEditable.value = true
                            // Suggestions are shown only when the address adapter already holds at
                            // least one: 0 suggestions gives false, 3 gives true. The cast needs
                            // the list view's adapter to be an AddressSuggestionAdapter.
                            addressViewModel.isFullAddressSuggestionVisible.value =
                                (layout.sectionThree.paymentSummary.listView.adapter as AddressSuggestionAdapter).suggestions.size > 0

                            // Focus the address field.
                            layout.sectionThree.paymentSummary.addressField.textInput.requestFocus()
                        }
                    }
                }
            }

            // On delivery day Selected.
            5 ->
            {
                (firstArg as DayViewHolder).onNominatedDaySelected(
                    NominatedDaySlot(
                        date = secondArg as String,
                        servicePeriod = (thirdArg as ServicePeriodAvailability).servicePeriod,
                        available = (thirdArg as ServicePeriodAvailability).available
                    )
                )
            }

            // Remove a facet's filters.
            6 ->
            {
                (firstArg as ProductListPageFragment).let { frag ->
                    frag.getPageViewModel().queryText = secondArg as String?
                    frag.getPageViewModel().performSearch(false)
                    // performSearch(false) above is started before this facet's entries are
                    // removed from selectedFilters.
                    frag.getPageViewModel().let { model ->
                        val facet = thirdArg as Facet
                        // filter copies the matching entries into a new list, so the loop reads a
                        // separate list while removeIf below edits selectedFilters itself.
                        val matching = model.selectedFilters.filter { it.group == facet.name }
                        for (filter in matching) {
                            // Each matching option's selected flag is inverted and reported with
                            // true as the third argument. For example, a facet with two selected
                            // entries gives two flips and two tracking calls, and then both
                            // entries are removed.
                            filter.option.selected = !filter.option.selected
                            model.trackFilterAnalytics(filter.option, filter.group, true)
                        }
                        model.selectedFilters.removeIf { it.group == facet.name }
                    }
                }
            }

            // Filter option click.
            7 ->
            {
                (firstArg as FilterOptionViewHolder).let { holder ->
                    holder.onClickListener(
                        FilterOptionAndGroup(
                            (secondArg as Facet).name,
                            (thirdArg as RefineOption)
                        )
                    )
                }
            }

            // Expand or collapse the tips list.
            8 ->
            {
                // firstArg is a shared boolean box. True takes the collapse path and false takes
                // the expand path, and the flag is flipped at the end so the next click takes the
                // other path.
                if ((firstArg as Ref.BooleanRef).element)
                {
                    with((secondArg as ProductDetailsFragment).writeReviewBottomSheetBinding.rvNeedSomeTips) {
                        // Collapse animates from the list's current height down to 0 over 500 ms
                        // with deceleration. Only this path attaches HideOnEndListener.
                        val anim =
                            ValueAnimator.ofInt(height, 0) // Animate from current height to 0.
                        anim.run {
                            addUpdateListener(
                                ExpandCollapseListener(
                                    this@with,
                                    0
                                )
                            )
                            addListener(
                                HideOnEndListener(
                                    this@with
                                )
                            )
                            interpolator = DecelerateInterpolator()
                            duration = 500
                            start()
                        }
                    }
                    // secondArg needs no cast here because the cast inside with() above
                    // smart-casts it for the rest of the branch. The plus icon is shown after
                    // collapsing.
                    secondArg.writeReviewBottomSheetBinding.imageView.setImageResource(
                        R.drawable.ic_plus_black
                    )
                }
                else
                {
                    with((secondArg as ProductDetailsFragment).writeReviewBottomSheetBinding.rvNeedSomeTips) {
                        // Expansion runs to the height saved in thirdArg's IntRef, not to the
                        // current height, which is 0 after a collapse. ExpandCollapseListener gets
                        // mode 1 here instead of 0.
                        val anim =
                            ValueAnimator.ofInt(0, (thirdArg as Ref.IntRef).element)// Animate from 0 to saved mHeight.
                        anim.run {
                            addUpdateListener(
                                ExpandCollapseListener(
                                    this@with,
                                    1
                                )
                            )
                            interpolator = DecelerateInterpolator()
                            duration = 500
                            start()
                        }
                    }
                    secondArg.writeReviewBottomSheetBinding.imageView.setImageResource(
                        R.drawable.ic_minus_black
                    )
                }
                // The flag flips as soon as the animation starts, not when it ends; firstArg is
                // smart-cast from the check at the top of the branch.
                firstArg.element = !firstArg.element
            }

            // Add to bag.
            9 ->
            {
                // Inside with(), this is the product, so it is what gets passed as
                // productDetailsObject and to AddToBagCallback.
                with(secondArg as ProductDetailsObject) {
                    (firstArg as UnlimitedDeliveryFragment).viewModel.deliveryOptions.value = Event(true)
                    // A missing variant code becomes an empty string, used both as sku7 and as the
                    // id handed to the callback; a missing sku9 likewise becomes empty.
                    val pid: String = (thirdArg as ProductVariant).productVariantCode ?: ""
                    // Delivery options are flagged with Event(true) before the add request is
                    // made. The entry always has quantity 1 and the variant's price, and
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // when the click arrives.
                    BaseCartRepository.addToBag(BagUtils.getInstance(),
                        BagObject(
                            sku7 = pid,
                            quantity = 1,
                            price = thirdArg.price,
                            productDetailsObject = this,
                            sku9 = thirdArg.sku9 ?: ""
                        ),
                        AddToBagCallback(
                            firstArg, this, thirdArg, pid
                        ), firstArg.requireActivity()
                    )
                }
            }
            // Search suggestion.
            else ->
            {
                (firstArg as SearchSuggestionViewHolder).apply {
                    // The view holder is told of the click before any analytics are sent.
                    onSuggestionClicked(secondArg as SearchSuggestion)

                    // Analytics.
                    val query: String? = thirdArg as String?
                    if (query.isNullOrBlank()) /* recent search suggestion click */ {
                        // A null or blank thirdArg marks a recent-search click, which is tracked
                        // with the suggestion's own name as the term.
                        AnalyticsProvider.getInstance().trackEvent(
                            AnalyticsEventData(
                                eventName = "search",
                                interaction = "recent_search",
                                searchTerm = secondArg.name
                            )
                        )
                    } else /* Auto suggestion click. */ {
                        // Otherwise the typed query, not the suggestion name, is the tracked term:
                        // typing "dre" and picking "dresses" logs "dre".
                        AnalyticsProvider.getInstance().trackEvent(
                            AnalyticsEventData(
                                eventName = "search",
                                interaction = "suggested_search",
                                searchTerm = query
                            )
                        )
                    }
                }
            }
        }
    }
}
