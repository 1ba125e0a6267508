/*
 * Keeps two SingleEventLiveData channels plus a counter starting at zero and an id starting at -1.
 */
package com.zendetor.gui;

public class PairedQueueViewModel extends BaseViewModel {
    public final SingleEventLiveData inputQueue = new SingleEventLiveData();
    public final SingleEventLiveData outputQueue = new SingleEventLiveData();
    public int count = 0;
    public long lastId = -1;
}
