/*
 * A list entry that carries an item type, plus optional transaction info, estimated native, token
 * or NFT changes, and an outgoing flag.
 */
package com.zendetor.gui;

import com.zendetor.api.infrastructure.db.table.TransInfoEvm;
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesNative;
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesNft;
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesToken;

public final class ProviderMultiEntity {
    /**
     * Only this field takes part in equals, hashCode and toString, so two entries with the same
     * type but different payloads compare equal.
     */
    public final int itemType;
    public TransInfoEvm transInfo;
    public EstimatedChangesNative nativeChanges;

    public EstimatedChangesToken tokenChanges;

    public EstimatedChangesNft nftChanges;
    public boolean isOutgoing;

    public ProviderMultiEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        return "ProviderMultiEntity(itemType=" + itemType + ')';
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(itemType);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderMultiEntity)) {
            return false;
        }
        return itemType == ((ProviderMultiEntity) other).itemType;
    }
}
