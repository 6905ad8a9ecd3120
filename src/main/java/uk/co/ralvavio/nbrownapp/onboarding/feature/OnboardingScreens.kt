/*
 * Runs the onboarding flow as a Compose Destinations graph: a pager of pages, then an optional
 * notification-permission step. OnboardingViewModelScreen works out once whether notifications
 * still need asking for and passes that flag, with the view model's items, into
 * OnboardingItemsScreen. OnboardingItemsScreen chooses the continue action from the current page
 * on each recomposition. The permission screen keeps a remembered request time and hands it, with
 * the permission state, to the request and result handlers. Pages and the permission step share
 * OnboardingImage, which finds its drawable by name at runtime.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** The onboarding graph: the pages, then the notification-permission step. */
@Composable
fun OnboardingNavigationHost(navGraph: OnboardingNavGraph) {
    // The host opens on the graph's start destination and keeps its own back stack for the steps.
    DestinationsNavHost(navGraph = navGraph)
}

/** The pages of the brand's onboarding from [viewModel]. */
@Composable
fun OnboardingViewModelScreen(navigator: DestinationsNavigator, viewModel: OnboardingViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // remember has no keys, so this is worked out once while the screen stays composed and does
    // not update if the permission changes meanwhile. Below Android 13 (TIRAMISU),
    // POST_NOTIFICATIONS is not a runtime permission, so the flag is false there and the
    // permission step is skipped.
    val shouldRequestNotificationPermission = remember {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    }
    OnboardingItemsScreen(navigator, viewModel.items, shouldRequestNotificationPermission)
}

/**
 * A pager over [items]: continue moves to the next page; on the last page it goes on to the permission step when
 * notifications are still off, else closes with RESULT_OK. Back returns a page, or closes with RESULT_CANCELED.
 */
@Composable
fun OnboardingItemsScreen(navigator: DestinationsNavigator, items: List<OnboardingItem>, shouldRequestNotificationPermission: Boolean) {
    // as? gives null when the context is not itself an Activity, and that null is what the click
    // handlers receive.
    val activity = LocalContext.current as? Activity
    // The page count is read through a lambda from items.size, so an empty list gives a pager with
    // no pages.
    val pagerState = rememberPagerState { items.size }
    val scope = rememberCoroutineScope()
    // One 300 ms tween is shared by the back handler and the next-page click, so both page moves
    // animate the same way.
    val animationSpec = tween<Float>(durationMillis = 300)
    // While this screen is composed, system back goes to this handler instead of the activity's
    // default.
    BackHandler(onBack = NextOrFinishClick(pagerState, scope, activity, animationSpec))
    // Keyed on pagerState and items, so the page content object is rebuilt only when one of them
    // changes.
    val pagerContent = remember(pagerState, items) { OnboardingPagerContent(pagerState, items) }
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the pager all the height left above the continue button.
        HorizontalPager(pagerState, Modifier.weight(1f)) { page -> with(pagerContent) { invoke(page) } }
        // The branch order matters: the page check comes first, so the permission route and
        // finishing can be reached only at the last page index. The permission route then wins
        // over finishing whenever the flag is set.
        val onContinueClick = when {
            pagerState.currentPage < LastPageIndexLambda(items)() -> NextPageClick(scope, pagerState, animationSpec)
            // This flag was fixed when the caller first composed, so a permission granted during
            // onboarding still routes here.
            shouldRequestNotificationPermission -> NavigateToFirstImage(navigator, items)
            else -> FinishOkClick(activity)
        }
        ContinueButton(onContinueClick)
    }
}

/** One onboarding page: its picture, title and text. */
@Composable
fun OnboardingItemView(item: OnboardingItem) {
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OnboardingImage(item.imagePath)
        Text(item.title, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(item.text, textAlign = TextAlign.Center)
    }
}

/** The drawable named [imagePath]; nothing when the app has none by that name. */
@Composable
fun OnboardingImage(imagePath: String) {
    val context = LocalContext.current
    // getIdentifier returns 0 when no drawable has that name. Keying remember on imagePath repeats
    // the name lookup only when the path changes, not on every recomposition.
    val id = remember(imagePath) { context.resources.getIdentifier(imagePath, "drawable", context.packageName) }
    // With id 0 nothing is drawn and no space is kept, so the title moves up. A found image always
    // takes full width at 240 dp high.
    if (id != 0) Image(painterResource(id), contentDescription = null, modifier = Modifier.fillMaxWidth().height(240.dp))
}

/**
 * The button shows the same onboarding_next label on every page, whatever action it has been
 * given.
 */
@Composable
fun ContinueButton(onContinueClick: () -> Unit) {
    Button(onClick = onContinueClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(OnboardingStrings.onboarding_next))
    }
}

/** The permission step: asks for notifications; a denial that comes back at once opens the app's settings. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OnboardingPermissionScreen(imagePath: String) {
    val activity = LocalContext.current as? Activity
    // Holds a request time in milliseconds, 0 before any request. It is remembered across
    // recompositions and passed to both the request lambda and the result lambda.
    val permissionRequestedAt = remember { mutableLongStateOf(0L) }
    // The result lambda runs with the outcome each time the system permission dialog returns.
    val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS, OnPermissionResultLambda(activity, permissionRequestedAt))
    // Reading status makes this recompose when the grant changes, which switches the step from the
    // request buttons to the enabled message.
    OnboardingPermissionStep(imagePath, permissionState.status.isGranted,
        LaunchNotificationPermissionLambda(permissionState, permissionRequestedAt), FinishActivityLambda(activity))
}

/**
 * Takes no permission state of its own. Both branches offer onContinueClick, so the user can leave
 * this step whether or not they grant notifications.
 */
@Composable
fun OnboardingPermissionStep(imagePath: String, permissionGranted: Boolean, onPermissionRequestClick: () -> Unit, onContinueClick: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OnboardingImage(imagePath)
        if (permissionGranted) {
            Text(stringResource(OnboardingStrings.notifications_enabled), fontWeight = FontWeight.Bold)
            Text(stringResource(OnboardingStrings.notifications_enabled_description), textAlign = TextAlign.Center)
            Button(onClick = onContinueClick) { Text(stringResource(OnboardingStrings.start_shopping)) }
        } else {
            PermissionContent(onPermissionRequestClick, onContinueClick)
        }
    }
}

@Composable
fun PermissionContent(onPermissionRequestClick: () -> Unit, onContinueClick: () -> Unit) {
    // The same enable_notifications string serves as the heading here and as the request button's
    // label below.
    Text(stringResource(OnboardingStrings.enable_notifications), fontWeight = FontWeight.Bold)
    Text(stringResource(OnboardingStrings.enable_notifications_description), textAlign = TextAlign.Center)
    Button(onClick = onPermissionRequestClick) { Text(stringResource(OnboardingStrings.enable_notifications)) }
    TextButton(onClick = onContinueClick) { Text(stringResource(OnboardingStrings.not_now)) }
}

/** Opens this app's page in the system settings. */
fun Activity.openAppSettings() {
    // ACTION_APPLICATION_DETAILS_SETTINGS needs a package: URI naming the app, built here from
    // this activity's packageName.
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}
