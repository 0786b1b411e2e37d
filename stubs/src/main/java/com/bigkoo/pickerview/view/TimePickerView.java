/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1): wheels for year, month, day,
 * hour, minute, second (those of setType shown), opened on setDate; 确定 hands the picked date, kept
 * within setRangDate, to the OnTimeSelectListener. Hidden wheels keep the opening date's values. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.rendalio.misu.R;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        View view = inflate(R.layout.pickerview_time);
        int[] ids = {R.id.pickerview_year, R.id.pickerview_month, R.id.pickerview_day,
                R.id.pickerview_hour, R.id.pickerview_min, R.id.pickerview_second};
        int[] min = {pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {pickerOptions.endDate != null ? pickerOptions.endDate.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = view.findViewById(ids[i]);
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            // months are 0-based in Calendar, shown from 1
            wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
        }
        view.findViewById(R.id.pickerview_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.pickerview_submit).setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
    }

    private void returnData(View clickView) {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        // a day past the month's end (31 in April) becomes its last day
        picked.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < wheels.length; i++) picked.set(FIELDS[i], wheels[i].getValue());
        if (mPickerOptions.startDate != null && picked.before(mPickerOptions.startDate)) picked = mPickerOptions.startDate;
        if (mPickerOptions.endDate != null && picked.after(mPickerOptions.endDate)) picked = mPickerOptions.endDate;
        mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
    }
}
