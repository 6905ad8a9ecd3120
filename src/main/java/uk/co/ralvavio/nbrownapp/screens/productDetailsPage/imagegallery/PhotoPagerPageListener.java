package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery;

import a4.n_2;

import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import o7.q_2;

public final class PhotoPagerPageListener implements n_2 {
    public final PhotoViewPager pager;

    public PhotoPagerPageListener(PhotoViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void b(int state) {
    }

    @Override
    public final void d(int position, float positionOffset) {
    }

    @Override
    public final void c(int position) {
        ViewGroup pager = this.pager;
        int children = pager.getChildCount();
        for (int i = 0; i <= children; i++) {
            View v = pager.getChildAt(i);
            // The instanceof test also skips a null child.
            if (v instanceof PhotoView) {
                // Reset image zoom
                q_2 attacher = ((PhotoView) v).n0;
                View view = attacher.r0;
                float scale = 1.0F;
                // The pivot is right and bottom halved with integer division before the float
                // cast. For example, 801 and 600 give 400.0 and 300.0.
                attacher.e(scale, (float) (view.getRight() / 2), (float) (view.getBottom() / 2), true);
            }

        }
    }


}
