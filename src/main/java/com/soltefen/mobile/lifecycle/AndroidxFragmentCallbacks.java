/*
 * Turns AndroidX fragment lifecycle callbacks into calls on a shared FragmentEventDispatcher.
 * Created and started events send only the fragment's identifier. Paused and resumed events first
 * build an EventMessage with describeFragment, which collects an activity, two views and optional
 * Flutter and Compose view ids. The instance receives nothing until it is registered with a
 * FragmentManager. Lifecycle steps not overridden here fall through to the base class's empty
 * defaults.
 */
package com.soltefen.mobile.lifecycle;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.common.ElementIdentifier;
import com.soltefen.mobile.externals.GlassboxComposeScreen;
import com.soltefen.mobile.event.EventMessage;

public class AndroidxFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public final FragmentEventDispatcher fragmentEvents;
    /**
     * Stays null if Fragment.class reports no package, which makes isAppClass return false for
     * every class.
     */
    public static String appPackagePrefix;

    // First segment of the fragment library's package name
    static {
        Package pkg = Fragment.class.getPackage();
        if (pkg != null) {
            String[] packageName = pkg.getName().split("\\.");
            if (packageName.length > 0) {
                appPackagePrefix = packageName[0];
            }
        }
    }

    /**
     * Tests the class name against appPackagePrefix as a plain string prefix. With the imported
     * androidx.fragment.app package the prefix is "androidx", so a class named
     * androidx.example.SomeFragment gives true and com.example.HomeFragment gives false.
     */
    public static boolean isAppClass(Class<? extends Fragment> aClass) {
        String name = aClass.getName();
        String prefix = appPackagePrefix;
        if (prefix != null) {
            return name.startsWith(prefix);
        }
        return false;
    }

    /**
     * Returns null only for a null fragment. Otherwise the activity and both view values may each
     * be null, and they are passed into the message as they are.
     */
    public static EventMessage describeFragment(Fragment aFragment) {
        if (aFragment == null) {
            return null;
        }
        FragmentActivity activity = aFragment.m() != null ? aFragment.m() : null;
        Class parentActivity = activity != null ? activity.getClass() : null;
        View view = aFragment.R0;
        View decorView = aFragment.m() != null && aFragment.m().getWindow() != null ? aFragment.m().getWindow().getDecorView() : null;
        // Stays -1 unless the fragment implements GlassboxFullscreenFlutterView and reports a
        // positive id; a reported 0 or negative id also leaves -1, and composeViewId below follows
        // the same rule.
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
        // The isSystemComponent entry carries the isAppClass result for the fragment's runtime
        // class, not for the declared Fragment type.
        message.put("isSystemComponent", isAppClass(aFragment.getClass()));
        return message;
    }

    public AndroidxFragmentCallbacks(FragmentEventDispatcher fragmentEvents) {
        this.fragmentEvents = fragmentEvents;
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        if (fragment == null) {
            return;
        }
        fragmentEvents.notifyCreated(ElementIdentifier.identify(fragment));
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        if (f == null) {
            return;
        }
        EventMessage message = describeFragment(f);
        if (message != null) {
            fragmentEvents.notifyPaused(ElementIdentifier.identify(f), message);
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        if (f == null) {
            return;
        }
        EventMessage message = describeFragment(f);
        if (message != null) {
            fragmentEvents.notifyResumed(message);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        if (f == null) {
            return;
        }
        fragmentEvents.notifyStarted(ElementIdentifier.identify(f));
    }

    @Override
    public String toString() {
        return "Glassbox androidX Fragment Lifecycle Callbacks";
    }
}
