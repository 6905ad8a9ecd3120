/*
 * Performs per-event bookkeeping and filtering before later processing. adapt assigns a category
 * when missing and stamps the SDK type. It then discards events that are skipped, page events on
 * excluded screens, touch or tilt events at orientation 5, excluded gesture types, and scroll
 * touches when the swipe screenshot ratio is too low. Between these checks it sets the event's
 * orientation and may flush the crash handler. configure supplies the excluded actions, the ratio
 * and the recovery flag; until it runs, no actions are excluded and the ratio stays 100.
 */
package com.soltefen.mobile.processing;

import android.text.TextUtils;

import com.soltefen.mobile.capture.IdentifierSource;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.config.ConfigUtils;
import com.soltefen.mobile.config.Configurable;
import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.core.AgentConfig;
import com.soltefen.mobile.core.ServiceLocator;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.gestures.GestureType;
import com.soltefen.mobile.lifecycle.CrashHandler;
import com.soltefen.mobile.lifecycle.ViewVisibilityResolver;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.rules.ExcludeScreenRules;
import com.soltefen.mobile.settings.SettingsProvider;
import com.soltefen.mobile.settings.TimeService;
import com.soltefen.mobile.utils.IdGenerator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class EventProcessor extends BaseProcessor implements Configurable {

    public static final Logger LOGGER = LogFactory.getLogger(EventProcessor.class);
    public static final String NATIVE_SDK_TYPE = "Native";
    /**
     * Only these trigger types are checked against the exclude-screen rules.
     */
    public static final Collection<TriggerTypes.TriggerType> PAGE_EVENT_TYPES =
            Arrays.asList(TriggerTypes.TriggerType.Activity, TriggerTypes.TriggerType.Fragment, TriggerTypes.TriggerType.PageUnload);
    public final IdentifierSource idGenerator;
    public final TimeService.TimeProvider timeProvider;
    public final ViewVisibilityResolver maskingFilter;
    public final AgentConfig excludeScreenRules;
    public final CrashHandler crashHandler;
    public final ExcludeScreenRules sensitiveRules;
    public final String sdkType;
    public boolean recoverFromOverwrite;

    public Collection<GestureType> excludedActions = Collections.emptyList();
    public Integer screenshotOnSwipeRatio = 100;

    public EventProcessor(ServiceLocator context) {
        super(context);
        idGenerator = (IdentifierSource) serviceLocator.getService(13);
        timeProvider = (TimeService.TimeProvider) serviceLocator.getService(26);
        maskingFilter = (ViewVisibilityResolver) serviceLocator.getService(7);
        excludeScreenRules = (AgentConfig) serviceLocator.getService(2);
        crashHandler = (CrashHandler) serviceLocator.getService(27);
        sensitiveRules = (ExcludeScreenRules) serviceLocator.getService(28);
        // Read once at construction; a missing setting becomes "Native".
        String type = (String) ((SettingsProvider) serviceLocator.getService(3)).get("sdkType");
        if (type == null) {
            type = NATIVE_SDK_TYPE;
        }
        sdkType = type;
    }

    @Override
    public Result adapt(EventInfo info, TriggerTypes.TriggerType type) {
        // assign valid ts
        assignTimestamp(info);
        info.setTargetName(sdkType);

        // if old event arrives when paused, ignore it
        if (type != TriggerTypes.TriggerType.Crash && info.isSkipped()) {
            LOGGER.log('d', "Session is paused, EVENT %s is discarded!", info);
            return Result.Discard;
        }
        // Uncompleted page events are dropped when either the activity name or the action label
        // matches a rule. Crash events passed the skipped check above regardless of isSkipped.
        if (PAGE_EVENT_TYPES.contains(type) && !info.isCompleted() &&
                (sensitiveRules.matches(info.getActivityName()) ||
                        sensitiveRules.matches(info.getActionLabel()))) {
            LOGGER.log('d', "Discarding event %s on screen %s as it's discarded due to exclude screen configuration", info.getActionType(), info.getActivityName());
            return Result.Discard;
        }

        // resolving orientation
        info.setPath(timeProvider.getPath());
        // Orientation is the highest rank among the view name, the activity name and every
        // configured descriptor name. For example, ranks 1 and 3 plus descriptor ranks 2 and 5
        // give 5.
        int orientation = maskingFilter.getRankForName(info.getViewName());
        int maxViewPriority = maskingFilter.getRankForName(info.getActivityName());
        orientation = Math.max(maxViewPriority, orientation);
        Collection<ViewDescriptor> viewDescriptors = excludeScreenRules.getViewDescriptors();
        for (ViewDescriptor descriptor : viewDescriptors) {
            int rank = maskingFilter.getRankForName(descriptor.getDescriptorName());
            orientation = Math.max(orientation, rank);
        }
        info.setOrientation(orientation);
        // These fallbacks replace the computed maximum when the label or view name is empty. When
        // both are empty, the view-name fallback wins because it is set last.
        if (TextUtils.isEmpty(info.getActionLabel())) {
            info.setOrientation(excludeScreenRules.getFallbackOrientation());
        }
        if (TextUtils.isEmpty(info.getViewName())) {
            info.setOrientation(sensitiveRules.getFallbackViewName());
        }

        // process crash handler flush
        if (recoverFromOverwrite) {
            // Flushes only when recovery is configured and the current default handler is
            // something other than a CrashHandler.
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            if (!(handler instanceof CrashHandler)) {
                if (crashHandler != null) {
                    crashHandler.flush();
                }
            }
        }

        // touch and tilt events are discarded at rank 5
        if (isMotionTrigger(orientation, type)) {
            return Result.Discard;
        }

        // filter actions if needed
        GestureType actionType = info.getActionType();
        // Events without a gesture are accepted here; the remaining checks concern gestures only.
        if (actionType != null) {
            if (excludedActions.contains(actionType)) {
                return Result.Discard;
            }
        } else {
            return Result.Processed;
        }

        // The scroll ratio check applies to Touch triggers only.
        if (type != TriggerTypes.TriggerType.Touch) {
            return Result.Processed;
        }

        // Example: with the default ratio of 100, a scroll touch is discarded only if
        // ConfigUtils.getMinimumRatio() exceeds 100.
        boolean shouldFilter = GestureType.isScrollGesture(actionType);
        if (shouldFilter && !isScreenshotRatioAllowed()) {
            return Result.Discard;
        }

        return Result.Processed;
    }

    public final boolean isMotionTrigger(int orientation, TriggerTypes.TriggerType type) {
        return orientation == 5 && (type == TriggerTypes.TriggerType.Touch || type == TriggerTypes.TriggerType.Tilt);
    }

    @Override
    public void configure(Configuration config) {
        // Action names are converted to gesture types; a missing list leaves none excluded.
        excludedActions = ConfigUtils.toGestureTypes(config.getList("excludedActions", Collections.emptyList()));
        screenshotOnSwipeRatio = config.getValue("screenshotOnSwipeRatio", Integer.valueOf(100));
        Configuration crashConfig = config.getSection("crashRecording");
        recoverFromOverwrite = crashConfig.getValue("recoverFromOverwrite", Boolean.FALSE).booleanValue();
    }

    /**
     * A category of -1 counts as unset and is replaced with a new id drawn from the identifier
     * source; any other value is kept.
     */
    public final void assignTimestamp(EventInfo info) {
        int category = info.getCategory();
        if (category == -1) {
            info.setCategory(IdGenerator.nextId(idGenerator.getIdentifiers()));
        }
    }

    public final boolean isScreenshotRatioAllowed() {
        return screenshotOnSwipeRatio >= ConfigUtils.getMinimumRatio();
    }

    @Override
    public Collection<Integer> getSupportedKeys() {
        return Configuration.SUPPORTED_KEYS;
    }
}
