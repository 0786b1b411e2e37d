// Stand-in for the ADSuyi ad SDK, which ships obfuscated: internal a.a.f_2, the event report to the
// ad server. No ad server can be reached here, so nothing is sent.
package cn.zalretro.adsuyi.a.a;

public class f_2 {
    public static void a(String event, String adType, int count, String... ids) {
    }
}
