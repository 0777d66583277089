/*
 * Reads and writes rows of the GrainEntity table (columns GrainKindId, Description, UrlImage) for
 * the GrainDao interface on a RoomDatabase. Each write (bulk insert-or-replace, single-entity
 * upsert, delete of every row) is a suspending call run through CoroutinesRoom inside its own
 * transaction. The writes use statement adapters built once in the constructor and shared by every
 * call. Each read builds a pooled RoomSQLiteQuery on the caller's thread, maps every cursor row
 * into a new GrainEntity inside the callable, and releases the query when done.
 */
package com.quarevio.app.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quarevio.app.data.menu_nav.entity.GrainEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GrainDao_Impl implements GrainDao {
  private final RoomDatabase db;

  // Backs insertAll; with INSERT OR REPLACE, a row whose key already exists is replaced rather
  // than failing.
  private final EntityInsertionAdapter<GrainEntity> __insertionAdapterOfGrainEntity;

  // One compiled DELETE reused across deleteAll calls through acquire/release, so each call must
  // return it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Backs upsertAll by pairing a plain insert with an update keyed on GrainKindId.
  private final EntityUpsertionAdapter<GrainEntity> __upsertionAdapterOfGrainEntity;

  public GrainDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfGrainEntity = new EntityInsertionAdapter<GrainEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `GrainEntity` (`GrainKindId`,`Description`,`UrlImage`) VALUES (?,?,?)";
      }

      // Placeholders 1 to 3 follow the column order in the INSERT text. A null field is bound as
      // SQL NULL, since bindLong and bindString need a value.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GrainEntity entity) {
        if (entity.getGrainKindId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getGrainKindId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDescription());
        }
        // The entity's getUrlImagen value feeds the UrlImage column.
        if (entity.getUrlImagen() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrlImagen());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM GrainEntity";
        return _query;
      }
    };
    // Plain INSERT with no conflict clause, so a clash on the key raises a constraint error; the
    // upsertion adapter reacts to that error by running the UPDATE adapter below instead.
    this.__upsertionAdapterOfGrainEntity = new EntityUpsertionAdapter<GrainEntity>(new EntityInsertionAdapter<GrainEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `GrainEntity` (`GrainKindId`,`Description`,`UrlImage`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GrainEntity entity) {
        if (entity.getGrainKindId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getGrainKindId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDescription());
        }
        if (entity.getUrlImagen() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrlImagen());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<GrainEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `GrainEntity` SET `GrainKindId` = ?,`Description` = ?,`UrlImage` = ? WHERE `GrainKindId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GrainEntity entity) {
        if (entity.getGrainKindId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getGrainKindId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDescription());
        }
        if (entity.getUrlImagen() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrlImagen());
        }
        // Placeholder 4 binds the key again for the WHERE clause, so the update targets the row
        // with the entity's own GrainKindId. A null id binds NULL, and GrainKindId = NULL matches
        // no row.
        if (entity.getGrainKindId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getGrainKindId());
        }
      }
    });
  }

  @Override
  public Object insertAll(final List<GrainEntity> grains,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable as a transaction on its coroutine dispatcher;
    // the method suspends until the callable returns.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list goes in under one transaction. If the third of three rows throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back all three.
        db.beginTransaction();
        try {
          __insertionAdapterOfGrainEntity.insert(grains);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction and released in the outer finally.
        // It goes back to the pool even if the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertAll(final GrainEntity grains, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The argument is a single entity despite the parameter name, so each call inserts or
          // updates one row.
          __upsertionAdapterOfGrainEntity.upsert(grains);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getGrains(final Continuation<? super List<GrainEntity>> $completion) {
    final String _sql = "SELECT * FROM GrainEntity";
    // The query is acquired with zero arguments on the calling thread. The finally block inside
    // the callable releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the coroutine abort the running read. The false flag means no
    // transaction is opened for it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<GrainEntity>>() {
      @Override
      @NonNull
      public List<GrainEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop. If a column is missing from the
          // result, an exception is thrown.
          final int _cursorIndexOfGrainKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "GrainKindId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfUrlImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlImage");
          // The list is presized to the row count. An empty table returns an empty list, not null.
          final List<GrainEntity> _result = new ArrayList<GrainEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GrainEntity _item;
            final Integer _tmpGrainKindId;
            // The isNull check comes first because getInt returns 0 for a NULL cell, which would
            // turn a missing id into 0.
            if (_cursor.isNull(_cursorIndexOfGrainKindId)) {
              _tmpGrainKindId = null;
            } else {
              _tmpGrainKindId = _cursor.getInt(_cursorIndexOfGrainKindId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpUrlImagen;
            if (_cursor.isNull(_cursorIndexOfUrlImagen)) {
              _tmpUrlImagen = null;
            } else {
              _tmpUrlImagen = _cursor.getString(_cursorIndexOfUrlImagen);
            }
            _item = new GrainEntity(_tmpGrainKindId,_tmpDescription,_tmpUrlImagen);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query are freed on success or failure. After release,
          // _statement must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getGrainByIds(final List<Integer> ids,
      final Continuation<? super List<GrainEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The placeholder list is built to match the list size. For ids [4, 9, 12] the SQL ends "IN
    // (?,?,?)" and 4, 9 and 12 are bound at indices 1 to 3. An empty list gives "IN ()" with
    // nothing bound.
    _stringBuilder.append("SELECT * FROM GrainEntity WHERE GrainKindId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Each Integer is unboxed to int, so a null element throws NullPointerException before any
    // query runs.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<GrainEntity>>() {
      @Override
      @NonNull
      public List<GrainEntity> call() throws Exception {
        // Row mapping matches getGrains, so the rows come back in the database's order, not in the
        // order of ids. An id with no row is simply absent from the result.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfGrainKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "GrainKindId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfUrlImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlImage");
          final List<GrainEntity> _result = new ArrayList<GrainEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GrainEntity _item_1;
            final Integer _tmpGrainKindId;
            if (_cursor.isNull(_cursorIndexOfGrainKindId)) {
              _tmpGrainKindId = null;
            } else {
              _tmpGrainKindId = _cursor.getInt(_cursorIndexOfGrainKindId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpUrlImagen;
            if (_cursor.isNull(_cursorIndexOfUrlImagen)) {
              _tmpUrlImagen = null;
            } else {
              _tmpUrlImagen = _cursor.getString(_cursorIndexOfUrlImagen);
            }
            _item_1 = new GrainEntity(_tmpGrainKindId,_tmpDescription,_tmpUrlImagen);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // An empty list signals that GrainEntity's columns need no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
