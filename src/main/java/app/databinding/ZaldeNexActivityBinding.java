/*
 * Inflates the activity layout with no parent and keeps its LinearLayoutCompat root and the web
 * view child; getRoot returns that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenex.sdk.android.ui.TFWebView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * Holds the activity root and its TFWebView. inflate() throws if view_zaldenex is absent.
 */
public final class ZaldeNexActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TFWebView viewZaldenex;

    private ZaldeNexActivityBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TFWebView viewZaldenex) {
        this.rootView = rootView;
        this.viewZaldenex = viewZaldenex;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZaldeNexActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes have no parent to build params from, so
        // the caller decides how to attach the returned root.
        View rootView = inflater.inflate(LayoutResources.activity_zaldenex, null, false);
        int id;
        missingId: {
            id = ResourceIds.view_zaldenex;
            TFWebView viewZaldenex = ViewBindings.findChildViewById(rootView, id);
            if (viewZaldenex == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat;
            // it runs only after the child lookup has succeeded.
            return new ZaldeNexActivityBinding((LinearLayoutCompat) rootView, viewZaldenex);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
