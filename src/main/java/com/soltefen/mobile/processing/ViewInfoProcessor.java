/*
 * Builds a ViewInfo for the view behind touch, view and dialog events and attaches it to the
 * event. For touch and view events, buildViewInfo walks the view's ancestors with
 * SelectorViewVisitor to form selector keys. It then looks up visibility flags with those keys to
 * decide sensitivity, and records class, text, hint, checked state, progress and descendant text.
 * For dialogs, DialogViewVisitor walks the tree and collects texts ordered by screen height to
 * derive a title and message. An empty dialog raises TargetNotFoundException unless a trackable
 * view or an active view tracker is present. Both flows share the visibility resolver and the two
 * traversals set at construction.
 */
package com.soltefen.mobile.processing;

import android.app.Dialog;
import android.graphics.Point;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.ScrollOffset;
import com.soltefen.mobile.config.Configuration2;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.exceptions.TargetNotFoundException;
import com.soltefen.mobile.lifecycle.ResolvedView;
import com.soltefen.mobile.lifecycle.ViewVisibilityResolver;
import com.soltefen.mobile.lifecycle.VisibilityDefaults;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.reporting.EventReporter;
import com.soltefen.mobile.services.ServiceLocator;
import com.soltefen.mobile.settings.SettingsProvider;
import com.soltefen.mobile.types.GestureType;
import com.soltefen.mobile.utils.Filter;
import com.soltefen.mobile.utils.Inject;
import com.soltefen.mobile.view.ComposeTreeParser;
import com.soltefen.mobile.view.TreeTraversal;
import com.soltefen.mobile.view.tags.CustomViewTagger;
import com.soltefen.mobile.viewinfo.ViewInfo;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.NavigableMap;
import java.util.TreeMap;

public class ViewInfoProcessor extends BaseProcessor {

    public static final String TAG = "t0";
    public static final Logger LOG = LogFactory.getLogger(ViewInfoProcessor.class);

    /**
     * Limits findAncestorDescription to at most four ancestors above the starting view, reached at
     * depths 0 through 3.
     */
    public static final int ANCESTOR_DEPTH_LIMIT = 3;
    /**
     * findDescendantText descends into children only while the current depth is below 5, so views
     * down to depth 5 are examined.
     */
    public static final int DESCENDANT_DEPTH_LIMIT = 5;
    /**
     * Used as the dialog title when no title text was found but a sensitive view was skipped.
     */
    public static final String MASK_VALUE = "*****";
    public boolean useAncestorDescriptions;
    public ComposeMasker viewTracker;
    public final TreeTraversal<View> primaryTraversal;
    public final TreeTraversal<View> secondaryTraversal;
    public final ViewVisibilityResolver visibilityResolver;
    public CustomViewTagger customViewTagger;
    public EventReporter eventReporter;
    /**
     * When true, every ViewInfo from buildViewInfo is marked sensitive whatever the view's flags
     * say.
     */
    public boolean sensitiveHardeningAnalytics;

    /**
     * Looks up the resolver and other collaborators from the locator by numeric id and casts them,
     * so a service of another type fails here with ClassCastException; the
     * sensitiveDataHardeningAnalytics setting defaults to false when absent.
     */
    public ViewInfoProcessor(ServiceLocator protectedServiceLocator,
                             TreeTraversal<View> treeTraversal,
                             TreeTraversal<View> secondaryTraversal,
                             boolean useAncestorDescriptions) {
        this((ViewVisibilityResolver) protectedServiceLocator.getService(7), treeTraversal, secondaryTraversal);
        context = protectedServiceLocator;
        this.useAncestorDescriptions = useAncestorDescriptions;
        customViewTagger = (CustomViewTagger) protectedServiceLocator.getService(16);
        eventReporter = (EventReporter) protectedServiceLocator.getService(32);
        SettingsProvider settingsProvider = (SettingsProvider) protectedServiceLocator.getService(3);
        sensitiveHardeningAnalytics = settingsProvider.getValue("sensitiveDataHardeningAnalytics", Boolean.FALSE).booleanValue();
        viewTracker = new ComposeMasker(protectedServiceLocator);
    }

