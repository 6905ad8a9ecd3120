/*
 * Stands for one fragment's place in the dependency graph. It implements FragmentComponent
 * together with the screens' entry-point interfaces, so a cast of this component to any of them
 * succeeds. A Builder made from an activity component takes the fragment and builds the component.
 * The component copies the singleton component from that activity component and keeps the
 * fragment. View-model factory lookups are passed up to the activity component rather than
 * answered here.
 */
package uk.co.ralvavio.nbrownapp;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import uk.co.ralvavio.nbrownapp.screens.accountScreen.AccountFragmentEntryPoint;
import uk.co.ralvavio.nbrownapp.screens.address.AddressFragmentComponent;
import uk.co.ralvavio.nbrownapp.screens.address.AddressSheetComponent;
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutFragmentComponent;
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSheetComponent;
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutSheetComponentAlt;
import uk.co.ralvavio.nbrownapp.screens.closeAccountScreen.CloseAccountComponent;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount.ChooseAmountEntryPoint;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount.OtherAmountEntryPoint;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation.PaymentConfirmationEntryPoint;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod.PaymentMethodEntryPoint;
import uk.co.ralvavio.nbrownapp.screens.myAccount.MyAccountEntryPoint;
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchEntryPoint;
import uk.co.ralvavio.nbrownapp.screens.shop.ShopFragmentEntryPoint;
import uk.co.ralvavio.nbrownapp.screens.shop.ShopScreenEntryPoint;

/**
 * The fragment component: the Hilt fragment bases cast their generated component to this and read
 * the singleton component's providers from it.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        uk.co.ralvavio.nbrownapp.product.feature.plp.PlpFragmentEntryPoint, uk.co.ralvavio.nbrownapp.dev.ScreenToolsEntryPoint,
        DefaultViewModelFactories.FragmentEntryPoint, AccountFragmentEntryPoint, AddressFragmentComponent,
        AddressSheetComponent, CheckoutFragmentComponent, CheckoutSheetComponent, CheckoutSheetComponentAlt,
        CloseAccountComponent, ChooseAmountEntryPoint, OtherAmountEntryPoint, PaymentConfirmationEntryPoint,
        PaymentMethodEntryPoint, MyAccountEntryPoint, ShopScreenEntryPoint, ShopFragmentEntryPoint,
        ProductSearchEntryPoint, uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp.SignInUpEntryPoint,
        uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery.DeliveryEntryPoint,
        uk.co.ralvavio.nbrownapp.screens.plp.ProductListEntryPoint, uk.co.ralvavio.nbrownapp.screens.freeFormat.FreeFormatComponent,
        uk.co.ralvavio.nbrownapp.screens.home.HomeEntryPoint, uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedEntryPoint,
        uk.co.ralvavio.nbrownapp.screens.home.zenrimex.ZenriMexEntryPoint,
        uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews.ViewAllReviewsEntryPoint,
        uk.co.ralvavio.nbrownapp.screens.productDetailsPage.ProductDetailsEntryPoint,
        uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistEntryPoint,
        uk.co.ralvavio.nbrownapp.screens.loyalty.LoyaltyEntryPoint, uk.co.ralvavio.nbrownapp.screens.loyalty.faq.FaqEntryPoint {
    // Taken from the activity component, not passed separately, so a fragment, its activity and
    // the application share one singleton component and its scoped providers.
    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;
    // The fragment given to the builder, stored as passed, including null if fragment() was never
    // called.
    public final Fragment fragment;

    // Reads activityComponent.singletonComponent at once, so a null activity component fails here
    // with a NullPointerException.
    public FragmentComponentImpl(ActivityComponentImpl activityComponent, Fragment fragment) {
        this.singletonComponent = activityComponent.singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hands back the activity component's factory factory, so fragments and their activity get
        // view-model factories from the same source.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    public static final class Builder implements FragmentComponentBuilder {
        private final ActivityComponentImpl activityComponent;
        /**
         * Not final: it stays null until fragment() sets it, and a second call replaces the first
         * value.
         */
        private Fragment fragment;

        public Builder(ActivityComponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            // Returning the same builder lets the call chain straight into build().
            return this;
        }

        @Override
        public FragmentComponentImpl build() {
            // Each call makes a new component; two builds from one builder share the activity
            // component and fragment but are separate objects.
            return new FragmentComponentImpl(activityComponent, fragment);
        }
    }
}
