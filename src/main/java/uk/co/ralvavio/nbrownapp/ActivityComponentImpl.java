/*
 * Each activity component is tied to one Activity instance and that activity's retained component.
 * It is created by the retained component's builder and passes its references down to the fragment
 * and view model builders it hands out. Every getter here builds a new object on each call, and
 * nothing is cached.
 */
package uk.co.ralvavio.nbrownapp;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import java.util.Map;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import uk.co.ralvavio.nbrownapp.credit.feature.CreditFeatureMarker;
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingActivityComponent;
import uk.co.ralvavio.nbrownapp.screens.address.AddressActivityEntryPoint;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityComponent;
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivityComponent;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivityEntryPoint;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentEntryPoint;
import uk.co.ralvavio.nbrownapp.screens.splash.StartupComponent;
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewComponent;
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideComponent;
import zaldenex.ZaldenexViewComponent;

/**
 * The activity component: the Hilt_* activity bases cast their generated component to this and read
 * the singleton component's providers from it. It also gives the activity Hilt's view model factory
 * and builds its fragments' components.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        BaseActivityComponent, StartupComponent, MainActivityEntryPoint, OnboardingActivityComponent,
        SizeGuideComponent, CheckoutActivityComponent, NativeMakeAPaymentEntryPoint, AddressActivityEntryPoint,
        UrlWebViewComponent, CreditFeatureMarker, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        ZaldenexViewComponent {
    /**
     * Kept so that fragment components built from this one can reach singleton-scoped bindings.
     */
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    /**
     * The activity given to the Builder; null if the Builder's activity was never called before
     * build.
     */
    public final Activity activity;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a fresh factory on each call from the view model keys and a new view model
        // component builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /** Read by hiltViewModel() for view models scoped to a navigation back stack entry. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // The keys come from a static method of ViewModelComponentImpl, so every activity shares
        // the same map.
        return ViewModelComponentImpl.viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // The factory gets the singleton and retained components but not this activity component.
        // View models built through it therefore cannot reach objects held only at activity scope.
        return new ScopedFactory(singletonComponent, retainedComponent, 0);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The builder receives this component, so each fragment component can reach the activity,
        // retained and singleton components through it.
        return new FragmentComponentImpl.Builder(this);
    }

    /**
     * Build order: the retained component creates this builder, the caller sets the activity, then
     * calls build.
     */
    public static final class Builder implements ActivityComponentBuilder {
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl retainedComponent;
        /**
         * Not final, because the activity arrives after construction through the activity method.
         */
        private Activity activity;

        public Builder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public Builder activity(Activity activity) {
            // Returns the builder for chaining; a second call replaces the activity set earlier.
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponentImpl build() {
            // Each call returns a new component.
            return new ActivityComponentImpl(singletonComponent, retainedComponent, activity);
        }
    }
}
