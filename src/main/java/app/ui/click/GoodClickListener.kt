/*
 * Each click on the attached view opens GoodDetailActivity for the good fixed at construction,
 * using the adapter's _mContext.
 */
package app.ui.click

import android.view.View
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.entity.GoodBean
import com.rendalio.misu.fragmentAdapter.MiQuanFragmentAdapter

class GoodClickListener(private val adapter: MiQuanFragmentAdapter, good: GoodBean) :
    View.OnClickListener {
    private val good: GoodBean = good
    override fun onClick(v: View?) {
        GoodDetailActivity.startActivity(adapter._mContext, good)
    }
}
