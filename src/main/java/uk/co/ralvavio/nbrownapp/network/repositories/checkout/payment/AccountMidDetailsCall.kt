package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import app.constants.ChannelType
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

class AccountMidDetailsCall(
    private val repository: CreditWrapperMidRepository,
    private val accountTradingTitleId: String
) : () -> MidDetails {

    override fun invoke(): MidDetails {
        val requestHeaders: MutableMap<String, String> = hashMapOf()

        // if the remote config flag to switch to the new mid details service is on, set the corresponding header on the existing request
        requestHeaders["X-NBA-Mid-Details-Service"] =
            if (RepositoryAccessor.instance.remoteConfig.isFeatureEnabled("feature_newMidDetailsService")) {
                "DPS"
            } else "PTS"

        return repository.service.getMidDetails(
            accountTradingTitleId,
            ChannelType.MOBILE_APP.value,
            requestHeaders
        )
    }
}
