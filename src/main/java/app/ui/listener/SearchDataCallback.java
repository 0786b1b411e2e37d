/*
 * Builds the search screen's tabs from the hot-keyword response. It pairs five keyword lists with
 * five titles and five fragments. It then drops the entries of each platform switched off in the
 * app settings. The three parallel lists go to a SearchFragmentAdapter on the view pager and tab
 * layout. When the activity already holds a keyword, that keyword is put into the search box and
 * the tab for the activity's search type is opened and refreshed.
 */
package app.ui.listener;

import android.content.Context;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.entity.HotSearchKeyV2Entity;
import com.rendalio.misu.fragment.SearchFragment;
import com.rendalio.misu.fragmentAdapter.SearchFragmentAdapter;

import app.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class SearchDataCallback extends BaseObserver<HotSearchKeyV2Entity> {
    public final SearchActivity activity;

    public SearchDataCallback(SearchActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public boolean shouldShowLoading() {
        // This returns true regardless of any state, so the loading view is requested for every
        // call; shouldShowErrorView does the same for the error view.
        return true;
    }

    @Override
    public boolean shouldShowErrorView() {
        return true;
    }

    @Override
    public void onSuccess(HotSearchKeyV2Entity entity) {
        List<String> key_all = entity.getResult().getAll();
        List<String> key_tb = entity.getResult().getTb();
        List<String> key_jd = entity.getResult().getJd();
        List<String> key_pdd = entity.getResult().getPdd();
        List<String> key_vip = entity.getResult().getVip();

        List<List<String>> list_key = new ArrayList<>();

        // list_key starts with five entries in tab order. A platform with a null or empty
        // list reuses the "all" keywords.
        list_key.add(key_all);

        if (key_tb != null && key_tb.size() > 0) {
            list_key.add(key_tb);
        } else {
            list_key.add(key_all);
        }
        if (key_jd != null && key_jd.size() > 0) {
            list_key.add(key_jd);
        } else {
            list_key.add(key_all);
        }
        if (key_pdd != null && key_pdd.size() > 0) {
            list_key.add(key_pdd);
        } else {
            list_key.add(key_all);
        }
        if (key_vip != null && key_vip.size() > 0) {
            list_key.add(key_vip);
        } else {
            list_key.add(key_all);
        }

        // A fresh fragment list replaces any earlier one. The five fragments are built without
        // arguments, so any one can stand for any tab.
        SearchActivity.setFragments(activity, new ArrayList<>());
        for (int i = 0; i < 5; i++) {
            SearchFragment fragment = new SearchFragment();
            SearchActivity.getFragments(activity).add(fragment);
        }

        List<String> list_title = new ArrayList<>();
        list_title.add(" 全网比价 ");
        list_title.add(" 淘宝 ");
        list_title.add(" 京东 ");
        list_title.add(" 拼多多 ");
        list_title.add(" 唯品会 ");

        // Each platform switched off with "0" drops its title, its keyword list and one fragment. The
        // fragments are interchangeable, so removing index 0 only shortens the list. list_key stays
        // parallel to list_title.
        if (MisuApplication.settings.getPlatform_switch().getTb_is_open().equals("0")) {
            // The key is removed by index before the title because that index is looked up in
            // list_title; indexOf returns an int, so the remove-by-position overload is used. For
            // example, with the first two platforms off, index 1 is removed twice: five keys
            // become all plus platforms 2, 3 and 4, then all plus platforms 3 and 4.
            list_key.remove(list_title.indexOf(" 淘宝 "));
            list_title.remove(" 淘宝 ");
            SearchActivity.getFragments(activity).remove(0);
        }
        if (MisuApplication.settings.getPlatform_switch().getJd_is_open().equals("0")) {
            list_key.remove(list_title.indexOf(" 京东 "));
            list_title.remove(" 京东 ");
            SearchActivity.getFragments(activity).remove(0);
        }
        if (MisuApplication.settings.getPlatform_switch().getPdd_is_open().equals("0")) {
            list_key.remove(list_title.indexOf(" 拼多多 "));
            list_title.remove(" 拼多多 ");
            SearchActivity.getFragments(activity).remove(0);
        }
        if (MisuApplication.settings.getPlatform_switch().getVip_is_open().equals("0")) {
            list_key.remove(list_title.indexOf(" 唯品会 "));
            list_title.remove(" 唯品会 ");
            SearchActivity.getFragments(activity).remove(0);
        }

        SearchActivity.setAdapter(activity, new SearchFragmentAdapter(activity.getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, SearchActivity.getFragments(activity), list_title, list_key));
        SearchActivity.getViewPager(activity).setAdapter(SearchActivity.getAdapter(activity));
        // The limit equals the tab count, so the pager keeps every tab's page instead of
        // recreating it when the user switches away.
        SearchActivity.getViewPager(activity).setOffscreenPageLimit(list_title.size()); // 设置缓存数量

        SearchActivity.getTabLayout(activity).setViewPager(SearchActivity.getViewPager(activity));
        // The listener keeps the tab styling in step with swipes; the call below styles the first
        // tab for the initial page.
        SearchActivity.getTabLayout(activity).setOnPageChangeListener(new SearchPageChangeListener(this));
        activity.updateTabStylesFor(0);
        if (SearchActivity.getKeyWord(activity) != null) {
            SearchActivity.getSearchInput(activity).setText(SearchActivity.getKeyWord(activity));
            // The search type is used as a position in the shortened lists, so it counts only the
            // tabs still shown.
            SearchActivity.getViewPager(activity).setCurrentItem(SearchActivity.getSearchType(activity), false);
            ((SearchFragment) SearchActivity.getFragments(activity).get(SearchActivity.getSearchType(activity))).refreshResults(true);
        }
    }

}
