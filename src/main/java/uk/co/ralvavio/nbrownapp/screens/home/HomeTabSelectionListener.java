/*
 * Switches work between the home pager pages as the selection changes: page 0 holds the feed, and
 * page 1 may hold a ZenriMexFragment. Selecting page 1 posts a HomeNavArgs event marked true,
 * pauses the feed's visible holders, logs an open_tab event and starts tile animations. Selecting
 * any other page stops those animations, and page 0 also posts an event marked false and resumes
 * the feed.
 */
package uk.co.ralvavio.nbrownapp.screens.home;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsProvider;
import analytics.FirebaseTracker;
import ui.message.Event;
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.ZenriMexFragment;
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedFragment;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;

public final class HomeTabSelectionListener extends ViewPager.SimpleOnPageChangeListener {
    
    public final HomePagerAdapter pagerAdapter;

    public final HomeFragment fragment;

    public HomeTabSelectionListener(HomeFragment fragment, HomePagerAdapter pagerAdapter) {
        this.fragment = fragment;
        this.pagerAdapter = pagerAdapter;
    }

    // called with the index of the newly selected page
    @Override
    public final void onPageSelected(int position) {
        // Example: position 1 runs only this branch; position 0 runs the else branch when two or
        // more pages exist, then the block below; position 2 only stops the animations.
        if(position == 1) {

            MainActivity activity = fragment.getMainActivity();
            // With no MainActivity, or no pending-event LiveData, the event is dropped, but the
            // rest of the branch still runs.
            MutableLiveData homeNavEvents = activity != null ? activity.getPendingNavEvent() : null;
            if (homeNavEvents != null) {
                HomeNavArgs homeNavEvent = new HomeNavArgs(true, position);
                homeNavEvents.setValue(new Event(homeNavEvent));
            }

            // Page 0 must be a HomeFeedFragment, or this cast throws ClassCastException.
            HomeFeedFragment homeFeedFragment = (HomeFeedFragment) pagerAdapter.getItem(0);
            homeFeedFragment.setVisibleHoldersActive(false);

            // This local shadows the fragment field until the block ends.
            Fragment fragment = pagerAdapter.getItem(position);
            if (fragment instanceof ZenriMexFragment) {
                AnalyticsProvider.INSTANCE.getInstance().logCategoryEvent(
                        "open_tab",
                        "shop the look",
                        null
                );
                ZenriMexFragment zenriMexFragment = ((ZenriMexFragment) fragment);
                zenriMexFragment.toggleVisibleTileAnimations(true);
                if(zenriMexFragment.isResumed()) {
                    zenriMexFragment.requestProducts();
                }
            }
        } else if(
                pagerAdapter.getCount() >= 2
        ) {
            Fragment fragment = pagerAdapter.getItem(1);
            if (fragment instanceof ZenriMexFragment) {
                ZenriMexFragment zenriMexFragment = ((ZenriMexFragment) fragment);
                zenriMexFragment.toggleVisibleTileAnimations(false);
            }
        }

        if(position == 0) {
            MainActivity activity = fragment.getMainActivity();
            MutableLiveData homeNavEvents = activity != null ? activity.getPendingNavEvent() : null;
            if (homeNavEvents != null) {
                HomeNavArgs homeNavEvent = new HomeNavArgs(false, position);
                homeNavEvents.setValue(new Event(homeNavEvent));
            }

            HomeFeedFragment homeFeedFragment = (HomeFeedFragment) pagerAdapter.getItem(0);
            homeFeedFragment.setVisibleHoldersActive(true);
        }
    }
}
