package uk.co.ralvavio.nbrownapp.screens.contentWebview

import uk.co.ralvavio.nbrownapp.screens.urlwebview.maskSensitiveView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.WebviewActivityBinding
import uk.co.ralvavio.nbrownapp.network.objects.cms.Page
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import webview.ContentWebChromeClient
import webview.ContentWebViewClient

/**
 * Activity used for displaying rich content html string, where it is loaded into a WebView object
 */
class ContentWebViewActivity : BaseActivity() {

    lateinit var binding: WebviewActivityBinding

    /**
     * Callers must put a Page under PAGE_KEY; the cast below throws if the extra
     * is missing or of another type.
     */
    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)

        // View binding for the Activity
        binding = WebviewActivityBinding.inflate(LayoutInflater.from(this))

        /** Set content view as the binding root */
        setContentView(binding.root)

        // After inflating the view, we can now use the view to modify the screen settings
        with(binding.webView.settings) {
            // A blank remote-config value falls back to the system http.agent property, or an
            // empty string if that is unset.
            val configUserAgent = RepositoryAccessor.repository.remoteConfig.getString("overrideUserAgentString")
            userAgentString =
                if (configUserAgent.isBlank()) System.getProperty("http.agent") ?: "" else configUserAgent
        }

        // Configures a webview and attach event listeners to it
        with(binding.webView) {
            with(settings) {
                javaScriptEnabled = true
            }
            maskSensitiveView(this)
            webChromeClient = ContentWebChromeClient()
            webViewClient = ContentWebViewClient()
        }

        // Load the html as string to the webview
        binding.webView.let { view ->
            val page: Page = intent.getSerializableExtra(PAGE_KEY) as Page
            page.content?.let {
                // With no base URL, relative links and resource paths in the content have nothing
                // to resolve against.
                view.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
            }
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        // Hidden at once because the html comes from the intent, not from a fetch.
        binding.loadingView.visibility = View.GONE
    }

    companion object {
        const val PAGE_KEY = "PAGE_KEY"
    }
}
