// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_free_order_list.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_free_order_list

import android.app.Activity
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.rendalio.misu.R

val Activity.ivReturn: View get() = findViewById(R.id.ivReturn)
val Activity.tvRule: View get() = findViewById(R.id.tvRule)
val Activity.tlFreeOrder: TabLayout get() = findViewById(R.id.tlFreeOrder)
