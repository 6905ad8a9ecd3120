/*
 * Flow collector that treats each emitted value as a deep-link string. It first sets
 * MainApplication.appState to null, then passes the string to MainActivity.handleDeepLink, and
 * returns Unit so emit finishes without suspending.
 */
package uk.co.ralvavio.nbrownapp.screens.main;

import kotlin.Unit;

import uk.co.ralvavio.nbrownapp.MainApplication;

public final class StringEventCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final MainActivity activity;

    public StringEventCollector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        String str = (String) obj;
        MainApplication.appState.setValue(null);
        MainIntents mainIntents = MainIntents.INSTANCE;
        this.activity.handleDeepLink(str);
        return Unit.INSTANCE;
    }
}
