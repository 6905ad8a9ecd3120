package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import app.constants.ChannelType
import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

class AccountMidDetailsCall(
    private val repository: CreditWrapperMidRepository,
    private val accountTradingTitleId: String
) : () -> Call<ResponseBody> {

    override fun invoke(): Call<ResponseBody> {
        val requestHeaders: MutableMap<String, String> = hashMapOf()

        // if the remote config flag to switch to the new mid details service is on, set the corresponding header on the existing request
        requestHeaders["X-NBA-Mid-Details-Service"] =
            if (RepositoryAccessor.repository.remoteConfig.getBoolean("feature_newMidDetailsService")) {
                "DPS"
            } else "PTS"

        return repository.service.getMidDetails(
            accountTradingTitleId,
            ChannelType.MOBILE_APP.value,
            requestHeaders
        )
    }
}
