/*
 * Holds what the checkout summary shows: promotion code, description and discount, totals,
 * delivery texts and the bag items. The constructor takes the cart repository from BagUtils and
 * the config repository from RepositoryAccessor, and creates the two LiveData holders and the item
 * list. loadPromoState pushes the bag's selected gift details into promoState. setSummaryData
 * fills the promotion fields from a PromotionDescriptionResponse.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel;

import androidx.lifecycle.ViewModel;
import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import java.math.BigDecimal;
import java.util.ArrayList;
import app.content.model.BagObject;
import app.delivery.promotion.PromotionDescriptionResponse;
import ui.message.Event;
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository;
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor;
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository;
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils;
import uk.co.ralvavio.nbrownapp.network.repositories.bag.SelectedDeliveryMethod;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PlaceOrderPayment;

public final class CheckoutSummaryViewModel extends ViewModel {
    
    /**
     * Null until setSummaryData copies the promotion's discount value into it.
     */
    public BigDecimal totalDiscount;
    
    public BigDecimal totalPrice;

    public final CartRepository bagRepository;

    public final MutableLiveData<Event<Boolean>> summary;

    public final RemoteConfigRepository customerRepository;

    public final MutableLiveData<PromotionDescriptionResponse> promoState;

    public PlaceOrderPayment paymentDetails;

    public boolean initialized;

    public final ArrayList<BagObject> items;

    public String summaryCode;

    public String customerName;

    public boolean isCollection;

    public String deliveryHeading;

    public String deliveryAddress;

    public String deliveryMethodText;

    /**
     * Starts at zero, while totalDiscount and totalPrice start null.
     */
    public BigDecimal shippingCost = BigDecimal.ZERO;

    public String summaryDescription;

    public String summaryNote;
    
    public String promoCode;

    public String lastPromoMessage;

    public CheckoutSummaryViewModel() {
        super();
        // Reading Companion makes sure CartRepository is initialised before the instance lookup.
        CartRepository.Companion.getClass();
        this.bagRepository = BagUtils.INSTANCE.getInstance();
        RemoteConfigRepository.Companion.getClass();
        this.customerRepository = RepositoryAccessor.getRepository();
        this.summary = new MutableLiveData<>();
        this.items = new ArrayList<>();
        this.promoState = new MutableLiveData<>();
    }

    /**
     * Posts the promotion held by the bag for the placed order; callers run this off the main
     * thread, hence postValue.
     */
    public void loadPromoState(Context context, SelectedDeliveryMethod selectedDelivery) {
        // promoState receives whatever the repository returns, null included, and observers get it
        // later on the main thread.
        promoState.postValue(bagRepository.getSelectedGiftDetails());
    }

    /** Copies the order's promotion code, description and discount into the summary. */
    public void setSummaryData(PromotionDescriptionResponse promotion) {
        // promotion must not be null; each call overwrites all three fields and leaves totalPrice
        // as it was.
        summaryCode = promotion.getPromotionCode();
        summaryDescription = promotion.getPromotionDescription();
        totalDiscount = promotion.getDiscountValue();
    }
}
