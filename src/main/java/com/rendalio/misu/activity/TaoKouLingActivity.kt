/*
 * Shows a transparent, header-less activity whose visible content is a dialog displaying clipboard
 * text. The dialog is built once, lazily, by ClipboardGoodDialogFactory and reused for each later
 * text. getIntentData() handles the first launch and onNewIntent() handles intents delivered to an
 * existing instance, and both end in showClipbardTipDialog(). start() passes the text in the
 * "clipboard" extra and then overwrites the system clipboard with an empty string.
 */
package com.rendalio.misu.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import app.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import app.ui.listener.ClipboardGoodDialogFactory

class TaoKouLingActivity : BaseActivity() {
    /**
     * Built on first access only, so the first launch and every later onNewIntent() share one
     * Dialog instance.
     */
    private val clipboardDialogLazy: Lazy<Dialog> =
        lazy(ClipboardGoodDialogFactory(this@TaoKouLingActivity))
    private val mClipboarDialog: Dialog
        get() = clipboardDialogLazy.value

    override fun getContentLayoutId(): Int {
        return R.layout.activity_tao_kou_ling
    }

    override fun initView() {
        hideHeader(true)
        val window = getWindow()
        val decorView = window.decorView
        val content = decorView.findViewById<ViewGroup>(android.R.id.content)
        // Clears the content background so the screen beneath stays visible around the dialog.
        content.setBackgroundResource(R.color.transparent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A missing intent or missing extra shows an empty title instead of failing.
        var clipboard = ""
        if (intent != null) {
            clipboard = intent!!.getStringExtra("clipboard") ?: ""
        }
        showClipbardTipDialog(clipboard ?: "")
    }

    override fun getIntentData() {
        var clipboard = intent.getStringExtra("clipboard")
        showClipbardTipDialog(clipboard ?: "")
    }

    private fun showClipbardTipDialog(clipboard: String) {

        // The title is overwritten on every call, so the reused dialog always shows the most
        // recent text.
        val titleTextView = mClipboarDialog.findViewById<TextView>(R.id.tvItemTitle)
        titleTextView.text = clipboard
        val window = mClipboarDialog.window
        val params = window!!.attributes
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        // Integer division. With 1080 from getScreenWidth(), the width is 1080 / 6 * 5 = 900. With 1920 from
        // getScreenHeight(), the height is 1920 / 4 = 480.
        params.width = width / 6 * 5
        params.height = height / 4
        mClipboarDialog.window!!.setAttributes(params)
        mClipboarDialog.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        mClipboarDialog.show()
    }


    companion object {

        fun start(context: Context, clipboard: String) {
            var intent = Intent(context, TaoKouLingActivity::class.java)
            intent.putExtra("clipboard", clipboard)
            // Each launch gets a different action string, taken from the current time in
            // milliseconds.
            intent.setAction(System.currentTimeMillis().toString())
            context.startActivity(intent)
            // The text already travels in the intent extra, and the clipboard is then set to an
            // empty string.
            ClipboardUtils.copy("")
        }

    }
}
