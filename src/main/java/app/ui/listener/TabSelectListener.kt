/*
 * Tab selection listener with empty bodies; selecting or reselecting a tab triggers nothing extra.
 */
package app.ui.listener

import com.flyco.tablayout.listener.OnTabSelectListener

class TabSelectListener: OnTabSelectListener {
    override fun onTabReselect(position: Int) {

    }

    override fun onTabSelect(position: Int) {

    }
}
