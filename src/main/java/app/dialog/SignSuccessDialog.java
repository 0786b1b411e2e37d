/*
 * Builds a dialog from the sign-success layout, sized to 85% of the width, whose confirm button
 * just closes it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.rendalio.misu.R;

import com.flyco.dialog.widget.base.BaseDialog;

public class SignSuccessDialog extends BaseDialog<SignSuccessDialog> {

    public Context context;

    public SignSuccessDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        // 0.85f makes the dialog take 85% of the available width.
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.dialog_sign_success, null);
        inflate.findViewById(R.id.btn_sure).setOnClickListener(v -> dismiss());

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }
}
