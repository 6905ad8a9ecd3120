package location;

import com.google.android.gms.location.ActivityTransition;

import validation.Checks;

public final class ActivityTransitionBuilder {

    // Set the default values to -1 so that we can detect whether the values have been set or not
    // when building the ActivityTransition.
    public int activityType = -1;
    public int transitionType = -1;

    /**
     * Throws via checkState unless both fields were assigned. Explicitly assigning -1 also counts
     * as unset.
     */
    public final ActivityTransition build() {
        Checks.checkState("Activity type not set.", activityType != -1);
        Checks.checkState("Activity transition type not set.", transitionType != -1);
        return new ActivityTransition(activityType, transitionType);
    }
}
