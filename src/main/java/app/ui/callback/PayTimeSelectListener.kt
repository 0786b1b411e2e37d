/*
 * Receives the picked date, stores it on the fragment as epoch seconds and shows it, formatted, in
 * tvOrderPayTime.
 */
package app.ui.callback

import android.view.View
import android.widget.TextView
import com.rendalio.misu.R
import app.util.TimeUtils
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Date

class PayTimeSelectListener(val picker: PayTimePickerProvider): OnTimeSelectListener {
    override fun onTimeSelect(date: Date, view: View?) {
        // Milliseconds divided by 1000 give seconds; any nonzero value passes the submit check
        // that rejects time == 0.
        picker.fragment.time = date.time / 1000
        val tvOrderPayTime = picker.fragment.requireView().findViewById<View>(R.id.tvOrderPayTime) as TextView
        tvOrderPayTime.text = TimeUtils.formatSecondsDateTime(picker.fragment.time)
    }
}
