/*
 * Base activity that lazily builds a Hilt ActivityComponentManager and exposes its generated
 * component. Both constructors register an ActivityContextListener, so injection runs once a
 * context exists. That listener reads and sets the public injected flag, and it reaches the
 * component through generatedComponent, which creates the manager on first use.
 */
package uk.co.ralvavio.nbrownapp.credit.feature;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CreditApplicationActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so the unsynchronized first null check sees a fully constructed manager once
	 * another thread has published it.
	 */
	public volatile ActivityComponentManager componentManager;
	
	public final Object componentManagerLock;
	
	/**
	 * Set to true by ActivityContextListener; it stays false until injection has run.
	 */
	public boolean injected;
	
	public Hilt_CreditApplicationActivity() {
		super();
		componentManagerLock = new Object();
		injected = false;
		addOnContextAvailableListener(new ActivityContextListener(Hilt_CreditApplicationActivity.this));
	}
	
	public Hilt_CreditApplicationActivity(int contentLayoutId) {
		super(contentLayoutId);
		componentManagerLock = new Object();
		injected = false;
		// Repeats the no-argument constructor's setup, so injection is wired whichever constructor
		// a subclass calls.
		addOnContextAvailableListener(new ActivityContextListener(Hilt_CreditApplicationActivity.this));
	}
	
	// Lazily creates the component manager with double-checked locking.
	@Override
	public final ActivityComponentManager componentManager() {
		if (componentManager == null) {
			Object lock = componentManagerLock;
			synchronized(lock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(Hilt_CreditApplicationActivity.this);
				}
			}
		}
		return componentManager;
	}
	
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
	
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass's default factory through DefaultViewModelFactories, so view models
		// for this activity are created through Hilt's activity factory.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
