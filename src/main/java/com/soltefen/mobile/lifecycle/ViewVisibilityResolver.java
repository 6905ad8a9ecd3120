/*
 * Contract for attaching VisibilityFlags to views and resolving them. Flags can be found from the
 * View itself or from string identifiers such as a view id, a symbolic name and mounter names. It
 * also offers name-based id, index and rank lookups.
 */
package com.soltefen.mobile.lifecycle;

import android.util.Pair;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;

import java.lang.ref.WeakReference;

public interface ViewVisibilityResolver {

    void clearEntry(String viewId);

    int getCount();

    boolean isEnabled();

    void setFlags(View view, VisibilityFlags flags);

    VisibilityFlags getFlags(View view);

    VisibilityFlags resolveFlags(View view, String viewId, String symbolicName, String mounterName,
                                 String mounterEntryName, boolean isReactNativeAppWide);

    Integer findId(String name);

    boolean containsKey(String name);

    int indexOf(String name, String name1, String name2);

    Integer getIdForName(String name);

    VisibilityFlags resolveFlagsByName(View view, String name, boolean isReactNativeAppWide);

    ResolvedView lookupView(String viewId, String symbolicName, String mounterName);

    int getRankForName(String name);

    void storeFlags(View targetView, VisibilityFlags flags);

    /**
     * Entries pair a WeakReference to the view with its flags, so callers must expect get() on the
     * reference to return null once the view has been garbage collected.
     */
    Pair<WeakReference<View>, VisibilityFlags> findViewEntry(View view);

    Pair<WeakReference<View>, VisibilityFlags> findViewEntryByName(View view, String name);

    Pair<WeakReference<View>, VisibilityFlags> findViewEntryByIds(View view, String viewId, String symbolicName, String mounterName, String mounterEntryName);
}
