/*
 * Resets zoom on the photo pager whenever a page is selected. Every PhotoView child the pager
 * currently holds, not only the selected page, is animated back to scale 1. Scroll callbacks do
 * nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery;

import androidx.viewpager.widget.ViewPager;

import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoPagerPageListener implements ViewPager.OnPageChangeListener {
    public final PhotoViewPager pager;

    public PhotoPagerPageListener(PhotoViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        ViewGroup pager = this.pager;
        int children = pager.getChildCount();
        for (int i = 0; i <= children; i++) {
            View v = pager.getChildAt(i);
            // Children that are not PhotoViews are skipped and keep their state.
            if (v instanceof PhotoView) {
                // Reset image zoom
                PhotoView attacher = (PhotoView) v;
                View view = attacher;
                float scale = 1.0F;
                // The pivot is half the view's right and bottom edges, divided as ints before the
                // float cast, so a right edge of 1081 gives 540.0.
                attacher.setScale(scale, (float) (view.getRight() / 2), (float) (view.getBottom() / 2), true);
            }

        }
    }


}
