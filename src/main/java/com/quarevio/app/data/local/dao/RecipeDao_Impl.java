/*
 * Implements the RecipeDao contract against a Room database. Each overridden method wraps its SQL
 * in a Callable and hands it to CoroutinesRoom.execute, which resumes the suspending Kotlin caller
 * through the trailing Continuation argument. Writes (bulk insert, delete-all, upsert) run inside
 * explicit transactions and reuse three writers built once in the constructor. Reads acquire a
 * pooled RoomSQLiteQuery, bind their filter values, walk the cursor and map each row to
 * RecipeEntity, ShoppingProductsDatabaseView, ShoppingCartEntity or an Integer list, then close
 * the cursor and release the query. The filtered reads grow their WHERE clause one column at a
 * time across methods, from ClasificacionId through RecipeTypeId, PresentacionId, SaborId and
 * GrainKindId, and pair a DISTINCT id query with a full-row query on the same filter.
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

import com.quarevio.app.data.menu_nav.entity.RecipeEntity;
import com.quarevio.app.data.menu_nav.entity.ShoppingCartEntity;
import com.quarevio.app.data.shopping_cart.entity.ShoppingProductsDatabaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Silences unchecked and deprecation warnings across every member of the class, so such warnings
 * raised by any code added here will not surface either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipeDao_Impl implements RecipeDao {
  // The one database handle shared by every adapter, shared statement and query in this class; the
  // write methods open and close their transactions on it, so all of them must target this same
  // instance.
  private final RoomDatabase __db;

  // Writer used by insertAll; its statement uses INSERT OR REPLACE, so a row whose key already
  // exists is overwritten rather than rejected.
  private final EntityInsertionAdapter<RecipeEntity> __insertionAdapterOfRecipeEntity;

  // Reusable DELETE statement for deleteAll; callers must acquire it and then release it, because
  // the same compiled statement object is handed out again on the next acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Writer used by upsertAll, built from a plain-INSERT adapter and an UPDATE adapter; Room's
  // upsertion adapter tries the insert first and falls back to the update when the insert hits a
  // unique-constraint conflict.
  private final EntityUpsertionAdapter<RecipeEntity> __upsertionAdapterOfRecipeEntity;

  // Builds the three writers eagerly against the given database and keeps the handle; no SQL is
  // executed here, so the constructor succeeds even before the table holds any rows.
  public RecipeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insertion writer: pairs the INSERT OR REPLACE text below with a bind step that fills its
    // eleven placeholders from one RecipeEntity at a time.
    this.__insertionAdapterOfRecipeEntity = new EntityInsertionAdapter<RecipeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on a primary or unique key
        // and then insert the new one; for example inserting a recipe whose key already exists
        // replaces every column of the old row, including setting columns to NULL where the new
        // entity has null.
        return "INSERT OR REPLACE INTO `RecipeEntity` (`RecipeModelId`,`RecetaId`,`ClasificacionId`,`PresentacionId`,`MilkTypeId`,`RecipeTypeId`,`GrainKindId`,`Descripcion`,`SaborId`,`UrlImagen`,`DescripcionApp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 11 follow the column list of the INSERT text exactly; adding,
      // removing or reordering a column means changing both the SQL and every index below, or
      // values land in the wrong column.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecipeEntity entity) {
        // Every getter returns a boxed value that may be null; passing a null Integer to bindLong
        // would unbox it and throw NullPointerException, so null is written with bindNull and
        // stored as SQL NULL instead.
        if (entity.getRecipeModelId() == null) {
          statement.bindNull(1);
        } else {
          // The Integer is widened to long for bindLong; a RecipeModelId of 42 is bound as 42L and
          // read back later with getInt as 42.
          statement.bindLong(1, entity.getRecipeModelId());
        }
        if (entity.getRecetaId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getRecetaId());
        }
        if (entity.getClasificacionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getClasificacionId());
        }
        if (entity.getPresentacionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPresentacionId());
        }
        if (entity.getMilkTypeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getMilkTypeId());
        }
        if (entity.getRecipeTypeId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getRecipeTypeId());
        }
        if (entity.getGrainKindId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGrainKindId());
        }
        // Text columns go through bindString; the same null guard applies, so a missing
        // description is stored as NULL rather than as an empty string.
        if (entity.getDescripcion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescripcion());
        }
        if (entity.getSaborId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSaborId());
        }
        if (entity.getUrlImagen() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUrlImagen());
        }
        if (entity.getDescripcionApp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescripcionApp());
        }
      }
    };
    // Shared statement for deleteAll; Room compiles it from the text below and reuses it between
    // calls instead of building a new statement each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so executing this removes every row of RecipeEntity; rows in other
        // tables are untouched.
        final String _query = "DELETE FROM RecipeEntity";
        return _query;
      }
    };
    // The upsert pair: the first adapter supplies a plain INSERT, the second an UPDATE keyed on
    // RecetaId, and Room's EntityUpsertionAdapter decides per entity which of the two ends up
    // applied.
    this.__upsertionAdapterOfRecipeEntity = new EntityUpsertionAdapter<RecipeEntity>(new EntityInsertionAdapter<RecipeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike the insertion writer above, this INSERT has no OR REPLACE, so a key clash raises
        // a constraint exception; the upsertion adapter depends on that exception to switch to the
        // UPDATE statement.
        return "INSERT INTO `RecipeEntity` (`RecipeModelId`,`RecetaId`,`ClasificacionId`,`PresentacionId`,`MilkTypeId`,`RecipeTypeId`,`GrainKindId`,`Descripcion`,`SaborId`,`UrlImagen`,`DescripcionApp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the same eleven values in the same order as the insertion writer; the two bind steps
      // must stay identical, or an upsert and a plain insert of one entity would store different
      // rows.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecipeEntity entity) {
        if (entity.getRecipeModelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRecipeModelId());
        }
        if (entity.getRecetaId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getRecetaId());
        }
        if (entity.getClasificacionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getClasificacionId());
        }
        if (entity.getPresentacionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPresentacionId());
        }
        if (entity.getMilkTypeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getMilkTypeId());
        }
        if (entity.getRecipeTypeId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getRecipeTypeId());
        }
        if (entity.getGrainKindId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGrainKindId());
        }
        if (entity.getDescripcion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescripcion());
        }
        if (entity.getSaborId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSaborId());
        }
        if (entity.getUrlImagen() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUrlImagen());
        }
        if (entity.getDescripcionApp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescripcionApp());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<RecipeEntity>(__db) {
      // UPDATE half of the upsert pair, run only after the INSERT has failed on a key conflict.
      @Override
      @NonNull
      protected String createQuery() {
        // Overwrites all eleven columns of the row whose RecetaId equals the twelfth placeholder;
        // RecetaId is also rewritten in the SET list, but with the same value, so the row keeps
        // its identity.
        return "UPDATE `RecipeEntity` SET `RecipeModelId` = ?,`RecetaId` = ?,`ClasificacionId` = ?,`PresentacionId` = ?,`MilkTypeId` = ?,`RecipeTypeId` = ?,`GrainKindId` = ?,`Descripcion` = ?,`SaborId` = ?,`UrlImagen` = ?,`DescripcionApp` = ? WHERE `RecetaId` = ?";
      }

      // Fills twelve placeholders: positions 1 to 11 mirror the column order of the SET list, and
      // position 12 is the WHERE key.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecipeEntity entity) {
        if (entity.getRecipeModelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRecipeModelId());
        }
        if (entity.getRecetaId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getRecetaId());
        }
        if (entity.getClasificacionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getClasificacionId());
        }
        if (entity.getPresentacionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPresentacionId());
        }
        if (entity.getMilkTypeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getMilkTypeId());
        }
        if (entity.getRecipeTypeId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getRecipeTypeId());
        }
        if (entity.getGrainKindId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGrainKindId());
        }
        if (entity.getDescripcion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescripcion());
        }
        if (entity.getSaborId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSaborId());
        }
        if (entity.getUrlImagen() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUrlImagen());
        }
        if (entity.getDescripcionApp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescripcionApp());
        }
        // The WHERE key is RecetaId bound a second time; if it is null, the clause becomes
        // RecetaId = NULL, which SQL never treats as true, so the update changes no row.
        if (entity.getRecetaId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getRecetaId());
        }
      }
    });
  }

  // Stores the whole list in one transaction through the OR REPLACE writer; an empty list commits
  // a transaction that writes nothing.
  @Override
  public Object insertAll(final List<RecipeEntity> recipes, final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom this block writes and must run as a transaction, so Room
    // dispatches it on its transaction executor rather than the plain query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the bulk insert all-or-nothing: SQLite commits the rows
        // together instead of one implicit transaction per row.
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once per element in list order; if any
          // element throws, setTransactionSuccessful below is skipped and the rows already written
          // in this call are rolled back.
          __insertionAdapterOfRecipeEntity.insert(recipes);
          // Marks the transaction for commit; it must come after the last write, because
          // endTransaction commits only when this flag has been set and rolls back otherwise.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on exception alike, so the transaction is always closed; skipping
          // it would leave the database locked in an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the RecipeEntity table in a transaction using the shared DELETE statement.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared compiled statement; it must be handed back with release below even when
        // the delete fails, or the next acquire cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Executes the DELETE; the number of removed rows that executeUpdateDelete returns is
            // discarded, so a call on an already empty table succeeds the same way as on a full
            // one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally, after the transaction's finally, so the statement
          // is returned only once the transaction has been ended, whether it committed or rolled
          // back.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Despite taking a single RecipeEntity, this runs one upsert: insert when no row clashes on its
  // key, otherwise update the row matching its RecetaId; both paths run inside the same
  // transaction.
  @Override
  public Object upsertAll(final RecipeEntity recipes, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The upsertion adapter catches the unique-constraint exception from the INSERT and runs
          // the UPDATE instead; any other failure propagates, skips the commit flag and is rolled
          // back by endTransaction.
          __upsertionAdapterOfRecipeEntity.upsert(recipes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads every RecipeEntity row with no filter; the result order is whatever SQLite returns,
  // since the query has no ORDER BY.
  @Override
  public Object getRecipes(final Continuation<? super List<RecipeEntity>> $completion) {
    final String _sql = "SELECT * FROM RecipeEntity";
    // Borrows a query object from Room's pool with zero bind arguments; it is returned to the pool
    // in the finally block of the Callable, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom.execute receives this signal so that cancelling the calling coroutine can
    // cancel it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a read, so no transaction is opened and the Callable runs on Room's
    // query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecipeEntity>>() {
      @Override
      @NonNull
      public List<RecipeEntity> call() throws Exception {
        // The third argument is false, so the cursor is used as returned instead of being copied
        // into memory first; the fourth argument passes no cancellation signal to the query
        // itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if a column is absent, so renaming a column in the schema breaks this lookup at
          // run time rather than silently reading the wrong column.
          final int _cursorIndexOfRecipeModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeModelId");
          final int _cursorIndexOfRecetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecetaId");
          final int _cursorIndexOfClasificacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClasificacionId");
          final int _cursorIndexOfPresentacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresentacionId");
          final int _cursorIndexOfMilkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "MilkTypeId");
          final int _cursorIndexOfRecipeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeTypeId");
          final int _cursorIndexOfGrainKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "GrainKindId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "Descripcion");
          final int _cursorIndexOfSaborId = CursorUtil.getColumnIndexOrThrow(_cursor, "SaborId");
          final int _cursorIndexOfUrlImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlImagen");
          final int _cursorIndexOfDescripcionApp = CursorUtil.getColumnIndexOrThrow(_cursor, "DescripcionApp");
          // Pre-sizes the list to the cursor's row count so that adding rows never has to grow the
          // backing array.
          final List<RecipeEntity> _result = new ArrayList<RecipeEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // does not run at all for an empty table.
          while (_cursor.moveToNext()) {
            final RecipeEntity _item;
            final Integer _tmpRecipeModelId;
            // getInt returns a primitive and cannot signal NULL, so isNull is checked first; a
            // NULL column thus becomes a null Integer field in the entity instead of a zero.
            if (_cursor.isNull(_cursorIndexOfRecipeModelId)) {
              _tmpRecipeModelId = null;
            } else {
              _tmpRecipeModelId = _cursor.getInt(_cursorIndexOfRecipeModelId);
            }
            final Integer _tmpRecetaId;
            if (_cursor.isNull(_cursorIndexOfRecetaId)) {
              _tmpRecetaId = null;
            } else {
              _tmpRecetaId = _cursor.getInt(_cursorIndexOfRecetaId);
            }
            final Integer _tmpClasificacionId;
            if (_cursor.isNull(_cursorIndexOfClasificacionId)) {
              _tmpClasificacionId = null;
            } else {
              _tmpClasificacionId = _cursor.getInt(_cursorIndexOfClasificacionId);
            }
            final Integer _tmpPresentacionId;
            if (_cursor.isNull(_cursorIndexOfPresentacionId)) {
              _tmpPresentacionId = null;
            } else {
              _tmpPresentacionId = _cursor.getInt(_cursorIndexOfPresentacionId);
            }
            final Integer _tmpMilkTypeId;
            if (_cursor.isNull(_cursorIndexOfMilkTypeId)) {
              _tmpMilkTypeId = null;
            } else {
              _tmpMilkTypeId = _cursor.getInt(_cursorIndexOfMilkTypeId);
            }
            final Integer _tmpRecipeTypeId;
            if (_cursor.isNull(_cursorIndexOfRecipeTypeId)) {
              _tmpRecipeTypeId = null;
            } else {
              _tmpRecipeTypeId = _cursor.getInt(_cursorIndexOfRecipeTypeId);
            }
            final Integer _tmpGrainKindId;
            if (_cursor.isNull(_cursorIndexOfGrainKindId)) {
              _tmpGrainKindId = null;
            } else {
              _tmpGrainKindId = _cursor.getInt(_cursorIndexOfGrainKindId);
            }
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            final Integer _tmpSaborId;
            if (_cursor.isNull(_cursorIndexOfSaborId)) {
              _tmpSaborId = null;
            } else {
              _tmpSaborId = _cursor.getInt(_cursorIndexOfSaborId);
            }
            final String _tmpUrlImagen;
            if (_cursor.isNull(_cursorIndexOfUrlImagen)) {
              _tmpUrlImagen = null;
            } else {
              _tmpUrlImagen = _cursor.getString(_cursorIndexOfUrlImagen);
            }
            final String _tmpDescripcionApp;
            if (_cursor.isNull(_cursorIndexOfDescripcionApp)) {
              _tmpDescripcionApp = null;
            } else {
              _tmpDescripcionApp = _cursor.getString(_cursorIndexOfDescripcionApp);
            }
            // The constructor is positional, so the temporaries must be passed in the entity's
            // declared parameter order; that order happens to match the column lookups above.
            _item = new RecipeEntity(_tmpRecipeModelId,_tmpRecetaId,_tmpClasificacionId,_tmpPresentacionId,_tmpMilkTypeId,_tmpRecipeTypeId,_tmpGrainKindId,_tmpDescripcion,_tmpSaborId,_tmpUrlImagen,_tmpDescripcionApp);
            _result.add(_item);
          }
          // An empty table yields an empty list, never null.
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both run in finally so a
          // mapping exception still frees the cursor and returns the pooled query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Builds the SQL at run time because five of the filters are lists of any length; a row matches
  // only when its value appears in every list and its ClasificacionId equals classificationId.
  @Override
  public Object getRecipesByIds(final long classificationId, final List<Integer> recipeTypeIds,
      final List<Integer> presentations, final List<Integer> milksIds, final List<Integer> flavorIds,
      final List<Integer> grainIds, final Continuation<? super List<RecipeEntity>> $completion) {
    // Room's StringUtil supplies the builder; the text is assembled here and bound below, so the
    // list values never appear inside the SQL string itself.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RecipeEntity WHERE ClasificacionId IN (");
    // ClasificacionId gets exactly one placeholder, so its IN clause behaves like an equality test
    // against classificationId.
    _stringBuilder.append("?");
    _stringBuilder.append(") AND RecipeTypeId IN (");
    final int _inputSize = recipeTypeIds.size();
    // appendPlaceholders writes one question mark per element, separated by commas; for a list of
    // three ids it appends ?,?,? so the clause reads IN (?,?,?). An empty list appends nothing,
    // giving IN (), which SQLite evaluates as false, so an empty filter list makes the whole query
    // return no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND PresentacionId IN (");
    final int _inputSize_1 = presentations.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND MilkTypeId IN (");
    final int _inputSize_2 = milksIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") AND SaborId IN (");
    final int _inputSize_3 = flavorIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(") AND GrainKindId IN (");
    final int _inputSize_4 = grainIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    // Closes the last IN clause; the trailing spaces do not affect the query.
    _stringBuilder.append(")  ");
    final String _sql = _stringBuilder.toString();
    // Total placeholder count is one for the classification plus the size of each list; with lists
    // of sizes 2, 1, 3, 1 and 2 it is 1+2+1+3+1+2 = 10, and the pooled query must be acquired with
    // exactly this count.
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Position 1 is always the classification id, matching the single placeholder emitted first in
    // the SQL text.
    _statement.bindLong(_argIndex, classificationId);
    _argIndex = 2;
    // Recipe type ids fill positions 2 onward in list order; each Integer is unboxed for bindLong,
    // so a null element throws NullPointerException.
    for (Integer _item : recipeTypeIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Each list starts right after the previous one ends: with recipeTypeIds of size 2 the
    // presentations begin at 2 + 2 = 4.
    int _argIndex_1 = 2 + _inputSize;
    for (Integer _item_1 : presentations) {
      _statement.bindLong(_argIndex_1, _item_1);
      _argIndex_1++;
    }
    // Milk ids start after the classification and the first two lists; continuing the example, 2 +
    // 2 + 1 = 5, so three milk ids take positions 5, 6 and 7.
    int _argIndex_2 = 2 + _inputSize + _inputSize_1;
    for (Integer _item_2 : milksIds) {
      _statement.bindLong(_argIndex_2, _item_2);
      _argIndex_2++;
    }
    // Flavour ids start at 2 + 2 + 1 + 3 = 8 in the example; the order of these start offsets must
    // match the order of the IN clauses in the SQL text.
    int _argIndex_3 = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    for (Integer _item_3 : flavorIds) {
      _statement.bindLong(_argIndex_3, _item_3);
      _argIndex_3++;
    }
    // Grain ids start at 2 + 2 + 1 + 3 + 1 = 9 in the example, so two grain ids take positions 9
    // and 10, ending exactly at the argument count computed above.
    int _argIndex_4 = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    for (Integer _item_4 : grainIds) {
      _statement.bindLong(_argIndex_4, _item_4);
      _argIndex_4++;
    }
    // As in the other reads, the signal lets coroutine cancellation reach CoroutinesRoom.execute;
    // all binding has already happened on the calling thread before the Callable runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecipeEntity>>() {
      @Override
      @NonNull
      public List<RecipeEntity> call() throws Exception {
        // Runs the fully bound dynamic query; from here on the row mapping is the same as in
        // getRecipes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecipeModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeModelId");
          final int _cursorIndexOfRecetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecetaId");
          final int _cursorIndexOfClasificacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClasificacionId");
          final int _cursorIndexOfPresentacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresentacionId");
          final int _cursorIndexOfMilkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "MilkTypeId");
          final int _cursorIndexOfRecipeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeTypeId");
          final int _cursorIndexOfGrainKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "GrainKindId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "Descripcion");
          final int _cursorIndexOfSaborId = CursorUtil.getColumnIndexOrThrow(_cursor, "SaborId");
          final int _cursorIndexOfUrlImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlImagen");
          final int _cursorIndexOfDescripcionApp = CursorUtil.getColumnIndexOrThrow(_cursor, "DescripcionApp");
          // A combination of filters that matches nothing gives an empty list rather than an
          // error.
          final List<RecipeEntity> _result = new ArrayList<RecipeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecipeEntity _item_5;
            final Integer _tmpRecipeModelId;
            if (_cursor.isNull(_cursorIndexOfRecipeModelId)) {
              _tmpRecipeModelId = null;
            } else {
              _tmpRecipeModelId = _cursor.getInt(_cursorIndexOfRecipeModelId);
            }
            final Integer _tmpRecetaId;
            if (_cursor.isNull(_cursorIndexOfRecetaId)) {
              _tmpRecetaId = null;
            } else {
              _tmpRecetaId = _cursor.getInt(_cursorIndexOfRecetaId);
            }
            final Integer _tmpClasificacionId;
            if (_cursor.isNull(_cursorIndexOfClasificacionId)) {
              _tmpClasificacionId = null;
            } else {
              _tmpClasificacionId = _cursor.getInt(_cursorIndexOfClasificacionId);
            }
            final Integer _tmpPresentacionId;
            if (_cursor.isNull(_cursorIndexOfPresentacionId)) {
              _tmpPresentacionId = null;
            } else {
              _tmpPresentacionId = _cursor.getInt(_cursorIndexOfPresentacionId);
            }
            final Integer _tmpMilkTypeId;
            if (_cursor.isNull(_cursorIndexOfMilkTypeId)) {
              _tmpMilkTypeId = null;
            } else {
              _tmpMilkTypeId = _cursor.getInt(_cursorIndexOfMilkTypeId);
            }
            final Integer _tmpRecipeTypeId;
            if (_cursor.isNull(_cursorIndexOfRecipeTypeId)) {
              _tmpRecipeTypeId = null;
            } else {
              _tmpRecipeTypeId = _cursor.getInt(_cursorIndexOfRecipeTypeId);
            }
            final Integer _tmpGrainKindId;
            if (_cursor.isNull(_cursorIndexOfGrainKindId)) {
              _tmpGrainKindId = null;
            } else {
              _tmpGrainKindId = _cursor.getInt(_cursorIndexOfGrainKindId);
            }
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            final Integer _tmpSaborId;
            if (_cursor.isNull(_cursorIndexOfSaborId)) {
              _tmpSaborId = null;
            } else {
              _tmpSaborId = _cursor.getInt(_cursorIndexOfSaborId);
            }
            final String _tmpUrlImagen;
            if (_cursor.isNull(_cursorIndexOfUrlImagen)) {
              _tmpUrlImagen = null;
            } else {
              _tmpUrlImagen = _cursor.getString(_cursorIndexOfUrlImagen);
            }
            final String _tmpDescripcionApp;
            if (_cursor.isNull(_cursorIndexOfDescripcionApp)) {
              _tmpDescripcionApp = null;
            } else {
              _tmpDescripcionApp = _cursor.getString(_cursorIndexOfDescripcionApp);
            }
            // The loop variable is named _item_5 because _item through _item_4 are already taken
            // by the binding loops earlier in this method.
            _item_5 = new RecipeEntity(_tmpRecipeModelId,_tmpRecetaId,_tmpClasificacionId,_tmpPresentacionId,_tmpMilkTypeId,_tmpRecipeTypeId,_tmpGrainKindId,_tmpDescripcion,_tmpSaborId,_tmpUrlImagen,_tmpDescripcionApp);
            _result.add(_item_5);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns full RecipeEntity rows matching one classification and one recipe type.
  @Override
  public Object getRecipesByClassificationIdAndRecipeTypeId(final long classificationId,
      final int recipeTypeId, final Continuation<? super List<RecipeEntity>> $completion) {
    // The parentheses around each placeholder do not change the meaning; ClasificacionId = (?) is
    // a plain equality test.
    final String _sql = "SELECT * FROM RecipeEntity WHERE ClasificacionId = (?) AND RecipeTypeId = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The long classification id is bound as is; the int recipe type id below is widened to long
    // by bindLong.
    _statement.bindLong(_argIndex, classificationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recipeTypeId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecipeEntity>>() {
      @Override
      @NonNull
      public List<RecipeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecipeModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeModelId");
          final int _cursorIndexOfRecetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecetaId");
          final int _cursorIndexOfClasificacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClasificacionId");
          final int _cursorIndexOfPresentacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresentacionId");
          final int _cursorIndexOfMilkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "MilkTypeId");
          final int _cursorIndexOfRecipeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeTypeId");
          final int _cursorIndexOfGrainKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "GrainKindId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "Descripcion");
          final int _cursorIndexOfSaborId = CursorUtil.getColumnIndexOrThrow(_cursor, "SaborId");
          final int _cursorIndexOfUrlImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlImagen");
          final int _cursorIndexOfDescripcionApp = CursorUtil.getColumnIndexOrThrow(_cursor, "DescripcionApp");
          final List<RecipeEntity> _result = new ArrayList<RecipeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecipeEntity _item;
            final Integer _tmpRecipeModelId;
            if (_cursor.isNull(_cursorIndexOfRecipeModelId)) {
              _tmpRecipeModelId = null;
            } else {
              _tmpRecipeModelId = _cursor.getInt(_cursorIndexOfRecipeModelId);
            }
            final Integer _tmpRecetaId;
            if (_cursor.isNull(_cursorIndexOfRecetaId)) {
              _tmpRecetaId = null;
            } else {
              _tmpRecetaId = _cursor.getInt(_cursorIndexOfRecetaId);
            }
            final Integer _tmpClasificacionId;
            if (_cursor.isNull(_cursorIndexOfClasificacionId)) {
              _tmpClasificacionId = null;
            } else {
              _tmpClasificacionId = _cursor.getInt(_cursorIndexOfClasificacionId);
            }
            final Integer _tmpPresentacionId;
            if (_cursor.isNull(_cursorIndexOfPresentacionId)) {
              _tmpPresentacionId = null;
            } else {
              _tmpPresentacionId = _cursor.getInt(_cursorIndexOfPresentacionId);
            }
            final Integer _tmpMilkTypeId;
            if (_cursor.isNull(_cursorIndexOfMilkTypeId)) {
              _tmpMilkTypeId = null;
            } else {
              _tmpMilkTypeId = _cursor.getInt(_cursorIndexOfMilkTypeId);
            }
            final Integer _tmpRecipeTypeId;
            if (_cursor.isNull(_cursorIndexOfRecipeTypeId)) {
              _tmpRecipeTypeId = null;
            } else {
              _tmpRecipeTypeId = _cursor.getInt(_cursorIndexOfRecipeTypeId);
            }
            final Integer _tmpGrainKindId;
            if (_cursor.isNull(_cursorIndexOfGrainKindId)) {
              _tmpGrainKindId = null;
            } else {
              _tmpGrainKindId = _cursor.getInt(_cursorIndexOfGrainKindId);
            }
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            final Integer _tmpSaborId;
            if (_cursor.isNull(_cursorIndexOfSaborId)) {
              _tmpSaborId = null;
            } else {
              _tmpSaborId = _cursor.getInt(_cursorIndexOfSaborId);
            }
            final String _tmpUrlImagen;
            if (_cursor.isNull(_cursorIndexOfUrlImagen)) {
              _tmpUrlImagen = null;
            } else {
              _tmpUrlImagen = _cursor.getString(_cursorIndexOfUrlImagen);
            }
            final String _tmpDescripcionApp;
            if (_cursor.isNull(_cursorIndexOfDescripcionApp)) {
              _tmpDescripcionApp = null;
            } else {
              _tmpDescripcionApp = _cursor.getString(_cursorIndexOfDescripcionApp);
            }
            _item = new RecipeEntity(_tmpRecipeModelId,_tmpRecetaId,_tmpClasificacionId,_tmpPresentacionId,_tmpMilkTypeId,_tmpRecipeTypeId,_tmpGrainKindId,_tmpDescripcion,_tmpSaborId,_tmpUrlImagen,_tmpDescripcionApp);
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

  // Lists the distinct RecetaId values for one classification and recipe type, as plain Integers.
  @Override
  public Object getRecipeIds(final long classificationId, final int recipeTypeIds,
      final Continuation<? super List<Integer>> $completion) {
    // DISTINCT collapses repeats, so rows carrying RecetaId 7, 7 and 9 give two entries; each IN
    // has a single placeholder, so it tests equality with the bound value.
    final String _sql = "SELECT DISTINCT RecetaId FROM RecipeEntity WHERE ClasificacionId IN (?) AND RecipeTypeId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classificationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recipeTypeIds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      @NonNull
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The result has a single column, so no name lookup is needed; the value is read from
          // column 0.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // Read with getInt and boxed straight into the list, without the isNull check the
            // entity mappers use.
            _item = _cursor.getInt(0);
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

  // Lists the distinct PresentacionId values available for one classification and recipe type.
  @Override
  public Object getPresentationsIds(final long classificationId, final int recipeTypeIds,
      final Continuation<? super List<Integer>> $completion) {
    // Same filter as getRecipeIds, projecting PresentacionId instead; for rows with PresentacionId
    // 2, 2 and 5 it returns the two values 2 and 5, in an order SQLite chooses.
    final String _sql = "SELECT DISTINCT PresentacionId FROM RecipeEntity WHERE ClasificacionId IN (?) AND RecipeTypeId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classificationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recipeTypeIds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      @NonNull
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            _item = _cursor.getInt(0);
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

  // Lists the distinct SaborId values for a classification, recipe type and presentation; unlike
  // the neighbouring methods, classificationId arrives here as an int.
  @Override
  public Object getFlavorsIds(final int classificationId, final int recipeTypeIds,
      final int presentationIds, final Continuation<? super List<Integer>> $completion) {
    // Adds the PresentacionId filter to the two used above; the doubled space before AND has no
    // effect on the query.
    final String _sql = "SELECT DISTINCT SaborId FROM RecipeEntity WHERE ClasificacionId IN (?) AND RecipeTypeId IN (?)  AND PresentacionId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The int classification id is widened to long for bindLong, so it matches the same rows a
    // long argument with the same value would.
    _statement.bindLong(_argIndex, classificationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recipeTypeIds);
    _argIndex = 3;
    _statement.bindLong(_argIndex, presentationIds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      @NonNull
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            _item = _cursor.getInt(0);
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

  // Returns full rows for the same three filters that getFlavorsIds uses, so the SaborId values in
  // these rows are exactly the set getFlavorsIds would list.
  @Override
  public Object getRecipeEntityByFlavor(final long classificationId, final int recipeTypeIds,
      final int presentationIds, final Continuation<? super List<RecipeEntity>> $completion) {
    // Three single placeholders bound in order: classification, recipe type, presentation; the
    // bind indices below must follow this order.
    final String _sql = "SELECT * FROM RecipeEntity WHERE ClasificacionId IN (?) AND RecipeTypeId IN (?)  AND PresentacionId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classificationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recipeTypeIds);
    _argIndex = 3;
    _statement.bindLong(_argIndex, presentationIds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecipeEntity>>() {
      @Override
      @NonNull
      public List<RecipeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecipeModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeModelId");
          final int _cursorIndexOfRecetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecetaId");
          final int _cursorIndexOfClasificacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClasificacionId");
          final int _cursorIndexOfPresentacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresentacionId");
          final int _cursorIndexOfMilkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "MilkTypeId");
          final int _cursorIndexOfRecipeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeTypeId");
          final int _cursorIndexOfGrainKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "GrainKindId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "Descripcion");
          final int _cursorIndexOfSaborId = CursorUtil.getColumnIndexOrThrow(_cursor, "SaborId");
          final int _cursorIndexOfUrlImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlImagen");
          final int _cursorIndexOfDescripcionApp = CursorUtil.getColumnIndexOrThrow(_cursor, "DescripcionApp");
          final List<RecipeEntity> _result = new ArrayList<RecipeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecipeEntity _item;
            final Integer _tmpRecipeModelId;
            if (_cursor.isNull(_cursorIndexOfRecipeModelId)) {
              _tmpRecipeModelId = null;
            } else {
              _tmpRecipeModelId = _cursor.getInt(_cursorIndexOfRecipeModelId);
            }
            final Integer _tmpRecetaId;
            if (_cursor.isNull(_cursorIndexOfRecetaId)) {
              _tmpRecetaId = null;
            } else {
              _tmpRecetaId = _cursor.getInt(_cursorIndexOfRecetaId);
            }
            final Integer _tmpClasificacionId;
            if (_cursor.isNull(_cursorIndexOfClasificacionId)) {
              _tmpClasificacionId = null;
            } else {
              _tmpClasificacionId = _cursor.getInt(_cursorIndexOfClasificacionId);
            }
            final Integer _tmpPresentacionId;
            if (_cursor.isNull(_cursorIndexOfPresentacionId)) {
              _tmpPresentacionId = null;
            } else {
              _tmpPresentacionId = _cursor.getInt(_cursorIndexOfPresentacionId);
            }
            final Integer _tmpMilkTypeId;
            if (_cursor.isNull(_cursorIndexOfMilkTypeId)) {
              _tmpMilkTypeId = null;
            } else {
              _tmpMilkTypeId = _cursor.getInt(_cursorIndexOfMilkTypeId);
            }
            final Integer _tmpRecipeTypeId;
            if (_cursor.isNull(_cursorIndexOfRecipeTypeId)) {
              _tmpRecipeTypeId = null;
            } else {
              _tmpRecipeTypeId = _cursor.getInt(_cursorIndexOfRecipeTypeId);
            }
            final Integer _tmpGrainKindId;
            if (_cursor.isNull(_cursorIndexOfGrainKindId)) {
              _tmpGrainKindId = null;
            } else {
              _tmpGrainKindId = _cursor.getInt(_cursorIndexOfGrainKindId);
            }
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            final Integer _tmpSaborId;
            if (_cursor.isNull(_cursorIndexOfSaborId)) {
              _tmpSaborId = null;
            } else {
              _tmpSaborId = _cursor.getInt(_cursorIndexOfSaborId);
            }
            final String _tmpUrlImagen;
            if (_cursor.isNull(_cursorIndexOfUrlImagen)) {
              _tmpUrlImagen = null;
            } else {
              _tmpUrlImagen = _cursor.getString(_cursorIndexOfUrlImagen);
            }
            final String _tmpDescripcionApp;
            if (_cursor.isNull(_cursorIndexOfDescripcionApp)) {
              _tmpDescripcionApp = null;
            } else {
              _tmpDescripcionApp = _cursor.getString(_cursorIndexOfDescripcionApp);
            }
            _item = new RecipeEntity(_tmpRecipeModelId,_tmpRecetaId,_tmpClasificacionId,_tmpPresentacionId,_tmpMilkTypeId,_tmpRecipeTypeId,_tmpGrainKindId,_tmpDescripcion,_tmpSaborId,_tmpUrlImagen,_tmpDescripcionApp);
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

  // Lists the distinct GrainKindId values once classification, recipe type, presentation and
  // SaborId are all fixed.
  @Override
  public Object getGrainsIds(final int classificationId, final int recipeTypeIds,
      final int presentationIds, final int flavorId, final Continuation<? super List<Integer>> $completion) {
    // Four equality filters, one placeholder each; the bind positions 1 to 4 below follow the
    // order of the columns in this text.
    final String _sql = "SELECT DISTINCT GrainKindId FROM RecipeEntity WHERE ClasificacionId IN (?) AND RecipeTypeId IN (?)  AND PresentacionId IN (?) AND SaborId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classificationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recipeTypeIds);
    _argIndex = 3;
    _statement.bindLong(_argIndex, presentationIds);
    _argIndex = 4;
    // flavorId fills the fourth placeholder, the one attached to SaborId.
    _statement.bindLong(_argIndex, flavorId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      @NonNull
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            _item = _cursor.getInt(0);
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

  // Returns full rows matching the same four filters as getGrainsIds, so the rows carry the grain
  // ids that method lists.
  @Override
  public Object getGrainsByClassRecipePresenFlavor(final long classificationId,
      final int recipeTypeIds, final int presentationIds, final int flavorId,
      final Continuation<? super List<RecipeEntity>> $completion) {
    // Identical WHERE clause to getGrainsIds but selecting every column, so the cursor mapping
    // below needs all eleven RecipeEntity columns.
    final String _sql = "SELECT * FROM RecipeEntity WHERE ClasificacionId IN (?) AND RecipeTypeId IN (?)  AND PresentacionId IN (?) AND SaborId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classificationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recipeTypeIds);
    _argIndex = 3;
    _statement.bindLong(_argIndex, presentationIds);
    _argIndex = 4;
    _statement.bindLong(_argIndex, flavorId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecipeEntity>>() {
      @Override
      @NonNull
      public List<RecipeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecipeModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeModelId");
          final int _cursorIndexOfRecetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecetaId");
          final int _cursorIndexOfClasificacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClasificacionId");
          final int _cursorIndexOfPresentacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresentacionId");
          final int _cursorIndexOfMilkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "MilkTypeId");
          final int _cursorIndexOfRecipeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeTypeId");
          final int _cursorIndexOfGrainKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "GrainKindId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "Descripcion");
          final int _cursorIndexOfSaborId = CursorUtil.getColumnIndexOrThrow(_cursor, "SaborId");
          final int _cursorIndexOfUrlImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlImagen");
          final int _cursorIndexOfDescripcionApp = CursorUtil.getColumnIndexOrThrow(_cursor, "DescripcionApp");
          final List<RecipeEntity> _result = new ArrayList<RecipeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecipeEntity _item;
            final Integer _tmpRecipeModelId;
            if (_cursor.isNull(_cursorIndexOfRecipeModelId)) {
              _tmpRecipeModelId = null;
            } else {
              _tmpRecipeModelId = _cursor.getInt(_cursorIndexOfRecipeModelId);
            }
            final Integer _tmpRecetaId;
            if (_cursor.isNull(_cursorIndexOfRecetaId)) {
              _tmpRecetaId = null;
            } else {
              _tmpRecetaId = _cursor.getInt(_cursorIndexOfRecetaId);
            }
            final Integer _tmpClasificacionId;
            if (_cursor.isNull(_cursorIndexOfClasificacionId)) {
              _tmpClasificacionId = null;
            } else {
              _tmpClasificacionId = _cursor.getInt(_cursorIndexOfClasificacionId);
            }
            final Integer _tmpPresentacionId;
            if (_cursor.isNull(_cursorIndexOfPresentacionId)) {
              _tmpPresentacionId = null;
            } else {
              _tmpPresentacionId = _cursor.getInt(_cursorIndexOfPresentacionId);
            }
            final Integer _tmpMilkTypeId;
            if (_cursor.isNull(_cursorIndexOfMilkTypeId)) {
              _tmpMilkTypeId = null;
            } else {
              _tmpMilkTypeId = _cursor.getInt(_cursorIndexOfMilkTypeId);
            }
            final Integer _tmpRecipeTypeId;
            if (_cursor.isNull(_cursorIndexOfRecipeTypeId)) {
              _tmpRecipeTypeId = null;
            } else {
              _tmpRecipeTypeId = _cursor.getInt(_cursorIndexOfRecipeTypeId);
            }
            final Integer _tmpGrainKindId;
            if (_cursor.isNull(_cursorIndexOfGrainKindId)) {
              _tmpGrainKindId = null;
            } else {
              _tmpGrainKindId = _cursor.getInt(_cursorIndexOfGrainKindId);
            }
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            final Integer _tmpSaborId;
            if (_cursor.isNull(_cursorIndexOfSaborId)) {
              _tmpSaborId = null;
            } else {
              _tmpSaborId = _cursor.getInt(_cursorIndexOfSaborId);
            }
            final String _tmpUrlImagen;
            if (_cursor.isNull(_cursorIndexOfUrlImagen)) {
              _tmpUrlImagen = null;
            } else {
              _tmpUrlImagen = _cursor.getString(_cursorIndexOfUrlImagen);
            }
            final String _tmpDescripcionApp;
            if (_cursor.isNull(_cursorIndexOfDescripcionApp)) {
              _tmpDescripcionApp = null;
            } else {
              _tmpDescripcionApp = _cursor.getString(_cursorIndexOfDescripcionApp);
            }
            _item = new RecipeEntity(_tmpRecipeModelId,_tmpRecetaId,_tmpClasificacionId,_tmpPresentacionId,_tmpMilkTypeId,_tmpRecipeTypeId,_tmpGrainKindId,_tmpDescripcion,_tmpSaborId,_tmpUrlImagen,_tmpDescripcionApp);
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

  // Lists the distinct MilkTypeId values once all five other filters are fixed; it is the
  // narrowest of the DISTINCT id queries.
  @Override
  public Object getMilksIds(final int classificationId, final int recipeTypeIds,
      final int presentationIds, final int flavorId, final int grainIds,
      final Continuation<? super List<Integer>> $completion) {
    // Five equality filters in the order classification, recipe type, presentation, SaborId,
    // GrainKindId; the five binds below must match this order.
    final String _sql = "SELECT DISTINCT MilkTypeId FROM RecipeEntity WHERE ClasificacionId IN (?) AND RecipeTypeId IN (?)  AND PresentacionId IN (?) AND SaborId IN (?) AND GrainKindId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classificationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recipeTypeIds);
    _argIndex = 3;
    _statement.bindLong(_argIndex, presentationIds);
    _argIndex = 4;
    _statement.bindLong(_argIndex, flavorId);
    _argIndex = 5;
    // grainIds fills the fifth placeholder, the one attached to GrainKindId, even though only a
    // single int is passed.
    _statement.bindLong(_argIndex, grainIds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      @NonNull
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            _item = _cursor.getInt(0);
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

  // Returns full rows for the same five filters as getMilksIds, so the rows carry the milk ids
  // that method lists.
  @Override
  public Object getMilksByClassRecipeTypePresentFlavorGrain(final long classificationId,
      final int recipeTypeIds, final int presentationIds, final int flavorId, final int grainIds,
      final Continuation<? super List<RecipeEntity>> $completion) {
    // Same WHERE clause as getMilksIds with every column selected; no MilkTypeId filter is
    // applied, so every milk variant of the fixed combination comes back.
    final String _sql = "SELECT * FROM RecipeEntity WHERE ClasificacionId IN (?) AND RecipeTypeId IN (?)  AND PresentacionId IN (?) AND SaborId IN (?) AND GrainKindId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classificationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recipeTypeIds);
    _argIndex = 3;
    _statement.bindLong(_argIndex, presentationIds);
    _argIndex = 4;
    _statement.bindLong(_argIndex, flavorId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, grainIds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecipeEntity>>() {
      @Override
      @NonNull
      public List<RecipeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecipeModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeModelId");
          final int _cursorIndexOfRecetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecetaId");
          final int _cursorIndexOfClasificacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClasificacionId");
          final int _cursorIndexOfPresentacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresentacionId");
          final int _cursorIndexOfMilkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "MilkTypeId");
          final int _cursorIndexOfRecipeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeTypeId");
          final int _cursorIndexOfGrainKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "GrainKindId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "Descripcion");
          final int _cursorIndexOfSaborId = CursorUtil.getColumnIndexOrThrow(_cursor, "SaborId");
          final int _cursorIndexOfUrlImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlImagen");
          final int _cursorIndexOfDescripcionApp = CursorUtil.getColumnIndexOrThrow(_cursor, "DescripcionApp");
          final List<RecipeEntity> _result = new ArrayList<RecipeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecipeEntity _item;
            final Integer _tmpRecipeModelId;
            if (_cursor.isNull(_cursorIndexOfRecipeModelId)) {
              _tmpRecipeModelId = null;
            } else {
              _tmpRecipeModelId = _cursor.getInt(_cursorIndexOfRecipeModelId);
            }
            final Integer _tmpRecetaId;
            if (_cursor.isNull(_cursorIndexOfRecetaId)) {
              _tmpRecetaId = null;
            } else {
              _tmpRecetaId = _cursor.getInt(_cursorIndexOfRecetaId);
            }
            final Integer _tmpClasificacionId;
            if (_cursor.isNull(_cursorIndexOfClasificacionId)) {
              _tmpClasificacionId = null;
            } else {
              _tmpClasificacionId = _cursor.getInt(_cursorIndexOfClasificacionId);
            }
            final Integer _tmpPresentacionId;
            if (_cursor.isNull(_cursorIndexOfPresentacionId)) {
              _tmpPresentacionId = null;
            } else {
              _tmpPresentacionId = _cursor.getInt(_cursorIndexOfPresentacionId);
            }
            final Integer _tmpMilkTypeId;
            if (_cursor.isNull(_cursorIndexOfMilkTypeId)) {
              _tmpMilkTypeId = null;
            } else {
              _tmpMilkTypeId = _cursor.getInt(_cursorIndexOfMilkTypeId);
            }
            final Integer _tmpRecipeTypeId;
            if (_cursor.isNull(_cursorIndexOfRecipeTypeId)) {
              _tmpRecipeTypeId = null;
            } else {
              _tmpRecipeTypeId = _cursor.getInt(_cursorIndexOfRecipeTypeId);
            }
            final Integer _tmpGrainKindId;
            if (_cursor.isNull(_cursorIndexOfGrainKindId)) {
              _tmpGrainKindId = null;
            } else {
              _tmpGrainKindId = _cursor.getInt(_cursorIndexOfGrainKindId);
            }
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            final Integer _tmpSaborId;
            if (_cursor.isNull(_cursorIndexOfSaborId)) {
              _tmpSaborId = null;
            } else {
              _tmpSaborId = _cursor.getInt(_cursorIndexOfSaborId);
            }
            final String _tmpUrlImagen;
            if (_cursor.isNull(_cursorIndexOfUrlImagen)) {
              _tmpUrlImagen = null;
            } else {
              _tmpUrlImagen = _cursor.getString(_cursorIndexOfUrlImagen);
            }
            final String _tmpDescripcionApp;
            if (_cursor.isNull(_cursorIndexOfDescripcionApp)) {
              _tmpDescripcionApp = null;
            } else {
              _tmpDescripcionApp = _cursor.getString(_cursorIndexOfDescripcionApp);
            }
            _item = new RecipeEntity(_tmpRecipeModelId,_tmpRecetaId,_tmpClasificacionId,_tmpPresentacionId,_tmpMilkTypeId,_tmpRecipeTypeId,_tmpGrainKindId,_tmpDescripcion,_tmpSaborId,_tmpUrlImagen,_tmpDescripcionApp);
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

  // Lists the distinct RecipeTypeId values present under one classification; this is the widest of
  // the filtered id queries.
  @Override
  public Object getRecipeTypesByClassificationId(final long classificationId,
      final Continuation<? super List<Integer>> $completion) {
    // The single IN placeholder acts as equality with classificationId; a classification with no
    // rows yields an empty list.
    final String _sql = "SELECT DISTINCT RecipeTypeId FROM RecipeEntity WHERE ClasificacionId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classificationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      @NonNull
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            _item = _cursor.getInt(0);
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

  // Runs the same SQL as getRecipeTypesByClassificationId, differing only in taking an int that is
  // widened to long; no price column is read here.
  @Override
  public Object getRecipeTypesByClassificationIdWithPrice(final int classificationId,
      final Continuation<? super List<Integer>> $completion) {
    final String _sql = "SELECT DISTINCT RecipeTypeId FROM RecipeEntity WHERE ClasificacionId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classificationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      @NonNull
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            _item = _cursor.getInt(0);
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

  // Reads every row of the ShoppingProductsDatabaseView view and maps each row to a
  // ShoppingProductsDatabaseView object.
  @Override
  public Object getProductShoppingCartView(
      final Continuation<? super List<ShoppingProductsDatabaseView>> $completion) {
    // Queries a view rather than a table, so the columns available depend on the view's
    // definition; each lookup below throws if the view lacks that column.
    final String _sql = "SELECT * FROM ShoppingProductsDatabaseView";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingProductsDatabaseView>>() {
      @Override
      @NonNull
      public List<ShoppingProductsDatabaseView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecipeModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeModelId");
          final int _cursorIndexOfRecetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecetaId");
          final int _cursorIndexOfClasificacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClasificacionId");
          final int _cursorIndexOfPresentacionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PresentacionId");
          final int _cursorIndexOfMilkTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "MilkTypeId");
          final int _cursorIndexOfRecipeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecipeTypeId");
          final int _cursorIndexOfGrainKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "GrainKindId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "Descripcion");
          final int _cursorIndexOfSaborId = CursorUtil.getColumnIndexOrThrow(_cursor, "SaborId");
          final int _cursorIndexOfUrlImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlImagen");
          final int _cursorIndexOfDescripcionApp = CursorUtil.getColumnIndexOrThrow(_cursor, "DescripcionApp");
          // Beyond the eleven RecipeEntity columns, the view supplies the descriptive, cart, combo
          // and favourite columns looked up from here on; their names must match the view's output
          // column names exactly.
          final int _cursorIndexOfClassificationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationDescription");
          final int _cursorIndexOfClassificationName = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationName");
          final int _cursorIndexOfPresentationIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "presentationIcon");
          final int _cursorIndexOfPresentationName = CursorUtil.getColumnIndexOrThrow(_cursor, "presentationName");
          final int _cursorIndexOfPresentationDescriptiveName = CursorUtil.getColumnIndexOrThrow(_cursor, "presentationDescriptiveName");
          final int _cursorIndexOfMilkDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "milkDescription");
          final int _cursorIndexOfRecipeTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeTypeDescription");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfRecipeQty = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeQty");
          final int _cursorIndexOfRandomId = CursorUtil.getColumnIndexOrThrow(_cursor, "randomId");
          final int _cursorIndexOfComboId = CursorUtil.getColumnIndexOrThrow(_cursor, "comboId");
          final int _cursorIndexOfRandomIdCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "randomIdCombo");
          final int _cursorIndexOfIdrelComboReceta = CursorUtil.getColumnIndexOrThrow(_cursor, "idrelComboReceta");
          final int _cursorIndexOfIdRecipeCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "idRecipeCombo");
          final int _cursorIndexOfGrainDescripton = CursorUtil.getColumnIndexOrThrow(_cursor, "grainDescripton");
          final int _cursorIndexOfFlavorName = CursorUtil.getColumnIndexOrThrow(_cursor, "flavorName");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfComboName = CursorUtil.getColumnIndexOrThrow(_cursor, "comboName");
          final int _cursorIndexOfComboUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comboUrl");
          final int _cursorIndexOfToppingsName = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingsName");
          final List<ShoppingProductsDatabaseView> _result = new ArrayList<ShoppingProductsDatabaseView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingProductsDatabaseView _item;
            final Integer _tmpRecipeModelId;
            if (_cursor.isNull(_cursorIndexOfRecipeModelId)) {
              _tmpRecipeModelId = null;
            } else {
              _tmpRecipeModelId = _cursor.getInt(_cursorIndexOfRecipeModelId);
            }
            final Integer _tmpRecetaId;
            if (_cursor.isNull(_cursorIndexOfRecetaId)) {
              _tmpRecetaId = null;
            } else {
              _tmpRecetaId = _cursor.getInt(_cursorIndexOfRecetaId);
            }
            // ClasificacionId is read as a Long here, unlike the Integer used for RecipeEntity,
            // because this object's constructor takes a Long in that position.
            final Long _tmpClasificacionId;
            if (_cursor.isNull(_cursorIndexOfClasificacionId)) {
              _tmpClasificacionId = null;
            } else {
              _tmpClasificacionId = _cursor.getLong(_cursorIndexOfClasificacionId);
            }
            final Integer _tmpPresentacionId;
            if (_cursor.isNull(_cursorIndexOfPresentacionId)) {
              _tmpPresentacionId = null;
            } else {
              _tmpPresentacionId = _cursor.getInt(_cursorIndexOfPresentacionId);
            }
            final Integer _tmpMilkTypeId;
            if (_cursor.isNull(_cursorIndexOfMilkTypeId)) {
              _tmpMilkTypeId = null;
            } else {
              _tmpMilkTypeId = _cursor.getInt(_cursorIndexOfMilkTypeId);
            }
            final Integer _tmpRecipeTypeId;
            if (_cursor.isNull(_cursorIndexOfRecipeTypeId)) {
              _tmpRecipeTypeId = null;
            } else {
              _tmpRecipeTypeId = _cursor.getInt(_cursorIndexOfRecipeTypeId);
            }
            final Integer _tmpGrainKindId;
            if (_cursor.isNull(_cursorIndexOfGrainKindId)) {
              _tmpGrainKindId = null;
            } else {
              _tmpGrainKindId = _cursor.getInt(_cursorIndexOfGrainKindId);
            }
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            final Integer _tmpSaborId;
            if (_cursor.isNull(_cursorIndexOfSaborId)) {
              _tmpSaborId = null;
            } else {
              _tmpSaborId = _cursor.getInt(_cursorIndexOfSaborId);
            }
            final String _tmpUrlImagen;
            if (_cursor.isNull(_cursorIndexOfUrlImagen)) {
              _tmpUrlImagen = null;
            } else {
              _tmpUrlImagen = _cursor.getString(_cursorIndexOfUrlImagen);
            }
            final String _tmpDescripcionApp;
            if (_cursor.isNull(_cursorIndexOfDescripcionApp)) {
              _tmpDescripcionApp = null;
            } else {
              _tmpDescripcionApp = _cursor.getString(_cursorIndexOfDescripcionApp);
            }
            final String _tmpClassificationDescription;
            if (_cursor.isNull(_cursorIndexOfClassificationDescription)) {
              _tmpClassificationDescription = null;
            } else {
              _tmpClassificationDescription = _cursor.getString(_cursorIndexOfClassificationDescription);
            }
            final String _tmpClassificationName;
            if (_cursor.isNull(_cursorIndexOfClassificationName)) {
              _tmpClassificationName = null;
            } else {
              _tmpClassificationName = _cursor.getString(_cursorIndexOfClassificationName);
            }
            final String _tmpPresentationIcon;
            if (_cursor.isNull(_cursorIndexOfPresentationIcon)) {
              _tmpPresentationIcon = null;
            } else {
              _tmpPresentationIcon = _cursor.getString(_cursorIndexOfPresentationIcon);
            }
            final String _tmpPresentationName;
            if (_cursor.isNull(_cursorIndexOfPresentationName)) {
              _tmpPresentationName = null;
            } else {
              _tmpPresentationName = _cursor.getString(_cursorIndexOfPresentationName);
            }
            final String _tmpPresentationDescriptiveName;
            if (_cursor.isNull(_cursorIndexOfPresentationDescriptiveName)) {
              _tmpPresentationDescriptiveName = null;
            } else {
              _tmpPresentationDescriptiveName = _cursor.getString(_cursorIndexOfPresentationDescriptiveName);
            }
            final String _tmpMilkDescription;
            if (_cursor.isNull(_cursorIndexOfMilkDescription)) {
              _tmpMilkDescription = null;
            } else {
              _tmpMilkDescription = _cursor.getString(_cursorIndexOfMilkDescription);
            }
            final String _tmpRecipeTypeDescription;
            if (_cursor.isNull(_cursorIndexOfRecipeTypeDescription)) {
              _tmpRecipeTypeDescription = null;
            } else {
              _tmpRecipeTypeDescription = _cursor.getString(_cursorIndexOfRecipeTypeDescription);
            }
            // totalAmount is read with getDouble into a boxed Double, so a NULL amount stays null
            // instead of becoming 0.0.
            final Double _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            }
            // recipeQty uses the same null-preserving Integer pattern as the id columns.
            final Integer _tmpRecipeQty;
            if (_cursor.isNull(_cursorIndexOfRecipeQty)) {
              _tmpRecipeQty = null;
            } else {
              _tmpRecipeQty = _cursor.getInt(_cursorIndexOfRecipeQty);
            }
            final String _tmpRandomId;
            if (_cursor.isNull(_cursorIndexOfRandomId)) {
              _tmpRandomId = null;
            } else {
              _tmpRandomId = _cursor.getString(_cursorIndexOfRandomId);
            }
            final Integer _tmpComboId;
            if (_cursor.isNull(_cursorIndexOfComboId)) {
              _tmpComboId = null;
            } else {
              _tmpComboId = _cursor.getInt(_cursorIndexOfComboId);
            }
            final String _tmpRandomIdCombo;
            if (_cursor.isNull(_cursorIndexOfRandomIdCombo)) {
              _tmpRandomIdCombo = null;
            } else {
              _tmpRandomIdCombo = _cursor.getString(_cursorIndexOfRandomIdCombo);
            }
            final Integer _tmpIdrelComboReceta;
            if (_cursor.isNull(_cursorIndexOfIdrelComboReceta)) {
              _tmpIdrelComboReceta = null;
            } else {
              _tmpIdrelComboReceta = _cursor.getInt(_cursorIndexOfIdrelComboReceta);
            }
            final Integer _tmpIdRecipeCombo;
            if (_cursor.isNull(_cursorIndexOfIdRecipeCombo)) {
              _tmpIdRecipeCombo = null;
            } else {
              _tmpIdRecipeCombo = _cursor.getInt(_cursorIndexOfIdRecipeCombo);
            }
            final String _tmpGrainDescripton;
            if (_cursor.isNull(_cursorIndexOfGrainDescripton)) {
              _tmpGrainDescripton = null;
            } else {
              _tmpGrainDescripton = _cursor.getString(_cursorIndexOfGrainDescripton);
            }
            final String _tmpFlavorName;
            if (_cursor.isNull(_cursorIndexOfFlavorName)) {
              _tmpFlavorName = null;
            } else {
              _tmpFlavorName = _cursor.getString(_cursorIndexOfFlavorName);
            }
            // The stored integer is turned into a three-state Boolean: NULL gives null, 0 gives
            // false, and any other value gives true, so both 1 and 2 map to true.
            final Boolean _tmpIsFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            // The two steps are separate because the Integer must be known to be non-null before
            // it is compared with zero; comparing a null Integer with zero would unbox it and
            // throw.
            if (_tmp == null) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _tmp != 0;
            }
            final String _tmpComboName;
            if (_cursor.isNull(_cursorIndexOfComboName)) {
              _tmpComboName = null;
            } else {
              _tmpComboName = _cursor.getString(_cursorIndexOfComboName);
            }
            final String _tmpComboUrl;
            if (_cursor.isNull(_cursorIndexOfComboUrl)) {
              _tmpComboUrl = null;
            } else {
              _tmpComboUrl = _cursor.getString(_cursorIndexOfComboUrl);
            }
            final String _tmpToppingsName;
            if (_cursor.isNull(_cursorIndexOfToppingsName)) {
              _tmpToppingsName = null;
            } else {
              _tmpToppingsName = _cursor.getString(_cursorIndexOfToppingsName);
            }
            // The constructor is positional and its order differs from the order the columns are
            // read in: grainDescripton, flavorName and toppingsName come before totalAmount, and
            // isFavorite comes last; adding a column means matching the constructor's parameter
            // list, not the lookup order.
            _item = new ShoppingProductsDatabaseView(_tmpRecipeModelId,_tmpRecetaId,_tmpClasificacionId,_tmpPresentacionId,_tmpMilkTypeId,_tmpRecipeTypeId,_tmpGrainKindId,_tmpDescripcion,_tmpSaborId,_tmpUrlImagen,_tmpDescripcionApp,_tmpClassificationDescription,_tmpClassificationName,_tmpPresentationIcon,_tmpPresentationName,_tmpPresentationDescriptiveName,_tmpMilkDescription,_tmpRecipeTypeDescription,_tmpGrainDescripton,_tmpFlavorName,_tmpToppingsName,_tmpTotalAmount,_tmpRecipeQty,_tmpRandomId,_tmpComboId,_tmpRandomIdCombo,_tmpIdrelComboReceta,_tmpIdRecipeCombo,_tmpComboName,_tmpComboUrl,_tmpIsFavorite);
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

  // Reads every row of ShoppingCartEntity and maps it to ShoppingCartEntity objects.
  @Override
  public Object getProductShoppingCart(
      final Continuation<? super List<ShoppingCartEntity>> $completion) {
    // A plain table scan with no filter and no ORDER BY, so the order of cart rows is whatever
    // SQLite returns.
    final String _sql = "SELECT * FROM ShoppingCartEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingCartEntity>>() {
      @Override
      @NonNull
      public List<ShoppingCartEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
          final int _cursorIndexOfToppingId = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingId");
          final int _cursorIndexOfToppingQty = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingQty");
          final int _cursorIndexOfRecipeQty = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeQty");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfRandomId = CursorUtil.getColumnIndexOrThrow(_cursor, "randomId");
          final int _cursorIndexOfComboId = CursorUtil.getColumnIndexOrThrow(_cursor, "comboId");
          final int _cursorIndexOfRandomIdCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "randomIdCombo");
          final int _cursorIndexOfIdrelComboReceta = CursorUtil.getColumnIndexOrThrow(_cursor, "idrelComboReceta");
          final int _cursorIndexOfIdRecipeCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "idRecipeCombo");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsComboComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComboComplete");
          final List<ShoppingCartEntity> _result = new ArrayList<ShoppingCartEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingCartEntity _item;
            final long _tmpItemId;
            // itemId is read as a primitive long with no null check, because the constructor takes
            // a long in that position; a NULL stored there would not become null.
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final Integer _tmpRecipeId;
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _tmpRecipeId = null;
            } else {
              _tmpRecipeId = _cursor.getInt(_cursorIndexOfRecipeId);
            }
            final Integer _tmpToppingId;
            if (_cursor.isNull(_cursorIndexOfToppingId)) {
              _tmpToppingId = null;
            } else {
              _tmpToppingId = _cursor.getInt(_cursorIndexOfToppingId);
            }
            final Integer _tmpToppingQty;
            if (_cursor.isNull(_cursorIndexOfToppingQty)) {
              _tmpToppingQty = null;
            } else {
              _tmpToppingQty = _cursor.getInt(_cursorIndexOfToppingQty);
            }
            final Integer _tmpRecipeQty;
            if (_cursor.isNull(_cursorIndexOfRecipeQty)) {
              _tmpRecipeQty = null;
            } else {
              _tmpRecipeQty = _cursor.getInt(_cursorIndexOfRecipeQty);
            }
            // The amount stays a boxed Double so that a missing total remains distinguishable from
            // zero.
            final Double _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            }
            final String _tmpRandomId;
            if (_cursor.isNull(_cursorIndexOfRandomId)) {
              _tmpRandomId = null;
            } else {
              _tmpRandomId = _cursor.getString(_cursorIndexOfRandomId);
            }
            final Integer _tmpComboId;
            if (_cursor.isNull(_cursorIndexOfComboId)) {
              _tmpComboId = null;
            } else {
              _tmpComboId = _cursor.getInt(_cursorIndexOfComboId);
            }
            final String _tmpRandomIdCombo;
            if (_cursor.isNull(_cursorIndexOfRandomIdCombo)) {
              _tmpRandomIdCombo = null;
            } else {
              _tmpRandomIdCombo = _cursor.getString(_cursorIndexOfRandomIdCombo);
            }
            final Integer _tmpIdrelComboReceta;
            if (_cursor.isNull(_cursorIndexOfIdrelComboReceta)) {
              _tmpIdrelComboReceta = null;
            } else {
              _tmpIdrelComboReceta = _cursor.getInt(_cursorIndexOfIdrelComboReceta);
            }
            final Integer _tmpIdRecipeCombo;
            if (_cursor.isNull(_cursorIndexOfIdRecipeCombo)) {
              _tmpIdRecipeCombo = null;
            } else {
              _tmpIdRecipeCombo = _cursor.getInt(_cursorIndexOfIdRecipeCombo);
            }
            // isFavorite uses the same NULL, 0 and non-zero mapping to null, false and true as in
            // the view query.
            final Boolean _tmpIsFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            if (_tmp == null) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _tmp != 0;
            }
            // isComboComplete is decoded the same way into its own temporary, _tmp_1, so that it
            // does not overwrite the isFavorite value held in _tmp.
            final Boolean _tmpIsComboComplete;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsComboComplete)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsComboComplete);
            }
            if (_tmp_1 == null) {
              _tmpIsComboComplete = null;
            } else {
              _tmpIsComboComplete = _tmp_1 != 0;
            }
            // Here the constructor arguments follow the same order as the column lookups, from
            // itemId through isComboComplete.
            _item = new ShoppingCartEntity(_tmpItemId,_tmpRecipeId,_tmpToppingId,_tmpToppingQty,_tmpRecipeQty,_tmpTotalAmount,_tmpRandomId,_tmpComboId,_tmpRandomIdCombo,_tmpIdrelComboReceta,_tmpIdRecipeCombo,_tmpIsFavorite,_tmpIsComboComplete);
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

  // Returns an empty list because every column read or written in this class maps to Integer,
  // Long, Double, String, Boolean or long directly, so no type converters are required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
