/*
 * Any click opens the search screen through SearchActivity.launch, with the recommendation
 * activity as the starting context.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.PlatfromRecommodActivity
import com.rendalio.misu.activity.SearchActivity

class SearchClickListener(private val ui: PlatfromRecommodActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        SearchActivity.launch(ui)
    }

}
