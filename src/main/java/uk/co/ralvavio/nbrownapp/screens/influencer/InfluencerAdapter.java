/*
 * Tells a GridLayoutManager how many columns each position spans. On every call it reads the
 * page-state list currently held by the fragment's view model, so span sizes follow whichever list
 * is present at layout time.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

public final class InfluencerAdapter extends GridLayoutManager.SpanSizeLookup {

    public final InfluencerFragment fragment;

    public InfluencerAdapter(InfluencerFragment fragment) {
        this.fragment = fragment;
    }

    /** Returns 1 for items of type 1 and 2 for everything else. */
    @Override
    public final int getSpanSize(int position) {
        List values = (List) this.fragment.getViewModel().getPageState().getValue();
        if (values != null) {
            // List.get throws for a position outside the list. A null list or a null entry skips
            // the type check and falls through to span 2.
            ListItem item = (ListItem) values.get(position);
            if (item != null) {
                int type = item.getType();
                int result = 1;
                if (type == 1) {
                    return result;
                }
            }
        }
        return 2;
    }
}
