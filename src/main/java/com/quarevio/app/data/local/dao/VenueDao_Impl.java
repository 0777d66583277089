/*
 * Stores venue records in the VenueEntity SQLite table through Room and reads them back as
 * VenueEntity objects. The constructor builds two reusable statements on the given database: an
 * insert-or-replace adapter for insertAll and a table-wide delete for deleteAll, both kept for the
 * life of the object. Each public operation is a suspending call handed to CoroutinesRoom.execute.
 * Writes run inside an explicit transaction, and reads get a cancellation signal. Both read
 * methods map each cursor row to a VenueEntity column by column, turning stored integers back into
 * booleans and treating LocationGuid as the one nullable column.
 */
package com.quarevio.app.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quarevio.app.data.venues.entity.VenueEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements VenueDao with three final fields set once in the constructor, so every call on one
 * instance shares the same database, insert adapter and delete statement.
 */
public final class VenueDao_Impl implements VenueDao {
  /**
   * Database that every statement, transaction and query in this class runs against; the insert
   * adapter and the shared delete statement are also created on it.
   */
  private final RoomDatabase __db;

  /**
   * Turns one VenueEntity into one row of the 29-column insert; insertAll reuses it for every
   * element of the list it is given.
   */
  private final EntityInsertionAdapter<VenueEntity> __insertionAdapterOfVenueEntity;

