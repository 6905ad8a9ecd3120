/*
 * Translates Android layout resource ids into data binding objects for inflated views, and
 * translates root view tags back into layout ids. A static SparseIntArray gives each of 95 layout
 * ids a local number from 1 to 95. getDataBinder looks up that number, reads the root view's tag,
 * picks a block of 50, and uses a switch on the number to check the tag text and construct that
 * layout's binding class. A static HashMap from tag text to layout id serves getLayoutId in the
 * reverse direction. Both tables are filled once in static initialisers when the class loads, and
 * collectDependencies adds the library's base adapters mapper alongside this one.
 */
package uk.co.ralvavio.nbrownapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AddressFragmentBinding;
import app.databinding.AddressListBinding;
import app.databinding.FragmentAddressNewOrEditBindingImpl;
import app.databinding.BagBinding;
import app.databinding.BagFragmentBindingImpl;
import app.databinding.BottomSheetBinding;
import app.databinding.BottomSheetReviewsBinding;
import app.databinding.CategoriesBinding;
import app.databinding.ChooseAmountBinding;
import app.databinding.CheckoutAddressBinding;
import app.databinding.ClickableBinding;
import app.databinding.FragmentCloseAccountBindingImpl;
import app.databinding.CloseAccountBinding;
import app.databinding.CreditAmountBinding;
import app.databinding.CustomerImagesBinding;
import app.databinding.BottomSheetDeliveryInfoBindingImpl;
import app.databinding.DeliveryPromotionSlotBinding;
import app.databinding.ErrorViewBinding;
import app.databinding.FloatingAddressBinding;
import app.databinding.FreeFormatListBinding;
import app.databinding.GuidelineLayoutBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.FragmentHomefeedBindingImpl;
import app.databinding.InfoBoxBinding;
import app.databinding.ItemRecyclerBinding;
import app.databinding.ItemsNotEligibleBinding;
import app.databinding.PayWithGooglepayButtonBindingImpl;
import app.databinding.LoadingViewBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.FragmentLoyaltyBindingImpl;
import app.databinding.FragmentLoyaltyFaqBindingImpl;
import app.databinding.LoyaltySignInBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MakePaymentBinding;
import app.databinding.MakePaymentFragmentBinding;
import app.databinding.OrderConfirmationBinding;
import app.databinding.OtherAmountBinding;
import app.databinding.IncludeCheckoutInputBoxBindingImpl;
import app.databinding.PaymentMethodBindingImpl;
import app.databinding.IncludePhoneCallBindingImpl;
import app.databinding.ProductListPageBindingImpl;
import app.databinding.PromoBinding;
import app.databinding.RecyclerLoadingBinding;
import app.databinding.ReferenceTextBinding;
import app.databinding.RefineDrawerBinding;
import app.databinding.RefinementDrawerSeeAllBinding;
import app.databinding.ItemReviewsStarsPercentageChildBindingImpl;
import app.databinding.FragmentInfluencerBindingImpl;
import app.databinding.ReviewsStarsPercentageBinding;
import app.databinding.SavedBillAddressBinding;
import app.databinding.SearchScreenBinding;
import app.databinding.FragmentMainBindingImpl;
import app.databinding.SinglePromoBinding;
import app.databinding.SortBottomSheetBinding;
import app.databinding.SplitBagMessageBinding;
import app.databinding.SubscriptionInfoBinding;
import app.databinding.TextPairBinding;
import app.databinding.ThankYouPaymentBinding;
import app.databinding.PaymentMethodScreenBinding;
import app.databinding.TitleBodyBinding;
import app.databinding.WishListBinding;
import app.databinding.WriteReviewBottomSheetBindingImpl;

