/*
 * Shows the main screen's red-bag dialog for both outcomes of the request, passing the source text
 * and the response message each time.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.RedBagEntity;

import app.net.BaseObserver;

public class RedBagCallback extends BaseObserver<RedBagEntity> {
    public final MainActivity activity;
    public final CharSequence source;

    public RedBagCallback(MainActivity activity, Context context, CharSequence source) {
        super(context);
        this.activity = activity;
        this.source = source;
    }

    /**
     * These three overrides answer false to BaseObserver's error-view, empty-check and loading
     * flags.
     */
    @Override
    public boolean shouldShowErrorView() { return false; }

    @Override
    public boolean shouldCheckEmpty() { return false; }

    @Override
    public boolean shouldShowLoading() { return false; }

    // status 0 on success, 1 on a failed response
    @Override
    public void onSuccess(RedBagEntity result) {
        // The source is kept as a CharSequence and turned into a String only at this point.
        MainActivity.invokeShowRedBagDialog(activity, result, source.toString(),
                0, result.getMessage());}

    @Override
    public void handleBusinessError(RedBagEntity result) {
        MainActivity.invokeShowRedBagDialog(activity, result, source.toString(),
                1, result.getMessage());
    }
}
