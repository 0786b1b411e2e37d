// Stand-in for MSA's OAID SDK: the listener MdidSdkHelper.InitSdk answers.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
