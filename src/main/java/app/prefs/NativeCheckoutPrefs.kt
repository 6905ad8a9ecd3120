/*
 * Reads and writes native checkout state in the "NativeCheckout" preferences file through
 * PrefsHelper, using the application context so callers need no Context. Saving a cart id also
 * records the current session's account reference alongside it, so the two are stored as a pair.
 * The anonymous access token is read back from a JSON string.
 */
package app.prefs

import auth.AnonymousUserAccessToken
import checkout.ServiceDataLayerObject
import com.google.gson.Gson
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder

object NativeCheckoutPrefs
{
   fun setCartId(value: String?)
   {
      PrefsHelper.putString(
         MainApplication.instance.applicationContext,
         "NativeCheckout",
         "cartId",
         value
      )

      // With no session, or a session without an account reference, null is written, which
      // SharedPreferences treats as removing the key.
      val serviceDataLayerObject = LoginHelperHolder.getInstance().sessionState.value as ServiceDataLayerObject?
      val accountRef = serviceDataLayerObject?.accountRef

      PrefsHelper.putString(
         MainApplication.instance.applicationContext,
         "NativeCheckout",
         "accRefForCartId",
         accountRef
      )
   }

   fun setLastCardOption(accountRef: String?, isGPay: Boolean)
   {
      PrefsHelper.putString(
         MainApplication.instance.applicationContext,
         "NativeCheckout",
         "lastCardOptionAccRef",
         accountRef
      )

      PrefsHelper.putBoolean(
         MainApplication.instance.applicationContext,
         "NativeCheckout",
         "lastCardOptionIsGPay",
         isGPay
      )
   }

   fun setSyncCartAlreadyNative(value: Boolean)
   {
      // Writes only when the value differs from the stored one, and a missing key counts as false.
      // Setting false on a fresh file therefore writes nothing.
      if (value != PrefsHelper.getBoolean(
                     MainApplication.instance.applicationContext,
                     "NativeCheckout",
                     "syncCartAlreadyNative",
                     false
              )
      ) {
         PrefsHelper.putBoolean(
            MainApplication.instance.applicationContext,
            "NativeCheckout",
            "syncCartAlreadyNative",
            value
         )
      }
   }

   fun getAnonymousAccessToken(): AnonymousUserAccessToken?
   {
      val anonymousAccessTokenJson = PrefsHelper.getString(
         MainApplication.instance.applicationContext,
         "NativeCheckout",
         "anonymousAccessToken",
         null
      )

      // A missing key yields null; otherwise the JSON is parsed into the token type with a new
      // Gson instance on each call.
      if (anonymousAccessTokenJson != null)
      {
         return Gson().fromJson(anonymousAccessTokenJson, AnonymousUserAccessToken::class.java)
      }

      return null
   }
}
