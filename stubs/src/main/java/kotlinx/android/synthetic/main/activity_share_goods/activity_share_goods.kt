// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic), which has no Maven plugin: the accessors
// it generates for layout/activity_share_goods.xml on an Activity showing it, each reading findViewById.

package kotlinx.android.synthetic.main.activity_share_goods

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.R

/**
 * The real plugin caches each view it finds for an Activity; these stub getters keep no cache and
 * call findViewById again on every read.
 */
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.tvprofit: TextView get() = findViewById(R.id.tvprofit)
val Activity.tvprofittips: TextView get() = findViewById(R.id.tvprofittips)
val Activity.rvPic: RecyclerView get() = findViewById(R.id.rvPic)
val Activity.llAllChoice: View get() = findViewById(R.id.llAllChoice)
val Activity.tvChangePoster: View get() = findViewById(R.id.tvChangePoster)
val Activity.llPoster: View get() = findViewById(R.id.llPoster)
val Activity.tvPosterTitle: TextView get() = findViewById(R.id.tvPosterTitle)
val Activity.tvPosterGoodsMoney: TextView get() = findViewById(R.id.tvPosterGoodsMoney)
val Activity.tvPosterPriceOringal: TextView get() = findViewById(R.id.tvPosterPriceOringal)
val Activity.llPosterCoupons: View get() = findViewById(R.id.llPosterCoupons)
val Activity.tvPosterCoupons: TextView get() = findViewById(R.id.tvPosterCoupons)
val Activity.tvGoodAfterRoll: TextView get() = findViewById(R.id.tvGoodAfterRoll)
val Activity.tvGoodOriginalPrice: TextView get() = findViewById(R.id.tvGoodOriginalPrice)
val Activity.tvInviteCode: TextView get() = findViewById(R.id.tvInviteCode)
val Activity.tvUrl: TextView get() = findViewById(R.id.tvUrl)
val Activity.tvCopyUrl: TextView get() = findViewById(R.id.tvCopyUrl)
val Activity.tvCopywriting: View get() = findViewById(R.id.tvCopywriting)
val Activity.llWechat: View get() = findViewById(R.id.llWechat)
val Activity.llFriends: View get() = findViewById(R.id.llFriends)
val Activity.llDownload: View get() = findViewById(R.id.llDownload)
val Activity.llMakeMoney: View get() = findViewById(R.id.llMakeMoney)
