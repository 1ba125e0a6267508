/*
 * Backs the PNDatabase Room database with five tables: token_info, nft_info, trans_info, spl_token
 * and rates. Each table's primary key includes chainName and chainId. createOpenHelper supplies a
 * RoomOpenHelper delegate that creates, drops and validates those tables and forwards lifecycle
 * events to registered callbacks. The same table names must stay in step with
 * createInvalidationTracker and the DELETE statements in clearAllTables. Each of the five DAO
 * getters builds its implementation object lazily, passes it this database and caches it in a
 * volatile field. Schema version 1 is declared with no automatic migrations and no required type
 * converters.
 */
package com.zendetor.gui.infrastructure.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zendetor.gui.TokenMetadataDao;
import com.zendetor.gui.TokenMetadataDaoImpl;
import com.zendetor.gui.TransactionDao;
import com.zendetor.gui.TransactionDaoImpl;
import com.zendetor.gui.AccountDao;
import com.zendetor.gui.AccountDaoImpl;
import com.zendetor.gui.WalletDao;
import com.zendetor.gui.WalletDaoImpl;
import com.zendetor.gui.BalanceDao;
import com.zendetor.gui.BalanceDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds at most one lazily built instance per DAO type. All five getters lock on this same object,
 * so first-time creation of different DAOs is serialized.
 */
@SuppressWarnings("unchecked")
public final class PNDatabase_Impl extends PNDatabase {
  /**
   * Cached TransactionDao, filled on the first call to transactionDao(). It is volatile so the
   * unlocked read there sees a fully built object published by another thread.
   */
  public volatile TransactionDao tokenInfoDao;

  /**
   * Cached WalletDao returned by walletDao(), filled the same lazy way.
   */
  public volatile WalletDao transInfoDao;

  /**
   * Cached AccountDao returned by accountDao(), filled the same lazy way.
   */
  public volatile AccountDao splTokenDao;

  /**
   * Cached TokenMetadataDao returned by tokenMetadataDao(), filled the same lazy way.
   */
  public volatile TokenMetadataDao ratesDao;

  /**
   * Cached BalanceDao returned by balanceDao(), filled the same lazy way.
   */
  public volatile BalanceDao nftInfoDao;

