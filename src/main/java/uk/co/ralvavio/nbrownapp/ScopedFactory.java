package uk.co.ralvavio.nbrownapp;

import component.ComponentBuilder;

/**
 * Keeps the component and header image listener it was built with. Both are final and set once.
 */
public final class ScopedFactory implements ComponentBuilder {
    public final AppComponent3 appComponent;
    public final HeaderImageListener headerImageListener;

    // The trailing int is not used; it only gives this constructor a distinct signature.
    public ScopedFactory(AppComponent3 appComponent, HeaderImageListener headerImageListener, int ignored) {
        this(appComponent, headerImageListener);
    }

    /**
     * Reached only through the public constructor.
     */
    private ScopedFactory(AppComponent3 arg1, HeaderImageListener arg2) {

        this.appComponent = arg1;
        this.headerImageListener = arg2;

    }


}