  /**
   * Holds the compiled DELETE so repeated deleteAll calls reuse one statement; each use must be
   * bracketed by acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement objects; nothing touches the database until one of the suspending
   * methods runs.
   */
  public VenueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVenueEntity = new EntityInsertionAdapter<VenueEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing key or unique constraint is
        // removed and the new row written, so inserting the same venues again refreshes them
        // instead of failing. The column order here fixes the placeholder indexes used by bind:
        // index 1 is DriveId and index 29 is LocationGuid.
        return "INSERT OR REPLACE INTO `VenueEntity` (`DriveId`,`Available`,`ButtonApp`,`City`,`CloseAt`,`CodigoMoneda`,`DriveName`,`FourSquareId`,`HomeService`,`IdPais`,`LaneApp`,`Latitude`,`Longitude`,`MondayToFriday`,`PerimeterDistanceMeters`,`PlanQuarevio`,`Private`,`SalesOnline`,`Saturday`,`ShareLocation`,`State`,`Sunday`,`VenueAddress`,`VenueIcon`,`VenueImage`,`VenueType`,`Voicebot`,`Restructure`,`LocationGuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 29 placeholders in the same order as the column list, so changing the list or
      // these indexes alone would put values into the wrong columns.
      @Override
      protected void bind(SupportSQLiteStatement statement, VenueEntity entity) {
        statement.bindLong(1, entity.getDriveId());
        // Booleans are stored as integers, true as 1 and false as 0. The same rule is applied to
        // all ten flag columns in this method.
        final int _tmp = entity.getAvailable() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getButtonApp() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // Text columns are bound with bindString and have no null branch; LocationGuid, at index
        // 29, is the only column that checks for null before binding.
        statement.bindString(4, entity.getCity());
        statement.bindString(5, entity.getCloseAt());
        statement.bindString(6, entity.getCodigoMoneda());
        statement.bindString(7, entity.getDriveName());
        statement.bindString(8, entity.getFourSquareId());
        final int _tmp_2 = entity.getHomeService() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        // IdPais is an int that is bound as a long, so a value such as 57 is stored as the integer
        // 57.
        statement.bindLong(10, entity.getIdPais());
        final int _tmp_3 = entity.getLaneApp() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        // Latitude, Longitude and PerimeterDistanceMeters are bound as REAL values. The read
        // methods fetch the same three columns with getDouble.
        statement.bindDouble(12, entity.getLatitude());
        statement.bindDouble(13, entity.getLongitude());
        statement.bindString(14, entity.getMondayToFriday());
        statement.bindDouble(15, entity.getPerimeterDistanceMeters());
        final int _tmp_4 = entity.getPlanQuarevio() ? 1 : 0;
        statement.bindLong(16, _tmp_4);
        final int _tmp_5 = entity.getPrivate() ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        final int _tmp_6 = entity.getSalesOnline() ? 1 : 0;
        statement.bindLong(18, _tmp_6);
        statement.bindString(19, entity.getSaturday());
        final int _tmp_7 = entity.getShareLocation() ? 1 : 0;
        statement.bindLong(20, _tmp_7);
        statement.bindString(21, entity.getState());
        statement.bindString(22, entity.getSunday());
        statement.bindString(23, entity.getVenueAddress());
        statement.bindString(24, entity.getVenueIcon());
        statement.bindString(25, entity.getVenueImage());
        // VenueType is written with bindDouble, and both read methods read it back with getDouble,
        // so the write and read sides agree on a floating-point value.
        statement.bindDouble(26, entity.getVenueType());
        final int _tmp_8 = entity.getVoicebot() ? 1 : 0;
        statement.bindLong(27, _tmp_8);
        final int _tmp_9 = entity.getRestructure() ? 1 : 0;
        statement.bindLong(28, _tmp_9);
        // A null LocationGuid is bound as SQL NULL so that the read methods' isNull check can turn
        // it back into a Java null.
        if (entity.getLocationGuid() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getLocationGuid());
        }
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and gives the same statement object to one
    // caller at a time between acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the table but keeps its schema.
        final String _query = "DELETE FROM VenueEntity";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. Either every venue is inserted or replaced, or, if
   * any bind or insert throws, endTransaction runs without a success mark and every row from this
   * call is rolled back. An empty list commits a transaction that changes nothing.
   */
  @Override
  public Object insertAll(final List<VenueEntity> quotes,
      final Continuation<? super Unit> $completion) {
    // Passing true marks the work as transactional, so Room runs the callable on its transaction
    // dispatcher and the caller suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction must come before the loop of inserts so that all rows commit or roll
        // back together rather than one at a time.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVenueEntity.insert(quotes);
          // Marking success before endTransaction is what makes the inserts commit; if an
          // exception skips this line, the finally block rolls them back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both the normal and the exception path, so the transaction is never left open
          // on the database.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes every venue row in one transaction and suspends until the delete has committed or
   * failed.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the shared slot even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows that executeUpdateDelete returns is ignored; on an empty
            // table the delete affects zero rows and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Ending the transaction before release, which is in the outer finally, means the
            // statement is handed back only after the commit or rollback is complete.
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Loads every venue in the table. With no ORDER BY, the list comes back in whatever order SQLite
   * returns the rows.
   */
  @Override
  public Object getAll(final Continuation<? super List<VenueEntity>> $completion) {
    final String _sql = "SELECT * FROM VenueEntity";
    // Takes a pooled query object sized for zero bind arguments; it is released in the finally
    // block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false marks this as a plain read outside a transaction; the cancellation signal lets
    // a cancelled coroutine abort the query while it is running.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VenueEntity>>() {
      @Override
      public List<VenueEntity> call() throws Exception {
        // Opens the cursor on the worker thread. The finally block below closes it and then
        // releases the pooled query, on both success and failure.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop.
          // getColumnIndexOrThrow throws if the table lacks any expected column, so a schema
          // mismatch fails at once instead of producing wrong values.
          final int _cursorIndexOfDriveId = CursorUtil.getColumnIndexOrThrow(_cursor, "DriveId");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "Available");
          final int _cursorIndexOfButtonApp = CursorUtil.getColumnIndexOrThrow(_cursor, "ButtonApp");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
          final int _cursorIndexOfCloseAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CloseAt");
          final int _cursorIndexOfCodigoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "CodigoMoneda");
          final int _cursorIndexOfDriveName = CursorUtil.getColumnIndexOrThrow(_cursor, "DriveName");
          final int _cursorIndexOfFourSquareId = CursorUtil.getColumnIndexOrThrow(_cursor, "FourSquareId");
          final int _cursorIndexOfHomeService = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeService");
          final int _cursorIndexOfIdPais = CursorUtil.getColumnIndexOrThrow(_cursor, "IdPais");
          final int _cursorIndexOfLaneApp = CursorUtil.getColumnIndexOrThrow(_cursor, "LaneApp");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
          final int _cursorIndexOfMondayToFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "MondayToFriday");
          final int _cursorIndexOfPerimeterDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "PerimeterDistanceMeters");
          final int _cursorIndexOfPlanQuarevio = CursorUtil.getColumnIndexOrThrow(_cursor, "PlanQuarevio");
          final int _cursorIndexOfPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "Private");
          final int _cursorIndexOfSalesOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesOnline");
          final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "Saturday");
          final int _cursorIndexOfShareLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ShareLocation");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
          final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "Sunday");
          final int _cursorIndexOfVenueAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueAddress");
          final int _cursorIndexOfVenueIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueIcon");
          final int _cursorIndexOfVenueImage = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueImage");
          final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueType");
          final int _cursorIndexOfVoicebot = CursorUtil.getColumnIndexOrThrow(_cursor, "Voicebot");
          final int _cursorIndexOfRestructure = CursorUtil.getColumnIndexOrThrow(_cursor, "Restructure");
          final int _cursorIndexOfLocationGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationGuid");
          // The list is sized to the row count up front, so an empty table gives an empty list,
          // never null.
          final List<VenueEntity> _result = new ArrayList<VenueEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // does not run at all when there are no rows.
          while (_cursor.moveToNext()) {
            final VenueEntity _item;
            final int _tmpDriveId;
            _tmpDriveId = _cursor.getInt(_cursorIndexOfDriveId);
            final boolean _tmpAvailable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvailable);
            // Any nonzero stored value reads as true: 1 maps to true and 0 to false, which matches
            // how bind writes the ten flag columns.
            _tmpAvailable = _tmp != 0;
            final boolean _tmpButtonApp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfButtonApp);
            _tmpButtonApp = _tmp_1 != 0;
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpCloseAt;
            _tmpCloseAt = _cursor.getString(_cursorIndexOfCloseAt);
            final String _tmpCodigoMoneda;
            _tmpCodigoMoneda = _cursor.getString(_cursorIndexOfCodigoMoneda);
            final String _tmpDriveName;
            _tmpDriveName = _cursor.getString(_cursorIndexOfDriveName);
            final String _tmpFourSquareId;
            _tmpFourSquareId = _cursor.getString(_cursorIndexOfFourSquareId);
            final boolean _tmpHomeService;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHomeService);
            _tmpHomeService = _tmp_2 != 0;
            final int _tmpIdPais;
            _tmpIdPais = _cursor.getInt(_cursorIndexOfIdPais);
            final boolean _tmpLaneApp;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLaneApp);
            _tmpLaneApp = _tmp_3 != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpMondayToFriday;
            _tmpMondayToFriday = _cursor.getString(_cursorIndexOfMondayToFriday);
            final double _tmpPerimeterDistanceMeters;
            _tmpPerimeterDistanceMeters = _cursor.getDouble(_cursorIndexOfPerimeterDistanceMeters);
            final boolean _tmpPlanQuarevio;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPlanQuarevio);
            _tmpPlanQuarevio = _tmp_4 != 0;
            final boolean _tmpPrivate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPrivate);
            _tmpPrivate = _tmp_5 != 0;
            final boolean _tmpSalesOnline;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSalesOnline);
            _tmpSalesOnline = _tmp_6 != 0;
            final String _tmpSaturday;
            _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
            final boolean _tmpShareLocation;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfShareLocation);
            _tmpShareLocation = _tmp_7 != 0;
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpSunday;
            _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
            final String _tmpVenueAddress;
            _tmpVenueAddress = _cursor.getString(_cursorIndexOfVenueAddress);
            final String _tmpVenueIcon;
            _tmpVenueIcon = _cursor.getString(_cursorIndexOfVenueIcon);
            final String _tmpVenueImage;
            _tmpVenueImage = _cursor.getString(_cursorIndexOfVenueImage);
            final double _tmpVenueType;
            _tmpVenueType = _cursor.getDouble(_cursorIndexOfVenueType);
            final boolean _tmpVoicebot;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfVoicebot);
            _tmpVoicebot = _tmp_8 != 0;
            final boolean _tmpRestructure;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfRestructure);
            _tmpRestructure = _tmp_9 != 0;
            final String _tmpLocationGuid;
            // LocationGuid is the only column checked with isNull; a stored NULL becomes a Java
            // null, the same value that bind turns into SQL NULL on insert.
            if (_cursor.isNull(_cursorIndexOfLocationGuid)) {
              _tmpLocationGuid = null;
            } else {
              _tmpLocationGuid = _cursor.getString(_cursorIndexOfLocationGuid);
            }
            // The constructor arguments follow the insert column order. Adding or moving a column
            // means updating the column list, bind, both read methods and this call together.
            _item = new VenueEntity(_tmpDriveId,_tmpAvailable,_tmpButtonApp,_tmpCity,_tmpCloseAt,_tmpCodigoMoneda,_tmpDriveName,_tmpFourSquareId,_tmpHomeService,_tmpIdPais,_tmpLaneApp,_tmpLatitude,_tmpLongitude,_tmpMondayToFriday,_tmpPerimeterDistanceMeters,_tmpPlanQuarevio,_tmpPrivate,_tmpSalesOnline,_tmpSaturday,_tmpShareLocation,_tmpState,_tmpSunday,_tmpVenueAddress,_tmpVenueIcon,_tmpVenueImage,_tmpVenueType,_tmpVoicebot,_tmpRestructure,_tmpLocationGuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released; both steps also run when
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up a venue by DriveId and suspends until the row has been read; if no row matches, the
   * result is null.
   */
  @Override
  public Object getVenueById(final int venueId, final Continuation<? super VenueEntity> $completion) {
    final String _sql = "SELECT * FROM VenueEntity WHERE DriveId = ? ";
    // Takes a pooled query with one bind slot for the DriveId placeholder; argument indexes in
    // SQLite start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding, so venueId 42 is bound as 42L and matches a
    // stored integer 42.
    _statement.bindLong(_argIndex, venueId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Like getAll, this is a non-transactional read that passes a cancellation signal so a
    // cancelled caller stops the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VenueEntity>() {
      @Override
      public VenueEntity call() throws Exception {
        // Opens the cursor inside the callable so the query runs on Room's query thread rather
        // than the caller's.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolves the same 29 column names as getAll. Any missing column throws before a row is
          // read.
          final int _cursorIndexOfDriveId = CursorUtil.getColumnIndexOrThrow(_cursor, "DriveId");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "Available");
          final int _cursorIndexOfButtonApp = CursorUtil.getColumnIndexOrThrow(_cursor, "ButtonApp");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
          final int _cursorIndexOfCloseAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CloseAt");
          final int _cursorIndexOfCodigoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "CodigoMoneda");
          final int _cursorIndexOfDriveName = CursorUtil.getColumnIndexOrThrow(_cursor, "DriveName");
          final int _cursorIndexOfFourSquareId = CursorUtil.getColumnIndexOrThrow(_cursor, "FourSquareId");
          final int _cursorIndexOfHomeService = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeService");
          final int _cursorIndexOfIdPais = CursorUtil.getColumnIndexOrThrow(_cursor, "IdPais");
          final int _cursorIndexOfLaneApp = CursorUtil.getColumnIndexOrThrow(_cursor, "LaneApp");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
          final int _cursorIndexOfMondayToFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "MondayToFriday");
          final int _cursorIndexOfPerimeterDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "PerimeterDistanceMeters");
          final int _cursorIndexOfPlanQuarevio = CursorUtil.getColumnIndexOrThrow(_cursor, "PlanQuarevio");
          final int _cursorIndexOfPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "Private");
          final int _cursorIndexOfSalesOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesOnline");
          final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "Saturday");
          final int _cursorIndexOfShareLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ShareLocation");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
          final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "Sunday");
          final int _cursorIndexOfVenueAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueAddress");
          final int _cursorIndexOfVenueIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueIcon");
          final int _cursorIndexOfVenueImage = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueImage");
          final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueType");
          final int _cursorIndexOfVoicebot = CursorUtil.getColumnIndexOrThrow(_cursor, "Voicebot");
          final int _cursorIndexOfRestructure = CursorUtil.getColumnIndexOrThrow(_cursor, "Restructure");
          final int _cursorIndexOfLocationGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationGuid");
          final VenueEntity _result;
          // Only the first row is mapped. If several rows shared a DriveId, the rest would be
          // ignored, and which one comes first is up to SQLite.
          if (_cursor.moveToFirst()) {
            final int _tmpDriveId;
            _tmpDriveId = _cursor.getInt(_cursorIndexOfDriveId);
            final boolean _tmpAvailable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpAvailable = _tmp != 0;
            final boolean _tmpButtonApp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfButtonApp);
            _tmpButtonApp = _tmp_1 != 0;
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpCloseAt;
            _tmpCloseAt = _cursor.getString(_cursorIndexOfCloseAt);
            final String _tmpCodigoMoneda;
            _tmpCodigoMoneda = _cursor.getString(_cursorIndexOfCodigoMoneda);
            final String _tmpDriveName;
            _tmpDriveName = _cursor.getString(_cursorIndexOfDriveName);
            final String _tmpFourSquareId;
            _tmpFourSquareId = _cursor.getString(_cursorIndexOfFourSquareId);
            final boolean _tmpHomeService;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHomeService);
            _tmpHomeService = _tmp_2 != 0;
            final int _tmpIdPais;
            _tmpIdPais = _cursor.getInt(_cursorIndexOfIdPais);
            final boolean _tmpLaneApp;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLaneApp);
            _tmpLaneApp = _tmp_3 != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpMondayToFriday;
            _tmpMondayToFriday = _cursor.getString(_cursorIndexOfMondayToFriday);
            final double _tmpPerimeterDistanceMeters;
            _tmpPerimeterDistanceMeters = _cursor.getDouble(_cursorIndexOfPerimeterDistanceMeters);
            final boolean _tmpPlanQuarevio;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPlanQuarevio);
            _tmpPlanQuarevio = _tmp_4 != 0;
            final boolean _tmpPrivate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPrivate);
            _tmpPrivate = _tmp_5 != 0;
            final boolean _tmpSalesOnline;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSalesOnline);
            _tmpSalesOnline = _tmp_6 != 0;
            final String _tmpSaturday;
            _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
            final boolean _tmpShareLocation;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfShareLocation);
            _tmpShareLocation = _tmp_7 != 0;
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpSunday;
            _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
            final String _tmpVenueAddress;
            _tmpVenueAddress = _cursor.getString(_cursorIndexOfVenueAddress);
            final String _tmpVenueIcon;
            _tmpVenueIcon = _cursor.getString(_cursorIndexOfVenueIcon);
            final String _tmpVenueImage;
            _tmpVenueImage = _cursor.getString(_cursorIndexOfVenueImage);
            final double _tmpVenueType;
            _tmpVenueType = _cursor.getDouble(_cursorIndexOfVenueType);
            final boolean _tmpVoicebot;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfVoicebot);
            _tmpVoicebot = _tmp_8 != 0;
            final boolean _tmpRestructure;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfRestructure);
            _tmpRestructure = _tmp_9 != 0;
            final String _tmpLocationGuid;
            if (_cursor.isNull(_cursorIndexOfLocationGuid)) {
              _tmpLocationGuid = null;
            } else {
              _tmpLocationGuid = _cursor.getString(_cursorIndexOfLocationGuid);
            }
            _result = new VenueEntity(_tmpDriveId,_tmpAvailable,_tmpButtonApp,_tmpCity,_tmpCloseAt,_tmpCodigoMoneda,_tmpDriveName,_tmpFourSquareId,_tmpHomeService,_tmpIdPais,_tmpLaneApp,_tmpLatitude,_tmpLongitude,_tmpMondayToFriday,_tmpPerimeterDistanceMeters,_tmpPlanQuarevio,_tmpPrivate,_tmpSalesOnline,_tmpSaturday,_tmpShareLocation,_tmpState,_tmpSunday,_tmpVenueAddress,_tmpVenueIcon,_tmpVenueImage,_tmpVenueType,_tmpVoicebot,_tmpRestructure,_tmpLocationGuid);
          } else {
            // An empty cursor gives a null result, so a caller asking for an unknown id, for
            // example 0, gets null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the query object to Room's pool, so the bound DriveId must not be
          // used after this point.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Lists the type converters this DAO relies on. The list is empty because every column maps
   * directly to an int, double, integer-stored boolean or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
