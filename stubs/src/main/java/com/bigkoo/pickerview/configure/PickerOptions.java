/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1): what the builders set on a
 * picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.rendalio.misu.R;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    /** The options picker's layout: it holds NumberPickers options1, options2, options3. */
    public int layoutRes = R.layout.pickerview_options;
    public boolean isDialog;
    public int bgColorWheel = Color.WHITE;
    /** Which of year, month, day, hour, minute, second the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
