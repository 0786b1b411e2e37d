/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1): up to three linked wheels
 * (NumberPickers options1..options3 of the layout); the second lists the items under the first's pick,
 * the third those under the second's; a wheel without items is hidden. returnData() (or the built-in
 * layout's 确定) hands the picked indexes to the OnOptionsSelectListener. Items show as toString(). */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.rendalio.misu.R;

import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        View view = inflate(pickerOptions.layoutRes);
        wheels[0] = view.findViewById(R.id.options1);
        wheels[1] = view.findViewById(R.id.options2);
        wheels[2] = view.findViewById(R.id.options3);
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(1);
            fill(2);
        });
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fill(2));
        if (pickerOptions.customListener != null) {
            pickerOptions.customListener.customLayout(view);
        } else {
            view.findViewById(R.id.pickerview_cancel).setOnClickListener(v -> dismiss());
            view.findViewById(R.id.pickerview_submit).setOnClickListener(v -> {
                returnData();
                dismiss();
            });
        }
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(0);
        fill(1);
        fill(2);
    }

    /** Hands the current picks to the OnOptionsSelectListener. */
    public void returnData() {
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), null);
    }

    private List<?> itemsOf(int level) {
        if (level == 0) return options1Items;
        List<? extends List<?>> lists = options2Items;
        if (level == 2) {
            int first = wheels[0].getValue();
            lists = options3Items == null || first >= options3Items.size() ? null : options3Items.get(first);
        }
        int index = wheels[level - 1].getValue();
        return lists == null || index >= lists.size() ? null : lists.get(index);
    }

    private void fill(int level) {
        List<?> items = itemsOf(level);
        String[] labels = new String[items == null || items.isEmpty() ? 1 : items.size()];
        Arrays.fill(labels, "");
        // Labels come from String.valueOf for every item, even IPickerViewData items, which the
        // library shows through getPickerViewText.
        for (int i = 0; items != null && i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        NumberPicker wheel = wheels[level];
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }
}
