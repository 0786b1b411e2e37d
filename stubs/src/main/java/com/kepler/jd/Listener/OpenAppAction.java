// Stand-in for JD Kepler SDK: the status of opening a page in the JD app.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    int OpenAppAction_result_NoJDAPP = 3;

    void onStatus(int status, String url);
}
