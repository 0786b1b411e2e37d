/*
 * Lists the entries of one MianDanEntity.ListBeanX group passed in the arguments and lets a
 * logged-in user claim one after a confirmation dialog. A row button with id tvBtnItem reaches
 * onClick. With no user logged in, onClick shows a toast and opens login. Otherwise it shows the
 * dialog, and the dialog's second button sends grabMianDan with the entry's id to a
 * MianDanRequestCallback. While registered on the default EventBus, between initView and
 * onDestroy, NameHolder and TitleHolder events look up an entry by id, rewrite its status and
 * type, and redraw the list.
 */
package com.rendalio.misu.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.adapter.MianDanAdapter;
import com.rendalio.misu.entity.MianDanEntity;
import com.rendalio.misu.entity.RequestId;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import app.event.NameHolder;
import app.event.TitleHolder;
import app.common.core.listener.MianDanItemListener;
import app.common.core.listener.MianDanRequestCallback;
import app.net.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;

public class PlayMianDanFragment extends BaseFragment implements View.OnClickListener {
    public MianDanAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * A single dialog, created in initView, is reused for every prompt. Its content, title and
     * button handlers are overwritten each time.
     */
    public NormalDialog dialog;

    public MianDanEntity.ListBeanX mianDan;

    // Static accessors to the fragment's state
    public static MianDanEntity.ListBeanX getMianDan(PlayMianDanFragment fragment) {
        return fragment.mianDan;
    }

    public static MianDanAdapter getAdapter(PlayMianDanFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void getArgumentsData() {
        // This group supplies the rows shown and is the lookup target for bus events. initView and
        // both event handlers dereference it.
        this.mianDan=getArguments().getParcelable("mianDan");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_mian_dan;
    }

    /**
     * Nothing is fetched here, because every entry arrives through the arguments.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void initView(View root) {
        this.recyclerView=root.findViewById(R.id.rvMianDan);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialog=new NormalDialog(getActivity()).style(NormalDialog.STYLE_TWO);
        // The fragment itself is passed to the adapter as its third argument, which is this
        // class's View.OnClickListener.
        adapter=new MianDanAdapter(getActivity(),
                mianDan.getList(),this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MianDanItemListener(this));
        // Pairs with the unregister in onDestroy. The @Subscribe methods below receive events only
        // while registered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.tvBtnItem) {
            // 0 means no user is logged in
            if (MisuApplication.userId == 0L) {
                ToastUtils.showLong(getString(R.string.please_login_first));
                LoginActivity.startActivity((Context) getActivity());
            } else {
                // The tag is cast to Integer and unboxed, so the button must carry its row
                // position. A tag of 3 prompts for mianDan.getList().get(3).
                showBuyDialog((Integer) v.getTag());
            }
        }
    }

    private void showBuyDialog(int pos) {
        final MianDanEntity.ListBeanX.ListBean data=mianDan.getList()
                .get(pos);
        // The tip text is formatted with the entry's MiGold value as its only argument.
        dialog.content(String.format(getString(R.string.qiang_mian_dan_tip),data.getMiGold()));
        dialog.title(getString(R.string.qiang_mian_dan_avalide_tip));
        // Handlers are matched to the dialog's buttons by array order. The first slot is null, and
        // only the second slot sends the request.
        dialog.setOnBtnClickL(new OnBtnClickL[]{null, () -> requestMianDan(data)});
        dialog.show();
    }

    /**
     * Returns the time and shop type on two lines, or an empty string when no group is set.
     */
    public String getTimeAndShopType(){
        if (mianDan!=null)
            return mianDan.getTime()+"\n"+mianDan.getShoptype();
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    private void requestMianDan(final MianDanEntity.ListBeanX.ListBean mianDan) {
        ApiClient.getInstance().getApiService().grabMianDan(
                new RequestId(mianDan.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new MianDanRequestCallback(this,
                getActivity(),this,mianDan));
        // Dismisses the dialog right after subscribing, without waiting for the response.
        dialog.dismiss();
    }

    @Subscribe
    public void cancellMianDan(NameHolder event) {
        // Takes the first entry whose id equals the event text, sets status "2" with its type
        // label, and redraws. An unknown id changes nothing.
        for (MianDanEntity.ListBeanX.ListBean bean : mianDan.getList()) {
            if ((bean.getId()).equals(event.text)) {
                bean.setStatus("2");
                bean.setType("抢免单");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe
    public void confirmMianDan(TitleHolder event) {
        // Same lookup as cancellMianDan, but the matching entry gets status "1" and the other type
        // label.
        for (MianDanEntity.ListBeanX.ListBean bean : mianDan.getList()) {
            if ((bean.getId()).equals(event.text)) {
                bean.setStatus("1");
                bean.setType("已抢购");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
