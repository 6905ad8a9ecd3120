package uk.co.ralvavio.nbrownapp.screens.main;

import kotlin.Unit;

import uk.co.ralvavio.nbrownapp.MainApplication;

public final class StringEventCollector implements kotlinx.coroutines.flow.k_2 {
    public final MainActivity activity;

    public StringEventCollector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // kotlinx.coroutines.flow.k_2
    public final Object h(Object obj, kotlin.coroutines.f_2 continuation) {
        // Values must be Strings or the cast throws. The appState call with null always runs
        // before handleDeepLink.
        String str = (String) obj;
        MainApplication.appState.l(null);
        MainIntents mainIntents = MainActivity.INSTANCE;
        this.activity.handleDeepLink(str);
        return Unit.a;
    }
}
