package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery;

import a4.n_2;

/**
 * Page change listener for image gallery view
 */
public final class ImageGalleryPageListener implements n_2 {
    public final ImageGalleryView view;

    public ImageGalleryPageListener(ImageGalleryView view) {
        this.view = view;
    }

    @Override
    public final void b(int state) {

    }

    @Override
    public final void d(int position, float positionOffset) {

    }

    // Page selected: notify the listener and update the navigation
    @Override
    public final void c(int position) {
        // The listener is optional. Navigation updates even when it is null.
        if(view.onPageChangedListener != null) {
            view.onPageChangedListener.invoke(position);
        }
        view.updateNavigation(position);
    }
}
