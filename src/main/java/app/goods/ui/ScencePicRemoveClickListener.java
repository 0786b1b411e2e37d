/*
 * Removes the picture at the stored position from ScencePicAdapter's list when its delete control
 * is tapped. It then refreshes the whole adapter and reports the adapter's max count to the delete
 * callback.
 */
package app.goods.ui;

import android.text.TextUtils;
import android.view.View;

import com.rendalio.misu.adapter.ScencePicAdapter;

public class ScencePicRemoveClickListener implements View.OnClickListener{
    public final ScencePicAdapter adapter;
    public final int position;

    public ScencePicRemoveClickListener(ScencePicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Empty or null entries stay in place and trigger no refresh or callback.
        if (!TextUtils.isEmpty(ScencePicAdapter.getPicList(adapter).get(position))) {
            ScencePicAdapter.getPicList(adapter).remove(position);
            adapter.notifyDataSetChanged();
            ScencePicAdapter.getOnDeleteListener(adapter).onDelete(ScencePicAdapter.getMaxCount(adapter));
        }
    }
}
