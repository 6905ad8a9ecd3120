/*
 * Builds the AddressLookupApi client. It reads a JSON service endpoint from remote config under a
 * key chosen by the debug flag, parses it with Gson, turns it into a base URL and hands that to
 * ApiClientFactory.createService.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address;

import com.google.gson.Gson;

import addressapi.AddressLookupApi;
import checkout.ApiClientFactory;
import config2.ServiceEndpoint;
import uk.co.ralvavio.nbrownapp.dev.DevFlags;
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler;
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository;
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor;
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils;
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository;

public final class AddressLookupService extends BaseCheckoutRepository {
    public static final AddressLookupApi createLookupApi(AddressLookupService addressLookupService) {
        // getClass() throws NullPointerException on a null argument, so a null service fails here.
        addressLookupService.getClass();
        ApiClientFactory apiClientFactory = ApiClientFactory.INSTANCE;
        DevFlags.INSTANCE.getClass();
        // Debug builds read addressLookupConfig_debug, and all others read addressLookupConfig.
        String configKey = DevFlags.isDebugBuild ? "addressLookupConfig_debug" : "addressLookupConfig";
        RemoteConfigRepository.Companion.getClass();
        String configJson = RepositoryAccessor.getRepository().getConfigString(configKey);
        // A missing or empty config string makes fromJson return null, and the base URL is then
        // empty.
        ServiceEndpoint serviceEndpoint = new Gson().fromJson(configJson, ServiceEndpoint.class);
        String baseUrl = serviceEndpoint != null ? serviceEndpoint.getScheme() + "://" + serviceEndpoint.getHost() + serviceEndpoint.getPath() : "";
        ApiResponseHandler.Companion.getClass();
        return (AddressLookupApi) apiClientFactory.createService(AddressLookupApi.class, UrlUtils.Companion.appendTrailingSlash(baseUrl));
    }
}
