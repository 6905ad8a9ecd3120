/*
 * Implements ServiceProvider around the StartupManager it was built with. Context requests are
 * forwarded to it. The BaseUrlManager is held in a public field that nothing here reads.
 */
package uk.co.ralvavio.nbrownapp;

import app.config.BaseUrlManager;
import android.content.Context;

import provider.ServiceProvider;

public final class DependencyHolder implements ServiceProvider {
    public final StartupManager delegate;
    public final BaseUrlManager provider;

    public DependencyHolder(StartupManager delegate, BaseUrlManager provider) {
        this.delegate = delegate;
        this.provider = provider;
    }

    @Override
    public StartupManager getDependencies() {
        return delegate;
    }

    @Override
    public Context getContext() {
        // Forwards to delegate on each call, so a null delegate throws NullPointerException here.
        return delegate.getContext();
    }
}
