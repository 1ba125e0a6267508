// Stand-in for the outside module com.connect.common: a connected wallet account.
// A Java class so that callers can use both account.publicAddress and account.getPublicAddress().
package com.connect.common.model;

import java.io.Serializable;

public class Account implements Serializable {
    private final String publicAddress;
    private final String walletName;

    public Account(String publicAddress, String walletName) {
        this.publicAddress = publicAddress;
        this.walletName = walletName;
    }

    public Account(String publicAddress) {
        this(publicAddress, null);
    }

    public String getPublicAddress() {
        return publicAddress;
    }

    public String getWalletName() {
        return walletName;
    }

    @Override
    public String toString() {
        return "Account(publicAddress=" + publicAddress + ", walletName=" + walletName + ")";
    }
}
