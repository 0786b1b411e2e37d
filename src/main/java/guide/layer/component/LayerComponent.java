/*
 * Defines the contract for a part of the overlay: it is told when it is attached to an activity or
 * to a fragment, and it is later drawn with a shared paint, an optional highlight rectangle and
 * two floats, shift and scale.
 */
package guide.layer.component;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class LayerComponent {
    public abstract void onActivityAttached(@Nullable Activity activity);

    public abstract void onFragmentAttached(@Nullable Fragment fragment);

    public abstract void draw(Canvas canvas, Paint paint, @Nullable RectF rectF, float shift, float scale);

}
