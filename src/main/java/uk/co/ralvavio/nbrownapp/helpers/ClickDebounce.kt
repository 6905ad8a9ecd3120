package uk.co.ralvavio.nbrownapp.helpers

class ClickDebounce private constructor() {

    companion object {

        /**
         * Checks whether enough time has passed since the last accepted call and,
         * if so, records the current time as the new last accepted call.
         *
         * @param millis The minimum time in milliseconds that must have passed since the last accepted call.
         * @return True if the action should proceed, false otherwise.
         */
        fun tryAcquire(millis: Long = 2000L): Boolean {
            // This uses wall-clock time. If the clock is set back, the delta goes negative and
            // calls are refused until the gap is made up.
            val currentTimeMillis = System.currentTimeMillis()
            // lastUpdated is shared by every caller, so one accepted call blocks all others for
            // millis.
            val deltaInMillis = currentTimeMillis - TimerHolder.lastUpdated

            // Check if the required time interval has passed.
            return if (deltaInMillis >= millis) {
                // Only accepted calls move the timestamp, so rejected taps do not extend the wait.
                TimerHolder.lastUpdated = currentTimeMillis
                true
            } else {
                false
            }
        }
    }
}
