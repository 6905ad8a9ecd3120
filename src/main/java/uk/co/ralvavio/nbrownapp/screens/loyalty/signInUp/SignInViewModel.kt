/*
 * Holds signedInState for the sign-in layout. It starts false, and the fragment sets it from
 * session and login results.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper2
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder

class SignInViewModel (loginUserHelper: LoginHelper2 = LoginHelperHolder.getInstance()) : ViewModel()
{
    val signedInState     = MutableLiveData<Boolean?>(false)

}
