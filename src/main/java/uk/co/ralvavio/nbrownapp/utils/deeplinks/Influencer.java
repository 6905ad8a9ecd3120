/*
 * Link target carrying an influencer id as a primitive int, so it is never null.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks;

public final class Influencer extends DeepLink {
    public final int influencerId;

    public Influencer(int influencerId) {
        super();
        this.influencerId = influencerId;
    }
}
