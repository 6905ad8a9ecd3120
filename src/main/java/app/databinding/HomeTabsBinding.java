/*
 * Abstract data binding that exposes a review prompt, a tab layout and a pager, plus a view model
 * slot. The first three constructor arguments go straight to ViewDataBinding, and a subclass
 * supplies setHomeViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import uk.co.ralvavio.nbrownapp.screens.home.HomeViewModel;
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPrompt;
import uk.co.ralvavio.nbrownapp.ui.CustomViewPager;

public abstract class HomeTabsBinding extends ViewDataBinding {

    public final ReviewPrompt reviewPrompt;

    public final TabLayout tabLayout;

    public final CustomViewPager viewPager;
    /**
     * Public and not final; nothing in this class assigns it, so its value depends on the
     * subclass's setHomeViewModel.
     */
    public HomeViewModel homeViewModel;

    public HomeTabsBinding(Object obj, View view, int i, ReviewPrompt reviewPrompt, TabLayout tabLayout, CustomViewPager viewPager) {
        super(obj, view, i);
        this.reviewPrompt = reviewPrompt;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setHomeViewModel(HomeViewModel homeViewModel);
}
