/*
 * Stores and reads MenuDriveEntity rows in one SQLite table through Room, turning each entity's
 * six integer-list fields into text columns with a shared IntTypeConverter and back again. The
 * constructor builds one insert adapter (INSERT OR REPLACE), one shared DELETE statement and one
 * upsert adapter that pairs a plain INSERT with an UPDATE keyed on classificationId; the write
 * methods then run these inside transactions. Every public method is a suspend-style call that
 * hands a Callable to CoroutinesRoom.execute, so the work runs off the caller's thread and the
 * result reaches the caller through the Continuation. The two reads share the same
 * column-by-column decoding, where a NULL column gives a null field and is never passed to the
 * converter.
 */
package com.quarevio.app.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.quarevio.app.data.converter.IntTypeConverter;
import com.quarevio.app.data.menu_nav.entity.MenuDriveEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements MenuDriveDao against the RoomDatabase passed to the constructor; the adapters and the
 * delete statement are created once there and reused by every call, so the constructor must finish
 * before any DAO method runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuDriveDao_Impl implements MenuDriveDao {
  // Database that owns the connection and transactions; each adapter, query and transaction in
  // this class goes through it.
  private final RoomDatabase __db;

  // Writes lists of entities with INSERT OR REPLACE, so a row that clashes on a unique constraint
  // is removed and replaced rather than making the insert fail.
  private final EntityInsertionAdapter<MenuDriveEntity> __insertionAdapterOfMenuDriveEntity;

  // One converter instance shared by all three bind methods and both reads, so a list is written
  // and read back with the same saveIntList/getIntList pair.
  private final IntTypeConverter __intTypeConverter = new IntTypeConverter();

  // Reusable DELETE statement; Room hands out a compiled statement from it through acquire and
  // expects it back through release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pairs a plain INSERT with an UPDATE: Room tries the insert first and, when it fails on a
  // unique-constraint conflict, runs the update for the same entity instead.
  private final EntityUpsertionAdapter<MenuDriveEntity> __upsertionAdapterOfMenuDriveEntity;

  public MenuDriveDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuDriveEntity = new EntityInsertionAdapter<MenuDriveEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order here fixes the bind positions below: 1 is classificationId and 2 to 7 are
        // the list columns in this order.
        return "INSERT OR REPLACE INTO `MenuDriveEntity` (`classificationId`,`flavors`,`grainKinds`,`milkTypes`,`presentations`,`recipeTypes`,`recipesIDs`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds one entity to the seven placeholders; for example classificationId 5 with flavors
      // null binds 5 at position 1 and NULL at position 2.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MenuDriveEntity entity) {
        // A null id is bound as SQL NULL rather than unboxed, so unboxing cannot throw here.
        if (entity.getClassificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getClassificationId());
        }
        // Each list column takes two steps: a null list skips the converter and stays null, and a
        // non-null list is turned into a string by saveIntList; a null string from either path is
        // written as NULL.
        final String _tmp;
        if (entity.getFlavors() == null) {
          _tmp = null;
        } else {
          _tmp = __intTypeConverter.saveIntList(entity.getFlavors());
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1;
        if (entity.getGrainKinds() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __intTypeConverter.saveIntList(entity.getGrainKinds());
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        if (entity.getMilkTypes() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = __intTypeConverter.saveIntList(entity.getMilkTypes());
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        if (entity.getPresentations() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __intTypeConverter.saveIntList(entity.getPresentations());
        }
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        if (entity.getRecipeTypes() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = __intTypeConverter.saveIntList(entity.getRecipeTypes());
        }
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        if (entity.getRecipesIDs() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = __intTypeConverter.saveIntList(entity.getRecipesIDs());
        }
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_5);
        }
      }
    };
    // Built once and shared; deleteAll acquires and releases the compiled statement on each call
    // instead of compiling the SQL every time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM MenuDriveEntity";
        return _query;
      }
    };
    // The inner insert adapter lacks OR REPLACE so that a conflict raises an error, which is the
    // signal for the upsert adapter to fall back to the update below.
    this.__upsertionAdapterOfMenuDriveEntity = new EntityUpsertionAdapter<MenuDriveEntity>(new EntityInsertionAdapter<MenuDriveEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            return "INSERT INTO `MenuDriveEntity` (`classificationId`,`flavors`,`grainKinds`,`milkTypes`,`presentations`,`recipeTypes`,`recipesIDs`) VALUES (?,?,?,?,?,?,?)";
          }

          // Same binding as the replace adapter: id at position 1 and the six converted lists at
          // positions 2 to 7, with null lists written as NULL.
          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final MenuDriveEntity entity) {
            if (entity.getClassificationId() == null) {
              statement.bindNull(1);
            } else {
              statement.bindLong(1, entity.getClassificationId());
            }
            final String _tmp;
            if (entity.getFlavors() == null) {
              _tmp = null;
            } else {
              _tmp = __intTypeConverter.saveIntList(entity.getFlavors());
            }
            if (_tmp == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, _tmp);
            }
            final String _tmp_1;
            if (entity.getGrainKinds() == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = __intTypeConverter.saveIntList(entity.getGrainKinds());
            }
            if (_tmp_1 == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, _tmp_1);
            }
            final String _tmp_2;
            if (entity.getMilkTypes() == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = __intTypeConverter.saveIntList(entity.getMilkTypes());
            }
            if (_tmp_2 == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, _tmp_2);
            }
            final String _tmp_3;
            if (entity.getPresentations() == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = __intTypeConverter.saveIntList(entity.getPresentations());
            }
            if (_tmp_3 == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, _tmp_3);
            }
            final String _tmp_4;
            if (entity.getRecipeTypes() == null) {
              _tmp_4 = null;
            } else {
              _tmp_4 = __intTypeConverter.saveIntList(entity.getRecipeTypes());
            }
            if (_tmp_4 == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, _tmp_4);
            }
            final String _tmp_5;
            if (entity.getRecipesIDs() == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = __intTypeConverter.saveIntList(entity.getRecipesIDs());
            }
            if (_tmp_5 == null) {
              statement.bindNull(7);
            } else {
              statement.bindString(7, _tmp_5);
            }
          }
        }, new EntityDeletionOrUpdateAdapter<MenuDriveEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Eight placeholders: seven SET values followed by the classificationId in the WHERE
            // clause. For an entity with id 5 the row whose classificationId is 5 is overwritten
            // with all seven values.
            return "UPDATE `MenuDriveEntity` SET `classificationId` = ?,`flavors` = ?,`grainKinds` = ?,`milkTypes` = ?,`presentations` = ?,`recipeTypes` = ?,`recipesIDs` = ? WHERE `classificationId` = ?";
          }

          // Binds the seven SET values in the same order as the insert, then the key again at
          // position 8.
          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final MenuDriveEntity entity) {
            if (entity.getClassificationId() == null) {
              statement.bindNull(1);
            } else {
              statement.bindLong(1, entity.getClassificationId());
            }
            final String _tmp;
            if (entity.getFlavors() == null) {
              _tmp = null;
            } else {
              _tmp = __intTypeConverter.saveIntList(entity.getFlavors());
            }
            if (_tmp == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, _tmp);
            }
            final String _tmp_1;
            if (entity.getGrainKinds() == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = __intTypeConverter.saveIntList(entity.getGrainKinds());
            }
            if (_tmp_1 == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, _tmp_1);
            }
            final String _tmp_2;
            if (entity.getMilkTypes() == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = __intTypeConverter.saveIntList(entity.getMilkTypes());
            }
            if (_tmp_2 == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, _tmp_2);
            }
            final String _tmp_3;
            if (entity.getPresentations() == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = __intTypeConverter.saveIntList(entity.getPresentations());
            }
            if (_tmp_3 == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, _tmp_3);
            }
            final String _tmp_4;
            if (entity.getRecipeTypes() == null) {
              _tmp_4 = null;
            } else {
              _tmp_4 = __intTypeConverter.saveIntList(entity.getRecipeTypes());
            }
            if (_tmp_4 == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, _tmp_4);
            }
            final String _tmp_5;
            if (entity.getRecipesIDs() == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = __intTypeConverter.saveIntList(entity.getRecipesIDs());
            }
            if (_tmp_5 == null) {
              statement.bindNull(7);
            } else {
              statement.bindString(7, _tmp_5);
            }
            // Position 8 feeds the WHERE clause; when the id is null it binds NULL, and since
            // classificationId = NULL is never true in SQLite, that update matches no row.
            if (entity.getClassificationId() == null) {
              statement.bindNull(8);
            } else {
              statement.bindLong(8, entity.getClassificationId());
            }
          }
        });
  }

  // Inserts every entity of the list inside one transaction; the true flag asks CoroutinesRoom to
  // run the Callable on Room's transaction executor.
  @Override
  public Object insertAll(final List<MenuDriveEntity> menusDrives,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Opening the transaction before the inserts makes the whole list atomic: if one row
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back the rows
        // already written. An empty list runs no statements and commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMenuDriveEntity.insert(menusDrives);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs on both paths; it commits only when setTransactionSuccessful was
          // reached, otherwise it rolls back and the exception reaches the caller.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table within a transaction through the shared DELETE statement.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens, and the outer finally releases
        // it, so it goes back to the shared holder even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // The transaction is ended before the statement is released, matching the nesting of
            // the two try blocks.
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes one entity with insert-or-update semantics: a new classificationId becomes a new row
  // and an existing one has all seven columns overwritten.
  @Override
  public Object upsertAll(final MenuDriveEntity menuDrive, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction covers both the insert attempt and the update fallback, so only one of
        // them takes effect.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfMenuDriveEntity.upsert(menuDrive);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads every row of the table as entities; the false flag means no transaction is opened for
  // this read.
  @Override
  public Object getMenuDrive(final Continuation<? super List<MenuDriveEntity>> $completion) {
    final String _sql = "SELECT * FROM MenuDriveEntity";
    // A pooled query object with zero arguments; it must be released after use, which the finally
    // block below does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running SQLite query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MenuDriveEntity>>() {
      @Override
      @NonNull
      public List<MenuDriveEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
          // throws if a column is absent, so a table missing any of the seven columns fails before
          // any row is read.
          final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
          final int _cursorIndexOfFlavors = CursorUtil.getColumnIndexOrThrow(_cursor, "flavors");
          final int _cursorIndexOfGrainKinds = CursorUtil.getColumnIndexOrThrow(_cursor, "grainKinds");
          final int _cursorIndexOfMilkTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "milkTypes");
          final int _cursorIndexOfPresentations = CursorUtil.getColumnIndexOrThrow(_cursor, "presentations");
          final int _cursorIndexOfRecipeTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeTypes");
          final int _cursorIndexOfRecipesIDs = CursorUtil.getColumnIndexOrThrow(_cursor, "recipesIDs");
          // The list is sized from the row count, and an empty table gives an empty list rather
          // than null.
          final List<MenuDriveEntity> _result = new ArrayList<MenuDriveEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MenuDriveEntity _item;
            final Long _tmpClassificationId;
            // A NULL id stays null instead of becoming 0 through getLong.
            if (_cursor.isNull(_cursorIndexOfClassificationId)) {
              _tmpClassificationId = null;
            } else {
              _tmpClassificationId = _cursor.getLong(_cursorIndexOfClassificationId);
            }
            // Each list field is read in two steps, as on the write side: a NULL column gives a
            // null list without calling the converter, and any other value is handed to getIntList
            // as a string.
            final List<Integer> _tmpFlavors;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFlavors)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFlavors);
            }
            if (_tmp == null) {
              _tmpFlavors = null;
            } else {
              _tmpFlavors = __intTypeConverter.getIntList(_tmp);
            }
            final List<Integer> _tmpGrainKinds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGrainKinds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfGrainKinds);
            }
            if (_tmp_1 == null) {
              _tmpGrainKinds = null;
            } else {
              _tmpGrainKinds = __intTypeConverter.getIntList(_tmp_1);
            }
            final List<Integer> _tmpMilkTypes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMilkTypes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMilkTypes);
            }
            if (_tmp_2 == null) {
              _tmpMilkTypes = null;
            } else {
              _tmpMilkTypes = __intTypeConverter.getIntList(_tmp_2);
            }
            final List<Integer> _tmpPresentations;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPresentations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPresentations);
            }
            if (_tmp_3 == null) {
              _tmpPresentations = null;
            } else {
              _tmpPresentations = __intTypeConverter.getIntList(_tmp_3);
            }
            final List<Integer> _tmpRecipeTypes;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRecipeTypes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRecipeTypes);
            }
            if (_tmp_4 == null) {
              _tmpRecipeTypes = null;
            } else {
              _tmpRecipeTypes = __intTypeConverter.getIntList(_tmp_4);
            }
            final List<Integer> _tmpRecipesIDs;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRecipesIDs)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRecipesIDs);
            }
            if (_tmp_5 == null) {
              _tmpRecipesIDs = null;
            } else {
              _tmpRecipesIDs = __intTypeConverter.getIntList(_tmp_5);
            }
            // Fields are passed to the constructor in the same column order used by the insert
            // statements.
            _item = new MenuDriveEntity(_tmpClassificationId,_tmpFlavors,_tmpGrainKinds,_tmpMilkTypes,_tmpPresentations,_tmpRecipeTypes,_tmpRecipesIDs);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is returned to the pool, and both happen even
          // when decoding a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fetches at most one entity whose classificationId equals id, or null when none matches.
  @Override
  public Object getMenuByClassificationId(final long id,
      final Continuation<? super MenuDriveEntity> $completion) {
    final String _sql = "SELECT * FROM MenuDriveEntity WHERE classificationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument positions start at 1, so the single placeholder in the WHERE clause is index 1.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MenuDriveEntity>() {
      @Override
      @Nullable
      public MenuDriveEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
          final int _cursorIndexOfFlavors = CursorUtil.getColumnIndexOrThrow(_cursor, "flavors");
          final int _cursorIndexOfGrainKinds = CursorUtil.getColumnIndexOrThrow(_cursor, "grainKinds");
          final int _cursorIndexOfMilkTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "milkTypes");
          final int _cursorIndexOfPresentations = CursorUtil.getColumnIndexOrThrow(_cursor, "presentations");
          final int _cursorIndexOfRecipeTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeTypes");
          final int _cursorIndexOfRecipesIDs = CursorUtil.getColumnIndexOrThrow(_cursor, "recipesIDs");
          final MenuDriveEntity _result;
          // Only the first row is decoded, even if more than one row has this id. For id 7 with no
          // matching row, moveToFirst returns false and the method returns null.
          if (_cursor.moveToFirst()) {
            final Long _tmpClassificationId;
            // Same decoding as the full read: NULL columns give null fields, and non-null list
            // text goes through getIntList.
            if (_cursor.isNull(_cursorIndexOfClassificationId)) {
              _tmpClassificationId = null;
            } else {
              _tmpClassificationId = _cursor.getLong(_cursorIndexOfClassificationId);
            }
            final List<Integer> _tmpFlavors;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFlavors)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFlavors);
            }
            if (_tmp == null) {
              _tmpFlavors = null;
            } else {
              _tmpFlavors = __intTypeConverter.getIntList(_tmp);
            }
            final List<Integer> _tmpGrainKinds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGrainKinds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfGrainKinds);
            }
            if (_tmp_1 == null) {
              _tmpGrainKinds = null;
            } else {
              _tmpGrainKinds = __intTypeConverter.getIntList(_tmp_1);
            }
            final List<Integer> _tmpMilkTypes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMilkTypes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMilkTypes);
            }
            if (_tmp_2 == null) {
              _tmpMilkTypes = null;
            } else {
              _tmpMilkTypes = __intTypeConverter.getIntList(_tmp_2);
            }
            final List<Integer> _tmpPresentations;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPresentations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPresentations);
            }
            if (_tmp_3 == null) {
              _tmpPresentations = null;
            } else {
              _tmpPresentations = __intTypeConverter.getIntList(_tmp_3);
            }
            final List<Integer> _tmpRecipeTypes;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRecipeTypes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRecipeTypes);
            }
            if (_tmp_4 == null) {
              _tmpRecipeTypes = null;
            } else {
              _tmpRecipeTypes = __intTypeConverter.getIntList(_tmp_4);
            }
            final List<Integer> _tmpRecipesIDs;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRecipesIDs)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRecipesIDs);
            }
            if (_tmp_5 == null) {
              _tmpRecipesIDs = null;
            } else {
              _tmpRecipesIDs = __intTypeConverter.getIntList(_tmp_5);
            }
            _result = new MenuDriveEntity(_tmpClassificationId,_tmpFlavors,_tmpGrainKinds,_tmpMilkTypes,_tmpPresentations,_tmpRecipeTypes,_tmpRecipesIDs);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing here returns the bound query to the pool on every path, including when
          // decoding throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports an empty list of converter classes, so no converter instance is supplied to this DAO
  // from outside; it creates its own IntTypeConverter in the field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
