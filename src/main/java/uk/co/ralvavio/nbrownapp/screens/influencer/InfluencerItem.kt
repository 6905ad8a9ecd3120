package uk.co.ralvavio.nbrownapp.screens.influencer

/** One card of the home feed's influencer carousel, as ImageAssetAdapter shows it. */
data class InfluencerItem(val title: String?, val subtitle: String?, val content: String?, val imageUrl: String?)
