/*
 * Persists OkHttp cookies in the WebView's CookieManager, so network clients and WebViews share
 * one cookie store.
 */
package checkout

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * This [CookieJar] stores and loads cookies through the WebView's [CookieManager].
 */
class WebViewCookieJar : CookieJar {

  val cookieManager = CookieManager.getInstance()

  override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
    for (cookie in cookies) {
      cookieManager.setCookie(url.toString(), cookie.toString())
    }
  }

  override fun loadForRequest(url: HttpUrl): List<Cookie> {
    val cookies = cookieManager.getCookie(url.toString())

    // A null or empty cookie string yields no cookies. Otherwise each ";" part is parsed against
    // the URL, and any part Cookie.parse rejects is dropped.
    return if (cookies != null && cookies.isNotEmpty()) {
      cookies.split(";")
          .mapNotNull { cookieString -> Cookie.parse(url, cookieString) }
    } else {
      emptyList()
    }
  }
}
