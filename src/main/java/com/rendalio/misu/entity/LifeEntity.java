/*
 * Holds a response made of one LocalLifeSwitch and three BtnBean lists, exposed as public fields
 * with matching pass-through getters and setters; unset fields remain null.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * Extends the raw BaseResponse type, so no element type is bound for the superclass's generic
 * members.
 */
public class LifeEntity extends BaseResponse{

    /**
     * Field names use underscores and the accessor names keep them, as in getLocal_life_switch.
     */
    public LocalLifeSwitch local_life_switch;
    public List<BtnBean> banners;
    public List<BtnBean> activity_menu;
    public List<BtnBean> main_menu;

    public List<BtnBean> getActivity_menu() {
        return activity_menu;
    }

    public List<BtnBean> getBanners() {
        return banners;
    }

    public LocalLifeSwitch getLocal_life_switch() {
        return local_life_switch;
    }

    public List<BtnBean> getMain_menu() {
        return main_menu;
    }

    public void setActivity_menu(List<BtnBean> activity_menu) {
        this.activity_menu = activity_menu;
    }

    public void setBanners(List<BtnBean> banners) {
        this.banners = banners;
    }

    public void setLocal_life_switch(LocalLifeSwitch local_life_switch) {
        this.local_life_switch = local_life_switch;
    }

    public void setMain_menu(List<BtnBean> main_menu) {
        this.main_menu = main_menu;
    }

}
