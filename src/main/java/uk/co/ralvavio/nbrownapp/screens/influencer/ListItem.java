/*
 * Common type for influencer list entries; getType picks each row's grid span.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer;

public interface ListItem {

    int getType();
}
