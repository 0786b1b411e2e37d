// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_invite.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_invite

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.rendalio.misu.R

val Activity.ivReturn: View get() = findViewById(R.id.ivReturn)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.ivRule: View get() = findViewById(R.id.ivRule)
val Activity.rlPoster: View get() = findViewById(R.id.rlPoster)
val Activity.ivFriends: View get() = findViewById(R.id.ivFriends)
