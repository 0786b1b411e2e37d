/*
 * Tab select listener whose reselect and select callbacks both do nothing.
 */
package app.ui.callback

import com.flyco.tablayout.listener.OnTabSelectListener

class EmptyTabSelectListener: OnTabSelectListener {
    override fun onTabReselect(position: Int) {}

    override fun onTabSelect(position: Int) {}
}
