/*
 * A full-screen popup whose only job is to name its layout, dialog_network_error, to the popup
 * library; it adds no listeners or logic.
 */
package com.rendalio.misu.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.rendalio.misu.R;

public class NetworkErrorTipDialog extends FullScreenPopupView {


    public NetworkErrorTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_network_error;
    }


}
