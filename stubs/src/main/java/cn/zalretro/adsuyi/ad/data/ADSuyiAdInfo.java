// Stand-in for the ADSuyi ad SDK: a loaded ad. None loads here.
package cn.zalretro.adsuyi.ad.data;

public interface ADSuyiAdInfo {
}
