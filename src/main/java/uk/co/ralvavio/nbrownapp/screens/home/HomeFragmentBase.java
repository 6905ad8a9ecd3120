/*
 * Gives HomeFragment its Hilt wiring: a per-fragment component, a context wrapper bound to it, and
 * a ViewModel factory that can build injected ViewModels. Either attach callback first builds the
 * wrapper. Then, on the first attach only, it casts the component to HomeEntryPoint and reads an
 * AnalyticsTracker from its singleton component. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and the casts require every instance to be a HomeFragment.
 */
package uk.co.ralvavio.nbrownapp.screens.home;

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
import uk.co.ralvavio.nbrownapp.screens.main.MainMenuBase;

public abstract class HomeFragmentBase extends MainMenuBase implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * when another thread created it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock=new Object();
    /**
     * Set before the component is read, so any later onAttach, from either overload, skips this
     * work.
     */
    public boolean injected=false;
    public ContextWrapper contextWrapper;
    /**
     * Holds whether the getContext fix flag is disabled; when true, getContext keeps returning the
     * wrapper after detach.
     */
    public boolean isHiltContext;
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper=contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, or the stored
        // component would point at the old one.
        Preconditions.checkState(wrapper==null||FragmentComponentManager.findActivity(wrapper)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if(!injected) {
            injected=true;
            HomeEntryPoint ep=(HomeEntryPoint)generatedComponent();
            HomeFragment homeFragment=(HomeFragment)this;
            // the tracker is resolved from the component but not stored
            AnalyticsTracker analyticsTracker=(AnalyticsTracker)((FragmentComponentImpl)ep).singletonComponent.analyticsTrackerProvider.get();
        }
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if(!injected) {
            injected=true;
            HomeEntryPoint ep=(HomeEntryPoint)generatedComponent();
            HomeFragment homeFragment=(HomeFragment)this;
            // the tracker is resolved from the component but not stored
            AnalyticsTracker analyticsTracker=(AnalyticsTracker)((FragmentComponentImpl)ep).singletonComponent.analyticsTrackerProvider.get();
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater=super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context bound to this fragment rather than the
        // bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
    }
    @Override
    public final Object generatedComponent() {
        if(componentManager==null) {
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
            contextWrapper=FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext=FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Example: once the fragment is detached, super.getContext() is null, so this returns null
        // unless the flag is set, in which case the old wrapper comes back.
        if(super.getContext()!=null||isHiltContext) {
            initContextWrapper();
            return contextWrapper;
        }
        return null;
    }
}
