/*
 * Builds the payment time picker for UploadOrderNumberTipFragment as a function object, so the
 * fragment can create it on demand. The chosen time goes to PayTimeSelectListener.
 */
package app.ui.callback

import com.rendalio.misu.fragment.UploadOrderNumberTipFragment
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class PayTimePickerProvider(val fragment: UploadOrderNumberTipFragment): () -> TimePickerView {
    override fun invoke(): TimePickerView {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val currentMonth = selectedDate.get(Calendar.MONTH)
        // A negative month relies on Calendar leniency to roll into the previous year: in February
        // (1), 1 - 6 = -5 becomes August of last year.
        startDate[Calendar.MONTH] = currentMonth - 6
        // Year through minute columns are shown and seconds hidden, limited to six months back
        // through now.
        return TimePickerBuilder(fragment.requireActivity(), PayTimeSelectListener(this))
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setDate(selectedDate)
            .setRangDate(startDate, selectedDate)
            .build()
    }
}
