package extensions

import android.app.Activity

// True while the activity is neither finishing nor destroyed, so it may still show UI.
fun Activity.isActivityAlive(): Boolean = !isFinishing && !isDestroyed
