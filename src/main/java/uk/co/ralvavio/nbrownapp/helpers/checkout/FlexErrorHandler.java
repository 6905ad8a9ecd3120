package uk.co.ralvavio.nbrownapp.helpers.checkout;

import com.cybersource.flex.android.FlexException;

import flex.FlexCallback;
import logging.Logger;
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback;

/**
 * Error handler for Flex exceptions.
 *
 * <p>Logs the error and passes its message with the {@link ResultCallback} to {@link JwtClaims}.</p>
 *
 * @property hostActivity The callback that receives the error message.
 */
public final class FlexErrorHandler implements FlexCallback {
    public final ResultCallback hostActivity;

    public FlexErrorHandler(ResultCallback hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onError(FlexException.FlexBaseException flexErr) {
        Logger.d("FlexException: " + flexErr);
        JwtClaims companion = FlexErrorResolverHolder.companion;
        String message = flexErr.getMessage();
        companion.reportError(this.hostActivity, message);
    }

    @Override
    public final void onSuccess(String transientToken) {
        this.hostActivity.onSuccess(transientToken);
    }
}
