/*
 * Shows one message handed over by start. start puts the message in the intent under the key
 * "message", getIntentData reads it back into the message field, and initView fills the title,
 * time and rich-text views from it. initView reads the field, so it relies on getIntentData having
 * run first.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.entity.MessageV2Entity
import app.util.HtmlTextUtil
import app.util.TimeUtils

/**
 * 消息详情：标题、时间和富文本内容
 */
class MessageDetailActivity : BaseActivity() {

    /**
     * Null when the intent has no message; initView then shows an empty title, time 0 and empty
     * content.
     */
    private var message: MessageV2Entity.Message? = null

    companion object {
        fun start(context: Context, message: MessageV2Entity.Message?) {
            val intent = Intent(context, MessageDetailActivity::class.java)
            // The key has to match the one getIntentData reads.
            intent.putExtra("message", message)
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_message_detail

    override fun getIntentData() {
        message = intent.getParcelableExtra("message")
    }

    override fun initView() {
        setHeaderTitle("消息详情")
        findViewById<TextView>(R.id.tvMessageTitle).text = message?.title
        // create_time is in seconds, as the formatter's name says; a null message or time gives
        // 0L.
        findViewById<TextView>(R.id.tvMessageTime).text = TimeUtils.formatSecondsDateTime(message?.create_time ?: 0L)
        // 适配富文本
        HtmlTextUtil.setHtmlText(this, findViewById(R.id.tvMessageContent), message?.content ?: "")
    }
}
