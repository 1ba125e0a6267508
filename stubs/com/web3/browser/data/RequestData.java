// Stand-in for the outside module com.web3.browser: a JSON-RPC request a web page sends to the
// wallet ({"id":..,"name":..,"network":..,"origin":..,"object":{"method":..,"params":..}}).
// A Java class so that callers can use both request.id and request.getId().
package com.web3.browser.data;

import com.google.gson.annotations.SerializedName;

public class RequestData {
    private long id;
    private String name;
    private String network;
    private String origin;
    @SerializedName(value = "object", alternate = {"payload"})
    private RequestPayload payload;

    public RequestData() {
    }

    public RequestData(long id, String name, String network, String origin, RequestPayload payload) {
        this.id = id;
        this.name = name;
        this.network = network;
        this.origin = origin;
        this.payload = payload;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNetwork() {
        return network;
    }

    public String getOrigin() {
        return origin;
    }

    public RequestPayload getPayload() {
        return payload == null ? new RequestPayload() : payload;
    }
}
