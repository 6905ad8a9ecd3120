/*
 * Builds one factory per view model class when constructed, and hands them out as a
 * class-to-provider map for Hilt's view model lookup. The private constructor stores the
 * SavedStateHandle first, then creates sixteen ViewModelFactory objects, each given both parent
 * components, this component and its own index. getHiltViewModelMap pairs factory i with
 * VIEW_MODELS[i], so the index passed at construction and the position in VIEW_MODELS must agree.
 * No assisted view models are offered. viewModelKeys returns the same classes as keys, each with
 * the value true.
 */
package uk.co.ralvavio.nbrownapp;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import uk.co.ralvavio.nbrownapp.credit.feature.complete.CreditApplicationCompleteViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.declined.CreditApplicationDeclinedViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.step1.CreditApplicationStepOneViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.AddAddressViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.ChangeAddressViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.step3.CreditApplicationStepThreeViewModel;
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingViewModel;
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel;
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.plp.ProductListPageViewModel;
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.ProductDetailsPageViewModel;
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideViewModel;
import uk.co.ralvavio.nbrownapp.wishlist.feature.WishlistViewModel;

public final class ViewModelComponentImpl extends ComponentBase {
    /**
     * The handle is public and final and is assigned before any factory is created. Each factory
     * receives this component, so it can read the handle through it.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * The fields are declared in text order (0, 1, 10 to 15, then 2 to 9). What decides the
     * pairing is the index each factory receives in the constructor and its slot in
     * getHiltViewModelMap, not the declaration order.
     */
    public final ViewModelFactory provider0;

    public final ViewModelFactory provider1;

    public final ViewModelFactory provider10;

    public final ViewModelFactory provider11;

    public final ViewModelFactory provider12;

    public final ViewModelFactory provider13;

    public final ViewModelFactory provider14;

    public final ViewModelFactory provider15;

    public final ViewModelFactory provider2;

    public final ViewModelFactory provider3;

    public final ViewModelFactory provider4;

    public final ViewModelFactory provider5;

    public final ViewModelFactory provider6;

    public final ViewModelFactory provider7;

    public final ViewModelFactory provider8;

    public final ViewModelFactory provider9;

    // The trailing int only distinguishes this accessible constructor from the private one.
    public ViewModelComponentImpl(SingletonComponentImpl appComponent, ActivityRetainedComponentImpl parentComponent, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle, int unusedMarker) {
        // Delegates with the first four arguments unchanged. The int is dropped and never read.
        this(appComponent, parentComponent, savedStateHandle, viewModelLifecycle);
    }

    private ViewModelComponentImpl(SingletonComponentImpl appComponent, ActivityRetainedComponentImpl parentComponent, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.savedStateHandle = savedStateHandle;
        // savedStateHandle is set above before any factory exists, but this is passed while the later
        // provider fields are still null. A factory must not read another provider from its own
        // constructor.
        this.provider0 = new ViewModelFactory(appComponent, parentComponent, this, 0);
        // provider1 gets index 1 and sits at slot 1 of the array in getHiltViewModelMap, which
        // pairs it with VIEW_MODELS[1], BagViewModel. Changing one of these without the other puts
        // a factory under the wrong class.
        this.provider1 = new ViewModelFactory(appComponent, parentComponent, this, 1);
        this.provider2 = new ViewModelFactory(appComponent, parentComponent, this, 2);
        this.provider3 = new ViewModelFactory(appComponent, parentComponent, this, 3);
        this.provider4 = new ViewModelFactory(appComponent, parentComponent, this, 4);
        this.provider5 = new ViewModelFactory(appComponent, parentComponent, this, 5);
        this.provider6 = new ViewModelFactory(appComponent, parentComponent, this, 6);
        this.provider7 = new ViewModelFactory(appComponent, parentComponent, this, 7);
        this.provider8 = new ViewModelFactory(appComponent, parentComponent, this, 8);
        this.provider9 = new ViewModelFactory(appComponent, parentComponent, this, 9);
        this.provider10 = new ViewModelFactory(appComponent, parentComponent, this, 10);
        this.provider11 = new ViewModelFactory(appComponent, parentComponent, this, 11);
        this.provider12 = new ViewModelFactory(appComponent, parentComponent, this, 12);
        this.provider13 = new ViewModelFactory(appComponent, parentComponent, this, 13);
        this.provider14 = new ViewModelFactory(appComponent, parentComponent, this, 14);
        // The last factory, index 15, pairs with WishlistViewModel, the sixteenth entry of
        // VIEW_MODELS.
        this.provider15 = new ViewModelFactory(appComponent, parentComponent, this, 15);
    }

    // The view model classes by provider index; Hilt's factory builds these through the component.
    static final Class<?>[] VIEW_MODELS = {
        AddAddressViewModel.class, BagViewModel.class, ChangeAddressViewModel.class,
        CreditApplicationCompleteViewModel.class, CreditApplicationDeclinedViewModel.class,
        CreditApplicationStepOneViewModel.class, CreditApplicationStepThreeViewModel.class,
        CreditApplicationStepTwoViewModel.class, ManualAddressViewModel.class, OnboardingViewModel.class,
        PaymentBaseViewModel.class, PlpViewModel.class, ProductDetailsPageViewModel.class,
        ProductListPageViewModel.class, SizeGuideViewModel.class, WishlistViewModel.class
    };

    /**
     * Builds a fresh insertion-ordered map on each call, one entry per VIEW_MODELS class, each
     * with the value TRUE. The map is mutable, but a caller's changes do not reach the array or
     * later calls. A class listed twice would keep only one entry.
     */
    static Map<Class<?>, Boolean> viewModelKeys() {
        Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
        for (Class<?> viewModel : VIEW_MODELS) {
            keys.put(viewModel, Boolean.TRUE);
        }
        return keys;
    }

    /**
     * Collects the factories in numeric order, then maps VIEW_MODELS[i] to providers[i]. The loop
     * runs to the provider count, so a VIEW_MODELS array shorter than sixteen throws
     * ArrayIndexOutOfBoundsException, and a longer one leaves its extra classes unmapped. A new
     * map is built on each call, and the raw Provider cast skips the compile-time check of the
     * type argument.
     */
    @Override
    public Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        ViewModelFactory[] providers = {provider0, provider1, provider2, provider3, provider4, provider5, provider6,
            provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15};
        Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> map = new LinkedHashMap<>();
        for (int i = 0; i < providers.length; i++) {
            map.put(VIEW_MODELS[i], (Provider) providers[i]);
        }
        return map;
    }

    /**
     * Returns the shared immutable empty map, so no class has an assisted entry and a put on the
     * result throws UnsupportedOperationException.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
