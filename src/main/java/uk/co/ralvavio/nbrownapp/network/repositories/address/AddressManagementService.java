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
        addressManagementService.getClass();
        ApiClientFactory apiClientFactory = ApiClientFactory.INSTANCE;
        RemoteConfigRepository.Companion.getClass();
        // The endpoint may be null. String concatenation then yields the literal text "null" in
        // each part, not an exception.
        ServiceEndpoint f = RepositoryAccessor.getRepository().getMobileGatewayConfig(false);
        String scheme = f != null ? f.getScheme() : null;
        String host = f != null ? f.getHost() : null;
        Integer valueOf = f != null ? Integer.valueOf(f.getPort()) : null;
        String str = f != null ? f.getPath() : null;
        String url = scheme + "://" + host + ":" + valueOf + str;
        ApiResponseHandler.Companion.getClass();
        String baseUrl2 = UrlUtils.Companion.appendTrailingSlash(url);
        // The service path is appended only after the slash step, so that it follows a separator.
        return (AddressManagementApi) apiClientFactory.createServiceWithAppCheck(AddressManagementApi.class, baseUrl2 + "address-management-service/");
    }
}
