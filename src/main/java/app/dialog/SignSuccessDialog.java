package app.dialog;

import android.content.Context;
import android.view.View;

import com.rendalio.misu.R;

import f.h.b.d.a.e_2;

/**
 * Success dialog whose only control closes it.
 */
public class SignSuccessDialog extends e_2<SignSuccessDialog> {

    public Context context;

    public SignSuccessDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View b() {
        c(0.85f);
        // Inflated with no parent, so the layout's root layout params are not applied.
        View inflate = View.inflate(context, R.layout.dialog_sign_success, null);
        inflate.findViewById(R.id.btn_sure).setOnClickListener(v -> dismiss());

        return inflate;
    }

    /**
     * Left empty on purpose.
     */
    @Override
    public void c() {

    }
}
