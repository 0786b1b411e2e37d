/*
 * Plays a vertical feed of goods videos: a ViewPager2 pages through goodsList, and one shared
 * VideoView is moved into whichever page startPlayAt picks. startPlayAt finds the attached item
 * view whose tag equals the position. It resets the player, points it at a proxy URL from
 * VideoCacheServer, adds it as the item's bottom child and starts it, then records
 * currentPosition. The page-change callback, the state listener and the load callback all receive
 * this fragment and reach its state through the static accessors. The lifecycle pauses the player
 * in onPause and resumes it in onResume; onDestroy releases the player and shuts down the cache
 * server.
 */
package com.rendalio.misu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.RequestPageId;
import com.rendalio.misu.fragmentAdapter.MiQuanFragmentAdapter;
import com.rendalio.misu.util.video.TikTokController;
import com.rendalio.misu.util.video.TikTokView;

import app.net.ApiClient;
import app.ui.callback.MiQuanGoodsCallback;
import app.ui.callback.MiQuanPageChangeCallback;
import app.ui.callback.MiQuanVideoController;
import app.ui.callback.MiQuanVideoStateListener;
import app.util.ImageLoader2;
import app.util.video.VideoCacheServer;
import app.util.video.VideoCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MiQuanFragment extends BaseFragment {


    public View emptyView;
    public ViewPager2 viewPager;
    public static final String INDEX_KEY = "index";
    public RecyclerView recyclerView;
    /**
     * The list handed to the adapter in initView; the load callback and startPlayAt read items
     * from it by position.
     */
    public List<GoodBean> goodsList = new ArrayList<>();
    public MiQuanFragmentAdapter adapter;
    public VideoCacheServer proxyCacheServer;
    /**
     * -1 until startPlayAt finds a matching item; after that it holds the page whose video was
     * last started.
     */
    public int currentPosition = -1;
    /**
     * A single player instance, created once in initVideoView and moved between item views instead
     * of giving one to each page.
     */
    public VideoView videoView;
    public TikTokController controller;
    /**
     * Reassigned on each successful startPlayAt to that item's progress bar, so it is null before
     * the first video starts.
     */
    public ProgressBar progressBar;


    @Override
    public void initView(View view) {
        emptyView = view.findViewById(R.id.statusBarView);
        viewPager = view.findViewById(R.id.viewPager);
        adapter = new MiQuanFragmentAdapter(getActivity(), goodsList);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new MiQuanPageChangeCallback(this));
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; startPlayAt
        // walks this view's attached children to find page views.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
        proxyCacheServer = VideoCacheServer.getInstance(getActivity());
        initVideoView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mi_quan;
    }

    private void initVideoView() {
        videoView = new VideoView<>(getActivity());
        // Looping keeps the current video repeating until another page is played.
        videoView.setLooping(true);
        controller = new MiQuanVideoController(this, getActivity());
        videoView.setVideoController(controller);
    }

    /**
     * Pauses at once, then checks again 500 ms later: if the player reports state 1 it is
     * released, otherwise it is paused a second time.
     */
    private void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
            videoView.postDelayed(() -> {
                if (videoView.getCurrentPlayState() == 1) {
                    videoView.release();
                } else {
                    videoView.pause();
                }
            }, 500);

        }
    }

    public static int getCurrentPosition(MiQuanFragment fragment) {
        return fragment.currentPosition;
    }

    public static ViewPager2 getViewPager(MiQuanFragment fragment) {
        return fragment.viewPager;
    }

    public static List getGoodsList(MiQuanFragment fragment) {
        return fragment.goodsList;
    }

    public static VideoCacheServer getProxyCacheServer(MiQuanFragment fragment) {
        return fragment.proxyCacheServer;
    }

    public static MiQuanFragmentAdapter getAdapter(MiQuanFragment fragment) {
        return fragment.adapter;
    }

    public static ProgressBar getProgressBar(MiQuanFragment fragment) {
        return fragment.progressBar;
    }

    public static VideoView getVideoView(MiQuanFragment fragment) {
        return fragment.videoView;
    }

    public static TikTokController getController(MiQuanFragment fragment) {
        return fragment.controller;
    }

    /**
     * Static entry to the private startPlayAt, so callers holding only the fragment can start a
     * page.
     */
    public static void startPlayAt(MiQuanFragment fragment, int position) {
        fragment.startPlayAt(position);
    }

    /**
     * Only the currently attached children are searched, so a position whose view is not attached
     * does nothing and leaves currentPosition unchanged. Each attached item needs an Integer tag,
     * because a null tag fails on unboxing.
     */
    private void startPlayAt(int position) {
        int index;
        for (int j = 0, childCount = recyclerView.getChildCount(); j < childCount; j++) {
            View itemView = recyclerView.getChildAt(j);
            index = (int) itemView.getTag();
            if (index == position) {
                LinearLayout llLoading = itemView.findViewById(R.id.llLoading);
                ImageView ivLoadingIcon = itemView.findViewById(R.id.iv_loading_icon);
                // The loading overlay is shown before playback starts; the state listener set
                // below receives this same layout.
                ImageLoader2.loadResource(requireContext(), R.drawable.icon_loading, ivLoadingIcon);
                llLoading.setVisibility(View.VISIBLE);
                // The previous video is released and taken out of the previous item before the new
                // URL is set, so the old stream does not carry over.
                videoView.release();
                VideoCacheUtil.clearCache(videoView);
                GoodBean current = goodsList.get(position);
                // The item's video URL is routed through the local cache proxy, so playback reads
                // through the cache.
                String playUrl = proxyCacheServer.getProxyUrl(current.getDy_video_url());
                L.i("startPlay: position: " + position + "  url: " + playUrl);
                videoView.setUrl(playUrl);
                TikTokView tikTokView = itemView.findViewById(R.id.tiktok_View);
                controller.addControlComponent(tikTokView, true);
                FrameLayout frameLayout = (FrameLayout) itemView;
                // Index 0 puts the video beneath the item's other children, such as the loading
                // layout and controls.
                frameLayout.addView(videoView, 0);
                progressBar = itemView.findViewById(R.id.pbVideo);
                progressBar.setProgress(0);
                videoView.start();
                videoView.setOnStateChangeListener(new MiQuanVideoStateListener(this, llLoading));
                currentPosition = position;
                // Stops at the first matching item, so at most one view is given the player per
                // call.
                break;
            }
        }
    }

    public void resumeVideo() {
        if (videoView != null) {
            // State 0 gets a fresh start after 500 ms; any other state is resumed in place.
            if (videoView.getCurrentPlayState() == 0) {
                videoView.postDelayed(() -> videoView.start(), 500);
            } else {
                videoView.resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        // The cache server is shut down after the player is released; this call assumes initView
        // ran and set proxyCacheServer.
        proxyCacheServer.shutdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.setStatusBarView(this, emptyView);
        // Each resume re-applies the status-bar spacing and turns off automatic dark status-bar
        // text, then resumes the video.
        ImmersionBar.with(this).autoDarkModeEnable(false).init();
        resumeVideo();
    }

    @Override
    public void requestData() {
        // Loads the page given by getStartPage; MiQuanGoodsCallback receives this fragment to fill
        // goodsList and update the adapter.
        ApiClient.getInstance().getApiService().getMiQuanList(new RequestPageId(getStartPage()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MiQuanGoodsCallback(this, getActivity(), this));
    }
}