    /**
     * Sets only the three final fields. Used alone, it leaves customViewTagger and eventReporter
     * null, viewTracker null so isViewTrackerActive is false, and ancestor descriptions off.
     */
    @Inject
    public ViewInfoProcessor(ViewVisibilityResolver viewVisibilityResolver,
                             TreeTraversal<View> treeTraversal,
                             TreeTraversal<View> secondaryTraversal) {
        this.visibilityResolver = viewVisibilityResolver;
        this.primaryTraversal = treeTraversal;
        this.secondaryTraversal = secondaryTraversal;
    }

    public static Logger getLogger() {
        return LOG;
    }

    @Override
    public Result adapt(EventInfo eventInfo, TriggerTypes.TriggerType triggerType) throws TargetNotFoundException {
        ViewInfo viewInfo;
        // Touch and View triggers build from the event's target view and Dialog from its first
        // view; every other trigger is Processed without attaching data.
        switch (triggerType) {
            case Touch:
                viewInfo = createTouchViewInfo(eventInfo);
                break;
            case View:
                viewInfo = createViewInfo(eventInfo);
                break;
            case Dialog:
                viewInfo = createAlertViewInfo(eventInfo);
                break;
            default:
                LOG.log('d', "ViewInfo should not be created for trigger methods %s", triggerType);
                return Result.Processed;
        }

        // Null comes from a missing target view, missing visibility flags or a non-Alert dialog
        // event; createAlertViewInfo can instead throw TargetNotFoundException, which propagates
        // to the caller.
        if (viewInfo == null) {
            return Result.Discard;
        }
        eventInfo.setDataCapture(viewInfo);
        // The debug check avoids building the toString text when it would not be logged.
        if (LOG.isDebugEnabled()) {
            LOG.log('i', viewInfo.toString());
        }
        return Result.Processed;
    }

    public final DialogViewVisitor createDialogVisitor(EventInfo eventInfo) {
        return new DialogViewVisitor(eventInfo, visibilityResolver);
    }

