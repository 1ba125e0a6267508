package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

/**
 * 删除地址信息的挂起函数
 *
 * 此函数用于从数据库中删除指定的地址信息
 * 它通过指定当前钱包地址、链类型和具体地址来删除相关的地址信息记录
 *
 * @param addressInfo 要删除的地址信息对象，包含地址相关的详细信息
 */
suspend fun deleteAddressInfoCoroutine(addressInfo: AddressInfo) {
    // 获取地址信息数据访问对象（DAO）
    val addressInfoDao = DBService.addressInfoDao
    // 执行删除操作，通过当前钱包地址、链类型和具体地址来标识要删除的记录
    addressInfoDao.deleteAddressInfoByAddress(
        ParticleWallet.getWalletAddressWithTron(),
        ParticleNetwork.getChainInfo().chainType,
        addressInfo.address
    )

}
