package uk.co.ralvavio.nbrownapp.utils.deeplinks

// The links the main screen's link handler tells apart, each opening its own screen.
object SignInDeepLink : DeepLink()
class OrdersDeepLink(val orderId: Int?) : DeepLink()
object CloseAccountDeepLink : DeepLink()
class FreeFormatDeepLink(val id: Int) : DeepLink()
object OffersDeepLink : DeepLink()
class InfluencerDeepLink(val id: Int) : DeepLink()
object LoyaltyHomeDeepLink : DeepLink()
object PreferencesDeepLink : DeepLink()
class CategoryDeepLink(val id: Int) : DeepLink()
object ContactUsDeepLink : DeepLink()
typealias ProductDeepLink = SkuDeepLink
typealias ProductListDeepLink = SearchDeepLink
