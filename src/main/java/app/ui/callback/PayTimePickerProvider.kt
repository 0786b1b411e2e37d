package app.ui.callback

import com.rendalio.misu.fragment.UploadOrderNumberTipFragment
import f.a.a.b.b_2
import f.a.a.f.j_2
import i.l.a.a_2
import java.util.Calendar

class PayTimePickerProvider(val fragment: UploadOrderNumberTipFragment): a_2<j_2> {
    /**
     * The selectable range runs from six months ago up to now, with now preselected.
     */
    override fun n(): j_2 {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val currentMonth = selectedDate.get(Calendar.MONTH)
        // A negative month rolls back into the previous year under lenient Calendar, e.g. March
        // (2) minus 6 gives -4, which becomes September.
        startDate[Calendar.MONTH] = currentMonth - 6
        return b_2(fragment.requireActivity(), PayTimeSelectListener(this))
            .a(booleanArrayOf(true, true, true, true, true, false))
            .a(selectedDate)
            .a(startDate, selectedDate)
            .a()
    }
}
