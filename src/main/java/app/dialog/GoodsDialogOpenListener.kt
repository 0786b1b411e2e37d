package app.dialog

import android.view.View

class GoodsDialogOpenListener(private val owner: GoodShareDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Copies the clip text through the owner.
        owner.copyClipText()
    }
}
