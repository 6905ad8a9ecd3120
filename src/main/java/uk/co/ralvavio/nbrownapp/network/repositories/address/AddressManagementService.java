/*
 * Builds the AddressManagementApi client from the mobile gateway endpoint in remote config. It
 * puts the port into the URL, adds a fixed address-management-service/ segment, and creates the
 * client through ApiClientFactory.createServiceWithAppCheck rather than createService.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address;

import addressapi.AddressManagementApi;
import checkout.ApiClientFactory;
import config2.ServiceEndpoint;
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler;
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository;
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor;
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils;
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository;

public final class AddressManagementService extends BaseCheckoutRepository {
    public static final AddressManagementApi createManagementApi(AddressManagementService addressManagementService) {
        // getClass() throws NullPointerException on a null argument, so a null service fails here.
        addressManagementService.getClass();
        ApiClientFactory apiClientFactory = ApiClientFactory.INSTANCE;
        RemoteConfigRepository.Companion.getClass();
        ServiceEndpoint endpoint = RepositoryAccessor.getRepository().getMobileGatewayConfig(false);
        // Each of the four parts falls back to null when getMobileGatewayConfig(false) returns
        // null.
        String scheme = endpoint != null ? endpoint.getScheme() : null;
        String host = endpoint != null ? endpoint.getHost() : null;
        Integer port = endpoint != null ? Integer.valueOf(endpoint.getPort()) : null;
        String path = endpoint != null ? endpoint.getPath() : null;
        String url = scheme + "://" + host + ":" + port + path;
        ApiResponseHandler.Companion.getClass();
        String baseUrl = UrlUtils.Companion.appendTrailingSlash(url);
        return (AddressManagementApi) apiClientFactory.createServiceWithAppCheck(AddressManagementApi.class, baseUrl + "address-management-service/");
    }
}
