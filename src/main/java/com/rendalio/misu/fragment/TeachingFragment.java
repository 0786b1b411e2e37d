/*
 * Shows one shop's tutorial page: an image, a button that opens the matching shop app or home page
 * and, for one special label, an embedded tutorial video. getArgumentsData fills copyTip and
 * teachingResource from the arguments bundle, and initView uses both to set the image, the button
 * text and the video setup, so the arguments must be read first. A tap from a user whose
 * MisuApplication.userId is 0 opens LoginActivity instead, and onActivityResult runs the same shop
 * switch once login reports success. The player follows the fragment lifecycle: it is paused in
 * onPause, resumed in onResume and released in onDestroy.
 */
package com.rendalio.misu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.util.video.TikTokController;

import app.ui.callback.TeachingVideoStateListener;
import app.util.AppLauncher;
import app.util.ShopLinkOpener;

public class TeachingFragment extends BaseFragment{
    /**
     * The login launch in the button listener and the check in onActivityResult both use this
     * request code, so the two must stay equal.
     */
    public static final int REQUEST_CODE_LOGIN = 153;
    public ImageView ivTeaching;
    public Button btnCopyLink;
    public String copyTip;
    public int teachingResource;
    public VideoView player;
    public RelativeLayout llVideo;
    public TikTokController tikTokController;

    /**
     * Static accessor for the player view; it stays null until initView has run.
     */
    public static VideoView getPlayer(TeachingFragment fragment) {
        return fragment.player;
    }

    @Override
    public void getArgumentsData() {
        Bundle arguments = getArguments();
        copyTip = arguments.getString("copyTip");
        // A missing key yields 0, which initView passes straight to setImageResource.
        teachingResource = arguments.getInt("teachingResource",0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teaching;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 2457: result code returned by LoginActivity
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == LoginActivity.LOGIN_RESULT_CODE) {
            // This is the same branch table as the click listener in initView, so after a
            // successful login the user lands where the original tap would have gone. A change to
            // one switch must be copied to the other. Labels not listed fall to the default
            // branch.
            switch (copyTip) {
                case "淘宝":
                    ShopLinkOpener.openTaobaoHome(getActivity());
                    break;
                case "拼多多":
                    AppLauncher.INSTANCE.installAppOrLaunch(getActivity(), copyTip, "com.xunmeng.pinduoduo");
                    break;
                case "京东":
                    // The cast requires the host activity to be a BaseActivity; any other host
                    // fails here with ClassCastException.
                    ShopLinkOpener.openJdHome((BaseActivity) getActivity());
                    break;
                case "唯品会":
                    AppLauncher.INSTANCE.installAppOrLaunch(getActivity(), copyTip, "com.achievo.vipshop");
                    break;
                default:
                    ShopLinkOpener.openTaobaoHome(getActivity());
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the fragment is destroyed, closing the pause and resume pairing
        // below.
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video whenever the fragment leaves the foreground.
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    public void initView(View view) {
        ivTeaching = ((ImageView) view.findViewById(R.id.ivTeaching));
        btnCopyLink = ((Button) view.findViewById(R.id.btnCopyLinkToApp));
        player = view.findViewById(R.id.player);
        llVideo = view.findViewById(R.id.llVideo);
        ivTeaching.setImageResource(teachingResource);
        // copyTip is substituted into the teaching_fix_tip format string to build the button
        // label.
        btnCopyLink.setText(String.format(getString(R.string.teaching_fix_tip), copyTip));
        // Only this label shows and configures the video. For every other label, the player and
        // its container keep the visibility from the layout and get no URL or controller.
        if ("全网".equals(copyTip)){
            player.setVisibility(View.VISIBLE);
            llVideo.setVisibility(View.VISIBLE);
            // The label is rebuilt to name the shop that the click switch's default branch opens,
            // because this label matches no case in that switch.
            btnCopyLink.setText(String.format(getString(R.string.teaching_fix_tip), "淘宝"));
            player.setUrl("https://videos.example/moneySavingTutorial");
            StandardVideoController controller = new StandardVideoController(getContext());
            PrepareView prepareView = new PrepareView(getContext());//准备播放界面
            ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
            thumb.setImageResource(R.mipmap.bg_video_start);

            controller.addControlComponent(prepareView);
            // Lets a tap on the prepare view start playback.
            prepareView.setClickStart();
            controller.addControlComponent(new CompleteView(getContext()));//自动完成播放界面

            controller.setEnableOrientation(true);

            VodControlView vodControlView = new VodControlView(getContext());//点播控制条
            vodControlView.showBottomProgress(true);
            controller.addControlComponent(vodControlView);
            GestureView gestureView = new GestureView(getContext());//滑动控制视图
            controller.addControlComponent(gestureView);
            // Lets the user change the playback position with the gesture view added just above.
            controller.setCanChangePosition(true);
            player.setVideoController(controller);
            // The listener is given this fragment so it can act on playback state changes.
            player.setOnStateChangeListener(new TeachingVideoStateListener(this));
        }
        btnCopyLink.setOnClickListener(view1 -> {
            // A userId of 0 counts as not logged in. The login screen is opened for a result and
            // no shop is opened here; onActivityResult finishes the action after login succeeds.
            if (MisuApplication.userId == 0){
                startActivityForResult(new Intent(getContext(), LoginActivity.class), REQUEST_CODE_LOGIN);
                return;
            }
            switch (copyTip) {
                case "淘宝":
                    ShopLinkOpener.openTaobaoHome(getActivity());
                    break;
                case "拼多多":
                    AppLauncher.INSTANCE.installAppOrLaunch(getActivity(), copyTip, "com.xunmeng.pinduoduo");
                    break;
                case "京东":
                    ShopLinkOpener.openJdHome((BaseActivity) getActivity());
                    break;
                case "唯品会":
                    AppLauncher.INSTANCE.installAppOrLaunch(getActivity(), copyTip, "com.achievo.vipshop");
                    break;
                default:
                    ShopLinkOpener.openTaobaoHome(getActivity());
                    break;
            }
        });
    }
}
