/*
 * Builds the shop's category tree and publishes it through LiveData. loadNavigationItems flags
 * loading, then reads the remote-config switch navigation_service_enabled. When the switch is on,
 * it parses a service endpoint and OAuth credentials from remote config, builds a SearchApi-backed
 * ApiRepository and hands the load to a CategoriesResponseHandler. When it is off, it converts CMS
 * categories on the spot, publishes them and clears loading. Setup problems on the service path go
 * to the handler's onError with ErrorCode.GENERAL_ERROR. mapCmsCategory and mapCategory are static
 * recursive converters into CategoryObject trees that drop invalid nodes. Because setValue is
 * used, loadNavigationItems has to run on the main thread.
 */
package uk.co.ralvavio.nbrownapp.screens.shop;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import checkout.ApiClientFactory;
import com.google.gson.Gson;
import app.config.FeatureFlags;
import config2.OAuth;
import config2.ServiceEndpoint;
import ui.message.Event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import logging.Logger2;
import app.content.model.NavigationNode;

import uk.co.ralvavio.nbrownapp.dev.DevFlags;
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode;
import uk.co.ralvavio.nbrownapp.network.objects.cms.Category;
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository;
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider;
import uk.co.ralvavio.nbrownapp.network.repositories.ApiRepository;
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler;
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository;
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor;
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils;
import uk.co.ralvavio.nbrownapp.network.services.SearchApi;

public final class ShopViewModel extends ViewModel {
    /**
     * Set to an Event holding TRUE when a load starts.
     */
    public final MutableLiveData<Event<Boolean>> loadingState = new MutableLiveData<>();
    /**
     * Receives the list of CategoryObject roots produced from CMS data.
     */
    public final MutableLiveData categories = new MutableLiveData();
    public final MutableLiveData errors = new MutableLiveData();
    public final MutableLiveData<Boolean> navigationEnabled = new MutableLiveData<>(Boolean.FALSE);

    // Carrega os itens de navegação da loja pelo serviço de navegação, quando ativado
    // na configuração remota, ou pelas categorias do CMS.
    public final void loadNavigationItems() {
        this.loadingState.setValue(new Event(Boolean.TRUE));
        Boolean serviceEnabled = RepositoryAccessor.getRepository().getRemoteConfig().getBoolean("navigation_service_enabled");

        if(serviceEnabled){
            ApiClientFactory clientFactory = ApiClientFactory.INSTANCE;
            boolean debugBuild = DevFlags.isDebugBuild;

            // Debug builds read the _debug variant of the remote-config key.
            String config = debugBuild ? "navigationServiceConfig_debug" : "navigationServiceConfig";
            String configJson = RepositoryAccessor.getRepository().getRemoteConfig().getString(config);

            ServiceEndpoint endpoint = (new Gson()).fromJson(configJson, ServiceEndpoint.class);
            // A null endpoint ends the load with GENERAL_ERROR through a fresh handler, before any
            // client is built.
            if (endpoint == null) {
                ErrorCode missingConfig = ErrorCode.GENERAL_ERROR;
                new CategoriesResponseHandler(this).onError(missingConfig.getCode(), missingConfig.getMessage());
                return;
            }
            // The base URL is scheme + "://" + host + path, run through
            // UrlUtils.appendTrailingSlash before it reaches createService.
            String baseUrl = endpoint.getScheme() + "://" + endpoint.getHost() + endpoint.getPath();
            Object service = clientFactory.createService(SearchApi.class, UrlUtils.Companion.appendTrailingSlash(baseUrl));
            ApiRepository repository = new ApiRepository((SearchApi)service);
            CategoriesResponseHandler handler = new CategoriesResponseHandler(this);
            String oauthConfig = debugBuild ? "navigationServiceConfig_debug" : "navigationServiceConfig";

            OAuth credentials;
            // Any Throwable while reading or parsing the config, including a null parse result, is
            // logged and treated as missing credentials.
            try {
                String oauthJson = RepositoryAccessor.getRepository().getRemoteConfig().getString(oauthConfig);
                credentials = (new Gson()).fromJson(oauthJson, ServiceEndpoint.class).getOAuth();
            } catch (Throwable error) {
                Logger2.logError("config not found for navigation service", error);
                credentials = null;
            }

            // With no credentials the request is never made; the handler reports GENERAL_ERROR
            // instead.
            if (credentials == null) {
                ErrorCode errorCode = ErrorCode.GENERAL_ERROR;
                String message = errorCode.getMessage();
                handler.onError(errorCode.getCode(), message);
            } else {
                repository.loadCategories(credentials, handler);
            }

        } else {
            // Fallback: load categories
            List cmsCategories = CmsContentRepositoryProvider.INSTANCE.getInstance().getContentData().getCategories();
            // A missing CMS category list is replaced with an empty list, so the loop never iterates
            // null.
            if (cmsCategories == null) {
                cmsCategories = CollectionsKt.emptyList();
            }

            MutableLiveData data = this.categories;
            Iterable listParam = (Iterable) cmsCategories;

            // Categories that mapCmsCategory rejects are dropped, so the published list can be
            // shorter than the CMS list, or empty.
            Collection<Object> mapped = new ArrayList<Object>();
            for (Object element : listParam) {
                CategoryObject item = mapCmsCategory((Category) element);
                if (item != null) {
                    mapped.add(item);
                }
            }
            data.setValue(mapped);

            // Loading ends here only on the CMS path, right after categories is set.
            this.loadingState.setValue(new Event(Boolean.FALSE));
        }
    }

