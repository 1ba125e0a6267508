// Stand-in for the outside module com.connect.common: an adapter whose wallet is a signed-in account.
package com.connect.common;

import com.connect.common.model.UserInfo;
import com.zendetor.base.data.WebOutput;
import com.zendetor.base.data.WebServiceCallback;
import com.zendetor.base.model.ResultCallback;
import network.particle.chains.ChainInfo;

public interface IParticleConnectAdapter extends IConnectAdapter {
    UserInfo getUserInfo();

    void switchChain(ChainInfo chainInfo, ResultCallback callback);

    void openAccountAndSecurity(WebServiceCallback<WebOutput> callback);
}