    /**
     * Walks the view's ancestors to build selector keys, then finds its visibility flags with the
     * fallback key. It fills the builder with class, description, hash, tag, id, keys, bounds and
     * type-specific data. Returns null when view is null or no flags are found. touchFlow turns on
     * sensitive masking in the first walk and the start-point adjustment for sensitive views.
     */
    public ViewInfo buildViewInfo(View view, EventInfo eventInfo, boolean touchFlow) {
        CharSequence hint = null;
        if (view == null) {
            LOG.log('w', "No view associated with latest user action, ViewInfo processing skipped");
            return null;
        }
        ViewInfo viewInfo;
        ViewInfo.Builder viewInfoBuilder = ViewInfo.newBuilder();
        CharSequence text = null;
        boolean sensitiveText = false;
        boolean scrollable = false;
        CharSequence description = resolveContentDescription(view);
        String viewId = ViewUtils.getViewIdName(view);
        SelectorViewVisitor visitor = new SelectorViewVisitor(touchFlow, visibilityResolver, context, eventInfo);
        // The visitor gathers primary, fallback and text keys, plus whether any ancestor resolves
        // as unmasked.
        primaryTraversal.traverse(view, visitor);
        String primaryKey = visitor.getPrimaryKey();
        String fallbackKey = visitor.getFallbackKey();
        String textKey = visitor.getTextKey();
        boolean hasUnmaskedView = SelectorViewVisitor.isUnmaskedFound(visitor);

        // Touch masking resets the primary selector at the first trackable ancestor. If the key is
        // empty, the walk is repeated without masking, and all four values come from that second
        // walk.
        if (touchFlow && TextUtils.isEmpty(primaryKey)) {
            visitor = new SelectorViewVisitor(false, visibilityResolver, context, eventInfo);
            primaryTraversal.traverse(view, visitor);
            primaryKey = visitor.getPrimaryKey();
            fallbackKey = visitor.getFallbackKey();
            textKey = visitor.getTextKey();
            hasUnmaskedView = SelectorViewVisitor.isUnmaskedFound(visitor);
        }

        // The fallback key holds the full chain when masking was on and equals the primary key
        // otherwise, so the masking reset does not affect this lookup.
        Pair<WeakReference<View>, VisibilityFlags> visibilityFlagsEntry = visibilityResolver.findViewEntryByIds(view, eventInfo.getActivityName(), eventInfo.getActionLabel(), eventInfo.getViewName(), fallbackKey);
        VisibilityFlags visibilityFlags = visibilityFlagsEntry != null ? visibilityFlagsEntry.second : null;

        if (visibilityFlags == null) {
            LOG.log('w', "No view associated with latest user action, ViewInfo processing skipped");
            return null;
        }

        // Only touch events with sensitive flags get a new start point; the weak reference may
        // already be cleared, in which case applyTouchSensitivity records (-2, -2).
        if (touchFlow && visibilityFlags.isSensitive())
            applyTouchSensitivity(visibilityFlagsEntry.first.get(), visibilityFlags, eventInfo);

        // An unmasked ancestor lifts sensitivity only when the sensitivity is the default kind.
        // Example: flags both sensitive and sensitive-by-default, with an unmasked ancestor, give
        // false; sensitivity from a non-default rule stays true whatever the ancestors.
        boolean sensitive = visibilityFlags.isSensitive() && (!hasUnmaskedView || !visibilityFlags.isSensitiveByDefault());
        sensitiveText = sensitive;
        scrollable = visibilityFlags.shouldEncrypt();

        // setSensitive gets true when the flags omit analytics or the hardening setting is on;
        // withHint receives the content description here, while a TextView's own hint goes to
        // withDesc.
        viewInfoBuilder
                .withViewClass(view.getClass())
                .withHint(description)
                .withViewHash(view.hashCode())
                .withTag(getCustomTag(view))
                .withId(viewId)
                .withSelector(primaryKey)
                .withViewId(textKey)
                .withVisibleBounds(ViewUtils.getVisibleBounds(view))
                .setSensitive(visibilityFlags.isOmitAnalytics() || sensitiveHardeningAnalytics);
        if (view instanceof TextView) {
            LOG.log('d', "View is a TextView");
            TextView textView = (TextView) view;
            text = textView.getText();
            hint = textView.getHint();
            // The checks below can only add to sensitiveText, never clear it. Example: 0x81, a
            // text class with the password variation, masks with 0x80 to 128 and matches. 0x12,
            // the number class with the number password variation, matches the third test once
            // class and variation are masked out.
            int inputType = textView.getInputType();
            // password input variations
            sensitiveText |= 128 == (inputType & 0x80) ||
                    144 == (inputType & 0x90) ||
                    (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                            == (inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION));
            viewInfoBuilder
                    .withText(text)
                    .withDesc(hint);
        }
        if (view instanceof ProgressBar) {
            try {
                // withDepth receives the progress value; any exception is logged and the builder
                // gets no progress.
                viewInfoBuilder.withDepth(((ProgressBar) view).getProgress());
            } catch (Exception e) {
                LOG.log('e', "Exception when trying to extract progress from progress bar %s", e, view);
            }
        }
        // Only one marker is set: shouldEncrypt takes precedence, otherwise the sensitivity result
        // including the password checks decides.
        if (scrollable) {
            viewInfoBuilder.markScrollable();
        } else if (sensitiveText) {
            viewInfoBuilder.markEnabled();
        }
        if (view instanceof CompoundButton) {
            LOG.log('d', "view is CompoundButton");
            CompoundButton compoundButton = (CompoundButton) view;
            viewInfoBuilder.setChecked(compoundButton.isChecked());
        }

        // hint and text are filled only for TextViews, so this runs for a ViewGroup without its
        // own text, and the identifier found may still be null.
        if (TextUtils.isEmpty(hint) && TextUtils.isEmpty(text) && view instanceof ViewGroup) {
            String identifier = findDescendantText(view, 0);
            viewInfoBuilder.withIdentifier(identifier);
        }
        viewInfo = viewInfoBuilder.build();
        return viewInfo;
    }

