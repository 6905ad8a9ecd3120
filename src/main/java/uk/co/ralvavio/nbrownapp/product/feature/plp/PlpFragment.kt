/*
 * Reads the screen's arguments as JSON, hosts the Compose navigation host and starts the first
 * product load. onCreateView must run before onViewCreated, because it fills viewModel.navArgs,
 * and onViewCreated reads navArgs to pick the title and the product source. Click streams are
 * collected in the view lifecycle scope, so collection stops when the view is destroyed. The
 * search runs in the view model's scope instead, so it is not cancelled with the view.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.di.Failure
import app.di.Success
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.products.data.ProductRepositoryImpl
import uk.co.ralvavio.nbrownapp.products.data.search.Url
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

internal class PlpFragment : PlpHiltFragment() {

    val viewModel: PlpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val argsJson = arguments?.getString(ARG_NAME)
        // Any exception while decoding, such as malformed JSON, is reported with the raw string. A
        // missing argument is reported with null.
        try {
            if (argsJson != null) {
                val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(PlpNavArgs::class.java)
                viewModel.navArgs.value = adapter.fromJson(argsJson)
            } else {
                viewModel.reportArgError(null)
            }
        } catch (e: Exception) {
            viewModel.reportArgError(argsJson)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                PlpNavHost(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A tapped product opens its page.
        viewLifecycleOwner.lifecycleScope.launch {
            // If the host activity is not a BaseActivity, the click is silently dropped. The same
            // applies to account clicks.
            viewModel.productClicks.collect { (activity as? BaseActivity)?.nbNavigator?.openPdp(it.sku7.value) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.accountClicks.collect {
                (activity as? BaseActivity)?.let { NavigationController.navigateTo(it.nbNavigator, NavDestination.ACCOUNT) }
            }
        }

        // Title: page title if set, otherwise the search term, otherwise empty
        viewModel.searchTermFlow.value =
            viewModel.navArgs.value?.let {
                // An empty title counts as missing. For example, pageTitle "" with searchTerm
                // "dresses" gives the title "dresses".
                it.pageTitle?.takeIf { title -> title.isNotEmpty() }
                    ?: it.searchTerm?.takeIf { term -> term.isNotEmpty() }
                    ?: ""
            } ?: ""

        val searchUrl = viewModel.navArgs.value?.searchUrl
        val searchTerm = viewModel.navArgs.value?.searchTerm
        // A search URL wins over a search term when both are set. With neither set, no request is
        // made and the products carried in the arguments are shown.
        when {
            !searchUrl.isNullOrEmpty() || !searchTerm.isNullOrEmpty() -> {
                val viewModel = viewModel
                viewModel.viewModelScope.launch {
                    val response = when {
                        !searchUrl.isNullOrEmpty() ->
                            (viewModel.productRepository as ProductRepositoryImpl)
                                .searchByRoute(Url(searchUrl))

                        !searchTerm.isNullOrEmpty() ->
                            (viewModel.productRepository as ProductRepositoryImpl)
                                .fetchSearchForText(searchTerm)

                        else -> null
                    }
                    // Failure only clears the loading flag, leaving the current list unchanged.
                    when (response) {
                        is Success -> viewModel.onSearchResponse(response.data)
                        is Failure -> viewModel.isLoadingMoreFlow.value = false
                        else -> viewModel.appendProducts(emptyList())
                    }
                }
            }

            else -> {
                viewModel.appendProducts(
                    products = viewModel.navArgs.value?.productsList
                )
            }
        }
    }

    companion object {
        /**
         * Bundle key under which the JSON-encoded PlpNavArgs are stored.
         */
        private const val ARG_NAME = "plpArgs"
    }
}
