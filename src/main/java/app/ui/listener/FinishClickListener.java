/*
 * Closes the image pager's activity, reached through the adapter's activity field, when the
 * attached view is clicked.
 */
package app.ui.listener;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    public final ImagePagerAdapter owner;

    public FinishClickListener(ImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
