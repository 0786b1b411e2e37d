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

import f.b.a.b.pb;
import f.h.b.b.a_2;
import f.h.b.d.e_2;
import app.common.core.event.CancelMianDanEvent;
import app.common.core.event.ConfirmMianDanEvent;
import app.common.core.listener.MianDanItemListener;
import app.common.core.listener.MianDanRequestCallback;
import app.common.core.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import o.a.a.o_2;

/**
 * Shows the items of one ListBeanX group passed as the "mianDan" argument. Each item has a confirm
 * dialog, and row status is updated from posted cancel and confirm events.
 */
public class PlayMianDanFragment extends BaseFragment implements View.OnClickListener {
    public MianDanAdapter adapter;
    public RecyclerView recyclerView;
    public e_2 dialog;

    public MianDanEntity.ListBeanX mianDan;

    // Static accessors to the fragment's state
    public static MianDanEntity.ListBeanX getMianDan(PlayMianDanFragment fragment) {
        return fragment.mianDan;
    }

    public static MianDanAdapter getAdapter(PlayMianDanFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void initArgs() {
        this.mianDan=getArguments().getParcelable("mianDan");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_mian_dan;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(View root) {
        this.recyclerView=root.findViewById(R.id.rvMianDan);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One dialog is created here and reused for every item.
        dialog=new e_2(getActivity()).i(1);
        adapter=new MianDanAdapter(getActivity(),
                mianDan.getList(),this);
        recyclerView.setAdapter(adapter);
        adapter.a(new MianDanItemListener(this));
        // Registers this fragment for events and is unregistered in onDestroy, so the handlers
        // below can run until then.
        o.a.a.e_2.c().e(this);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.tvBtnItem) {
            // 0 means no user is logged in
            if (MisuApplication.userId == 0L) {
                pb.b(getString(R.string.please_login_first));
                LoginActivity.start((Context) getActivity());
            } else {
                // The button tag must hold the row position as an Integer, or this cast fails.
                showBuyDialog((Integer) v.getTag());
            }
        }
    }

    private void showBuyDialog(int pos) {
        // pos indexes mianDan.getList(), the same list the adapter was built from.
        final MianDanEntity.ListBeanX.ListBean data=mianDan.getList()
                .get(pos);
        dialog.b(String.format(getString(R.string.qiang_mian_dan_tip),data.getMiGold()));
        dialog.a(getString(R.string.qiang_mian_dan_avalide_tip));
        // The lambda captures data, so the request uses the item shown when the dialog opened.
        dialog.a(new a_2[]{null, () -> requestMianDan(data)});
        dialog.show();
    }

    public String getTimeAndShopType(){
        // With no argument set, this returns an empty string instead of failing.
        if (mianDan!=null)
            return mianDan.getTime()+"\n"+mianDan.getShoptype();
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        o.a.a.e_2.c().g(this);
    }

    private void requestMianDan(final MianDanEntity.ListBeanX.ListBean mianDan) {
        ApiClient.getInstance().getApiService().grabMianDan(
                new RequestId(mianDan.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new MianDanRequestCallback(this,
                getActivity(),this,mianDan));
        // The dialog closes as soon as the request is sent, without waiting for the response.
        dialog.dismiss();
    }

    @o_2
    public void cancellMianDan(CancelMianDanEvent event) {
        // Stops at the first item whose id equals event.id. Any later item with the same id is
        // left unchanged.
        for (MianDanEntity.ListBeanX.ListBean bean : mianDan.getList()) {
            if ((bean.getId()).equals(event.id)) {
                // Status "2" goes with the type text 抢免单, as "1" goes with 已抢购 in confirmMianDan.
                // Keep each pair together.
                bean.setStatus("2");
                bean.setType("抢免单");
                // The whole list is refreshed because the matching row's position is not tracked.
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @o_2
    public void confirmMianDan(ConfirmMianDanEvent event) {
        for (MianDanEntity.ListBeanX.ListBean bean : mianDan.getList()) {
            if ((bean.getId()).equals(event.id)) {
                bean.setStatus("1");
                bean.setType("已抢购");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
