package app.ui.callback

import android.view.View

class LifeMenuResetListener(val listener: LifeViewBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Same as LifeMenuCloseListener, except returnData runs on the picker before dismiss.
        listener.fragment.cityPv!!.returnData()
        listener.fragment.cityPv!!.dismiss()
    }
}
