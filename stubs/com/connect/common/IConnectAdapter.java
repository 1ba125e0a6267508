// Stand-in for the outside module com.connect.common: what every wallet connect adapter offers.
// A Java interface so that callers can use both adapter.name and adapter.getName().
package com.connect.common;

import com.connect.common.model.Account;
import com.zendetor.base.iaa.FeeMode;
import com.zendetor.base.model.ChainType;
import java.util.List;
import org.p2p.solanaj.core.ITransactionData;

public interface IConnectAdapter {
    String getName();

    String getIcon();

    String getUrl();

    List<ChainType> getSupportChains();

    List<Account> getAccounts();

    boolean connected(String address);

    void connect(ConnectConfig config, ConnectCallback callback);

    void disconnect(String address, DisconnectCallback callback);

    void signMessage(String address, String message, SignCallback callback);

    void signMessage(String address, String message, SignCallback callback, Long chainId);

    void signTypedData(String address, String data, SignCallback callback);

    void signTransaction(String address, String transaction, SignCallback callback);

    void signAllTransactions(String address, String[] transactions, SignAllCallback callback);

    void signAndSendTransaction(String address, String transaction, TransactionCallback callback);

    void signAndSendTransaction(String address, String transaction, TransactionCallback callback, Long chainId);

    void signAndSendTransaction(String address, ITransactionData transaction, TransactionCallback callback);

    void signAndSendTransaction(String address, ITransactionData transaction, TransactionCallback callback, Long chainId);

    void signAndSendTransaction(String address, String transaction, FeeMode feeMode, TransactionCallback callback);
}
