/*
 * A Glide listener that, once the drawable loads, sets the TextView text to a span that SpanUtils
 * builds from the text and the drawable.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DrawableTextListener(private val textView: TextView,private val context: Context,private val text:String?) : RequestListener<Drawable> {
    override fun onResourceReady(drawable: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        textView.text = SpanUtils.buildSpanFromDrawable(context, text, drawable)
        // Returning true marks the result as handled, so Glide does not also set the drawable on
        // the target.
        return true
    }

    override fun onLoadFailed(exception: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Returning false leaves failure handling to Glide, and the TextView keeps its current
        // text.
        return false
    }
}
