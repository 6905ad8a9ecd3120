/*
 * Bridges a remote config fetch Task to a suspended coroutine. On completion it stores the success
 * flag in successRef and any failure message in messageRef, then resumes the continuation with
 * true whatever the outcome. The caller must therefore read successRef for the real result. On
 * success it also starts activation of the fetched config, whose listener refreshes Glassbox,
 * posts true to updateInProgress and loads the services config on the loader's IO dispatcher. The
 * continuation resumes before that activation completes.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import provider.ServiceProvider
import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.DependencyHolder
import uk.co.ralvavio.nbrownapp.MainApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class ResumeOnCompleteListener(
    private val successRef: Ref.BooleanRef,
    private val repository: RemoteConfigRepository,
    private val messageRef: Ref.ObjectRef<String?>,
    private val continuation: Continuation<Boolean>,
    private val activationCallback: ServiceProvider
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        successRef.element = task.isSuccessful
        if (successRef.element) {
            // Runs when activation finishes whether it succeeded or failed, because the lambda
            // never inspects its task.
            val activationTaskListener = OnCompleteListener<Boolean> {
                MainApplication.updateGlassbox(AppAccess.getApplication())
                repository.updateInProgress.postValue(true)
                // activationCallback must be a DependencyHolder, or this cast throws inside the
                // activation listener.
                val dependencyHolder = activationCallback as DependencyHolder
                val configLoader = dependencyHolder.delegate
                CoroutineScope(configLoader.dispatchers.io).launch {
                    configLoader.loadServicesConfig(dependencyHolder.context)
                }
            }

            repository.remoteConfig.activate().addOnCompleteListener(activationTaskListener)
            // Cleared on success so that a message from an earlier failed attempt does not linger.
            messageRef.element = null
        } else {
            messageRef.element = task.exception?.message
        }
        continuation.resume(true)
    }
}
