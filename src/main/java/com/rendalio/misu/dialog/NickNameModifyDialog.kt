/*
 * Declares a bottom-sliding popup whose only behaviour is inflating the nick name modify layout.
 */
package com.rendalio.misu.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.rendalio.misu.R

class NickNameModifyDialog(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nick_name_modify
    }
}
