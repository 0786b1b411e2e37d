// Stand-in for JD Kepler SDK: extra parameters of an opened page; none are set by the code.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
