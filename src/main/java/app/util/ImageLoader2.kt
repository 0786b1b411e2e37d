/*
 * Wraps Glide so that each load first checks that the host Activity is still alive, then skips
 * empty URLs and applies a fixed set of cache settings, substitute drawables and transforms. Every
 * entry point except loadResource casts its Context to Activity, so callers pass an Activity or
 * null. A null returns early through the liveness check, and a non-Activity Context fails the
 * cast. Bitmap loads go to a ScaleToWidthTarget built around the ImageView; the other loads go
 * straight into the ImageView, which must not be null once a load starts.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.rendalio.misu.R
import com.blankj.utilcode.util.ConvertUtils
import jp.wasabeef.glide.transformations.BlurTransformation

object ImageLoader2 {

    // 统一的 Activity 状态检查
    private fun isActivityDestroyed(activity: Activity?): Boolean {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone. A null
        // Activity counts as destroyed, which is what turns a null Context into an early return in
        // the callers.
        return activity == null || activity.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed)
    }

    // 公共方法：带Activity检查的加载
    @JvmStatic
    fun loadRoundedImage(context: Context?, url: String?, imageView: ImageView?, radius: Float) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            if (!TextUtils.isEmpty(url)) {
                // The radius is in dp and converted by ConvertUtils.dp2px, so 8 on a screen of
                // density 3.0 gives about 24 px of corner. asBitmap makes the result a Bitmap,
                // which is the form ScaleToWidthTarget receives.
                Glide.with(activityContext)
                        .asBitmap()
                        .load(url)
                        .error(R.drawable.ic_no_pic_now)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(ConvertUtils.dp2px(radius))))
                        .into<ScaleToWidthTarget>(ScaleToWidthTarget(imageView))
            }
        }
    }

    // 普通图片加载（居中裁剪）
    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            if (!TextUtils.isEmpty(url)) {
                // CenterCrop goes through bitmapTransform, and ic_no_pic_now serves as the
                // placeholder while loading, the error image on failure, and the fallback for a
                // null model.
                Glide.with(activityContext)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.ic_no_pic_now)
                        .placeholder(R.drawable.ic_no_pic_now)
                        .fallback(R.drawable.ic_no_pic_now)
                        .apply(RequestOptions.bitmapTransform(CenterCrop()))
                        .into(imageView!!)
            }
        }
    }

    // GIF专用加载
    @JvmStatic
    fun loadGifImage(context: Context?, url: String?, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            if (!TextUtils.isEmpty(url)) {
                // asGif decodes the URL as an animated GIF. RoundedCorners takes 20 as raw pixels
                // rather than dp, so the corner is not scaled by screen density.
                Glide.with(activityContext)
                        .asGif()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.ic_no_pic_now)
                        .placeholder(R.drawable.ic_no_pic_now)
                        .fallback(R.drawable.ic_no_pic_now)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                        .into(imageView!!)
            }
        }
    }

    // 要加圆角的专用方法
    @JvmStatic
    fun loadRoundedImageSmall(context: Context?, url: String?, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            if (!TextUtils.isEmpty(url)) {
                // Same settings as the GIF loader but decoding a regular drawable; the 20 px
                // radius is not converted from dp, unlike in loadRoundedImage.
                Glide.with(activityContext)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.ic_no_pic_now)
                        .placeholder(R.drawable.ic_no_pic_now)
                        .fallback(R.drawable.ic_no_pic_now)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                        .into(imageView!!)
            }
        }
    }

    // 无缓存加载
    @JvmStatic
    fun loadImageNoCache(context: Context?, url: String?, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            if (!TextUtils.isEmpty(url)) {
                // Skipping both the memory cache and the disk cache makes every call fetch the URL
                // again, so a changed image behind an unchanged URL is shown.
                Glide.with(activityContext)
                        .load(url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.ic_no_pic_now)
                        .placeholder(R.drawable.ic_no_pic_now)
                        .fallback(R.drawable.ic_no_pic_now)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                        .into(imageView!!)
            }
        }
    }

    // 无 transform
    @JvmStatic
    fun loadPlaceholderImage (context: Context?, url: String?, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            if (!TextUtils.isEmpty(url)) {
                // With no transform set, Glide crops and scales according to the ImageView's own
                // scale type.
                Glide.with(activityContext)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.ic_no_pic_now)
                    .placeholder(R.drawable.ic_no_pic_now)
                    .fallback(R.drawable.ic_no_pic_now)
                    .into(imageView!!)

            }
        }
    }

    @JvmStatic
    fun loadBannerImage(context: Context?, url: String?, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            if (!TextUtils.isEmpty(url)) {
                // Same as loadPlaceholderImage except that all three substitute images use
                // ic_no_pic_banner.
                Glide.with(activityContext)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.ic_no_pic_banner)
                    .placeholder(R.drawable.ic_no_pic_banner)
                    .fallback(R.drawable.ic_no_pic_banner)
                    .into(imageView!!)

            }
        }
    }

    @JvmStatic
    fun loadCircleImage(context: Context?, url: String?, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            if (!TextUtils.isEmpty(url)) {
                // circleCrop cuts the bitmap to a circle before it reaches the target; only an
                // error drawable is set, with no placeholder or fallback.
                Glide.with(activityContext)
                        .asBitmap()
                        .load(url)
                        .error(R.drawable.ic_no_pic_now)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into<ScaleToWidthTarget>(ScaleToWidthTarget(imageView))
            }
        }
    }

    @JvmStatic
    fun loadCropImage(context: Context?, url: String?, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            if (!TextUtils.isEmpty(url)) {
                // No transform is applied, so the bitmap reaches ScaleToWidthTarget uncropped,
                // with ic_no_pic_now shown on failure.
                Glide.with(activityContext)
                        .asBitmap()
                        .load(url)
                        .error(R.drawable.ic_no_pic_now)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into<ScaleToWidthTarget>(ScaleToWidthTarget(imageView))
            }
        }
    }

    @JvmStatic
    fun loadResourceImage(context: Context?, resourceId: Int, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            val glideUrl = Glide.with(activityContext)
                .load(resourceId)
                .error(R.drawable.ic_no_pic_now)
                .placeholder(R.drawable.ic_no_pic_now)
                .fallback(R.drawable.ic_no_pic_now)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(35)))

            glideUrl.into(imageView!!)
        }
    }

    @JvmStatic
    fun loadResource(context: Context?, resourceId: Int, imageView: ImageView?) {
        // Only an Activity is cast and checked for liveness, so an Application or other
        // non-Activity Context is accepted. A null Context skips the load through the let.
        if (context is Activity && isActivityDestroyed(context)) {
            return
        }
        context?.let { activityContext ->
            val glideUrl = Glide.with(activityContext)
                .load(resourceId)

            glideUrl.into(imageView!!)
        }
    }

    @JvmStatic
    fun loadResourceRounded(context: Context?, resourceId: Int, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            val glideUrl = Glide.with(activityContext)
                .load(resourceId)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(35)))

            glideUrl.into(imageView!!)
        }
    }

    fun loadResourceWithFallback(context: Context?, resourceId: Int, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            val glideUrl = Glide.with(activityContext)
                .load(resourceId)
                .apply(RequestOptions.bitmapTransform(CenterCrop()))

            glideUrl.into(imageView!!)
        }
    }

    fun loadResourceAsBitmap(context: Context?, resourceId: Int, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        // 0 is never a valid Android resource id, so an id of 0 is treated as no image and nothing
        // is loaded.
        context?.let { activityContext ->
            if (resourceId != 0) {
                Glide.with(activityContext)
                    .asBitmap()
                    .load(resourceId)
                    .error(R.drawable.ic_no_pic_now)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into<ScaleToWidthTarget>(ScaleToWidthTarget(imageView))
            }
        }
    }

    // 支持原始尺寸的圆形加载
    @JvmStatic
    fun loadImageWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholderRes: Int = R.drawable.ic_no_pic_now) {
        // Without @JvmOverloads the default placeholderRes exists only for Kotlin callers; Java
        // callers must pass all four arguments.
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            if (!TextUtils.isEmpty(url)) {
                // SIZE_ORIGINAL on both axes makes Glide decode at the image's full pixel size
                // instead of the target's size before circleCrop. placeholderRes is used only as
                // the error image.
                Glide.with(activityContext)
                        .asBitmap()
                        .load(url)
                        .error(placeholderRes)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into<ScaleToWidthTarget>(ScaleToWidthTarget(imageView))
            }
        }
    }

    @JvmStatic
    fun loadImageIntoText(context: Context?, url: String?, text: String?, imageView: ImageView?, textView: TextView) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            if (!TextUtils.isEmpty(url)) {
                // applyDefaultRequestOptions sets the original-size override on the RequestManager
                // returned for this Activity rather than on this request alone. The listener is
                // built from the TextView, Context and text, and as a Glide RequestListener it
                // sees the result before the ImageView is set.
                val glide = Glide.with(activityContext)
                        .applyDefaultRequestOptions(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(DrawableTextListener(textView, activityContext, text))
                glide.into(imageView!!)
            }
        }
    }

    @JvmStatic
    fun setTextWithImage(context: Context?, drawableId: Int, text: String?, imageView: ImageView?, textView: TextView) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            try {
                // Any exception from fetching the drawable or building the span is swallowed,
                // leaving the TextView's previous text in place.
                val drawable = ContextCompat.getDrawable(activityContext, drawableId)
                val spanText = SpanUtils.buildSpanFromDrawable(activityContext, text, drawable)
                textView.text = spanText
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    fun loadImageWithTransform(context: Context?, url: String?, imageView: ImageView?) {
        if (isActivityDestroyed(context as Activity?)) return
        context?.let { activityContext ->
            if (!TextUtils.isEmpty(url)) {
                // BlurTransformation runs with its default settings, and the blurred result is
                // cached on disk like the other URL loads.
                val glideUrl = Glide.with(activityContext)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation()))
                glideUrl.into(imageView!!)
            }
        }
    }

}
