/*
 * Calls ScencePicAdapter's add-click callback when the add view is tapped. There is no null check,
 * so the callback must be set before taps arrive.
 */
package app.goods.ui;

import android.view.View;

import com.rendalio.misu.adapter.ScencePicAdapter;

public class ScencePicAddClickListener implements View.OnClickListener{
    public final ScencePicAdapter adapter;

    public ScencePicAddClickListener(ScencePicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ScencePicAdapter.getAddClickListener(adapter).onAddClick();
    }
}
