package app.ui.callback

import com.rendalio.misu.adapter.ScencePicAdapter
import com.rendalio.misu.fragment.LeavingQuestionFragment

import f.p.a.a.aa
import f.p.a.a.g.b_2
import f.b.a.b.pb
import app.util.GlideImageEngine

class ScencePicAddListener(val fragment: LeavingQuestionFragment) : ScencePicAdapter.OnAddClickListener {
    override fun onAddClick() {
        // Five pictures at most in total. The picker is limited to the free slots, so with 3
        // already picked it allows 2 more.
        if (fragment.mlocalMedia.size < 5) {
            aa.a(fragment)
                .b(b_2.g())
                .l(PICTURE_SELECT_MODE)
                .d(true)
                .a(10)
                .j(10)
                .f(5 - fragment.mlocalMedia.size)
                .x(1)
                .b(GlideImageEngine.getInstance())
                .a(ImagePickResultListener(this))
        } else {
            pb.b("最多只能上传5张图片")
        }
    }

    companion object {
        const val PICTURE_SELECT_MODE = 2
    }
}
