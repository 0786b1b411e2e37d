package app.ui.callback

import android.view.View

class LifeMenuResetListener(val listener: LifeViewBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Same as LifeMenuCloseListener, except m runs on the picker before b.
        listener.fragment.cityPv!!.returnData()
        listener.fragment.cityPv!!.dismiss()
    }
}
