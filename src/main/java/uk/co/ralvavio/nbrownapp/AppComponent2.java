package uk.co.ralvavio.nbrownapp;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component: the Hilt fragment bases cast their generated component to this and read
 * the singleton component's providers from it.
 */
public final class AppComponent2 implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint {
    public final AppComponent3 singletonComponent;
    public final AppComponent activityComponent;
    public final Fragment fragment;

    public AppComponent2(AppComponent activityComponent, Fragment fragment) {
        this.singletonComponent = activityComponent.singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    public static final class Builder implements FragmentComponentBuilder {
        private final AppComponent activityComponent;
        private Fragment fragment;

        public Builder(AppComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public AppComponent2 build() {
            return new AppComponent2(activityComponent, fragment);
        }
    }
}
