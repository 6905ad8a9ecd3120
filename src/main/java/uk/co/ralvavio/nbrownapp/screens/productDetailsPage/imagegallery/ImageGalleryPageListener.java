/*
 * Forwards ViewPager page selections to an ImageGalleryView. The view's optional callback gets the
 * new page index, and then the view's navigation is moved to that index.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener for image gallery view
 */
public final class ImageGalleryPageListener implements ViewPager.OnPageChangeListener {
    public final ImageGalleryView view;

    public ImageGalleryPageListener(ImageGalleryView view) {
        this.view = view;
    }

    /**
     * Scroll state and scroll offsets are ignored; only a finished page selection triggers any
     * work.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // Page selected: notify the listener and update the navigation
    @Override
    public final void onPageSelected(int position) {
        // The callback is optional; when it is null, only the navigation is updated.
        if(view.getOnPageChangedListener() != null) {
            view.getOnPageChangedListener().invoke(position);
        }
        view.updateNavigation(position);
    }
}
