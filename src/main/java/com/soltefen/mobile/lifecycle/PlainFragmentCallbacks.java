/*
 * Turns framework android.app.Fragment lifecycle callbacks into calls on a
 * FragmentEventDispatcher, like the AndroidX variant, with one addition. Fragments that are
 * instances of an optional excluded type are skipped for every event. Created and started events
 * send only the identifier. Paused and resumed events first build an EventMessage from the host
 * activity, the decor view, the fragment view and optional Flutter and Compose view ids.
 */
package com.soltefen.mobile.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.common.ElementIdentifier;
import com.soltefen.mobile.common.Inject;
import com.soltefen.mobile.common.LifecycleHookHolder;
import com.soltefen.mobile.externals.GlassboxComposeScreen;
import com.soltefen.mobile.event.EventMessage;
import com.soltefen.mobile.utils.ReflectionUtils;

public class PlainFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentEventDispatcher dispatcher;
    /**
     * When null, isExcluded returns false and every fragment is reported.
     */
    public Class<?> excludedType;

    @Inject
    public PlainFragmentCallbacks(FragmentEventDispatcher eventDispatcher, Class clazz) {
        this.dispatcher = eventDispatcher;
        this.excludedType = clazz;
    }

    /**
     * With the flag false, nothing is excluded. With it true, the type comes from a reflective
     * static call on LifecycleHookHolder, and any failure leaves the field null, including a
     * result that is not a Class.
     */
    public PlainFragmentCallbacks(FragmentEventDispatcher eventDispatcher, boolean isReactNativeViewsExcluded) {
        this.dispatcher = eventDispatcher;
        try {
            this.excludedType = isReactNativeViewsExcluded ? (Class) ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(LifecycleHookHolder.class) : null;
        } catch (Throwable e) {
            this.excludedType = null;
        }
    }

    /**
     * Returns null only for a null fragment. Activity, decor view and fragment view may each be
     * null, and each optional view id stays -1 unless the fragment implements the matching
     * interface and reports a positive value.
     */
    public static EventMessage describeFragment(Fragment aFragment) {
        if (aFragment == null) {
            return null;
        }
        Activity activity = aFragment.getActivity() != null ? aFragment.getActivity() : null;
        Class parentActivity = activity != null ? activity.getClass() : null;
        View view = aFragment.getView();
        View decorView = aFragment.getActivity() != null && aFragment.getActivity().getWindow() != null ? aFragment.getActivity().getWindow().getDecorView() : null;
        int flutterViewId = -1;
        if (aFragment instanceof GlassboxFullscreenFlutterView) {
            GlassboxFullscreenFlutterView flutterFragment = (GlassboxFullscreenFlutterView) aFragment;
            if (flutterFragment.flutterViewId() > 0) {
                flutterViewId = flutterFragment.flutterViewId();
            }
        }
        int composeViewId = -1;
        if (aFragment instanceof GlassboxComposeScreen) {
            GlassboxComposeScreen composeFragment = (GlassboxComposeScreen) aFragment;
            if (composeFragment.composeViewId() > 0) {
                composeViewId = composeFragment.composeViewId();
            }
        }
        EventMessage message = new EventMessage(parentActivity, ElementIdentifier.identify(aFragment), ElementIdentifier.identify((Object) activity), decorView, view);
        message.put("flutterViewId", flutterViewId);
        message.put("composeViewId", composeViewId);
        // Marks framework classes by the "android." name prefix: android.app.DialogFragment gives
        // true, com.example.HomeFragment gives false.
        message.put("isSystemComponent", aFragment.getClass().getName().startsWith("android."));
        return message;
    }

    /**
     * A null fragment is never excluded, because isInstance returns false for null. The catch
     * makes any failure count as not excluded.
     */
    public final boolean isExcluded(Fragment fragment) {
        try {
            return this.excludedType != null && this.excludedType.isInstance(fragment);
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        // Exclusion is checked before any identifier is computed, so an excluded fragment produces
        // no dispatcher call at all; the other callbacks follow the same order.
        if (fragment == null || isExcluded(fragment)) {
            return;
        }
        dispatcher.notifyCreated(ElementIdentifier.identify(fragment));
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        if (f == null || isExcluded(f)) {
            return;
        }
        EventMessage message = describeFragment(f);
        if (message != null) {
            dispatcher.notifyPaused(ElementIdentifier.identify(f), message);
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        if (f == null || isExcluded(f)) {
            return;
        }
        EventMessage message = describeFragment(f);
        if (message != null) {
            dispatcher.notifyResumed(message);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        if (f == null || isExcluded(f)) {
            return;
        }
        dispatcher.notifyStarted(ElementIdentifier.identify(f));
    }

    @Override
    public String toString() {
        return "Glassbox Plain Fragment Lifecycle Callbacks";
    }
}
