/*
 * Marker type that the feed fragment's Hilt component is cast to during injection.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed;

public interface HomeFeedEntryPoint {}
