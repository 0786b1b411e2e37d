/*
 * Handles one image upload response by adding the returned media to the fragment's mlocalMedia.
 * The picture adapter is refreshed only when num equals newPicNum, as set by
 * ImagePickResultListener.
 */
package app.ui.callback

import android.content.Context

import com.luck.picture.lib.entity.LocalMedia
import com.rendalio.misu.entity.UploadShareGoodResultEntity
import com.rendalio.misu.fragment.BaseFragment

import app.net.BaseObserver

class UploadShareGoodCallback(context: Context, fragment: BaseFragment,
    private val listener: ImagePickResultListener,
    private val items: List<LocalMedia>
) : BaseObserver<UploadShareGoodResultEntity>(context, fragment) {
    override fun shouldShowErrorView(): Boolean = false
    override fun onSuccess(entity: UploadShareGoodResultEntity) {
        val fragment = listener.picker.fragment
        // Each request runs on its own, so responses append in the order they complete, which may
        // differ from the picking order.
        fragment.mlocalMedia.add(entity.result)
        if (fragment.newPicNum == fragment.num) {
            // Hide the add button once the limit of 5 images is reached
            if (fragment.mlocalMedia.size == 5) {
                fragment.showPicAdapter.setAddView(null)
            }
            fragment.showPicAdapter.notifyDataSetChanged()
        }
    }
}
