/*
 * Maps an integer id to a view model by switching on it inside get(), taking each constructor
 * argument from the SingletonComponentImpl's provider fields and, for four ids, from the
 * view-model scope's SavedStateHandle. Because several of those providers are cached, many view
 * models built here share one dependency object, such as the build config service or the analytics
 * tracker. The component and scope are fixed at construction, so one factory always serves the
 * same graph and saved state.
 */
package uk.co.ralvavio.nbrownapp;

import android.content.Context;

import brand.Brand;
import brand.BuildConfigService;
import brand.BuildConfigServiceImpl;
import remoteconfig.RemoteConfigService;
import coroutines.AppDispatchers;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.ralvavio.nbrownapp.account.data.AccountMarker;
import uk.co.ralvavio.nbrownapp.auth.data.AuthMarker;
import uk.co.ralvavio.nbrownapp.core.act.ActMarker;
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMarker;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.credit.data.CreditDataMarker;
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CreditApplicationCompleteViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.declined.CreditApplicationDeclinedViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.step1.CreditApplicationStepOneViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.AddAddressViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.ChangeAddressViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoViewModel;
import uk.co.ralvavio.nbrownapp.credit.feature.step3.CreditApplicationStepThreeViewModel;
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository;
import uk.co.ralvavio.nbrownapp.login.data.LoginDataSource;
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository;
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingViewModel;
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel;
import uk.co.ralvavio.nbrownapp.products.data.ProductsDataMarker;
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.plp.ProductListPageViewModel;
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.ProductDetailsPageViewModel;
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideViewModel;
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistMarker;
import uk.co.ralvavio.nbrownapp.wishlist.feature.WishlistViewModel;

/**
 * A provider for one view model, chosen by id. Every dependency is pulled from the app component
 * when get runs. View models that take a SavedStateHandle receive it from the given scope.
 */
public final class ViewModelFactory implements Provider {
  /**
   * Must be non-null for every id except 8, since every other case reads at least one of its
   * fields.
   */
  public final SingletonComponentImpl appComponent;
  /**
   * Other ids never dereference it, so a null scope only matters for the four ids named in get().
   */
  public final ViewModelComponentImpl scope;
  /**
   * Meant to be 0 to 15; the constructor does not check it, so an unknown id shows up only as the
   * AssertionError thrown by get().
   */
  public final int id;

  /**
   * retainedComponent is accepted but not stored. Only the component, the scope and the id are
   * kept.
   */
  public ViewModelFactory(
      SingletonComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent, ViewModelComponentImpl scope, int id) {
    this.appComponent = appComponent;
    this.scope = scope;
    this.id = id;
  }

  // Builds the view model selected by id from the component's providers.
  @Override
  public final Object get() {
    // Each call builds a new view model, and nothing is cached here. Ids 3, 6, 7 and 10 read
    // scope.savedStateHandle, so scope must not be null for them.
    switch (id) {
    // Ids follow the alphabetical order of the view-model class names, which is why step three (6)
    // comes before step two (7).
    case 0:
      return new AddAddressViewModel((AddressLookupMarker) appComponent.addressLookupRepository.get());
    case 1:
      // BagViewModel takes its WishListRepository from the id-48 provider, not the id-20 one that
      // the PLP and wishlist view models use.
      return new BagViewModel(
          (WishListRepository) appComponent.wishListRepositoryProvider.get(),
          (CartRepository) appComponent.bagRepositoryProvider.get(),
          (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(),
          (AppDispatchers) appComponent.appDispatchers.get()
      );
    case 2:
      return new ChangeAddressViewModel((AccountMarker) appComponent.accountRepository.get());
    case 3:
      return new CreditApplicationCompleteViewModel(
          (BuildConfigService) appComponent.buildConfigService.get(),
          scope.savedStateHandle
      );
    case 4:
      return new CreditApplicationDeclinedViewModel((BuildConfigService) appComponent.buildConfigService.get());
    case 5: {
      // The context comes from the module field rather than from a provider, and checkNotNull
      // throws a NullPointerException before any repository provider below is called.
      Context context = appComponent.applicationModule.context;
      Preconditions.checkNotNull(context);
      return new CreditApplicationStepOneViewModel(
          context,
          (AddressLookupMarker) appComponent.addressLookupRepository.get(),
          (CreditDataMarker) appComponent.creditRepository.get(),
          (LoginDataSource) appComponent.loginRepository.get(),
          (AuthMarker) appComponent.authRepository.get(),
          (BuildConfigService) appComponent.buildConfigService.get()
      );
    }
    case 6:
      return new CreditApplicationStepThreeViewModel(
          (CreditDataMarker) appComponent.creditRepository.get(),
          (LoginDataSource) appComponent.loginRepository.get(),
          (BuildConfigService) appComponent.buildConfigService.get(),
          scope.savedStateHandle
      );
    case 7:
      return new CreditApplicationStepTwoViewModel(
          (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(),
          (BuildConfigService) appComponent.buildConfigService.get(),
          scope.savedStateHandle
      );
    case 8:
      // The only case that reads neither the component nor the scope.
      return new ManualAddressViewModel();
    // The build config service is fetched before the context check, so its provider runs even when the
    // check then throws.
    case 9: {
      // Cast to the concrete BuildConfigServiceImpl, unlike cases 3 to 7, which use the
      // BuildConfigService interface; any other class behind id 0 would throw ClassCastException
      // only in this case.
      BuildConfigServiceImpl buildConfigService = (BuildConfigServiceImpl) appComponent.buildConfigService.get();
      Context context = appComponent.applicationModule.context;
      Preconditions.checkNotNull(context);
      return new OnboardingViewModel(
          buildConfigService,
          context
      );
    }
    case 10:
      // Takes the handle first and the tracker second, the reverse of the order step two uses.
      return new PaymentBaseViewModel(
          scope.savedStateHandle,
          (AnalyticsTracker) appComponent.analyticsTrackerProvider.get()
      );
    case 11:
      // actRepository and the tracker and remote-config providers are cached singletons, while the
      // product provider and the id-20 wishlist provider are not wrapped in DoubleCheck.
      return new PlpViewModel(
          (ActMarker) appComponent.actRepository.get(),
          (ProductsDataMarker) appComponent.productRepositoryProvider.get(),
          (WishlistMarker) appComponent.wishlistRepositoryProvider.get(),
          (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(),
          (RemoteConfigService) appComponent.remoteConfigServiceProvider.get()
      );
    case 12:
      return new ProductDetailsPageViewModel((AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
    case 13:
      return new ProductListPageViewModel((AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
    // This case takes the brand (id 1), unlike the other cases, which take the AnalyticsTracker
    // (id 14).
    case 14:
      return new SizeGuideViewModel((Brand) appComponent.brand.get());
    case 15:
      // Takes the same objects as PlpViewModel without the remote config service, in a different
      // order: act, tracker, products, wishlist.
      return new WishlistViewModel(
          (ActMarker) appComponent.actRepository.get(),
          (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(),
          (ProductsDataMarker) appComponent.productRepositoryProvider.get(),
          (WishlistMarker) appComponent.wishlistRepositoryProvider.get()
      );
      // Any id with no case, for example 16 or -1, ends here, and the id becomes the error's
      // message.
      default:
          throw new AssertionError(id);
    }
  }
}
