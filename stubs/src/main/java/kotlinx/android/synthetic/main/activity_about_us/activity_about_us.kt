// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_about_us.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_about_us

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.rendalio.misu.R
import com.rendalio.misu.widget.SettingItemView

val Activity.itemVersionInfo: SettingItemView get() = findViewById(R.id.itemVersionInfo)
val Activity.itemPrivate: View get() = findViewById(R.id.itemPrivate)
val Activity.itemSoftUserAgreement: View get() = findViewById(R.id.itemSoftUserAgreement)
val Activity.itemGoodReward: View get() = findViewById(R.id.itemGoodReward)
val Activity.wvAboutUs: WebView get() = findViewById(R.id.wvAboutUs)
