/*
 * Adapts a title and two icon ints to the tab library's CustomTabEntity interface, so the tab
 * layout can ask each tab for its text and for the icon matching its selected state.
 */
package com.rendalio.misu.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 底部或顶部标签：标题，选中图标在前，未选中图标在后。
 */
public class TabEntity implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    /**
     * Swapping the two int arguments still compiles but shows the icons in the wrong states.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
