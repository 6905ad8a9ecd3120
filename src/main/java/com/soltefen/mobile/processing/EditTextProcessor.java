/*
 * Chain processor that hands EditText views to an EditTextAdapter. On Touch triggers it checks the
 * captured view class and adapts the event's target view. On Activity triggers it adapts the
 * foreground's focused view, but only when the configured sdkType is not "ReactNative". Other
 * trigger types do nothing, and adapt always returns Processed, so this processor never aborts the
 * chain.
 */
package com.soltefen.mobile.processing;

import android.view.View;
import android.widget.EditText;

import com.soltefen.mobile.adapter.EditTextAdapter;
import com.soltefen.mobile.agent.AgentConfig;
import com.soltefen.mobile.agent.ServiceLocator;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.exceptions.MissingViewInfoException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.settings.SettingsProvider;
import com.soltefen.mobile.viewinfo.CapturedViewInfo;

/**
 * Processor which adapts edit text views.
 */
public class EditTextProcessor extends BaseProcessor {

    /**
     * Standard name for this processor
     */
    public static final String NAME = "a";
    public static final Logger LOGGER2 = LogFactory.getLogger(EditTextProcessor.class);
    public final boolean nativeSdk;
    public EditTextAdapter adapter;
    public AgentConfig agent;

    /**
     * Default constructor
     *
     * @param context session context.
     * @param agent the current state of application
     */
    public EditTextProcessor(ServiceLocator context, AgentConfig agent) {
        super(context);
        this.agent = agent;
        adapter = (EditTextAdapter) context.get(8);
        // Any sdkType other than "ReactNative", including null, counts as native, because equals
        // on the literal is false for null.
        this.nativeSdk = !"ReactNative".equals(((SettingsProvider) context.get(3)).getString("sdkType"));
    }

    @Override
    public Result adapt(EventInfo event, TriggerTypes.TriggerType type) {
        switch (type) {
            case Touch:
                adaptTouch(event);
                break;
            case Activity:
                if(nativeSdk) {
                    adaptFocusedView();
                } else {
                    LOGGER2.log('d', "Avoid adapting focused view due to startup condition");
                }
                break;
        }
        return Result.Processed;
    }

    /**
     * Adapts the touched view when it is an {@link EditText}.
     *
     * @param event event info.
     */
    public final void adaptTouch(EventInfo event) {
        CapturedViewInfo viewInfo = event.getDataCapture();
        if (viewInfo == null) {
            LOGGER2.log('e', "Event trigger is touch and view info is null, unexpected state...");
            // Touch events must carry captured view info; the exception leaves adapt and stops
            // handleEvent before the next processor runs.
            throw new MissingViewInfoException("View info for trigger method Touch is null");
        }
        Class<?> viewClass = viewInfo.getViewClass();
        // isAssignableFrom also matches EditText subclasses; the check uses the captured class,
        // while adapt receives the event's target view.
        if (EditText.class.isAssignableFrom(viewClass)) {
            LOGGER2.log('d', "The touch action was preformed on an EditText View!");
            if (adapter.adapt(event.getTargetView())) {
                LOGGER2.log('d', "successfully adapted edit text");
            }
        }
    }

    public final void adaptFocusedView() {
        View currentView = agent.getForeground().getFocusedView();
        // instanceof is false for a null focused view, and the && keeps adapt from being called on
        // anything that is not an EditText.
        if (currentView instanceof EditText && adapter.adapt(currentView)) {
            LOGGER2.log('d', "successfully adapted edit text");
        }
    }

    @Override
    public String toString() {
        return NAME;
    }
}
