// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/fragment_friends_statistics.xml on a Fragment whose view is it, each reading findViewById.

package kotlinx.android.synthetic.main.fragment_friends_statistics

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rendalio.misu.R

val Fragment.tvNoTip: TextView? get() = view?.findViewById(R.id.tvNoTip)
