package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.constants.ChannelType

class CartLookupLambda(
    private val outer: BagRepository,
    private val siteId: String,
    private val cartId: String,
    private val allowAnonymousUser: Boolean
) : () -> Any? {

    /**
     * Fetches the cart for the site on the mobile app channel, passing the anonymous-user flag and
     * the same versioned JSON media types as other cart calls.
     */
    override fun invoke(): Any? {
        return BagRepository.getCartService(outer)
            .getCart(
                    siteId,
                    cartId,
                    false,
                    ChannelType.MOBILE_APP.getValue(),
                    allowAnonymousUser,
                    true,
                    "application/json;version=2",
                    "application/json"
                )
    }
}
