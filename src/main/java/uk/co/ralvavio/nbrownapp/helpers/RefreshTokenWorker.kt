/*
 * WorkManager worker that asks the LoginHelperHolder instance to schedule a token refresh, passing
 * true, and then always reports success.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder

class RefreshTokenWorker (val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        LoginHelperHolder.getInstance().scheduleTokenRefresh(context,true)

        return Result.success()
    }
}
