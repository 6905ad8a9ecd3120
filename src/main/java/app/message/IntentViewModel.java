/*
 * Holds one Intent field, which is null until something assigns it.
 */
package app.message;

import android.content.Intent;

import androidx.lifecycle.v1_2;

public final class IntentViewModel extends v1_2 {

    public Intent intent = null;
}
