/*
 * Declares the Room database over five entity tables at schema version 1, with schema export
 * turned off, and exposes five abstract DAO getters that Room implements.
 */
package com.zendetor.gui.infrastructure.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zendetor.gui.AccountDao
import com.zendetor.gui.BalanceDao
import com.zendetor.gui.TokenAccount
import com.zendetor.gui.TokenBalance
import com.zendetor.gui.TokenMetadata
import com.zendetor.gui.TokenMetadataDao
import com.zendetor.gui.TransInfo
import com.zendetor.gui.TransactionDao
import com.zendetor.gui.TransferRecord
import com.zendetor.gui.WalletDao

/**
 * Changing a listed entity's fields needs a higher version, because Room checks the stored schema
 * against it when the database opens.
 */
@Database(
    entities = [
        TokenAccount::class,
        TransferRecord::class,
        TransInfo::class,
        TokenMetadata::class,
        TokenBalance::class
    ],
    version = 1,
    exportSchema = false
)
abstract class PNDatabase : RoomDatabase() {
    abstract fun transactionDao(): TransactionDao
    abstract fun walletDao(): WalletDao
    abstract fun accountDao(): AccountDao
    abstract fun tokenMetadataDao(): TokenMetadataDao
    abstract fun balanceDao(): BalanceDao
}
