/*
 * Renders the step-three screen content from fixed sample data, so its layout can be seen without
 * a view model, network or navigation. One composable builds a CreditStepThreeUiState by hand and
 * wraps two CreditDocument entries in LoadedDocumentsUiState. It then passes that state to
 * CreditApplicationStepThreeContent together with a value for each callback parameter it supplies.
 * No state is shared with the rest of the feature, and no call has to happen first. The function
 * is private, so only code in this file can call it.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable
import creditcheck.CreditCheckResult
import kotlinx.coroutines.flow.flowOf
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

/**
 * All four flags are false, so the state is the one before the user ticks the terms: no error set,
 * no accept request running and no login dialog asked for. Status is CreditCheckResult.PASS. The
 * limit and APR are ready-made strings ("£400", "34.9%") shown as given rather than computed.
 * userName, creditBrandName, creditLimitValue and aprValue are all Strings bound by position. If
 * two of them swapped places in the data class, this call would still compile but show the values
 * in the wrong places. onCancelClick is emptyAction, so cancel here neither tracks nor navigates.
 */
@Composable
private fun StepThreePreview() {
    // Positional arguments follow the UiState field order: name, status, brand, documents, then
    // credit limit and APR. The two documents cover different markup. The first has headings,
    // inline styles, links, lists and a blockquote; the second has a table. Together they show how
    // the HTML renderer handles each. The message flows are empty and never emit, so no snackbar
    // is shown.
    CreditApplicationStepThreeContent(
        uiState = CreditStepThreeUiState(
            "Jane Doe",
            CreditCheckResult.PASS,
            "BrandName",
            LoadedDocumentsUiState(
                listOf(
                    CreditDocument(
                        CreditStrings.pcci,
                        """<html>
    <body>
        <h1>Header Level 1</h1>
        <p><strong>Pellentesque habitant morbi tristique</strong> senectus et netus et malesuada fames ac turpis egestas. Vestibulum tortor quam, feugiat vitae, ultricies eget, tempor sit amet, ante. Donec eu libero sit amet quam egestas semper. <em>Aenean ultricies mi vitae est.</em> Mauris placerat eleifend leo. Quisque sit amet est et sapien ullamcorper pharetra. Vestibulum erat wisi, condimentum sed, <code>commodo vitae</code>, ornare sit amet, wisi. Aenean fermentum, elit eget tincidunt condimentum, eros ipsum rutrum orci, sagittis tempus lacus enim ac dui. <a href="#">Donec non enim</a> in turpis pulvinar facilisis. Ut felis.</p>
        <h2>Header Level 2</h2>
        <ol>
            <li>Lorem ipsum dolor sit amet, consectetuer adipiscing elit.</li>
            <li>Aliquam tincidunt mauris eu risus.</li>
        </ol>
        <blockquote>
            <p>Lorem ipsum dolor sit amet, consectetur adipiscing elit. Vivamus magna. Cras in mi at felis aliquet congue. Ut a est eget ligula molestie gravida. Curabitur massa. Donec eleifend, libero at sagittis mollis, tellus est malesuada tellus, at luctus turpis elit sit amet quam. Vivamus pretium ornare est.</p>
        </blockquote>
        <h3>Header Level 3</h3>
        <ul>
            <li>Lorem ipsum dolor sit amet, consectetuer adipiscing elit.</li>
            <li>Aliquam tincidunt mauris eu risus.</li>
        </ul>
        <b>Lorem ipsum dolor sit amet</b>
    </body>
</html>""",
                        ::emptyStreamCoroutine
                    ),
                    CreditDocument(
                        CreditStrings.agreement,
                        """<html>
    <body>
        <table>
            <tr>
                <th>Company</th>
                <th>Contact</th>
                <th>Country</th>
            </tr>
            <tr>
                <td>Alfreds Futterkiste</td>
                <td>Maria Anders</td>
                <td>Germany</td>
            </tr>
            <tr>
                <td>Centro comercial Moctezuma</td>
                <td>Francisco Chang</td>
                <td>Mexico</td>
            </tr>
        </table>
    </body>
</html>""",
                        ::emptyStreamCoroutineFunction
                    )
                )
            ),
            "£400",
            "34.9%",
            userHasAcceptedTerms = false,
            hasError = false,
            performingAcceptCreditAgreement = false,
            showLoginDialog = false
        ),
        setUserHasAcceptedTerms = NoOpBooleanCallback,
        setCurrentDocumentIndex = NoOpIntCallback,
        onDownloadDocumentClick = NoOpDocumentAction,
        onRetryDocumentLoadingClick = NoOpCallbackOne,
        onBackClick = NoOpCallbackTwo,
        onContinueClick = NoOpCallbackFour,
        onCancelClick = emptyAction,
        messages = flowOf(),
        fileDownloadedMessages = flowOf()
    )
}
