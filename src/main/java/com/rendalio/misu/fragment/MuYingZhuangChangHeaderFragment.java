/*
 * Shows a single image in a fragment. The int argument "type" is read into imageType and then
 * passed to the image loader as a resource id.
 */
package com.rendalio.misu.fragment;

import android.view.View;
import android.widget.ImageView;

import app.util.ImageLoader2;

import com.rendalio.misu.R;

public class MuYingZhuangChangHeaderFragment extends BaseFragment {

    public int imageType;
    public ImageView headerImage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mu_ying_zhuan_chang_header;
    }

    @Override
    public void initView(View rootView) {
        headerImage = rootView.findViewById(R.id.ivItemPng);
        ImageLoader2.loadResourceImage(getActivity(), imageType, headerImage);
    }


    @Override
    public void getArgumentsData() {
        // getArguments must be non-null here, and a missing "type" key yields 0. The argument has
        // to be read before initView uses imageType.
        imageType = getArguments().getInt("type");
    }
}
