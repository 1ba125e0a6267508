// Stand-in for the outside module com.web3.browser: method and params of a page's request. params
// is what Gson makes of the JSON (usually a List).
package com.web3.browser.data;

public class RequestPayload {
    private String method;
    private Object params;

    public RequestPayload() {
    }

    public RequestPayload(String method, Object params) {
        this.method = method;
        this.params = params;
    }

    public String getMethod() {
        return method;
    }

    public Object getParams() {
        return params;
    }
}