    /**
     * Returns null unless relativeUrl and name are both non-empty. Example: a category with
     * relativeUrl /dresses, name Dresses and two children, one of them nameless, yields Dresses
     * with subcategories [View All → /dresses, first child].
     */
    public static CategoryObject mapCmsCategory(Category category) {
        // Stays null for a leaf, so leaves carry null rather than an empty subcategory list.
        ArrayList<CategoryObject> subcategories = null;

        String text = category.getRelativeUrl();
        if (text != null && text.length() != 0) {
            text = category.getName();
            if (text != null && text.length() != 0) {
                Collection<?> additional = (Collection) category.getAdditionalCategories();
                if (additional != null && !additional.isEmpty()) {
                    subcategories = new ArrayList();
                    // A first entry titled "View All" reuses the parent's relativeUrl. It is added
                    // even when every child is later rejected, which leaves a one-item list.
                    subcategories.add(new CategoryObject(category.getRelativeUrl(), "View All", null, null));
                    Iterable<?> listParam = (Iterable) category.getAdditionalCategories();
                    Collection<Object> mapped = new ArrayList<Object>();
                    // Children go through the same checks recursively, to any depth.
                    for (Object element : listParam) {
                        Category child = (Category) element;
                        CategoryObject childItem = mapCmsCategory(child);
                        if (childItem != null) {
                            mapped.add(childItem);
                        }
                    }
                    subcategories.addAll((Collection) mapped);
                }

                return new CategoryObject(category.getRelativeUrl(), category.getName(), subcategories, null);
            }
        }

        return null;
    }

    /**
     * Returns null for nodes not flagged for the mobile app or with an empty urlPath or title.
     * Unlike mapCmsCategory, no "View All" entry is added.
     */
    public static CategoryObject mapCategory(NavigationNode node) {
        List children = null;
        if (!node.isMobileApp() || node.getUrlPath().length() == 0 || node.getTitle().length() == 0) {
            return null;
        }

        String path;
        // Garante o prefixo "/shop/c/" no caminho
        if (kotlin.text.StringsKt.startsWith(node.getUrlPath(), "/shop/c/", false)) {
            // Example: "dresses" becomes "/shop/c/dresses", while "/shop/c/dresses" is kept as is.
            // The prefix test is case-sensitive.
            path = node.getUrlPath();
        } else {
            path = "/shop/c/" + node.getUrlPath();
        }

        // Child
        Collection<?> childNodes = (Collection) node.getNavigationNode();
        // Null or empty child lists leave children null. If child nodes exist but all are
        // rejected, children is an empty list instead.
        if (childNodes != null && !childNodes.isEmpty()) {
            children = new ArrayList();
            Iterable<?> listParam = (Iterable) node.getNavigationNode();
            Collection<Object> mapped = new ArrayList<Object>();
            Iterator iterator = listParam.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                NavigationNode child = (NavigationNode) element;
                CategoryObject childItem = mapCategory(child);
                if (childItem != null) {
                    mapped.add(childItem);
                }
            }

            children.addAll((Collection) mapped);
        }

        return new CategoryObject(path, node.getTitle(), children, null);
    }

}