    /**
     * Returns null when the event has no target view, which adapt turns into Discard.
     */
    public final ViewInfo createTouchViewInfo(EventInfo eventInfo) {
        View view = eventInfo.getTargetView();
        if (view == null) {
            return null;
        }
        return buildViewInfo(view, eventInfo, true);
    }

    public final ViewInfo createViewInfo(EventInfo eventInfo) {
        if (eventInfo.getTargetView() == null) {
            return null;
        }
        return buildViewInfo(eventInfo.getTargetView(), eventInfo, false);
    }

    /**
     * Recurses upward while each parent's description is empty and currentDepth is under 3, then
     * returns the description of the parent reached, even if empty. Example: with empty
     * descriptions everywhere, calls run at depths 0 to 3 and return the fourth ancestor's
     * description. A parent that is not a ViewGroup yields null.
     */
    public final CharSequence findAncestorDescription(View view, int currentDepth) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup) parent;
            if (TextUtils.isEmpty(parentViewGroup.getContentDescription()) && currentDepth < ANCESTOR_DEPTH_LIMIT) {
                return findAncestorDescription(parentViewGroup, currentDepth + 1);
            }
            return parentViewGroup.getContentDescription();
        }
        return null;
    }

    public final boolean isViewTrackerActive() {
        ComposeMasker viewTracker = this.viewTracker;
        return viewTracker != null && viewTracker.hasEngine();
    }

    /**
     * The view's own description wins; ancestors are searched only when it is empty and ancestor
     * descriptions are enabled.
     */
    public final CharSequence resolveContentDescription(View view) {
        if (TextUtils.isEmpty(view.getContentDescription()) && isUseAncestorDescriptions()) {
            return findAncestorDescription(view, 0);
        }
        return view.getContentDescription();
    }

    /**
     * Null when no tagger was supplied.
     */
    public final String getCustomTag(View view) {
        CustomViewTagger customViewTagger = this.customViewTagger;
        return customViewTagger != null ? customViewTagger.getTag(view) : null;
    }

    /**
     * Returns null at once for a sensitive view, hiding its whole subtree. Otherwise the view's
     * own text or hint is returned if present. For a ViewGroup, the children are searched depth
     * first, keeping the longest text so far and returning as soon as it has at least 4
     * characters. Example: children reading OK then Cancel give OK, still too short, then Cancel,
     * which is longer and is returned.
     */
    public final String findDescendantText(View view, int depth) {
        if (visibilityResolver.getFlags(view).isSensitive()) {
            return null;
        }
        String text = getTextOrHint(view);
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (depth < DESCENDANT_DEPTH_LIMIT) {
                    int currentDepth = depth + 1;
                    String descendantText = findDescendantText(childView, currentDepth);

                    // An empty current text takes any child result, even null; a later non-empty
                    // result replaces it only when strictly longer.
                    if (TextUtils.isEmpty(text) || (!TextUtils.isEmpty(descendantText) && descendantText.length() > text.length())) {
                        text = descendantText;
                    }

                    if (!TextUtils.isEmpty(text) && text.length() >= 4) {
                        return text;
                    }
                }
            }
        }
        return text;
    }

    /**
     * CENTER moves the start point to the view's center and NONE to EventInfo.UNSET_POINT, while
     * other touch states return without changing the event; null inputs set the point to (-2, -2).
     */
    public void applyTouchSensitivity(View view, VisibilityFlags visibilityFlags, EventInfo eventInfo) {
        if (visibilityFlags == null || view == null) {
            LOG.log('d', "bad params on applyTouchSensitivity, visibilityFlags=%s, view=%s", visibilityFlags, view);
            eventInfo.setStartPoint(new Point(-2, -2));
            return;
        }
        Point startPoint;
        switch (visibilityFlags.getTouchState()) {
            case CENTER: {
                startPoint = ViewUtils.getCenter(view);
                break;
            }
            case NONE: {
                startPoint = EventInfo.UNSET_POINT;
                break;
            }
            default: {
                return;
            }
        }
        eventInfo.setStartPoint(startPoint);
    }

    /**
     * Text is preferred over hint; views that are not TextViews, and views with neither, give
     * null.
     */
    public final String getTextOrHint(View view) {
        String text = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence textOrHint = !TextUtils.isEmpty(textView.getText()) ? textView.getText() :
                    (TextUtils.isEmpty(textView.getHint()) ? null : textView.getHint());
            if (textOrHint != null) {
                text = textOrHint.toString();
            }
        }

        return text;
    }

    /**
     * Non-Alert events give null. The first view is walked with a DialogViewVisitor. If neither
     * title nor message results, a second walk looks for any trackable view. When none exists and
     * the view tracker is inactive, the event is reported and TargetNotFoundException is thrown.
     * Otherwise the result holds Dialog as class, the title as text and the message as hint, and
     * either may be null.
     */
    public final ViewInfo createAlertViewInfo(EventInfo eventInfo) throws TargetNotFoundException {
        if (eventInfo.getActionType() != GestureType.Alert) {
            return null;
        }

        DialogViewVisitor dialogViewVisitor = createDialogVisitor(eventInfo);
        View rootView = eventInfo.getFirstView();
        secondaryTraversal.traverse(rootView, dialogViewVisitor);
        ViewInfo.Builder builder = ViewInfo.newBuilder();
        // Both getters call resolveTitle, which moves the topmost text into the title at most
        // once, so either call order yields the same pair.
        String title = dialogViewVisitor.getDialogTitle();
        String message = dialogViewVisitor.getDialogMessage();

        if (message == null && title == null) {
            ComposeTreeParser.MatchVisitor pictureVisitor = ComposeTreeParser.newMatcher()
                    .matching(new Filter<View>() {
                        @Override
                        public boolean accept(View view) {
                            return ViewUtils.isTrackableView(view);
                        }
                    });
            secondaryTraversal.traverse(rootView, pictureVisitor);

            if (!pictureVisitor.hasMatch() && !isViewTrackerActive()) {
                EventReporter eventReporter = this.eventReporter;
                // Reporting is skipped when no reporter was supplied, but the exception is still
                // thrown.
                if (eventReporter != null) {
                    eventReporter.report("DISCARD_EVENT", String.format("Discard dialog event [screen: %s; fragment: %s] as dialog does not contain title or message", eventInfo.getViewName(), eventInfo.getActionLabel()));
                }
                LOG.log('e', "Could not extract title or message for alert dialog, no unerlying ui components found");
                throw new TargetNotFoundException("Dialog with no title or message");
            }
        }
        builder.withViewClass(Dialog.class).withText(title).withHint(message);

        return builder.build();
    }

    @Override
    public String toString() {
        return TAG;
    }

    @Inject
    public boolean isUseAncestorDescriptions() {
        return useAncestorDescriptions;
    }

    /**
     * Collects dialog texts during a tree walk. A view whose class is named DialogTitle sets the
     * title, and other non-empty texts are stored by their on-screen y coordinate, lowest first.
     * Sensitive, invisible and Button views are skipped together with their children. resolveTitle
     * derives title and message from what was gathered, so the getters belong after the walk.
     */
    public static class DialogViewVisitor extends TreeTraversal.ViewVisitor {
        public static final int DEFAULT_PRIORITY = 1;
        /**
         * Keyed by vertical screen position, so two texts on the same row keep only the one
         * visited later.
         */
        public final NavigableMap<Integer, CharSequence> textByPosition = new TreeMap<>();
        public CharSequence dialogTitle;
        public final ResolvedView resolvedVisibility;
        public final boolean hasVisibilityFlags;
        /**
         * Set when any sensitive view was skipped; makes an empty title become MASK_VALUE.
         */
        public boolean sensitiveDialog = false;

        public DialogViewVisitor(EventInfo eventInfo, ViewVisibilityResolver visibilityResolver) {
            resolvedVisibility = visibilityResolver.lookupView(eventInfo.getActivityName(), eventInfo.getActionLabel(), eventInfo.getViewName());
            // Sensitive or unmasked rules for this screen switch on deep scanning in getOptions.
            hasVisibilityFlags = resolvedVisibility.hasSensitiveRules() || resolvedVisibility.hasUnmaskedRules();
        }

        @Override
        public TreeTraversal.TraversalOptions getOptions() {
            TreeTraversal.TraversalOptions.Builder defaultOptions = TreeTraversal.TraversalOptions.Builder.create();

            if (hasVisibilityFlags) {
                defaultOptions.enableDeepScan();
            }

            return defaultOptions.build();
        }

        @Override
        public TreeTraversal.TraversalAction visit(String screen, String fragment, View view, ScrollOffset scrollOffset) {
            boolean isVisible = view.getVisibility() == View.VISIBLE;
            boolean isClickable = view instanceof Button;
            // Flags come from a key built from the view and screen with the default type.
            VisibilityFlags flags = resolvedVisibility.getFlags(VisibilityDefaults.createKey(view, screen, VisibilityDefaults.DEFAULT_TYPE, true), view.getClass());

            // Skipped views hide their whole subtree, so texts inside a sensitive, invisible or
            // Button view are never collected.
            if ((flags.isSensitive()) || !isVisible || isClickable) {
                getLogger().log('d', "DialogViewVisitor: skipping view %s", view);
                if (flags.isSensitive()) {
                    sensitiveDialog = true;
                }
                return TreeTraversal.TraversalAction.IgnoreChildren;
            }

            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                CharSequence text = textView.getText();
                // A DialogTitle view sets the title even when its text is empty, and a later one
                // replaces it.
                if (view.getClass().getSimpleName().equals("DialogTitle")) {
                    dialogTitle = text;
                } else if (!TextUtils.isEmpty(text)) {
                    int[] positions = new int[2];
                    view.getLocationOnScreen(positions);
                    // positions[1] is the y coordinate filled by getLocationOnScreen.
                    textByPosition.put(positions[1], text);
                }
            }

            return TreeTraversal.TraversalAction.Continue;
        }

        @Override
        public SelectorConfig getSelectorConfig() {
            return null;
        }

        public String getDialogMessage() {
            resolveTitle();
            // DEFAULT_PRIORITY is 1 here, so a message exists only when exactly one text remains
            // after the title is taken. Example: texts at y 100 and 200 with no DialogTitle give
            // the first as title and the second as message; three texts leave two and give no
            // message.
            return textByPosition.size() == DEFAULT_PRIORITY ? textByPosition.firstEntry().getValue().toString() : null;
        }

        public String getDialogTitle() {
            resolveTitle();
            return TextUtils.isEmpty(dialogTitle) ? null : dialogTitle.toString();
        }

        /**
         * Moves the topmost stored text into the title only while no title is set, so an empty
         * title from a DialogTitle view is kept; if the title is still empty and a sensitive view
         * was skipped, it becomes MASK_VALUE.
         */
        public final void resolveTitle() {
            if (dialogTitle == null && !textByPosition.isEmpty()) {
                dialogTitle = textByPosition.pollFirstEntry().getValue(); // pop the text at the top
            }
            if (TextUtils.isEmpty(dialogTitle) && sensitiveDialog) {
                dialogTitle = MASK_VALUE;
            }
        }
    }

    /**
     * Walks from a view up its ancestors, appending each one to the primary, text and optional
     * fallback selectors. It also notes whether any of them resolves as unmasked. With
     * maskSensitive on, the first trackable view resets the primary and text selectors, while the
     * fallback selector keeps the whole chain.
     */
    public static class SelectorViewVisitor extends TreeTraversal.AncestorVisitor {
        public final SelectorBuilder<View> primarySelector;
        public SelectorBuilder<View> fallbackSelector;
        public final SelectorBuilder<View> textSelector;
        public final boolean maskSensitive;
        public final ViewVisibilityResolver visibilityResolver;
        public final EventInfo screenInfo;
        public boolean sensitiveFound = false;
        public boolean hasUnmaskedView = false;

        public SelectorViewVisitor(boolean maskSensitive,
                                   ViewVisibilityResolver visibilityResolver,
                                   ServiceLocator services,
                                   EventInfo screenInfo) {
            this.maskSensitive = maskSensitive;
            this.visibilityResolver = visibilityResolver;
            this.screenInfo = screenInfo;
            // Primary and fallback selectors use id and class_name with Integer.MAX_VALUE as the
            // first setting; the text selector's config comes from the configuration service.
            SelectorConfig primaryConfig = new SelectorConfig(Integer.MAX_VALUE, Arrays.asList("id", "class_name"));
            this.primarySelector = SelectorBuilder.create(primaryConfig);

            if (maskSensitive) {
                // Created only when masking, so getFallbackKey returns the primary key otherwise.
                fallbackSelector = SelectorBuilder.create(new SelectorConfig(Integer.MAX_VALUE, Arrays.asList("id", "class_name")));
            }
            Configuration2 configurable = (Configuration2) services.getService(11);
            this.textSelector = SelectorBuilder.create(SelectorConfig.fromSelector(configurable));
        }

        @Override
        public TreeTraversal.TraversalAction visitAncestor(View view) {
            ViewParent parent = view.getParent();
            boolean isActivity = parent instanceof ViewGroup;
            // Stops once a view's parent is not a ViewGroup, so the topmost view is never
            // appended.
            if (parent != null && isActivity && view != parent) {
                boolean sensitive = ViewUtils.isTrackableView(view);

                // Only the first trackable view triggers the reset, discarding what was appended
                // before it; later ones are appended normally.
                if (!sensitiveFound && maskSensitive && sensitive) {
                    sensitiveFound = true;
                    primarySelector.reset();
                    textSelector.reset();
                }
                // Any unmasked view along the chain sets hasUnmaskedView, which buildViewInfo uses
                // to lift default sensitivity.
                if (visibilityResolver.resolveFlags(view, screenInfo.getActivityName(), screenInfo.getActionLabel(), screenInfo.getViewName(), null, false).isUnmasked()) {
                    hasUnmaskedView = true;
                }
                primarySelector.append(view);
                textSelector.append(view);
                if (fallbackSelector != null) {
                    fallbackSelector.append(view);
                }
                return TreeTraversal.TraversalAction.Continue;
            }
            getLogger().log('d', "SelectorViewVisitor: stopping traversal on view %s", view);
            return TreeTraversal.TraversalAction.Stop;
        }

        public String getPrimaryKey() {
            return primarySelector.build();
        }

        public String getFallbackKey() {
            return fallbackSelector != null ? fallbackSelector.build() : primarySelector.build();
        }

        public String getTextKey() {
            return textSelector.build();
        }

        public static boolean isUnmaskedFound(SelectorViewVisitor visitor) {
            return visitor.hasUnmaskedView;
        }
    }
}
