/* Stand-in for FlycoDialog (com.flyco.dialog 1.3): a title, a text and two buttons ("取消", "确定").
 * A button's OnBtnClickL runs on its click; a button without one closes the dialog. */
package com.flyco.dialog.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;
import com.rendalio.misu.R;

public class NormalDialog extends BaseDialog<NormalDialog> {
    /** Title on the left, above a line. */
    public static final int STYLE_ONE = 0;
    /** Title centred, no line. */
    public static final int STYLE_TWO = 1;
    private int style = STYLE_ONE;
    private String title;
    private String content;
    private OnBtnClickL[] listeners = new OnBtnClickL[0];
    private View view;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    /** The listeners of the left and right buttons, in that order; a null one closes the dialog. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        listeners = onBtnClickLs;
    }

    @Override
    public View onCreateView() {
        widthScale(0.88f);
        view = View.inflate(getContext(), R.layout.flyco_dialog_normal, null);
        bindButton(R.id.flyco_btn_left, 0);
        bindButton(R.id.flyco_btn_right, 1);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        TextView tvTitle = view.findViewById(R.id.flyco_title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvTitle.setGravity(style == STYLE_TWO ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
        view.findViewById(R.id.flyco_title_line).setVisibility(style == STYLE_ONE && !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.flyco_content)).setText(content);
    }

    private void bindButton(int id, int index) {
        view.findViewById(id).setOnClickListener(v -> {
            if (index < listeners.length && listeners[index] != null) {
                listeners[index].onBtnClick();
            } else {
                dismiss();
            }
        });
    }
}
