// Stand-in for the outside module com.zendetor.api: access to the api's own tables (kept in memory).
package com.zendetor.api.service

import com.zendetor.api.infrastructure.db.dao.AddressInfoDao
import com.zendetor.api.infrastructure.db.dao.EvmTransDao
import com.zendetor.api.infrastructure.db.dao.KVDao
import com.zendetor.api.infrastructure.db.dao.MetaInfoDao
import com.zendetor.api.infrastructure.db.dao.NftInfoDao
import com.zendetor.api.infrastructure.db.dao.RatesDao
import com.zendetor.api.infrastructure.db.dao.SplTokenDao
import com.zendetor.api.infrastructure.db.dao.TokenInfoDao
import com.zendetor.api.infrastructure.db.dao.TransDao
import com.zendetor.api.infrastructure.db.dao.WalletInfoDao

object DBService {
    val walletInfoDao: WalletInfoDao @JvmName("walletInfoDaoValue") get() = WalletInfoDao
    val tokenInfoDao: TokenInfoDao @JvmName("tokenInfoDaoValue") get() = TokenInfoDao
    val splTokenDao: SplTokenDao @JvmName("splTokenDaoValue") get() = SplTokenDao
    val kvDao: KVDao @JvmName("kvDaoValue") get() = KVDao
    val addressInfoDao: AddressInfoDao @JvmName("addressInfoDaoValue") get() = AddressInfoDao
    val evmTransDao: EvmTransDao @JvmName("evmTransDaoValue") get() = EvmTransDao
    val transDao: TransDao @JvmName("transDaoValue") get() = TransDao
    val nftInfoDao: NftInfoDao @JvmName("nftInfoDaoValue") get() = NftInfoDao
    val ratesDao: RatesDao @JvmName("ratesDaoValue") get() = RatesDao
    val metaInfoDao: MetaInfoDao @JvmName("metaInfoDaoValue") get() = MetaInfoDao

    @JvmStatic fun getWalletInfoDao(): WalletInfoDao = WalletInfoDao
    @JvmStatic fun getTokenInfoDao(): TokenInfoDao = TokenInfoDao
    @JvmStatic fun getSplTokenDao(): SplTokenDao = SplTokenDao
    @JvmStatic fun getKvDao(): KVDao = KVDao
    @JvmStatic fun getAddressInfoDao(): AddressInfoDao = AddressInfoDao
    @JvmStatic fun getEvmTransDao(): EvmTransDao = EvmTransDao
    @JvmStatic fun getTransDao(): TransDao = TransDao
    @JvmStatic fun getNftInfoDao(): NftInfoDao = NftInfoDao
    @JvmStatic fun getRatesDao(): RatesDao = RatesDao
    @JvmStatic fun getMetaInfoDao(): MetaInfoDao = MetaInfoDao
}
