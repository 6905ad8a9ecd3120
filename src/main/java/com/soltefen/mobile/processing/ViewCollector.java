/*
 * Collects ViewInfo entries for a view tree. It resolves the screen's visibility settings through
 * ViewVisibilityResolver.lookupView, then walks the tree with TreeTraversal and a per-call
 * visitor. VisibleViewDetector keeps views whose resolved flags are unmasked;
 * SensitiveViewDetector keeps views whose flags are sensitive. Both record the flags they accepted
 * per view, so a child can take its parent's flags, and both are released after the walk.
 * Sensitive results are also cached per session id with weak view references, so collectSensitive
 * returns earlier sensitive views still on screen together with newly detected ones.
 */
package com.soltefen.mobile.processing;

import android.graphics.drawable.BitmapDrawable;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltefen.mobile.FlagsFactory;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.agent.AgentConfig;
import com.soltefen.mobile.diagnostics.DiagnosticsLogger;
import com.soltefen.mobile.lifecycle.ResolvedView;
import com.soltefen.mobile.lifecycle.ViewAttributes;
import com.soltefen.mobile.lifecycle.ViewVisibilityResolver;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.scroll.ScrollOffset;
import com.soltefen.mobile.text.TextBuilder;
import com.soltefen.mobile.util.Inject;
import com.soltefen.mobile.view.TreeTraversal;
import com.soltefen.mobile.view.hybrid.SensitiveViewWrapper;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ViewCollector {

    public static Logger getLogger() {
        return LOGGER;
    }

    public static final String VIEW_FORMAT = "view=%s";
    public static final Logger LOGGER = LogFactory.getLogger(ViewCollector.class);

    public final TreeTraversal traversal;
    /**
     * The outer key is the session id and the inner key a view's hashCode. Each value pairs a weak
     * reference to the view with the flags it was accepted with, so the cache never keeps a view
     * alive, and cleared references are pruned by getCachedViews.
     */
    public final Map<Integer, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>>> viewCache;
    public ViewVisibilityResolver settings;
    public AgentConfig context;

    public ViewCollector(TreeTraversal traversal, ViewVisibilityResolver settings) {
        // Convenience constructor: starts with an empty cache and the AgentConfig singleton.
        this(traversal, settings, new HashMap<Integer, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>>>(), AgentConfig.getInstance());
    }

    @Inject
    public ViewCollector(TreeTraversal traversal, ViewVisibilityResolver settings, Map<Integer, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>>> cache, AgentConfig context) {
        this.traversal = traversal;
        this.settings = settings;
        this.viewCache = cache;
        this.context = context;
    }

    /**
     * Collects unmasked views from {@link View} in the activity associated with a sessionId.
     *
     * @param accessibilityName name of a Panel or a {@code null}.
     * @param screenName        application current screen name.
     * @param accessibleNode    node information for accessibility.
     * @param root              from which traversal starts.
     * @param fullScreenShot    {@code true} if the bounds of the view should be the full screen shot's bounds.
     * @param sessionId         id of the session the views belong to.
     * @return a collection of {@link ViewInfo} of all unmasked views.
     */
    public Collection<ViewInfo> collectVisible(String accessibilityName,
                                               String screenName,
                                               String accessibleNode,
                                               View root,
                                               boolean fullScreenShot,
                                               int sessionId) {
        // The lookup takes the screen name first, then the accessible node, then the panel name.
        ResolvedView resolved = settings.lookupView(screenName, accessibleNode, accessibilityName);
        return collectVisible(root, fullScreenShot, sessionId, resolved);
    }

    public final Collection<ViewInfo> collectVisible(View root, boolean fullScreenShot, int sessionId, ResolvedView resolved) {
        Collection<ViewInfo> result = new HashSet<>();
        // A fresh detector is built per call because it carries per-walk state in flagsByView and
        // its result set.
        VisibleViewDetector detector = new VisibleViewDetector(settings, resolved, fullScreenShot);
        traversal.traverse(root, detector);

        result = detector.getResults();
        // release nulls flagsByView, so the detector cannot be used for another traversal; the
        // result set it returned stays valid.
        detector.release();
        return result;
    }

    /**
     * Collects sensitive views from {@link View} in the activity associated with a sessionId.
     *
     * @param accessibilityName name of a Panel or a {@code null}.
     * @param screenName        application current screen name.
     * @param accessibleNode    node information for accessibility.
     * @param root              from which traversal starts.
     * @param fullScreenShot    {@code true} if the bounds of the view should be the full screen shot's bounds.
     * @param sessionId         id of the session the views belong to.
     * @return a collection of {@link ViewInfo} of all sensitive views.
     */
    public Collection<ViewInfo> collectSensitive(String accessibilityName,
                                                 String screenName,
                                                 String accessibleNode,
                                                 View root,
                                                 boolean fullScreenShot,
                                                 int sessionId) {
        ResolvedView resolved = settings.lookupView(screenName, accessibleNode, accessibilityName);
        return collectSensitive(root, fullScreenShot, sessionId, resolved);
    }

    public final Collection<ViewInfo> collectSensitive(View root, boolean fullScreenShot, int sessionId, ResolvedView resolved) {
        // Starts from the cached sensitive views that are still on screen. This is a HashSet and
        // ViewInfo equality uses bounds and label, so a view found again with the same bounds and
        // label is not listed twice.
        Collection<ViewInfo> result = getCachedViews(fullScreenShot, sessionId);

        // The session map must exist before the detector is built, because the detector adds and
        // removes entries in this very map.
        if (!viewCache.containsKey(sessionId)) {
            viewCache.put(sessionId, new HashMap<Integer, Pair<WeakReference<View>, VisibilityFlags>>());
        }
        SensitiveViewDetector sensitiveDetector = new SensitiveViewDetector(settings, resolved, viewCache.get(sessionId), fullScreenShot, context);
        traversal.traverse(root, sensitiveDetector);

        // Results are taken before release, which only clears the parent-flag map.
        result.addAll(sensitiveDetector.getResults());
        sensitiveDetector.release();
        return result;
    }

    /**
     * Collects sensitive views from {@link View}, looking up the view settings by a single name.
     *
     * @param accessibilityName name used for the lookup.
     * @param root              from which traversal starts.
     * @param fullScreenShot    {@code true} if the bounds of the view should be the full screen shot's bounds.
     * @param sessionId         id of the session the views belong to.
     * @return a collection of {@link ViewInfo} of all sensitive views.
     */
    @Inject
    public Collection<ViewInfo> collectSensitive(String accessibilityName, View root, boolean fullScreenShot, int sessionId) {
        // The single name is passed in the screen-name position, with node and panel name null.
        ResolvedView resolved = settings.lookupView(accessibilityName, null, null);
        return collectSensitive(root, fullScreenShot, sessionId, resolved);
    }

    /* Given sessionId, first retrieves all views from the cache, as each view in the cache has been
        1. Already approved to be sensitive
        2. Has associated visibility flags as well
    */
    public final Collection<ViewInfo> getCachedViews(boolean fullScreenShot, int sessionId) {
        // An unknown session yields an empty set; no map is created here, since collectSensitive
        // does that.
        Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> currentCache = viewCache.get(sessionId);
        if (currentCache == null) {
            return new HashSet<>();
        }

        Iterator<Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>>> iterator = currentCache.entrySet().iterator();
        Set<ViewInfo> result = new HashSet<>();

        while (iterator.hasNext()) {
            Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>> currEntry = iterator.next();

            // first is the WeakReference; get returns null once the view has been garbage
            // collected.
            View currView = currEntry.getValue().first.get();

            //View has been garbage collected
            if (currView == null) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the entry set.
                iterator.remove();
                continue;
            }

            //View is shown on screen and should be included
            if (ViewUtils.isShownOnScreen(currView)) {
                result.add(ViewInfo.create(
                        currView,
                        currEntry.getValue().second,
                        fullScreenShot,
                        settings.isEnabled()));
            }
        }
        return result;
    }

    public static class VisibleViewDetector extends TreeTraversal.Visitor {

        /**
         * Fallback flags for a view that has no recorded parent flags.
         */
        public static final VisibilityFlags DEFAULT_FLAGS = FlagsFactory.create(false).build();

        public final ResolvedView resolved;
        public final ViewVisibilityResolver settings;
        public final Set<ViewInfo> results;
        public final boolean fullScreenShot;
        public final ViewAttributes attributes;
        public final TreeTraversal.TraversalOptions traversalOptions;
        /**
         * Flags of views accepted as unmasked in this walk, looked up by a child to inherit its
         * parent's flags; released after the walk.
         */
        public Map<View, VisibilityFlags> flagsByView = new HashMap<>();

        public VisibleViewDetector(ViewVisibilityResolver settings, ResolvedView resolved, boolean fullScreenShot) {
            this.resolved = resolved;
            this.settings = settings;
            this.results = Collections.synchronizedSet(new HashSet<ViewInfo>());
            this.fullScreenShot = fullScreenShot;
            this.attributes = new ViewAttributes();
            TreeTraversal.TraversalOptions.Builder builder = TreeTraversal.TraversalOptions.Builder.newBuilder();
            // Hidden views or overlays in the resolved settings make the traversal include all
            // views instead of using the builder's defaults.
            if(resolved.hasHiddenViews() || resolved.hasOverlays()){
                builder.includeAllViews();
            }
            traversalOptions = builder.build();
        }

        @Override
        public TreeTraversal.VisitResult visit(String name, String fragmentName, View view, ScrollOffset scrollOffset) {
            getLogger().log('d', VIEW_FORMAT, ViewUtils.describeView(view));

            // Null, invisible or fully transparent views end here, and their subtree is skipped.
            if (view == null || view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
                return TreeTraversal.VisitResult.IgnoreChildren;
            }
            // The view's own flags from the resolver, used below when the resolved flags are not
            // unmasked.
            VisibilityFlags ownFlags = settings.getFlags(view);
            VisibilityFlags currentFlags;
            if (resolved != null) {
                // One attributes object is reused for every visit; the finally block resets it so
                // values from this view never reach the next, even when resolveFlags throws.
                try {
                    attributes.setViewHash(view.hashCode());
                    attributes.setContentDescription(view.getContentDescription());
                    attributes.setIndex(ViewUtils.getViewIndex(view));
                    attributes.setPath(name);
                    attributes.setClassName(view.getClass().getSimpleName());
                    attributes.setParentTooltip(ViewUtils.safeString(view.getTooltipText()));
                    // A bitmap background is passed on to the resolver as a named flag.
                    if (view.getBackground() instanceof BitmapDrawable) {
                        attributes.addFlag("hasBackgroundBitmapDrawable");
                    }
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        attributes.setHint(ViewUtils.safeString(textView.getHint()));
                        if (!(view instanceof EditText)) {
                            // Text is never collected from EditText views.
                            attributes.setText(ViewUtils.safeString(textView.getText()));
                        }
                        attributes.setInputType(ViewUtils.inputTypeName(textView.getInputType()));
                    }
                    currentFlags = resolved.resolveFlags(attributes, view.getClass());
                } finally {
                    attributes.reset();
                }

                // Views explicitly unmasked by the settings use those flags
                if (!currentFlags.isUnmasked() && ownFlags.isUnmasked()) {
                    // Example: masked resolved flags with unmasked own flags take the own flags;
                    // when the resolved flags are already unmasked, the own flags are not
                    // consulted.
                    currentFlags = ownFlags;
                }

                // Views that are not unmasked themselves take the flags of their parent
                if (!currentFlags.isUnmasked()) {
                    // Only parents stored in flagsByView, that is, parents accepted as unmasked,
                    // pass on their flags; otherwise the view falls back to DEFAULT_FLAGS.
                    View parent = ViewUtils.getParentView(view);
                    if (parent != null) {
                        currentFlags = flagsByView.get(parent);
                    } else {
                        currentFlags = null;
                    }
                    if (currentFlags == null) {
                        currentFlags = DEFAULT_FLAGS;
                    }
                }

                // Trace: a parent unmasked by settings is added and stored; its child with masked
                // flags then takes the parent's flags at the lookup above and is added too.
                if (currentFlags.isUnmasked()) {
                    addResult(view, currentFlags);

                    flagsByView.put(view, currentFlags);
                }
            }
            // Views that are not accepted still let the walk descend, since a child may be
            // unmasked on its own.
            return TreeTraversal.VisitResult.Continue;
        }

        public final void addResult(View view, VisibilityFlags flags) {
            results.add(ViewInfo.create(
                    view,
                    flags,
                    fullScreenShot,
                    settings.isEnabled()
            ));
        }

        @Override
        public TreeTraversal.TraversalOptions getOptions() {
            return traversalOptions;
        }

        @Override
        public SelectorConfig getConfig() {
            // This visitor supplies no selector configuration.
            return null;
        }

        public Set<ViewInfo> getResults() {
            return this.results;
        }

        public void release() {
            flagsByView.clear();
            flagsByView = null;
        }
    }

    public static class SensitiveViewDetector extends TreeTraversal.Visitor {

        /**
         * Fallback flags when a non-sensitive view has no recorded parent flags.
         */
        public static final VisibilityFlags DEFAULT_FLAGS = FlagsFactory.create(false).build();

        public final ResolvedView resolved;
        public final ViewVisibilityResolver settings;
        public final Set<ViewInfo> results;
        public final boolean fullScreenShot;
        public final ViewAttributes attributes;
        public final TreeTraversal.TraversalOptions traversalOptions;
        public Map<View, VisibilityFlags> flagsByView = new HashMap<>();
        public final AgentConfig sessionContext;
        /**
         * The session's inner map from ViewCollector.viewCache; accepted views are written into
         * it, and views found no longer sensitive are removed.
         */
        public final Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> cache;

        public SensitiveViewDetector(final ViewVisibilityResolver settings, final ResolvedView resolved, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> cache, boolean fullScreenShot, AgentConfig sessionContext) {
            this.resolved = resolved;
            this.settings = settings;
            this.results = Collections.synchronizedSet(new HashSet<ViewInfo>());
            this.cache = cache;
            this.fullScreenShot = fullScreenShot;
            this.attributes = new ViewAttributes();
            this.sessionContext = sessionContext;
            TreeTraversal.TraversalOptions.Builder builder = TreeTraversal.TraversalOptions.Builder.newBuilder();
            // Same rule as in VisibleViewDetector: hidden views or overlays make the walk include
            // all views.
            if (resolved.hasHiddenViews() || resolved.hasOverlays()) {
                builder.includeAllViews();
            }
            traversalOptions = builder.build();
        }

        @Override
        public TreeTraversal.VisitResult visit(String name, String fragmentName, View view, ScrollOffset scrollOffset) {
            getLogger().log('d', VIEW_FORMAT, ViewUtils.describeView(view));

            // Null, invisible or transparent views are skipped together with their subtree.
            if (view == null || view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
                return TreeTraversal.VisitResult.IgnoreChildren;
            }

            // A SensitiveViewWrapper is neither added nor descended into; only its first child is
            // described in a diagnostics log entry.
            if(view instanceof SensitiveViewWrapper){
                View wrapperChild = ((SensitiveViewWrapper)view).getChildAt(0);
                ((DiagnosticsLogger) sessionContext.getServices().get(32))
                        .log("SensitiveViewWrapper", TextBuilder.create("Ignored child in SensitiveViewDetector : ")
                                .append(ViewUtils.describeChild(wrapperChild)).toString());
                return TreeTraversal.VisitResult.IgnoreChildren;
            }

            // A view unmasked by its own settings flags is skipped together with its subtree, so
            // nothing under it is collected as sensitive.
            if(settings.getFlags(view).isUnmasked()){
                return TreeTraversal.VisitResult.IgnoreChildren;
            }
            VisibilityFlags currentFlags;

            if (resolved != null) {

                // Attributes are filled and reset as in VisibleViewDetector, with the view's tag
                // added.
                try {
                    Object tagObj = view.getTag();

                    attributes.setViewHash(view.hashCode());
                    attributes.setContentDescription(view.getContentDescription());
                    attributes.setIndex(ViewUtils.getViewIndex(view));
                    attributes.setPath(name);
                    attributes.setClassName(view.getClass().getSimpleName());
                    // The tag is matched by its toString value, or null when no tag is set.
                    attributes.setTag((tagObj != null) ? tagObj.toString() : null);

                    if (view.getBackground() instanceof BitmapDrawable) {
                        attributes.addFlag("hasBackgroundBitmapDrawable");
                    }
                    attributes.setParentTooltip(ViewUtils.safeString(view.getTooltipText()));
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        attributes.setHint(ViewUtils.safeString(textView.getHint()));
                        if (!(view instanceof EditText)) {
                            // Text is never collected from EditText views.
                            attributes.setText(ViewUtils.safeString(textView.getText()));
                        }
                        attributes.setInputType(ViewUtils.inputTypeName(textView.getInputType()));
                    }
                    currentFlags = resolved.resolveFlags(attributes, view.getClass());
                } finally {
                    attributes.reset();
                }

                // Views that are not sensitive, or sensitive only by default, take the flags of their parent
                if (!currentFlags.isSensitive()) {
                    // Example: a plain child of a view accepted as sensitive takes that view's
                    // flags here and so becomes sensitive itself.
                    VisibilityFlags parentFlags = null;
                    View parent = ViewUtils.getParentView(view);
                    if (parent != null) {
                        parentFlags = flagsByView.get(parent);
                    }
                    currentFlags = parentFlags == null ? DEFAULT_FLAGS : parentFlags;
                } else if (currentFlags.isSensitiveByDefault()) {
                    VisibilityFlags parentFlags = null;
                    View parent = ViewUtils.getParentView(view);
                    if (parent != null) {
                        parentFlags = flagsByView.get(parent);
                    }
                    if (parentFlags != null) {
                        currentFlags = parentFlags;
                    }
                }
                if (currentFlags.isSensitive()) {
                    boolean encrypt = currentFlags.shouldEncrypt();
                    // With encryption, the view is added only when shouldMask holds, that is, a
                    // TextView shown on screen with non-empty text; without encryption it is
                    // always added.
                    if (!encrypt || ViewInfo.shouldMask(currentFlags, view)) {
                        addResult(view, currentFlags);

                    }
                    // Flags are recorded even when the view was not added, so its children still
                    // inherit them.
                    flagsByView.put(view, currentFlags);
                    // Encrypting flags let the walk reach the children; otherwise the subtree is
                    // skipped.
                    return encrypt ? TreeTraversal.VisitResult.Continue : TreeTraversal.VisitResult.IgnoreChildren;
                } else {
                    // A view that is no longer sensitive loses its cache entry, so getCachedViews
                    // stops returning it.
                    cache.remove(view.hashCode());
                }
            }

            // Non-sensitive views let the walk continue into their children.
            return TreeTraversal.VisitResult.Continue;
        }

        public final void addResult(View view, VisibilityFlags flags) {
            results.add(ViewInfo.create(
                    view,
                    flags,
                    fullScreenShot,
                    settings.isEnabled()
            ));

            // Keyed by hashCode, so adding the same view again replaces its earlier entry with the
            // newer flags.
            cache.put(view.hashCode(), new Pair<>(new WeakReference<>(view), flags));
        }

        @Override
        public TreeTraversal.TraversalOptions getOptions() {
            return traversalOptions;
        }

        @Override
        public SelectorConfig getConfig() {
            return null;
        }

        public Set<ViewInfo> getResults() {
            return this.results;
        }

        /**
         * Nulls flagsByView, so visit must not run after release.
         */
        public void release() {
            flagsByView.clear();
            flagsByView = null;
        }
    }
}