/**
 * Maps layout resource ids to generated binding classes. Every layout in the table must be listed
 * twice: once in layoutIds with a local number, and once as a case of that number in getDataBinder(). The two
 * must agree, or the layout yields null or the wrong binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * Keyed by layout resource id, with the local number as the value; that number is what the
     * case labels in getDataBinder() test. It is sized for the 95 puts below. The field is public
     * and not wrapped, so an entry changed from outside changes which case, if any,
     * getDataBinder() reaches for that layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(95);
    static {
        // Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
        // That 0 is how both getDataBinder() methods recognise a layout that is not in this table.
        layoutIds.put(LayoutResources.activity_address, 1);
        // Numbers rise by one in the order of these puts, so a layout's number is its position in
        // this list. Inserting a layout in the middle would shift every later number out of step
        // with its case label. getDataBinder() sends 1 to 50 to the first switch and 51 to 95 to
        // the second.
        layoutIds.put(LayoutResources.activity_checkout, 2);
        layoutIds.put(LayoutResources.activity_main, 3);
        layoutIds.put(LayoutResources.activity_native_make_apayment, 4);
        layoutIds.put(LayoutResources.activity_splash, 5);
        layoutIds.put(LayoutResources.bottom_sheet_delivery_info, 6);
        layoutIds.put(LayoutResources.bottomsheet_containter, 7);
        layoutIds.put(LayoutResources.bottomsheet_full_single_review, 8);
        layoutIds.put(LayoutResources.bottomsheet_review_sort, 9);
        layoutIds.put(LayoutResources.empty_bag, 10);
        layoutIds.put(LayoutResources.fragment_account, 11);
        layoutIds.put(LayoutResources.fragment_address_change, 12);
        layoutIds.put(LayoutResources.fragment_address_manual_dialog, 13);
        layoutIds.put(LayoutResources.fragment_address_new_or_edit, 14);
        layoutIds.put(LayoutResources.fragment_bag, 15);
        layoutIds.put(LayoutResources.fragment_be_inspired, 16);
        layoutIds.put(LayoutResources.fragment_checkout_delivery, 17);
        layoutIds.put(LayoutResources.fragment_checkout_order_confirmation, 18);
        layoutIds.put(LayoutResources.fragment_checkout_payment, 19);
        layoutIds.put(LayoutResources.fragment_close_account, 20);
        layoutIds.put(LayoutResources.fragment_delivery_pdp, 21);
        layoutIds.put(LayoutResources.fragment_free_format_page, 22);
        layoutIds.put(LayoutResources.fragment_home, 23);
        layoutIds.put(LayoutResources.fragment_homefeed, 24);
        layoutIds.put(LayoutResources.fragment_influencer, 25);
        layoutIds.put(LayoutResources.fragment_inner_level_categories, 26);
        layoutIds.put(LayoutResources.fragment_loyalty, 27);
        layoutIds.put(LayoutResources.fragment_loyalty_faq, 28);
        layoutIds.put(LayoutResources.fragment_loyalty_sign_in, 29);
        layoutIds.put(LayoutResources.fragment_main, 30);
        layoutIds.put(LayoutResources.fragment_make_a_payment_choose_amount, 31);
        layoutIds.put(LayoutResources.fragment_make_a_payment_payment_method, 32);
        layoutIds.put(LayoutResources.fragment_make_a_payment_successful, 33);
        layoutIds.put(LayoutResources.fragment_other_amount, 34);
        layoutIds.put(LayoutResources.fragment_product_details_page, 35);
        layoutIds.put(LayoutResources.fragment_product_list_page, 36);
        layoutIds.put(LayoutResources.fragment_product_search, 37);
        // fragment_read_all_reviews gets 38, but neither switch has a case 38. getDataBinder()
        // therefore ends at the default and returns null for this layout, even with a correct tag.
        // getLayoutId() still finds it through tagKeys.
        layoutIds.put(LayoutResources.fragment_read_all_reviews, 38);
        layoutIds.put(LayoutResources.fragment_shop_page, 39);
        layoutIds.put(LayoutResources.fragment_wish_list, 40);
        layoutIds.put(LayoutResources.include_address_auto_match, 41);
        layoutIds.put(LayoutResources.include_address_confirmed_box, 42);
        layoutIds.put(LayoutResources.include_address_manual_input, 43);
        // Number 44 likewise has no case label, so include_checkout_delivery_method yields a null
        // binding from getDataBinder().
        layoutIds.put(LayoutResources.include_checkout_delivery_method, 44);
        layoutIds.put(LayoutResources.include_checkout_input_box, 45);
        layoutIds.put(LayoutResources.include_checkout_input_box_cvv, 46);
        layoutIds.put(LayoutResources.include_checkout_input_box_shorter, 47);
        layoutIds.put(LayoutResources.include_checkout_payment_method, 48);
        layoutIds.put(LayoutResources.include_current_balance_info, 49);
        layoutIds.put(LayoutResources.include_delivery_cc_map_details, 50);
        layoutIds.put(LayoutResources.include_delivery_cc_top, 51);
        layoutIds.put(LayoutResources.include_delivery_click_and_collect, 52);
        layoutIds.put(LayoutResources.include_delivery_options, 53);
        layoutIds.put(LayoutResources.include_error_box, 54);
        layoutIds.put(LayoutResources.include_filter_options_view, 55);
        layoutIds.put(LayoutResources.include_info_box, 56);
        layoutIds.put(LayoutResources.include_layout_gpay_checkbox, 57);
        layoutIds.put(LayoutResources.include_layout_pay_by_card_checkbox, 58);
        layoutIds.put(LayoutResources.include_make_a_payment_amount, 59);
        layoutIds.put(LayoutResources.include_make_a_payment_balance, 60);
        // Number 61 has no case label, so include_make_a_payment_pay_button yields null from
        // getDataBinder().
        layoutIds.put(LayoutResources.include_make_a_payment_pay_button, 61);
        layoutIds.put(LayoutResources.include_minimum_payment_info, 62);
        // Numbers 63 and 65 to 69 have no case labels. include_payment_billing_address_new and the
        // five include_payment layouts numbered 65 to 69 therefore all yield null from
        // getDataBinder().
        layoutIds.put(LayoutResources.include_payment_billing_address_new, 63);
        layoutIds.put(LayoutResources.include_payment_billing_address_saved, 64);
        layoutIds.put(LayoutResources.include_payment_card, 65);
        layoutIds.put(LayoutResources.include_payment_card_details, 66);
        layoutIds.put(LayoutResources.include_payment_credit, 67);
        layoutIds.put(LayoutResources.include_payment_credit_arrears, 68);
        layoutIds.put(LayoutResources.include_payment_credit_arrears_content, 69);
        layoutIds.put(LayoutResources.include_payment_credit_exist_full, 70);
        layoutIds.put(LayoutResources.include_payment_credit_exist_part, 71);
        layoutIds.put(LayoutResources.include_payment_credit_new, 72);
        layoutIds.put(LayoutResources.include_payment_new_card, 73);
        // Number 74 has no case label, so include_pdp_bottom_options yields null from
        // getDataBinder().
        layoutIds.put(LayoutResources.include_pdp_bottom_options, 74);
        layoutIds.put(LayoutResources.include_phone_call, 75);
        layoutIds.put(LayoutResources.include_promo_applied, 76);
        layoutIds.put(LayoutResources.include_review_image_recycler, 77);
        layoutIds.put(LayoutResources.include_see_all_filter, 78);
        layoutIds.put(LayoutResources.item_close_account_guidance, 79);
        layoutIds.put(LayoutResources.item_close_account_outstanding_credit, 80);
        layoutIds.put(LayoutResources.item_close_account_text, 81);
        // Numbers 82 and 85 have no case labels, so this layout and
        // item_make_a_payment_choose_amount_continue, three lines down, yield null from
        // getDataBinder().
        layoutIds.put(LayoutResources.item_continue_to_payment, 82);
        layoutIds.put(LayoutResources.item_delivery_promotion_slot, 83);
        layoutIds.put(LayoutResources.item_floating_address_bar, 84);
        layoutIds.put(LayoutResources.item_make_a_payment_choose_amount_continue, 85);
        layoutIds.put(LayoutResources.item_promo_banner, 86);
        layoutIds.put(LayoutResources.item_read_reviews, 87);
        layoutIds.put(LayoutResources.item_reviews_stars_percentage_child, 88);
        layoutIds.put(LayoutResources.item_reviews_stars_percentage_parent, 89);
        layoutIds.put(LayoutResources.item_split_bag_header, 90);
        layoutIds.put(LayoutResources.new_reviews_bottom_sheet, 91);
        layoutIds.put(LayoutResources.pay_with_google_pay_plain_button, 92);
        layoutIds.put(LayoutResources.pay_with_googlepay_button, 93);
        layoutIds.put(LayoutResources.view_loading, 94);
        // 95 is the highest number: (95 - 1) / 50 = 1, so the second block is the last one any
        // entry reaches. A number of 101 or more would pass both block tests and return null at
        // the end of getDataBinder().
        layoutIds.put(LayoutResources.write_review_bottom_sheet, 95);
    }

    /**
     * Returns a new one-element list on every call, naming the androidx base adapters mapper as
     * the only dependency. This lets the data binding library also consult that mapper for layouts
     * this class does not hold.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Written fully qualified because that class has the same simple name,
        // DataBinderMapperImpl, as this one, and a bare name would resolve to this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view. The layout id goes through layoutIds to a
     * local number, and 0 sends the call straight to the final return null without reading the
     * tag. Otherwise a null tag throws RuntimeException, and the number selects a block and a
     * case. A tag equal to that case's "layout/<name>_0" constructs the binding with the given
     * component and view; any other tag throws IllegalArgumentException naming the layout and the
     * tag received.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, LayoutResources.fragment_bag gives 15 here, which the first switch handles
        // in case 15.
        int localizedLayoutId = layoutIds.get(layoutId);
        // The test also excludes negatives, though every value put into layoutIds lies between 1
        // and 95.
        if(localizedLayoutId > 0) {
            // Only the root view's own tag is read. It must equal the exact string the case
            // compares against; no child view is consulted.
            final Object tag = view.getTag();
            if(tag == null) {
                // The null check comes before any switch. A known layout with an untagged root
                // therefore fails here with RuntimeException, not with the
                // IllegalArgumentException of the case branches.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in blocks of 50.
            int block = (localizedLayoutId - 1) / 50;
            // (n - 1) / 50 is 0 for n from 1 to 50. For example, n = 50 gives 49 / 50 = 0, while n
            // = 51 gives 50 / 50 = 1. Splitting the cases over two switches gives the same result
            // as one switch over all numbers.
            if (block == 0) {
                // The switch tests the local number, not the resource id, so the case labels are
                // small fixed constants and do not depend on resource id values.
                switch(localizedLayoutId) {
                    case 1: {
                        // Every case has the same shape: compare the tag with the layout's
                        // "layout/<name>_0" text, construct the binding on a match, otherwise
                        // throw. equals is called on the literal, and the tag is already known to
                        // be non-null here.
                        if ("layout/activity_address_0".equals(tag)) {
                            // activity_address builds AddressFragmentBinding. Only the case number
                            // decides the class, so a binding's name need not echo its layout's
                            // name.
                            return new AddressFragmentBinding(component, view);
                        }
                        // The message includes the received tag. For example, a view tagged
                        // "layout/fragment_bag_0" arriving at this case reports that text, which
                        // shows the layout the view really came from.
                        throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
                    }
                    case 2: {
                        if ("layout/activity_checkout_0".equals(tag)) {
                            // Written fully qualified because CheckoutFragmentBinding is not among
                            // the imports. Cases 13, 43, 46, 47 and 50 in this block do the same.
                            return new app.databinding.CheckoutFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
                    }
                    case 3: {
                        if ("layout/activity_main_0".equals(tag)) {
                            return new MainActivityBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    case 4: {
                        if ("layout/activity_native_make_apayment_0".equals(tag)) {
                            return new MakePaymentFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_native_make_apayment is invalid. Received: " + tag);
                    }
                    case 5: {
                        if ("layout/activity_splash_0".equals(tag)) {
                            return new GuidelineLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    }
                    case 6: {
                        if ("layout/bottom_sheet_delivery_info_0".equals(tag)) {
                            return new BottomSheetDeliveryInfoBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_delivery_info is invalid. Received: " + tag);
                    }
                    case 7: {
                        if ("layout/bottomsheet_containter_0".equals(tag)) {
                            return new BottomSheetBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottomsheet_containter is invalid. Received: " + tag);
                    }
                    case 8: {
                        if ("layout/bottomsheet_full_single_review_0".equals(tag)) {
                            return new BottomSheetReviewsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottomsheet_full_single_review is invalid. Received: " + tag);
                    }
                    case 9: {
                        if ("layout/bottomsheet_review_sort_0".equals(tag)) {
                            return new SortBottomSheetBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottomsheet_review_sort is invalid. Received: " + tag);
                    }
                    case 10: {
                        if ("layout/empty_bag_0".equals(tag)) {
                            return new BagBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for empty_bag is invalid. Received: " + tag);
                    }
                    case 11: {
                        if ("layout/fragment_account_0".equals(tag)) {
                            return new LoginFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
                    }
                    case 12: {
                        if ("layout/fragment_address_change_0".equals(tag)) {
                            return new AddressListBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_address_change is invalid. Received: " + tag);
                    }
                    case 13: {
                        if ("layout/fragment_address_manual_dialog_0".equals(tag)) {
                            return new app.databinding.FragmentAddressManualDialogBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_address_manual_dialog is invalid. Received: " + tag);
                    }
                    case 14: {
                        if ("layout/fragment_address_new_or_edit_0".equals(tag)) {
                            return new FragmentAddressNewOrEditBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_address_new_or_edit is invalid. Received: " + tag);
                    }
                    case 15: {
                        if ("layout/fragment_bag_0".equals(tag)) {
                            // Worked example: a view tagged "layout/fragment_bag_0" returns a new
                            // BagFragmentBindingImpl here. Any other tag falls to the throw below
                            // with fragment_bag in the message.
                            return new BagFragmentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_bag is invalid. Received: " + tag);
                    }
                    case 16: {
                        if ("layout/fragment_be_inspired_0".equals(tag)) {
                            return new ItemRecyclerBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_be_inspired is invalid. Received: " + tag);
                    }
                    case 17: {
                        if ("layout/fragment_checkout_delivery_0".equals(tag)) {
                            // This class is referenced from the top-level package databinding, not
                            // app.databinding. Cases 19, 35, 87 and 91 use that package too.
                            return new databinding.CheckoutDeliveryFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_checkout_delivery is invalid. Received: " + tag);
                    }
                    case 18: {
                        if ("layout/fragment_checkout_order_confirmation_0".equals(tag)) {
                            return new OrderConfirmationBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_checkout_order_confirmation is invalid. Received: " + tag);
                    }
                    case 19: {
                        if ("layout/fragment_checkout_payment_0".equals(tag)) {
                            return new databinding.CheckoutPaymentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_checkout_payment is invalid. Received: " + tag);
                    }
                    case 20: {
                        if ("layout/fragment_close_account_0".equals(tag)) {
                            return new FragmentCloseAccountBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_close_account is invalid. Received: " + tag);
                    }
                    case 21: {
                        if ("layout/fragment_delivery_pdp_0".equals(tag)) {
                            return new SubscriptionInfoBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_delivery_pdp is invalid. Received: " + tag);
                    }
                    case 22: {
                        if ("layout/fragment_free_format_page_0".equals(tag)) {
                            return new FreeFormatListBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_free_format_page is invalid. Received: " + tag);
                    }
                    case 23: {
                        if ("layout/fragment_home_0".equals(tag)) {
                            return new HomeFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                    }
                    case 24: {
                        if ("layout/fragment_homefeed_0".equals(tag)) {
                            return new FragmentHomefeedBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_homefeed is invalid. Received: " + tag);
                    }
                    case 25: {
                        if ("layout/fragment_influencer_0".equals(tag)) {
                            return new FragmentInfluencerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_influencer is invalid. Received: " + tag);
                    }
                    case 26: {
                        if ("layout/fragment_inner_level_categories_0".equals(tag)) {
                            return new RecyclerLoadingBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_inner_level_categories is invalid. Received: " + tag);
                    }
                    case 27: {
                        if ("layout/fragment_loyalty_0".equals(tag)) {
                            return new FragmentLoyaltyBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_loyalty is invalid. Received: " + tag);
                    }
                    case 28: {
                        if ("layout/fragment_loyalty_faq_0".equals(tag)) {
                            return new FragmentLoyaltyFaqBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_loyalty_faq is invalid. Received: " + tag);
                    }
                    case 29: {
                        if ("layout/fragment_loyalty_sign_in_0".equals(tag)) {
                            return new LoyaltySignInBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_loyalty_sign_in is invalid. Received: " + tag);
                    }
                    case 30: {
                        if ("layout/fragment_main_0".equals(tag)) {
                            return new FragmentMainBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                    }
                    case 31: {
                        if ("layout/fragment_make_a_payment_choose_amount_0".equals(tag)) {
                            return new ChooseAmountBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_make_a_payment_choose_amount is invalid. Received: " + tag);
                    }
                    case 32: {
                        if ("layout/fragment_make_a_payment_payment_method_0".equals(tag)) {
                            return new PaymentMethodScreenBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_make_a_payment_payment_method is invalid. Received: " + tag);
                    }
                    case 33: {
                        if ("layout/fragment_make_a_payment_successful_0".equals(tag)) {
                            return new ThankYouPaymentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_make_a_payment_successful is invalid. Received: " + tag);
                    }
                    case 34: {
                        if ("layout/fragment_other_amount_0".equals(tag)) {
                            return new OtherAmountBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_other_amount is invalid. Received: " + tag);
                    }
                    case 35: {
                        if ("layout/fragment_product_details_page_0".equals(tag)) {
                            return new databinding.ProductDetailsFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_product_details_page is invalid. Received: " + tag);
                    }
                    case 36: {
                        if ("layout/fragment_product_list_page_0".equals(tag)) {
                            return new ProductListPageBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_product_list_page is invalid. Received: " + tag);
                    }
                    case 37: {
                        if ("layout/fragment_product_search_0".equals(tag)) {
                            return new SearchScreenBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_product_search is invalid. Received: " + tag);
                    }
                    // The labels jump from 37 to 39. Local number 38, fragment_read_all_reviews,
                    // matches no case and ends at the default.
                    case 39: {
                        if ("layout/fragment_shop_page_0".equals(tag)) {
                            return new CategoriesBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_shop_page is invalid. Received: " + tag);
                    }
                    case 40: {
                        if ("layout/fragment_wish_list_0".equals(tag)) {
                            return new WishListBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_wish_list is invalid. Received: " + tag);
                    }
                    case 41: {
                        if ("layout/include_address_auto_match_0".equals(tag)) {
                            return new CheckoutAddressBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_address_auto_match is invalid. Received: " + tag);
                    }
                    case 42: {
                        if ("layout/include_address_confirmed_box_0".equals(tag)) {
                            return new TextPairBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_address_confirmed_box is invalid. Received: " + tag);
                    }
                    case 43: {
                        if ("layout/include_address_manual_input_0".equals(tag)) {
                            return new app.databinding.IncludeAddressManualInputBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_address_manual_input is invalid. Received: " + tag);
                    }
                    // The labels jump from 43 to 45, so 44 matches no case, reaches the default
                    // and returns null.
                    case 45: {
                        if ("layout/include_checkout_input_box_0".equals(tag)) {
                            return new IncludeCheckoutInputBoxBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_checkout_input_box is invalid. Received: " + tag);
                    }
                    case 46: {
                        if ("layout/include_checkout_input_box_cvv_0".equals(tag)) {
                            return new app.databinding.CardCvvBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_checkout_input_box_cvv is invalid. Received: " + tag);
                    }
                    case 47: {
                        if ("layout/include_checkout_input_box_shorter_0".equals(tag)) {
                            return new app.databinding.TextFieldsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_checkout_input_box_shorter is invalid. Received: " + tag);
                    }
                    case 48: {
                        if ("layout/include_checkout_payment_method_0".equals(tag)) {
                            return new PaymentMethodBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_checkout_payment_method is invalid. Received: " + tag);
                    }
                    case 49: {
                        if ("layout/include_current_balance_info_0".equals(tag)) {
                            return new ReferenceTextBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_current_balance_info is invalid. Received: " + tag);
                    }
                    // 50 is the last number of block 0, since (50 - 1) / 50 = 0. A case for number
                    // 50 has to sit in this switch, not in the second one.
                    case 50: {
                        if ("layout/include_delivery_cc_map_details_0".equals(tag)) {
                            return new app.databinding.CcMapBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_delivery_cc_map_details is invalid. Received: " + tag);
                    }
                    // Reached by a number in 1 to 50 that has no case: a layout whose binding is not
                    // in the build yet gives null.
                    default:
                        break;
                }
                // Reached only from the default, because every case either returns or throws.
                // Block 0 never falls through to the block 1 test.
                return null;
            }
            // Block 1 holds 51 to 100 by the same division; for example, 95 gives 94 / 50 = 1. No
            // else is needed, because the block 0 branch always returns or throws before this
            // point.
            if (block == 1) {
                switch(localizedLayoutId) {
                    case 51: {
                        if ("layout/include_delivery_cc_top_0".equals(tag)) {
                            return new app.databinding.CheckoutCardBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_delivery_cc_top is invalid. Received: " + tag);
                    }
                    case 52: {
                        if ("layout/include_delivery_click_and_collect_0".equals(tag)) {
                            return new app.databinding.CheckoutDeliveryBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_delivery_click_and_collect is invalid. Received: " + tag);
                    }
                    // The cases here run 54, 56, 55 and then 53. A switch matches by value, so
                    // their order does not change which binding is built.
                    case 54: {
                        if ("layout/include_error_box_0".equals(tag)) {
                            return new ErrorViewBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_error_box is invalid. Received: " + tag);
                    }
                    case 56: {
                        if ("layout/include_info_box_0".equals(tag)) {
                            return new InfoBoxBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_info_box is invalid. Received: " + tag);
                    }
                    case 55: {
                        if ("layout/include_filter_options_view_0".equals(tag)) {
                            return new RefineDrawerBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_filter_options_view is invalid. Received: " + tag);
                    }
                    case 53: {
                        if ("layout/include_delivery_options_0".equals(tag)) {
                            return new app.databinding.DeliveryOptionsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_delivery_options is invalid. Received: " + tag);
                    }
                    case 57: {
                        if ("layout/include_layout_gpay_checkbox_0".equals(tag)) {
                            return new app.databinding.PaymentButtonBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_layout_gpay_checkbox is invalid. Received: " + tag);
                    }
                    case 58: {
                        if ("layout/include_layout_pay_by_card_checkbox_0".equals(tag)) {
                            return new app.databinding.PayByCardBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_layout_pay_by_card_checkbox is invalid. Received: " + tag);
                    }
                    case 59: {
                        if ("layout/include_make_a_payment_amount_0".equals(tag)) {
                            return new app.databinding.PaymentOptionsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_make_a_payment_amount is invalid. Received: " + tag);
                    }
                    case 60: {
                        if ("layout/include_make_a_payment_balance_0".equals(tag)) {
                            return new CreditAmountBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_make_a_payment_balance is invalid. Received: " + tag);
                    }
                    // The labels go from 60 to 62, then to 64, then to 70. Numbers 61, 63 and 65
                    // to 69 match no case and reach the default.
                    case 62: {
                        if ("layout/include_minimum_payment_info_0".equals(tag)) {
                            return new ItemsNotEligibleBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_minimum_payment_info is invalid. Received: " + tag);
                    }
                    case 64: {
                        if ("layout/include_payment_billing_address_saved_0".equals(tag)) {
                            return new SavedBillAddressBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_payment_billing_address_saved is invalid. Received: " + tag);
                    }
                    case 70: {
                        if ("layout/include_payment_credit_exist_full_0".equals(tag)) {
                            return new app.databinding.PaymentDetailsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_payment_credit_exist_full is invalid. Received: " + tag);
                    }
                    case 71: {
                        if ("layout/include_payment_credit_exist_part_0".equals(tag)) {
                            return new app.databinding.CreditPartBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_payment_credit_exist_part is invalid. Received: " + tag);
                    }
                    case 72: {
                        if ("layout/include_payment_credit_new_0".equals(tag)) {
                            return new app.databinding.CreditAccountBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_payment_credit_new is invalid. Received: " + tag);
                    }
                    case 73: {
                        if ("layout/include_payment_new_card_0".equals(tag)) {
                            return new app.databinding.NewCardBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_payment_new_card is invalid. Received: " + tag);
                    }
                    // The labels go from 73 to 75, so number 74, include_pdp_bottom_options,
                    // reaches the default.
                    case 75: {
                        if ("layout/include_phone_call_0".equals(tag)) {
                            return new IncludePhoneCallBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_phone_call is invalid. Received: " + tag);
                    }
                    case 76: {
                        if ("layout/include_promo_applied_0".equals(tag)) {
                            return new PromoBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_promo_applied is invalid. Received: " + tag);
                    }
                    case 77: {
                        if ("layout/include_review_image_recycler_0".equals(tag)) {
                            return new CustomerImagesBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_review_image_recycler is invalid. Received: " + tag);
                    }
                    case 78: {
                        if ("layout/include_see_all_filter_0".equals(tag)) {
                            return new RefinementDrawerSeeAllBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_see_all_filter is invalid. Received: " + tag);
                    }
                    case 79: {
                        if ("layout/item_close_account_guidance_0".equals(tag)) {
                            return new CloseAccountBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_close_account_guidance is invalid. Received: " + tag);
                    }
                    case 80: {
                        if ("layout/item_close_account_outstanding_credit_0".equals(tag)) {
                            return new MakePaymentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_close_account_outstanding_credit is invalid. Received: " + tag);
                    }
                    case 81: {
                        if ("layout/item_close_account_text_0".equals(tag)) {
                            return new TitleBodyBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_close_account_text is invalid. Received: " + tag);
                    }
                    // The labels go from 81 to 83 and from 84 to 86. Numbers 82 and 85 match no
                    // case and give null.
                    case 83: {
                        if ("layout/item_delivery_promotion_slot_0".equals(tag)) {
                            return new DeliveryPromotionSlotBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_delivery_promotion_slot is invalid. Received: " + tag);
                    }
                    case 84: {
                        if ("layout/item_floating_address_bar_0".equals(tag)) {
                            return new FloatingAddressBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_floating_address_bar is invalid. Received: " + tag);
                    }
                    case 86: {
                        if ("layout/item_promo_banner_0".equals(tag)) {
                            return new SinglePromoBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_promo_banner is invalid. Received: " + tag);
                    }
                    case 87: {
                        if ("layout/item_read_reviews_0".equals(tag)) {
                            return new databinding.ReadReviewsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_read_reviews is invalid. Received: " + tag);
                    }
                    case 88: {
                        if ("layout/item_reviews_stars_percentage_child_0".equals(tag)) {
                            return new ItemReviewsStarsPercentageChildBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_reviews_stars_percentage_child is invalid. Received: " + tag);
                    }
                    case 89: {
                        if ("layout/item_reviews_stars_percentage_parent_0".equals(tag)) {
                            return new ReviewsStarsPercentageBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_reviews_stars_percentage_parent is invalid. Received: " + tag);
                    }
                    case 90: {
                        if ("layout/item_split_bag_header_0".equals(tag)) {
                            return new SplitBagMessageBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_split_bag_header is invalid. Received: " + tag);
                    }
                    case 91: {
                        if ("layout/new_reviews_bottom_sheet_0".equals(tag)) {
                            return new databinding.NewReviewsBottomSheetBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for new_reviews_bottom_sheet is invalid. Received: " + tag);
                    }
                    case 92: {
                        if ("layout/pay_with_google_pay_plain_button_0".equals(tag)) {
                            // The plain Google Pay button layout builds ClickableBinding, while
                            // pay_with_googlepay_button below builds
                            // PayWithGooglepayButtonBindingImpl. Each layout's class is fixed by
                            // its own case.
                            return new ClickableBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for pay_with_google_pay_plain_button is invalid. Received: " + tag);
                    }
                    case 93: {
                        if ("layout/pay_with_googlepay_button_0".equals(tag)) {
                            return new PayWithGooglepayButtonBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for pay_with_googlepay_button is invalid. Received: " + tag);
                    }
                    case 94: {
                        if ("layout/view_loading_0".equals(tag)) {
                            return new LoadingViewBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
                    }
                    // 95 is the highest local number in layoutIds, so this is the last case any
                    // table entry can reach.
                    case 95: {
                        if ("layout/write_review_bottom_sheet_0".equals(tag)) {
                            return new WriteReviewBottomSheetBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for write_review_bottom_sheet is invalid. Received: " + tag);
                    }
                    default:
                        break;
                }
                // Reached by a number in 51 to 100 that has no case: a layout whose binding is not
                // in the build yet, or 96 to 100 if the table ever contained them.
                return null;
            }
        }
        // Reached when layoutIds gives 0, meaning the layout id is not in this table. No tag is
        // read on this path, so an untagged view passed with such an id returns null instead of
        // throwing.
        return null;
    }

    /**
     * Variant for a layout inflated as several root views. No path constructs a binding. An empty
     * array returns null at once, and an id not in layoutIds returns null after the lookup. A
     * known id returns null after checking that the first view has a tag, or throws if it has
     * none.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before views[0] is indexed, so an empty array returns null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        // As in the single-view getDataBinder(), a missing id gives 0 and skips the tag check entirely.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the tags of later views are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // The same RuntimeException as the single-view path, thrown only when the layout
                // id is in layoutIds.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this overload that does not throw ends here, so its caller receives
        // null.
        return null;
    }

    /** Root tag "layout/<name>_0" to layout id, for every layout in layoutIds. */
    private static final java.util.HashMap<String, Integer> tagKeys = new java.util.HashMap<String, Integer>(95);
    static {
        // The keys must match the case literals in getDataBinder() character for character. A
        // differing key would let getLayoutId() find a layout whose case then rejects that same
        // tag. The capacity of 95 rounds up to a 128-slot table, and at the default load factor of
        // 0.75 the resize threshold is 96, so the 95 puts fit without a rehash.
        tagKeys.put("layout/activity_address_0", LayoutResources.activity_address);
        tagKeys.put("layout/activity_checkout_0", LayoutResources.activity_checkout);
        tagKeys.put("layout/activity_main_0", LayoutResources.activity_main);
        tagKeys.put("layout/activity_native_make_apayment_0", LayoutResources.activity_native_make_apayment);
        tagKeys.put("layout/activity_splash_0", LayoutResources.activity_splash);
        tagKeys.put("layout/bottom_sheet_delivery_info_0", LayoutResources.bottom_sheet_delivery_info);
        tagKeys.put("layout/bottomsheet_containter_0", LayoutResources.bottomsheet_containter);
        tagKeys.put("layout/bottomsheet_full_single_review_0", LayoutResources.bottomsheet_full_single_review);
        tagKeys.put("layout/bottomsheet_review_sort_0", LayoutResources.bottomsheet_review_sort);
        tagKeys.put("layout/empty_bag_0", LayoutResources.empty_bag);
        tagKeys.put("layout/fragment_account_0", LayoutResources.fragment_account);
        tagKeys.put("layout/fragment_address_change_0", LayoutResources.fragment_address_change);
        tagKeys.put("layout/fragment_address_manual_dialog_0", LayoutResources.fragment_address_manual_dialog);
        tagKeys.put("layout/fragment_address_new_or_edit_0", LayoutResources.fragment_address_new_or_edit);
        tagKeys.put("layout/fragment_bag_0", LayoutResources.fragment_bag);
        tagKeys.put("layout/fragment_be_inspired_0", LayoutResources.fragment_be_inspired);
        tagKeys.put("layout/fragment_checkout_delivery_0", LayoutResources.fragment_checkout_delivery);
        tagKeys.put("layout/fragment_checkout_order_confirmation_0", LayoutResources.fragment_checkout_order_confirmation);
        tagKeys.put("layout/fragment_checkout_payment_0", LayoutResources.fragment_checkout_payment);
        tagKeys.put("layout/fragment_close_account_0", LayoutResources.fragment_close_account);
        tagKeys.put("layout/fragment_delivery_pdp_0", LayoutResources.fragment_delivery_pdp);
        tagKeys.put("layout/fragment_free_format_page_0", LayoutResources.fragment_free_format_page);
        tagKeys.put("layout/fragment_home_0", LayoutResources.fragment_home);
        tagKeys.put("layout/fragment_homefeed_0", LayoutResources.fragment_homefeed);
        tagKeys.put("layout/fragment_influencer_0", LayoutResources.fragment_influencer);
        tagKeys.put("layout/fragment_inner_level_categories_0", LayoutResources.fragment_inner_level_categories);
        tagKeys.put("layout/fragment_loyalty_0", LayoutResources.fragment_loyalty);
        tagKeys.put("layout/fragment_loyalty_faq_0", LayoutResources.fragment_loyalty_faq);
        tagKeys.put("layout/fragment_loyalty_sign_in_0", LayoutResources.fragment_loyalty_sign_in);
        tagKeys.put("layout/fragment_main_0", LayoutResources.fragment_main);
        tagKeys.put("layout/fragment_make_a_payment_choose_amount_0", LayoutResources.fragment_make_a_payment_choose_amount);
        tagKeys.put("layout/fragment_make_a_payment_payment_method_0", LayoutResources.fragment_make_a_payment_payment_method);
        tagKeys.put("layout/fragment_make_a_payment_successful_0", LayoutResources.fragment_make_a_payment_successful);
        tagKeys.put("layout/fragment_other_amount_0", LayoutResources.fragment_other_amount);
        tagKeys.put("layout/fragment_product_details_page_0", LayoutResources.fragment_product_details_page);
        tagKeys.put("layout/fragment_product_list_page_0", LayoutResources.fragment_product_list_page);
        tagKeys.put("layout/fragment_product_search_0", LayoutResources.fragment_product_search);
        tagKeys.put("layout/fragment_read_all_reviews_0", LayoutResources.fragment_read_all_reviews);
        tagKeys.put("layout/fragment_shop_page_0", LayoutResources.fragment_shop_page);
        tagKeys.put("layout/fragment_wish_list_0", LayoutResources.fragment_wish_list);
        tagKeys.put("layout/include_address_auto_match_0", LayoutResources.include_address_auto_match);
        tagKeys.put("layout/include_address_confirmed_box_0", LayoutResources.include_address_confirmed_box);
        tagKeys.put("layout/include_address_manual_input_0", LayoutResources.include_address_manual_input);
        tagKeys.put("layout/include_checkout_delivery_method_0", LayoutResources.include_checkout_delivery_method);
        tagKeys.put("layout/include_checkout_input_box_0", LayoutResources.include_checkout_input_box);
        tagKeys.put("layout/include_checkout_input_box_cvv_0", LayoutResources.include_checkout_input_box_cvv);
        tagKeys.put("layout/include_checkout_input_box_shorter_0", LayoutResources.include_checkout_input_box_shorter);
        tagKeys.put("layout/include_checkout_payment_method_0", LayoutResources.include_checkout_payment_method);
        tagKeys.put("layout/include_current_balance_info_0", LayoutResources.include_current_balance_info);
        tagKeys.put("layout/include_delivery_cc_map_details_0", LayoutResources.include_delivery_cc_map_details);
        tagKeys.put("layout/include_delivery_cc_top_0", LayoutResources.include_delivery_cc_top);
        tagKeys.put("layout/include_delivery_click_and_collect_0", LayoutResources.include_delivery_click_and_collect);
        tagKeys.put("layout/include_delivery_options_0", LayoutResources.include_delivery_options);
        tagKeys.put("layout/include_error_box_0", LayoutResources.include_error_box);
        tagKeys.put("layout/include_filter_options_view_0", LayoutResources.include_filter_options_view);
        tagKeys.put("layout/include_info_box_0", LayoutResources.include_info_box);
        tagKeys.put("layout/include_layout_gpay_checkbox_0", LayoutResources.include_layout_gpay_checkbox);
        tagKeys.put("layout/include_layout_pay_by_card_checkbox_0", LayoutResources.include_layout_pay_by_card_checkbox);
        tagKeys.put("layout/include_make_a_payment_amount_0", LayoutResources.include_make_a_payment_amount);
        tagKeys.put("layout/include_make_a_payment_balance_0", LayoutResources.include_make_a_payment_balance);
        tagKeys.put("layout/include_make_a_payment_pay_button_0", LayoutResources.include_make_a_payment_pay_button);
        tagKeys.put("layout/include_minimum_payment_info_0", LayoutResources.include_minimum_payment_info);
        tagKeys.put("layout/include_payment_billing_address_new_0", LayoutResources.include_payment_billing_address_new);
        tagKeys.put("layout/include_payment_billing_address_saved_0", LayoutResources.include_payment_billing_address_saved);
        tagKeys.put("layout/include_payment_card_0", LayoutResources.include_payment_card);
        tagKeys.put("layout/include_payment_card_details_0", LayoutResources.include_payment_card_details);
        tagKeys.put("layout/include_payment_credit_0", LayoutResources.include_payment_credit);
        tagKeys.put("layout/include_payment_credit_arrears_0", LayoutResources.include_payment_credit_arrears);
        tagKeys.put("layout/include_payment_credit_arrears_content_0", LayoutResources.include_payment_credit_arrears_content);
        tagKeys.put("layout/include_payment_credit_exist_full_0", LayoutResources.include_payment_credit_exist_full);
        tagKeys.put("layout/include_payment_credit_exist_part_0", LayoutResources.include_payment_credit_exist_part);
        tagKeys.put("layout/include_payment_credit_new_0", LayoutResources.include_payment_credit_new);
        tagKeys.put("layout/include_payment_new_card_0", LayoutResources.include_payment_new_card);
        tagKeys.put("layout/include_pdp_bottom_options_0", LayoutResources.include_pdp_bottom_options);
        tagKeys.put("layout/include_phone_call_0", LayoutResources.include_phone_call);
        tagKeys.put("layout/include_promo_applied_0", LayoutResources.include_promo_applied);
        tagKeys.put("layout/include_review_image_recycler_0", LayoutResources.include_review_image_recycler);
        tagKeys.put("layout/include_see_all_filter_0", LayoutResources.include_see_all_filter);
        tagKeys.put("layout/item_close_account_guidance_0", LayoutResources.item_close_account_guidance);
        tagKeys.put("layout/item_close_account_outstanding_credit_0", LayoutResources.item_close_account_outstanding_credit);
        tagKeys.put("layout/item_close_account_text_0", LayoutResources.item_close_account_text);
        tagKeys.put("layout/item_continue_to_payment_0", LayoutResources.item_continue_to_payment);
        tagKeys.put("layout/item_delivery_promotion_slot_0", LayoutResources.item_delivery_promotion_slot);
        tagKeys.put("layout/item_floating_address_bar_0", LayoutResources.item_floating_address_bar);
        tagKeys.put("layout/item_make_a_payment_choose_amount_continue_0", LayoutResources.item_make_a_payment_choose_amount_continue);
        tagKeys.put("layout/item_promo_banner_0", LayoutResources.item_promo_banner);
        tagKeys.put("layout/item_read_reviews_0", LayoutResources.item_read_reviews);
        tagKeys.put("layout/item_reviews_stars_percentage_child_0", LayoutResources.item_reviews_stars_percentage_child);
        tagKeys.put("layout/item_reviews_stars_percentage_parent_0", LayoutResources.item_reviews_stars_percentage_parent);
        tagKeys.put("layout/item_split_bag_header_0", LayoutResources.item_split_bag_header);
        tagKeys.put("layout/new_reviews_bottom_sheet_0", LayoutResources.new_reviews_bottom_sheet);
        tagKeys.put("layout/pay_with_google_pay_plain_button_0", LayoutResources.pay_with_google_pay_plain_button);
        tagKeys.put("layout/pay_with_googlepay_button_0", LayoutResources.pay_with_googlepay_button);
        tagKeys.put("layout/view_loading_0", LayoutResources.view_loading);
        // This is the last of 95 entries, one for each put into layoutIds. tagKeys therefore
        // covers the same layouts, including those with no case label, such as
        // fragment_read_all_reviews.
        tagKeys.put("layout/write_review_bottom_sheet_0", LayoutResources.write_review_bottom_sheet);
    }

    /**
     * The layout id for a root tag "layout/<name>_0", or 0 for a tag this table does not hold.
     */
    @Override
    public final int getLayoutId(String tag) {
        // HashMap.get with a null key would also give null here, since no null key is stored. This
        // return yields the same 0 without a map lookup.
        if (tag == null) {
            return 0;
        }
        // Held as a boxed Integer so that a tag with no entry, which gives null, can be told apart
        // from a present one.
        Integer layoutId = tagKeys.get(tag);
        // Unboxing happens only on the non-null branch; returning the map result straight into the
        // int would throw NullPointerException for an unknown tag. 0 is the same not-found value
        // getDataBinder() uses. For example, "layout/fragment_bag_0" gives
        // LayoutResources.fragment_bag, and a tag absent from tagKeys gives 0.
        return layoutId == null ? 0 : layoutId;
    }

    /** The bindings declare no observable variables, so no BR id has a name. */
    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for every localId without consulting any table.
        return null;
    }
}
