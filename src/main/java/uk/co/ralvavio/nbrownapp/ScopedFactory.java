package uk.co.ralvavio.nbrownapp;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Keeps the singleton and activity-retained components it was built with. Both are final and set once.
 */
public final class ScopedFactory implements ViewModelComponentBuilder {
    public final SingletonComponentImpl appComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    // The trailing int is not used; it only gives this constructor a distinct signature.
    public ScopedFactory(SingletonComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent, int ignored) {
        this(appComponent, retainedComponent);
    }

    /**
     * Reached only through the public constructor.
     */
    private ScopedFactory(SingletonComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent) {

        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;

    }

    @Override
    public ScopedFactory savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ScopedFactory viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle, viewModelLifecycle, 0);
    }
}
