package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA OAID SDK's ids of the device. */
public interface IdSupplier {
    String getOAID();
}
