/*
 * Hilt wiring behind ZenriMexFragment; its methods share state through the component manager,
 * injected flag and context wrapper fields. The Activity overload of onAttach first checks that
 * any existing wrapper belongs to the same activity. Both overloads then build the wrapper once
 * and inject. getContext and onGetLayoutInflater hand out this fragment's wrapped context, and the
 * cast in injectIfNecessary requires the instance to be a ZenriMexFragment.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import uk.co.ralvavio.nbrownapp.FragmentComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;
import uk.co.ralvavio.nbrownapp.screens.main.MainScreenBase;

/**
 * Base for ZenriMexFragment that builds its Hilt component lazily and injects analyticsService
 * on the first attach.
 */
public abstract class ZenriMexFragmentBase extends MainScreenBase implements GeneratedComponentManager<Object> {
    /**
     * Published through a volatile write, so generatedComponent can read it without the lock once
     * set.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock=new Object();
    public boolean injected=false;
    public ContextWrapper contextWrapper;
    /**
     * True when the getContext fix flag is disabled, which lets getContext keep returning the
     * wrapper after the host context is gone.
     */
    public boolean isHiltContext;
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper=contextWrapper;
        Preconditions.checkState(wrapper==null||FragmentComponentManager.findActivity(wrapper)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater=super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper bound to this fragment instead of the bare host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
    }
    @Override
    public final Object generatedComponent() {
        if(componentManager==null) {
            // Only the first caller creates the manager; later callers find it set on the recheck
            // under componentLock.
            synchronized(componentLock) {
                if(componentManager==null) {
                    componentManager=new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public final void initContextWrapper() {
        if(contextWrapper==null) {
            // The wrapper is built from the first host context and kept, which is why
            // onAttach(Activity) rejects a later, different activity.
            contextWrapper=FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext=FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public final void injectIfNecessary() {
        if(!injected) {
            injected=true;
            ZenriMexEntryPoint ep=(ZenriMexEntryPoint)generatedComponent();
            ((ZenriMexFragment)this).analyticsService=(AnalyticsTracker)((FragmentComponentImpl)ep).singletonComponent.analyticsTrackerProvider.get();
        }
    }
    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null, so this returns the old wrapper only
        // if the flag is set, and null otherwise.
        if(super.getContext()!=null||isHiltContext) {
            initContextWrapper();
            return contextWrapper;
        }
        return null;
    }
}
