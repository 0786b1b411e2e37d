// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_life_search.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_life_search

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.R

val Activity.ivReturn: View get() = findViewById(R.id.ivReturn)
val Activity.llSearch: LinearLayout get() = findViewById(R.id.llSearch)
val Activity.etSearch: EditText get() = findViewById(R.id.etSearch)
val Activity.ivClear: View get() = findViewById(R.id.ivClear)
val Activity.tvCancel: View get() = findViewById(R.id.tvCancel)
val Activity.llSearchHistory: View get() = findViewById(R.id.llSearchHistory)
val Activity.rvSearchHistory: RecyclerView get() = findViewById(R.id.rvSearchHistory)
val Activity.llEmpty: View get() = findViewById(R.id.llEmpty)
