/*
 * Holds two strings, local_life_switch and message, as public fields with direct getters and
 * setters; because the switch value is a String, any on/off test is left to callers.
 */
package com.rendalio.misu.entity;

public class LocalLifeSwitch {

    public String local_life_switch;
    public String message;

    public String getLocal_life_switch() {
        return local_life_switch;
    }

    public String getMessage() {
        return message;
    }

    public void setLocal_life_switch(String local_life_switch) {
        this.local_life_switch = local_life_switch;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
