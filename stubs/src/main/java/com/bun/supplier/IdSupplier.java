// Stand-in for MSA's OAID SDK: the supplier of device ids.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
