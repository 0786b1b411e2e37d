package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.CrazyXinTiaoActivity;
import com.rendalio.misu.fragment.JingXuanFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class CrazyXinTiaoClickListener implements MultiItemTypeAdapter.a_2 {
    public final JingXuanFragment fragment;

    public CrazyXinTiaoClickListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void b(View view, RecyclerView.ViewHolder holder, int position) {
        CrazyXinTiaoActivity.start(fragment.getActivity());
    }
}
