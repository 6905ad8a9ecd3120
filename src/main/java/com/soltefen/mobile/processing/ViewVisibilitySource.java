/*
 * Declares an accessor for a string identifier and one for visible bounds as a Rect.
 */
package com.soltefen.mobile.processing;

import android.graphics.Rect;

public interface ViewVisibilitySource {

    String getIdentifier();

    Rect getVisibleBounds();
}
