// Stand-in for the ADSuyi ad SDK, which ships obfuscated: internal a.b.f_2, what an ad callback
// keeps for each received ad.
package cn.zalretro.adsuyi.a.b;

public class f_2 {
}
