package app.ui.listener

import f.h.c.a.b_2

/**
 * Both callbacks do nothing, so tab selection adds no behaviour.
 */
class TabSelectListener: b_2 {
    override fun a(position: Int) {

    }

    override fun b(position: Int) {

    }
}
