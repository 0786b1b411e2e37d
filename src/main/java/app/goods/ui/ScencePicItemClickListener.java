/*
 * Reports a tap on a picture holder to ScencePicAdapter's item-click callback.
 */
package app.goods.ui;

import android.view.View;

import com.rendalio.misu.adapter.ScencePicAdapter;

public class ScencePicItemClickListener implements View.OnClickListener {
    public final ScencePicAdapter.AddPirHolder holder;
    public final ScencePicAdapter adapter;

    public ScencePicItemClickListener(ScencePicAdapter.AddPirHolder holder, ScencePicAdapter adapter) {
        this.holder = holder;
        this.adapter =adapter;
    }

    @Override
    public void onClick(View v) {
        // The holder's position is shifted up by one, e.g. holder position 0 is reported as 1.
        ScencePicAdapter.getOnItemClickListener(adapter).onItemClick(v, holder.getPosition() + 1);
    }
}
