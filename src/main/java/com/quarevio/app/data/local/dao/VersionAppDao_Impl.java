/*
 * Implements VersionAppDao with Room for two tables, VersionAppEntity and VersionAppEntityV2, each
 * holding a nullable versionId and a nullable version stored as integers. Every method is a Kotlin
 * suspend function that wraps its work in a Callable and hands it to CoroutinesRoom.execute with
 * the caller's continuation. Writes pass true, so Room runs them on its transaction dispatcher.
 * Reads pass false plus a cancellation signal. The constructor builds the delete statements and
 * upsert adapters once, and later calls share them; each read maps every cursor row into a fresh
 * entity list.
 */
package com.quarevio.app.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quarevio.app.data.menu_nav.entity.VersionAppEntity;
import com.quarevio.app.data.menu_nav.entity.VersionAppEntityV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionAppDao_Impl implements VersionAppDao {
  // The database that every statement, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // A reusable DELETE statement: callers must acquire it before use and release it afterwards so
  // the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllV2;

  // Pairs an INSERT with an UPDATE keyed by versionId: upsert tries the insert first and runs the
  // update when the insert fails on a unique-constraint conflict.
  private final EntityUpsertionAdapter<VersionAppEntity> __upsertionAdapterOfVersionAppEntity;

  private final EntityUpsertionAdapter<VersionAppEntityV2> __upsertionAdapterOfVersionAppEntityV2;

  public VersionAppDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VersionAppEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllV2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VersionAppEntityV2";
        return _query;
      }
    };
    // The insert binds versionId to slot 1 and version to slot 2, and a null field binds SQL NULL
    // instead of throwing.
    this.__upsertionAdapterOfVersionAppEntity = new EntityUpsertionAdapter<VersionAppEntity>(new EntityInsertionAdapter<VersionAppEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT INTO `VersionAppEntity` (`versionId`,`version`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final VersionAppEntity entity) {
        if (entity.getVersionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getVersionId());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getVersion());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<VersionAppEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE `VersionAppEntity` SET `versionId` = ?,`version` = ? WHERE `versionId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final VersionAppEntity entity) {
        if (entity.getVersionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getVersionId());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getVersion());
        }
        // Slot 3 feeds the WHERE clause, so versionId is bound twice, once as the new value and
        // once to find the row; with a null versionId, `versionId = NULL` matches no row and
        // nothing is updated.
        if (entity.getVersionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getVersionId());
        }
      }
    });
    // The same insert and update pair for VersionAppEntityV2, with identical column order and null
    // handling.
    this.__upsertionAdapterOfVersionAppEntityV2 = new EntityUpsertionAdapter<VersionAppEntityV2>(new EntityInsertionAdapter<VersionAppEntityV2>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT INTO `VersionAppEntityV2` (`versionId`,`version`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final VersionAppEntityV2 entity) {
        if (entity.getVersionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getVersionId());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getVersion());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<VersionAppEntityV2>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE `VersionAppEntityV2` SET `versionId` = ?,`version` = ? WHERE `versionId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final VersionAppEntityV2 entity) {
        if (entity.getVersionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getVersionId());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getVersion());
        }
        // The key is bound again for the WHERE clause, exactly as in the first table's update.
        if (entity.getVersionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getVersionId());
        }
      }
    });
  }

  // Empties VersionAppEntity inside a transaction and resumes the continuation with Unit.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it is returned even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction makes the delete commit; if
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // The V2 counterpart of deleteAll, using its own shared statement, so deleting from one table
  // never touches the other.
  @Override
  public Object deleteAllV2(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllV2.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllV2.release(_stmt);
        }
      }
    }, $completion);
  }

  // Upserts the single given entity inside one transaction: it inserts the entity, or updates the
  // row with the same versionId when the insert conflicts.
  @Override
  public Object upsertAll(final VersionAppEntity version,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfVersionAppEntity.upsert(version);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The V2 counterpart of upsertAll, going through the V2 adapter and transaction in the same way.
  @Override
  public Object upsertAllV2(final VersionAppEntityV2 version,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfVersionAppEntityV2.upsert(version);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads every row of VersionAppEntity; an empty table yields an empty list rather than null.
  @Override
  public Object getVersionApp(
      final Continuation<? super List<VersionAppEntity>> $completion) {
    final String _sql = "SELECT * FROM VersionAppEntity";
    // The query object takes zero bind arguments because the SQL has no placeholders, and it is
    // released in the finally below after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means no transaction is opened for the read; the cancellation signal lets a cancelled
    // coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VersionAppEntity>>() {
      @Override
      public List<VersionAppEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, and a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          // Pre-sizing to the row count avoids regrowing the list; for example, a three-row table
          // gives capacity 3 and exactly three entities.
          final List<VersionAppEntity> _result = new ArrayList<VersionAppEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _tmpVersionId;
            // isNull is checked first because Cursor leaves the result of getLong on a NULL cell
            // implementation-defined; checking first keeps a missing value as null rather than a
            // number.
            if (_cursor.isNull(_cursorIndexOfVersionId)) {
              _tmpVersionId = null;
            } else {
              _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionId);
            }
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            final VersionAppEntity _item = new VersionAppEntity(_tmpVersionId,_tmpVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether the mapping finishes or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The V2 counterpart of getVersionApp, reading VersionAppEntityV2 with the same column lookup
  // and null mapping.
  @Override
  public Object getVersionAppV2(
      final Continuation<? super List<VersionAppEntityV2>> $completion) {
    final String _sql = "SELECT * FROM VersionAppEntityV2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VersionAppEntityV2>>() {
      @Override
      public List<VersionAppEntityV2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final List<VersionAppEntityV2> _result = new ArrayList<VersionAppEntityV2>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _tmpVersionId;
            if (_cursor.isNull(_cursorIndexOfVersionId)) {
              _tmpVersionId = null;
            } else {
              _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionId);
            }
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            final VersionAppEntityV2 _item = new VersionAppEntityV2(_tmpVersionId,_tmpVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because both columns map straight to Long, so no type converters are
  // required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