  /**
   * Builds the platform open helper with RoomOpenHelper as its SQLite callback. Table creation,
   * validation and migration therefore run when the file is opened, not during this call.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1. The first hash string after the delegate must equal
    // the value inserted into room_master_table in createAllTables, so the two change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only for a fresh file. Each PRIMARY KEY order here must match the key positions in
      // onValidateSchema: token_info lists publicKey, chainName, chainId, address, which
      // validation expects as positions 1 to 4.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The four-column composite key allows one row per public key, chain and token address.
        // Inserting the same four values again conflicts instead of adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `token_info` (`publicKey` TEXT NOT NULL, `chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, `amount` REAL NOT NULL DEFAULT 0, `decimals` INTEGER NOT NULL DEFAULT 0, `displayState` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`publicKey`, `chainName`, `chainId`, `address`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nft_info` (`chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `mint` TEXT NOT NULL, `image` TEXT NOT NULL, `symbol` TEXT NOT NULL, `name` TEXT NOT NULL, `sellerFeeBasisPoints` INTEGER NOT NULL, `description` TEXT, `externalUrl` TEXT, `animationUrl` TEXT, `data` TEXT NOT NULL, PRIMARY KEY(`chainName`, `chainId`, `mint`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trans_info` (`publicKey` TEXT NOT NULL, `chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `type` TEXT, `lamportsChange` INTEGER NOT NULL, `lamportsFee` INTEGER NOT NULL, `signature` TEXT NOT NULL, `blockTime` INTEGER NOT NULL, `status` TEXT NOT NULL, `data` TEXT NOT NULL, `mint` TEXT, `from` TEXT, `to` TEXT, PRIMARY KEY(`publicKey`, `chainName`, `chainId`, `signature`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `spl_token` (`chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, `symbol` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `logoURI` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`chainName`, `chainId`, `address`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rates` (`chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, `type` TEXT NOT NULL, `rate` REAL NOT NULL DEFAULT 0, `market_cap` REAL NOT NULL, `change24` REAL NOT NULL, `vol24h` REAL NOT NULL, `lastUpdated` REAL NOT NULL, PRIMARY KEY(`chainName`, `chainId`, `address`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running this again
        // overwrites the stored hash instead of failing on the key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cfd6bc5aa103f2834934c8ce127ada97')");
      }

      // Drops the five tables, then tells each registered callback about the destructive
      // migration. DROP order does not matter because every foreign-key set in onValidateSchema is
      // empty. room_master_table is left in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `token_info`");
        _db.execSQL("DROP TABLE IF EXISTS `nft_info`");
        _db.execSQL("DROP TABLE IF EXISTS `trans_info`");
        _db.execSQL("DROP TABLE IF EXISTS `spl_token`");
        _db.execSQL("DROP TABLE IF EXISTS `rates`");
        // mCallbacks is null when no callbacks were registered, so each callback loop checks for
        // it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker initialized before user callbacks run. A
      // callback that queries or observes tables therefore finds both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes FTS sync triggers from the file before any migration runs against it.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks an existing file one table at a time and returns at the first mismatch; later
      // tables are not checked then. The message names the table and its entity class and prints
      // both descriptions. Only when all five match is a valid result returned.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (0 when
        // not part of it) and default-value text. The default text must match the DEFAULT clause,
        // so amount expects "0" for DEFAULT 0, while columns without DEFAULT expect null.
        final HashMap<String, TableInfo.Column> _columnsTokenInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsTokenInfo.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("chainName", new TableInfo.Column("chainName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("address", new TableInfo.Column("address", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("amount", new TableInfo.Column("amount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("displayState", new TableInfo.Column("displayState", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTokenInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTokenInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTokenInfo = new TableInfo("token_info", _columnsTokenInfo, _foreignKeysTokenInfo, _indicesTokenInfo);
        // TableInfo.read reads the live table's columns, keys and indices from the open file.
        // equals compares that against the expected description, so drift in type, nullability,
        // key order or default fails validation.
        final TableInfo _existingTokenInfo = TableInfo.read(_db, "token_info");
        if (!_infoTokenInfo.equals(_existingTokenInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "token_info(com.zendetor.gui.infrastructure.db.table.TokenInfo).\n"
                  + " Expected:\n" + _infoTokenInfo + "\n"
                  + " Found:\n" + _existingTokenInfo);
        }
        // nft_info is keyed by chainName, chainId, mint. description, externalUrl and animationUrl
        // are the only nullable columns, matching the missing NOT NULL on those three in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsNftInfo = new HashMap<String, TableInfo.Column>(11);
        _columnsNftInfo.put("chainName", new TableInfo.Column("chainName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("mint", new TableInfo.Column("mint", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("sellerFeeBasisPoints", new TableInfo.Column("sellerFeeBasisPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("externalUrl", new TableInfo.Column("externalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("animationUrl", new TableInfo.Column("animationUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNftInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNftInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNftInfo = new TableInfo("nft_info", _columnsNftInfo, _foreignKeysNftInfo, _indicesNftInfo);
        final TableInfo _existingNftInfo = TableInfo.read(_db, "nft_info");
        if (!_infoNftInfo.equals(_existingNftInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "nft_info(com.zendetor.gui.infrastructure.db.table.NftInfo).\n"
                  + " Expected:\n" + _infoNftInfo + "\n"
                  + " Found:\n" + _existingNftInfo);
        }
        // In trans_info, signature has key position 4 even though it is the seventh column.
        // Positions follow the PRIMARY KEY clause, not the order of columns.
        final HashMap<String, TableInfo.Column> _columnsTransInfo = new HashMap<String, TableInfo.Column>(13);
        _columnsTransInfo.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("chainName", new TableInfo.Column("chainName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("lamportsChange", new TableInfo.Column("lamportsChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("lamportsFee", new TableInfo.Column("lamportsFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("signature", new TableInfo.Column("signature", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("blockTime", new TableInfo.Column("blockTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("mint", new TableInfo.Column("mint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransInfo = new TableInfo("trans_info", _columnsTransInfo, _foreignKeysTransInfo, _indicesTransInfo);
        final TableInfo _existingTransInfo = TableInfo.read(_db, "trans_info");
        if (!_infoTransInfo.equals(_existingTransInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "trans_info(com.zendetor.gui.infrastructure.db.table.TransInfo).\n"
                  + " Expected:\n" + _infoTransInfo + "\n"
                  + " Found:\n" + _existingTransInfo);
        }
        // logoURI's default is given as quoted SQL text, exactly as written in the DEFAULT clause
        // of its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSplToken = new HashMap<String, TableInfo.Column>(7);
        _columnsSplToken.put("chainName", new TableInfo.Column("chainName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("address", new TableInfo.Column("address", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("logoURI", new TableInfo.Column("logoURI", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSplToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSplToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSplToken = new TableInfo("spl_token", _columnsSplToken, _foreignKeysSplToken, _indicesSplToken);
        final TableInfo _existingSplToken = TableInfo.read(_db, "spl_token");
        if (!_infoSplToken.equals(_existingSplToken)) {
          return new RoomOpenHelper.ValidationResult(false, "spl_token(com.zendetor.gui.infrastructure.db.table.SplToken).\n"
                  + " Expected:\n" + _infoSplToken + "\n"
                  + " Found:\n" + _existingSplToken);
        }
        // rates is keyed by chainName, chainId, address. Only rate carries a default, so
        // market_cap, change24, vol24h and lastUpdated must be supplied on every insert.
        final HashMap<String, TableInfo.Column> _columnsRates = new HashMap<String, TableInfo.Column>(9);
        _columnsRates.put("chainName", new TableInfo.Column("chainName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("address", new TableInfo.Column("address", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("rate", new TableInfo.Column("rate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("market_cap", new TableInfo.Column("market_cap", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("change24", new TableInfo.Column("change24", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("vol24h", new TableInfo.Column("vol24h", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("lastUpdated", new TableInfo.Column("lastUpdated", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRates = new TableInfo("rates", _columnsRates, _foreignKeysRates, _indicesRates);
        final TableInfo _existingRates = TableInfo.read(_db, "rates");
        if (!_infoRates.equals(_existingRates)) {
          return new RoomOpenHelper.ValidationResult(false, "rates(com.zendetor.gui.infrastructure.db.table.Rates).\n"
                  + " Expected:\n" + _infoRates + "\n"
                  + " Found:\n" + _existingRates);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cfd6bc5aa103f2834934c8ce127ada97", "c89269843190a15eeb92e4222adf611d");
    // The SQLite configuration takes its context and name from Room's configuration, with the
    // RoomOpenHelper as callback. The factory from that same configuration decides which SQLite
    // implementation opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the five table names for change tracking, with no FTS shadow tables and no views. A
   * table left off this list would not notify observers when its rows change.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "token_info","nft_info","trans_info","spl_token","rates");
  }

  /**
   * Deletes every row from the five tables while keeping their structure, then checkpoints and
   * compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless main-thread queries were allowed on
    // the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The five DELETEs commit together or not at all. If an exception skips
    // setTransactionSuccessful, endTransaction in finally rolls them back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `token_info`");
      _db.execSQL("DELETE FROM `nft_info`");
      _db.execSQL("DELETE FROM `trans_info`");
      _db.execSQL("DELETE FROM `spl_token`");
      _db.execSQL("DELETE FROM `rates`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file before compacting. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If clearAllTables runs while the caller holds
      // an outer transaction, only the checkpoint happens and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converters it needs. Every list is empty, so no converter
   * has to be supplied on the builder.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TransactionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WalletDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AccountDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TokenMetadataDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BalanceDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set: no auto-migration spec classes are required.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list, so this class contributes no automatic migrations whatever specs are
   * passed in.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Uses double-checked lazy creation. The unlocked read returns the cached DAO on most calls. The
   * synchronized block checks again, so two threads racing here still create only one
   * TransactionDaoImpl, stored in tokenInfoDao.
   */
  @Override
  public TransactionDao transactionDao() {
    if (tokenInfoDao != null) {
      return tokenInfoDao;
    } else {
      synchronized(this) {
        if(tokenInfoDao == null) {
          tokenInfoDao = new TransactionDaoImpl(this);
        }
        return tokenInfoDao;
      }
    }
  }

