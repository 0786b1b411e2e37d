// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_turn_chain.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_turn_chain

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.rendalio.misu.R

val Activity.etGoodsLink: EditText get() = findViewById(R.id.etGoodsLink)
val Activity.llHint: View get() = findViewById(R.id.llHint)
val Activity.llClear: View get() = findViewById(R.id.llClear)
val Activity.tvSumbit: View get() = findViewById(R.id.tvSumbit)
val Activity.wvTurnChainTips: WebView get() = findViewById(R.id.wvTurnChainTips)
