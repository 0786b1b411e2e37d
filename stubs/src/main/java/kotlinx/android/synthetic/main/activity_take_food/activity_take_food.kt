// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_take_food.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_take_food

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.R

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
