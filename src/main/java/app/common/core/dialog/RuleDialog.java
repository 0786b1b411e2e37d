/*
 * Builds the rules dialog at 85% of the screen width from its layout; the sure button dismisses
 * it, and nothing is set up before showing.
 */
package app.common.core.dialog;

import android.content.Context;
import android.view.View;

import com.rendalio.misu.R;

import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Rules of the free-order rounds; its only control closes it.
 */
public class RuleDialog extends BaseDialog<RuleDialog> {

    /**
     * Kept to inflate the layout in onCreateView.
     */
    public Context context;

    public RuleDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.dialog_mian_dan_rule, null);
        inflate.findViewById(R.id.btn_sure).setOnClickListener(v -> dismiss());
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }
}
