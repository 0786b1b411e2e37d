/*
 * Request carrying an open_type and, optionally, an act_id, built on SignInfo.
 */
package com.rendalio.misu.entity;

public class RequestActivityLink extends SignInfo{
    public String act_id;
    public String open_type;

    public RequestActivityLink(String open_type,String act_id){
        this.open_type=open_type;
        this.act_id=act_id;
    }

    /**
     * The one-argument form leaves act_id null.
     */
    public RequestActivityLink( String open_type) {

        this.open_type = open_type;
    }
}