  /**
   * Same locked, create-once pattern as transactionDao(), caching a WalletDaoImpl in transInfoDao.
   */
  @Override
  public WalletDao walletDao() {
    if (transInfoDao != null) {
      return transInfoDao;
    } else {
      synchronized(this) {
        if(transInfoDao == null) {
          transInfoDao = new WalletDaoImpl(this);
        }
        return transInfoDao;
      }
    }
  }

  /**
   * Same locked, create-once pattern, caching an AccountDaoImpl in splTokenDao.
   */
  @Override
  public AccountDao accountDao() {
    if (splTokenDao != null) {
      return splTokenDao;
    } else {
      synchronized(this) {
        if(splTokenDao == null) {
          splTokenDao = new AccountDaoImpl(this);
        }
        return splTokenDao;
      }
    }
  }

  /**
   * Same locked, create-once pattern, caching a TokenMetadataDaoImpl in ratesDao.
   */
  @Override
  public TokenMetadataDao tokenMetadataDao() {
    if (ratesDao != null) {
      return ratesDao;
    } else {
      synchronized(this) {
        if(ratesDao == null) {
          ratesDao = new TokenMetadataDaoImpl(this);
        }
        return ratesDao;
      }
    }
  }

  /**
   * Same locked, create-once pattern, caching a BalanceDaoImpl in nftInfoDao. Each implementation
   * receives this database as its constructor argument.
   */
  @Override
  public BalanceDao balanceDao() {
    if (nftInfoDao != null) {
      return nftInfoDao;
    } else {
      synchronized(this) {
        if(nftInfoDao == null) {
          nftInfoDao = new BalanceDaoImpl(this);
        }
        return nftInfoDao;
      }
    }
  }
}
