/*
 * Implements CacheReferenceDao with Room over the CacheReferenceEntity table of string dataKey,
 * long lastUpdated and nullable integer driveId. insert writes one row inside a transaction, and
 * getCache returns the first row matching a key, a drive filter and a freshness cut-off. Both pass
 * a Callable and the caller's Continuation to CoroutinesRoom.execute and return its result.
 */
package com.quarevio.app.data.cache;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quarevio.app.data.cache.entity.CacheReferenceEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CacheReferenceDao_Impl implements CacheReferenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CacheReferenceEntity> __insertionAdapterOfCacheReferenceEntity;

  public CacheReferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheReferenceEntity = new EntityInsertionAdapter<CacheReferenceEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row that conflicts on a unique or primary key is replaced
        // rather than causing a failure.
        return "INSERT OR REPLACE INTO `CacheReferenceEntity` (`dataKey`,`lastUpdated`,`driveId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, CacheReferenceEntity entity) {
        statement.bindString(1, entity.getDataKey());
        statement.bindLong(2, entity.getLastUpdated());
        // A null driveId is stored as SQL NULL, and getCache treats such a row as matching any
        // requested drive.
        if (entity.getDriveId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDriveId());
        }
      }
    };
  }

  @Override
  public Object insert(final CacheReferenceEntity cacheEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCacheReferenceEntity.insert(cacheEntity);
          // If insert throws, this line is skipped, so endTransaction in the finally block rolls
          // the row back instead of committing it.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCache(final String key, final Integer driveId, final long cutOff,
      final Continuation<? super CacheReferenceEntity> continuation) {
    // A row matches when dataKey equals key, its driveId is NULL or equals driveId, and
    // lastUpdated is strictly greater than cutOff; cutOff 1000 excludes a row stamped 1000 but
    // keeps one stamped 1001.
    final String _sql = "\n"
            + "            SELECT * FROM CacheReferenceEntity \n"
            + "            WHERE dataKey = ? \n"
            + "            AND (driveId is NULL OR driveId = ?)\n"
            + "            AND lastUpdated > ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    _argIndex = 2;
    // Since driveId = NULL is never true in SQL, a null argument means only rows whose own driveId
    // is NULL can match.
    if (driveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, driveId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, cutOff);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without a transaction, and the cancellation signal lets the query be
    // cancelled together with the calling coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CacheReferenceEntity>() {
      @Override
      public CacheReferenceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDataKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dataKey");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfDriveId = CursorUtil.getColumnIndexOrThrow(_cursor, "driveId");
          final CacheReferenceEntity _result;
          // Only the first matching row is used, and since the query has no ORDER BY, which row
          // comes first is not set by the query; with no match the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpDataKey;
            _tmpDataKey = _cursor.getString(_cursorIndexOfDataKey);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final Integer _tmpDriveId;
            if (_cursor.isNull(_cursorIndexOfDriveId)) {
              _tmpDriveId = null;
            } else {
              _tmpDriveId = _cursor.getInt(_cursorIndexOfDriveId);
            }
            _result = new CacheReferenceEntity(_tmpDataKey,_tmpLastUpdated,_tmpDriveId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement came from Room's shared pool outside the Callable, so it is released
          // here only after the query has run.
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
