package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA OAID SDK's listener: whether the device is supported, and its ids. */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
