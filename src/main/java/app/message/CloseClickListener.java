/*
 * Click handler that finishes the given PushIOMessageViewActivity, closing the message screen on
 * click.
 */
package app.message;

import android.view.View;

import com.pushio.manager.iam.ui.PushIOMessageViewActivity;

public final class CloseClickListener implements View.OnClickListener {

    public final PushIOMessageViewActivity activity;

    public CloseClickListener(PushIOMessageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
