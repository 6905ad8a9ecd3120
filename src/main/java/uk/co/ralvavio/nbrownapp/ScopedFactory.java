package uk.co.ralvavio.nbrownapp;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Keeps the component and header image listener it was built with. Both are final and set once.
 */
public final class ScopedFactory implements ViewModelComponentBuilder {
    public final SingletonComponentImpl appComponent;
    public final ActivityRetainedComponentImpl headerImageListener;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    // The trailing int is not used; it only gives this constructor a distinct signature.
    public ScopedFactory(SingletonComponentImpl appComponent, ActivityRetainedComponentImpl headerImageListener, int ignored) {
        this(appComponent, headerImageListener);
    }

    /**
     * Reached only through the public constructor.
     */
    private ScopedFactory(SingletonComponentImpl arg1, ActivityRetainedComponentImpl arg2) {

        this.appComponent = arg1;
        this.headerImageListener = arg2;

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
        return new ViewModelComponentImpl(appComponent, headerImageListener, savedStateHandle, viewModelLifecycle, 0);
    }
}
