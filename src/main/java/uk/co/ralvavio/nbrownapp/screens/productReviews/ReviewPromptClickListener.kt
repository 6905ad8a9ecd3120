/*
 * Drives the two-step review prompt: the first answer picks a positive or a negative branch, and
 * the second either opens the Play Store listing, opens an email or a Medallia survey, or closes
 * the prompt. The shared state is prompt.stage, moved here from INITIAL to one of the SECOND
 * stages; ReviewPromptAnimatorListener sets it back to INITIAL when a hide animation ends. Every
 * path calls trackEvent with a category and a label.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.View
import app.content.model.SurveyIdResolver
import com.medallia.digital.mobilesdk.MedalliaDigital
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import androidx.core.content.ContextCompat

// actionType: 0 = positive button, 1 = negative button, anything else = close
class ReviewPromptClickListener(private val prompt: ReviewPrompt, private val actionType: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (actionType) {
      // Negative button: from INITIAL it switches to the negative branch without hiding; in either
      // second stage it declines and hides.
      1 -> {
        when (prompt.stage) {
          ReviewStage.INITIAL -> {
            prompt.stage = ReviewStage.SECOND_NEGATIVE
            prompt.binding.promptText.text = prompt.context.getString(StringResourceIds.review_prompt_tell_us)
            prompt.trackEvent("REVIEWS-PROMPT", "Negative Experience")
          }
          ReviewStage.SECOND_POSITIVE -> {
            // Declining the store review passes false here, while every other hide in this
            // listener passes true.
            prompt.hideAnimated(false)
            prompt.trackEvent("POSITIVE-REVIEWS-PROMPT", "Didn't Leave A Review")
          }
          ReviewStage.SECOND_NEGATIVE -> {
            prompt.hideAnimated(true)
            prompt.trackEvent("NEGATIVE-REVIEWS-PROMPT", "Didn't Leave Feedback")
          }
        }
      }
      // Positive button: from INITIAL it switches to the positive branch and relabels the buttons;
      // in a second stage it carries out that branch's action.
      0 -> {
        when (prompt.stage) {
          ReviewStage.INITIAL -> {
            prompt.stage = ReviewStage.SECOND_POSITIVE
            prompt.binding.promptText.text = prompt.context.getString(StringResourceIds.review_prompt_great)
            // The negative button now reads not now; ReviewPromptAnimatorListener restores yes and
            // no after the prompt hides.
            prompt.binding.negativeButton.text = prompt.context.getString(StringResourceIds.not_now)
            prompt.trackEvent("REVIEWS-PROMPT", "Positive Experience")
          }
          ReviewStage.SECOND_POSITIVE -> {
            val intent = Intent(Intent.ACTION_VIEW).apply {
              // Stripping .debug points debug builds at the release listing, e.g.
              // com.example.app.debug becomes com.example.app.
              data =
                      Uri.parse("https://play.google.com/store/apps/details?id=${prompt.context.packageName.replace(".debug", "")}")
            }
            // setPackage limits resolution to the Play Store app; where that app is absent,
            // startActivity throws ActivityNotFoundException.
            intent.setPackage("com.android.vending")
            prompt.hideAnimated(true)
            ContextCompat.startActivity(prompt.context, intent, null)
            prompt.trackEvent("POSITIVE-REVIEWS-PROMPT", "Left A Review")
          }
          ReviewStage.SECOND_NEGATIVE  -> {
            val surveyId =  SurveyIdResolver(RepositoryAccessor.getRepository()).surveyId
            // A survey id of "0" selects the email path; any other id opens that Medallia form.
            if(surveyId == "0"){
              val supportEmail = prompt.context.getString(StringResourceIds.support_email_address)
              val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", supportEmail, null))
              val applicationInfo: ApplicationInfo = prompt.context.applicationInfo
              val labelRes = applicationInfo.labelRes
              // labelRes is 0 when the app label was set as a literal string, so nonLocalizedLabel
              // is read instead of a resource lookup.
              val appLabel = if (labelRes == 0) {
                applicationInfo.nonLocalizedLabel.toString()
              } else {
                prompt.context.getString(labelRes)
              }
              // E.g. label Shop with versionName 2.1 gives the subject "Shop, version: 2.1
              // Customer Feedback".
              val subject = "$appLabel, version: ${prompt.context.packageManager.getPackageInfo(prompt.context.packageName, 0).versionName} Customer Feedback"
              emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
              // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail, with
              // the support address already filled in.
              ContextCompat.startActivity(prompt.context, Intent.createChooser(emailIntent, "Send feedback:"), null)
            } else {
              MedalliaDigital.showForm(surveyId, MedalliaSubmitListener())
            }
            // Both feedback paths hide the prompt only after launching the email chooser or the
            // survey form.
            prompt.hideAnimated(true)
            prompt.trackEvent("NEGATIVE-REVIEWS-PROMPT", "Left Feedback")
          }
        }
      }
      else -> {
        // Any actionType other than 0 or 1 closes the prompt at any stage, passing true.
        prompt.hideAnimated(true)
        prompt.trackEvent("REVIEWS-PROMPT", "Dismissed")
      }
    }
  }
}
