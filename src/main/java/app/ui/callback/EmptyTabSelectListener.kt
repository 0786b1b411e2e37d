package app.ui.callback

import f.h.c.a.b_2

/**
 * Both overrides ignore the position and do nothing.
 */
class EmptyTabSelectListener: b_2 {
    override fun a(position: Int) {}

    override fun b(position: Int) {}
}
