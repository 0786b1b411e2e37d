// Stand-in for JD Kepler SDK: the init listener.
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
