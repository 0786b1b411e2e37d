// Stand-in for the ADSuyi ad SDK, which ships obfuscated: internal a.g.i_2, what an ad callback
// keeps for each received ad that can be skipped; e() tells whether it was closed.
package cn.zalretro.adsuyi.a.g;

import cn.zalretro.adsuyi.a.b.f_2;

public class i_2 extends f_2 {
    private boolean closed;

    public boolean e() {
        return closed;
    }

    public void e(boolean closed) {
        this.closed = closed;
    }
}
