/*
 * Switches the JingXuan header between a collapsed look and an expanded look as the app bar moves.
 * Once the app bar has scrolled up past the bottom of the top bar, it shows the category search
 * button and divider, makes back to top opaque, and shrinks the hot word row. Otherwise it
 * reverses all four changes.
 */
package app.ui.callback;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.rendalio.misu.fragment.JingXuanFragment;

public class JingXuanOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanOffsetListener(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is zero when the bar is expanded and goes negative as it collapses. With
        // a top bar bottom of 150 px, an offset of -160 takes this branch and -100 does not.
        if (verticalOffset <= -JingXuanFragment.getMisuTopBar(jingXuanFragment).getBottom()) {
            JingXuanFragment.getCategorySearchButton(jingXuanFragment).setVisibility(View.VISIBLE);
            JingXuanFragment.getViewDivider(jingXuanFragment).setVisibility(View.VISIBLE);
            JingXuanFragment.getBackToTopButton(jingXuanFragment).setAlpha(1);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) JingXuanFragment.getHotWordText(jingXuanFragment).getLayoutParams();
            // 30 dp converted with the display metrics, for example 90 px at density 3. The
            // expanded branch uses 40 dp, which is 120 px at that density.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, jingXuanFragment.getResources().getDisplayMetrics());
            JingXuanFragment.getHotWordText(jingXuanFragment).setLayoutParams(params);
        } else {
            JingXuanFragment.getCategorySearchButton(jingXuanFragment).setVisibility(View.GONE);
            JingXuanFragment.getViewDivider(jingXuanFragment).setVisibility(View.GONE);
            JingXuanFragment.getBackToTopButton(jingXuanFragment).setAlpha(0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) JingXuanFragment.getHotWordText(jingXuanFragment).getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, jingXuanFragment.getResources().getDisplayMetrics());
            JingXuanFragment.getHotWordText(jingXuanFragment).setLayoutParams(params);
        }
    }
}
