/*
 * Shows a hint dialog with the app logo, a platform icon, an arrow that slides right again and
 * again, and partly red text. onCreate builds the view and the animator, show() sets the window to
 * 5/6 of the screen width and starts the animation, and dismiss or cancel stop it. When the
 * animation runs out, DialogAnimatorListener closes the dialog.
 */
package app.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ImageLoader2
import com.rendalio.misu.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ActivityUtils

/**
 * Function: 跳转提示弹窗
 */
class RebateJumpDialog constructor(context: Context) : Dialog(context) {

    /**
     * Set in onCreate, so it is only usable once the dialog has been shown.
     */
    lateinit var platformView: ImageView
    lateinit var animator: ObjectAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with the top activity, not with the dialog's own context.
        val view = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_show_buy_jumping, null)
        this.platformView = view.findViewById(R.id.ivPlatform)

        setContentView(view)
        // 加载图标
        val ivAppLogo = findViewById<ImageView>(R.id.ivAppLogo)
        // The dialog's context must be a ContextThemeWrapper, or this cast throws.
        ImageLoader2.loadResourceWithFallback((context as ContextThemeWrapper).baseContext,
            R.mipmap.ic_launcher,
            ivAppLogo)

        // 跳动动画
        val ivJump = findViewById<ImageView>(R.id.ivJump)
        // Moves from the current offset to ConvertUtils.dp2px(70f).
        val values =
            floatArrayOf(ivJump.translationX, ConvertUtils.dp2px(70f).toFloat())
        animator = ObjectAnimator.ofFloat(ivJump, "translationX", *values)
        // 50 repeats give 51 runs of 1000 ms, so the dialog closes itself after about 51 seconds.
        animator.repeatCount = 50
        animator.duration = 1000L
        animator.addListener(DialogAnimatorListener(this))

        // “买完回来查看返利”部分字体颜色
        val spannable = SpannableString("买完回来查看返利")
        // The span runs from index 2 to the end, index 8, so the text after the first two
        // characters is red.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_friend_list_red_color)),
            "买完".length,
            spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val textView = view.findViewById<TextView>(R.id.tvShowFanLi)
        textView.text = spannable
    }

    fun setPlatformIcon(resId: Int) {
        // show() comes first because Dialog.show() runs onCreate on its first call, and onCreate
        // sets platformView.
        show()
        platformView.setImageResource(resId)
    }

    override fun show() {
        super.show()
        val window = window!!
        val layoutParams = window.attributes
        // 设置 dialog宽度为屏幕 5/6
        layoutParams.width = ScreenUtils.getScreenWidth() / 6 * 5
        window.attributes = layoutParams
        // 去除 background
        window.setBackgroundDrawableResource(android.R.color.transparent)

        // Each show restarts the slide from its first value.
        animator.start()
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling also ends the animator, which triggers DialogAnimatorListener after the
        // dialog is already hidden.
        animator.cancel()
    }

    override fun cancel() {
        super.cancel()
        animator.cancel()
    }

}
