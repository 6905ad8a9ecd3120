package uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginResultObject;

public final class LoginResultObserver implements Observer<Object> {
    public final LiveData $this_observeForeverWrapper;
    public final Observer $this_safelyObserveOnce;

    public LoginResultObserver(LiveData liveData, Observer observer) {
        $this_observeForeverWrapper = liveData;
        $this_safelyObserveOnce = observer;
    }

    @Override
    public final void onChanged(Object o) {
        LoginResultObject loginResultObject = (LoginResultObject) o;
        // Every non-null result is forwarded, including the one that goes on to the removeObserver(this) call.
        if (loginResultObject != null) {
            $this_safelyObserveOnce.onChanged(loginResultObject);
        }
        // Only a non-null result with isLoggedIn false reaches removeObserver(this). Null and logged-in results
        // return early.
        if (loginResultObject == null || loginResultObject.isLoggedIn()) {
            return;
        }
        $this_observeForeverWrapper.removeObserver(this);
    }
}
