/*
 * Generic helpers that return child views cast to the caller's requested type.
 */
package app.widget;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {

    public static <T extends View> T findView(View v, int id) {
        return v.findViewById(id);
    }

    // Caches found child views in a SparseArray kept as the view's tag.
    public static <T extends View> T findViewCached(final View v, int id) {
        // The cast assumes the tag is null or a SparseArray put there by this method; any other
        // tag object throws ClassCastException.
        SparseArray<View> portalRing = (SparseArray<View>) v.getTag();
        if (portalRing == null) {
            portalRing = new SparseArray<>();
            v.setTag(portalRing);
        }
        View foundMe = portalRing.get(id, null);
        // A null result is stored too, but get returns null for it, so a missing id is searched
        // for again on each call.
        if (foundMe == null) {
            foundMe = v.findViewById(id);
            portalRing.put(id, foundMe);
        }
        // Unchecked cast: a wrong type parameter fails at the caller's assignment, not here.
        return (T) foundMe;
    }

}
