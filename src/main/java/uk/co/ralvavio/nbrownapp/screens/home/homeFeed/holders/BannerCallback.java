/*
 * Single-method callback that is handed one HomeScreenItem through onBannersLoaded.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders;

import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem;

public interface BannerCallback {
    void onBannersLoaded(HomeScreenItem item);
}
