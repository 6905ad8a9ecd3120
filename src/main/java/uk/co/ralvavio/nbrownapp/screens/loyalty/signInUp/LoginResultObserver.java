package uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.o0_2;

import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginResultObject;

public final class LoginResultObserver implements o0_2 {
    public final j0_2 $this_observeForeverWrapper;
    public final o0_2 $this_safelyObserveOnce;

    public LoginResultObserver(j0_2 liveData, o0_2 observer) {
        $this_observeForeverWrapper = liveData;
        $this_safelyObserveOnce = observer;
    }

    @Override
    public final void d(Object o) {
        LoginResultObject loginResultObject = (LoginResultObject) o;
        // Every non-null result is forwarded, including the one that goes on to the i(this) call.
        if (loginResultObject != null) {
            $this_safelyObserveOnce.d(loginResultObject);
        }
        // Only a non-null result with isLoggedIn false reaches i(this). Null and logged-in results
        // return early.
        if (loginResultObject == null || loginResultObject.isLoggedIn) {
            return;
        }
        $this_observeForeverWrapper.i(this);
    }
}
