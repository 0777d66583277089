/*
 * Saves, replaces and loads venue status records in the VenueStatusEntity table through Room,
 * mapping 27 nullable entity fields to columns by position. The constructor builds the write
 * helpers once over a single RoomDatabase: an insert-or-replace adapter for lists, a shared
 * delete-all statement, and an upsert adapter that pairs a plain insert with an update keyed on
 * driveId. Each of the four DAO methods passes a Callable and a Continuation to
 * CoroutinesRoom.execute. Writes run inside an explicit begin, mark-successful, end transaction.
 * The read walks a cursor and rebuilds one entity per row. Booleans are stored as 0/1 integers,
 * and NULL is kept as null when writing and when reading.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quarevio.app.data.menu_nav.entity.VenueStatusEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the VenueStatusDao interface on top of Room. It holds no mutable state of its own, so
 * every call depends only on the database and on the pre-built adapters and statement created in
 * the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VenueStatusDao_Impl implements VenueStatusDao {
  // The database that every adapter, the shared statement, the transactions and the read query run
  // against. It is injected once and never replaced.
  private final RoomDatabase __db;

  // Writes whole lists with INSERT OR REPLACE. A row that collides on a unique key is replaced
  // rather than making the batch fail.
  private final EntityInsertionAdapter<VenueStatusEntity> __insertionAdapterOfVenueStatusEntity;

  // A reusable compiled DELETE without a WHERE clause. Callers must acquire it and release it
  // around each use so the one compiled statement can be shared.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Combines a plain insert with an update by driveId, so one entity can be written whether or not
  // its row already exists.
  private final EntityUpsertionAdapter<VenueStatusEntity> __upsertionAdapterOfVenueStatusEntity;

  // Builds all write helpers up front so each DAO call only binds values and executes. The three
  // bind methods and the three SQL column lists must stay in the same column order.
  public VenueStatusDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter used by insertAll. Room compiles the SQL from createQuery and calls bind
    // once per entity before each execution.
    this.__insertionAdapterOfVenueStatusEntity = new EntityInsertionAdapter<VenueStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders are numbered 1 to 27 in the order the columns are listed here. A column
        // added or moved here must get the same position in bind and in the read loop. On a key
        // conflict, SQLite's OR REPLACE deletes the old row and inserts the new one, so fields
        // bound as NULL wipe earlier values.
        return "INSERT OR REPLACE INTO `VenueStatusEntity` (`driveId`,`available`,`buttonApp`,`city`,`closeAt`,`codigoMoneda`,`driveName`,`fourSquareId`,`homeService`,`idPais`,`laneApp`,`latitude`,`longitude`,`mondayToFriday`,`perimeterDistanceMeters`,`planQuarevio`,`privateh`,`salesOnline`,`saturday`,`shareLocation`,`state`,`sunday`,`venueAddress`,`venueIcon`,`venueImage`,`venueType`,`voicebot`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 27 placeholders from the entity's getters. Each field is checked for null first,
      // because the bindX calls take primitives and would fail to unbox a null wrapper.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VenueStatusEntity entity) {
        // driveId is bound as a long in position 1, or as SQL NULL when the getter returns null.
        if (entity.getDriveId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getDriveId());
        }
        // Nullable Booleans go through a temporary Integer: true becomes 1, false becomes 0 and
        // null stays null. For example, getAvailable() returning true gives bindLong(2, 1), and
        // returning null gives bindNull(2). The same pattern repeats for every Boolean column
        // below.
        final Integer _tmp;
        if (entity.getAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getButtonApp() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getButtonApp() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        // Text columns are bound directly with bindString. Null is handled the same way as for the
        // numeric columns.
        if (entity.getCity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCity());
        }
        if (entity.getCloseAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCloseAt());
        }
        if (entity.getCodigoMoneda() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCodigoMoneda());
        }
        if (entity.getDriveName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDriveName());
        }
        if (entity.getFourSquareId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFourSquareId());
        }
        final Integer _tmp_2;
        if (entity.getHomeService() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getHomeService() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        // idPais is an integer column bound as a long, like driveId.
        if (entity.getIdPais() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getIdPais());
        }
        final Integer _tmp_3;
        if (entity.getLaneApp() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getLaneApp() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        // Latitude, longitude and perimeterDistanceMeters are bound as REAL values with
        // bindDouble.
        if (entity.getLatitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getLongitude());
        }
        if (entity.getMondayToFriday() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMondayToFriday());
        }
        if (entity.getPerimeterDistanceMeters() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getPerimeterDistanceMeters());
        }
        final Integer _tmp_4;
        if (entity.getPlanQuarevio() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getPlanQuarevio() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getPrivateh() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getPrivateh() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getSalesOnline() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getSalesOnline() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_6);
        }
        if (entity.getSaturday() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSaturday());
        }
        final Integer _tmp_7;
        if (entity.getShareLocation() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getShareLocation() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_7);
        }
        if (entity.getState() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getState());
        }
        if (entity.getSunday() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSunday());
        }
        if (entity.getVenueAddress() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getVenueAddress());
        }
        if (entity.getVenueIcon() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getVenueIcon());
        }
        if (entity.getVenueImage() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getVenueImage());
        }
        // venueType is bound with bindDouble, the same as the coordinates, and the read loop reads
        // it back with getDouble into a Double.
        if (entity.getVenueType() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getVenueType());
        }
        final Integer _tmp_8;
        if (entity.getVoicebot() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getVoicebot() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(27);
        } else {
          // The last placeholder, 27, is voicebot, which matches the final column in the INSERT
          // list.
          statement.bindLong(27, _tmp_8);
        }
      }
    };
    // The shared statement compiles its SQL once and reuses it across calls. Acquire and release
    // in deleteAll bracket each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM VenueStatusEntity";
        return _query;
      }
    };
    // Room's upsertion adapter first tries the insert adapter given here. When that insert fails
    // on a unique constraint, it runs the update adapter for the same entity instead. This only
    // turns into an update if driveId, or another unique column, collides.
    this.__upsertionAdapterOfVenueStatusEntity = new EntityUpsertionAdapter<VenueStatusEntity>(new EntityInsertionAdapter<VenueStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike the list insert, this statement has no OR REPLACE, so a conflict raises an error.
        // The upsertion adapter catches that error to switch to the update path.
        return "INSERT INTO `VenueStatusEntity` (`driveId`,`available`,`buttonApp`,`city`,`closeAt`,`codigoMoneda`,`driveName`,`fourSquareId`,`homeService`,`idPais`,`laneApp`,`latitude`,`longitude`,`mondayToFriday`,`perimeterDistanceMeters`,`planQuarevio`,`privateh`,`salesOnline`,`saturday`,`shareLocation`,`state`,`sunday`,`venueAddress`,`venueIcon`,`venueImage`,`venueType`,`voicebot`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the same 27 positions in the same order as the list insert adapter. The two methods
      // must be changed together if a column changes.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VenueStatusEntity entity) {
        if (entity.getDriveId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getDriveId());
        }
        final Integer _tmp;
        if (entity.getAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getButtonApp() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getButtonApp() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (entity.getCity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCity());
        }
        if (entity.getCloseAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCloseAt());
        }
        if (entity.getCodigoMoneda() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCodigoMoneda());
        }
        if (entity.getDriveName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDriveName());
        }
        if (entity.getFourSquareId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFourSquareId());
        }
        final Integer _tmp_2;
        if (entity.getHomeService() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getHomeService() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        if (entity.getIdPais() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getIdPais());
        }
        final Integer _tmp_3;
        if (entity.getLaneApp() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getLaneApp() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getLongitude());
        }
        if (entity.getMondayToFriday() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMondayToFriday());
        }
        if (entity.getPerimeterDistanceMeters() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getPerimeterDistanceMeters());
        }
        final Integer _tmp_4;
        if (entity.getPlanQuarevio() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getPlanQuarevio() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getPrivateh() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getPrivateh() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getSalesOnline() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getSalesOnline() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_6);
        }
        if (entity.getSaturday() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSaturday());
        }
        final Integer _tmp_7;
        if (entity.getShareLocation() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getShareLocation() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_7);
        }
        if (entity.getState() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getState());
        }
        if (entity.getSunday() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSunday());
        }
        if (entity.getVenueAddress() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getVenueAddress());
        }
        if (entity.getVenueIcon() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getVenueIcon());
        }
        if (entity.getVenueImage() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getVenueImage());
        }
        if (entity.getVenueType() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getVenueType());
        }
        final Integer _tmp_8;
        if (entity.getVoicebot() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getVoicebot() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_8);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<VenueStatusEntity>(__db) {
      // Update half of the upsert. It runs only after the insert has failed on a conflict.
      @Override
      @NonNull
      protected String createQuery() {
        // The SET clause rewrites all 27 columns, and the trailing WHERE adds a 28th placeholder
        // for the key. Columns bound as NULL in the entity therefore clear the stored values
        // instead of keeping them.
        return "UPDATE `VenueStatusEntity` SET `driveId` = ?,`available` = ?,`buttonApp` = ?,`city` = ?,`closeAt` = ?,`codigoMoneda` = ?,`driveName` = ?,`fourSquareId` = ?,`homeService` = ?,`idPais` = ?,`laneApp` = ?,`latitude` = ?,`longitude` = ?,`mondayToFriday` = ?,`perimeterDistanceMeters` = ?,`planQuarevio` = ?,`privateh` = ?,`salesOnline` = ?,`saturday` = ?,`shareLocation` = ?,`state` = ?,`sunday` = ?,`venueAddress` = ?,`venueIcon` = ?,`venueImage` = ?,`venueType` = ?,`voicebot` = ? WHERE `driveId` = ?";
      }

      // Positions 1 to 27 are bound exactly as in the insert, and position 28 supplies the WHERE
      // key.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VenueStatusEntity entity) {
        if (entity.getDriveId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getDriveId());
        }
        final Integer _tmp;
        if (entity.getAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getButtonApp() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getButtonApp() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (entity.getCity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCity());
        }
        if (entity.getCloseAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCloseAt());
        }
        if (entity.getCodigoMoneda() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCodigoMoneda());
        }
        if (entity.getDriveName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDriveName());
        }
        if (entity.getFourSquareId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFourSquareId());
        }
        final Integer _tmp_2;
        if (entity.getHomeService() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getHomeService() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        if (entity.getIdPais() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getIdPais());
        }
        final Integer _tmp_3;
        if (entity.getLaneApp() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getLaneApp() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getLongitude());
        }
        if (entity.getMondayToFriday() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMondayToFriday());
        }
        if (entity.getPerimeterDistanceMeters() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getPerimeterDistanceMeters());
        }
        final Integer _tmp_4;
        if (entity.getPlanQuarevio() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getPlanQuarevio() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getPrivateh() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getPrivateh() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getSalesOnline() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getSalesOnline() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_6);
        }
        if (entity.getSaturday() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSaturday());
        }
        final Integer _tmp_7;
        if (entity.getShareLocation() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getShareLocation() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_7);
        }
        if (entity.getState() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getState());
        }
        if (entity.getSunday() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSunday());
        }
        if (entity.getVenueAddress() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getVenueAddress());
        }
        if (entity.getVenueIcon() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getVenueIcon());
        }
        if (entity.getVenueImage() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getVenueImage());
        }
        if (entity.getVenueType() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getVenueType());
        }
        final Integer _tmp_8;
        if (entity.getVoicebot() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getVoicebot() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_8);
        }
        // driveId is bound a second time for the WHERE clause. For an entity with driveId 42,
        // positions 1 and 28 both hold 42, so the row with key 42 is updated and keeps 42 as its
        // key. With a null driveId, WHERE driveId = NULL matches no row, because SQL comparisons
        // with NULL are never true.
        if (entity.getDriveId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getDriveId());
        }
      }
    });
  }

  // Suspending bulk write. It returns Unit through the continuation once every entity in the list
  // has been written, or surfaces the exception if any single insert fails.
  @Override
  public Object insertAll(final List<VenueStatusEntity> venuesStatus,
      final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom.execute that the Callable performs a transactional write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the list all-or-nothing: if one row's insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // written in this call.
        __db.beginTransaction();
        try {
          // The insert adapter binds and executes once per element. An empty list executes nothing
          // and commits an empty transaction.
          __insertionAdapterOfVenueStatusEntity.insert(venuesStatus);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs in finally so the transaction is always closed. It commits only if
          // setTransactionSuccessful was reached, and otherwise rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending clear of the whole table. It uses the shared DELETE statement instead of compiling
  // new SQL on each call.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. It must be paired with the release in
        // the outer finally below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // The transaction is opened inside the acquire block, so the nesting order is acquire,
          // begin, execute, end, release. Both resources are closed even when the delete throws.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, which is ignored here. An
            // already empty table simply deletes zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outermost finally returns the statement for reuse even if beginning
          // or ending the transaction failed.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes a single entity by insert-or-update, inside its own transaction. Despite the plural
  // name, it takes one VenueStatusEntity, not a list.
  @Override
  public Object upsertAll(final VenueStatusEntity venueStatus,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // This is one call on the upsertion adapter. If both the insert and the fallback update
          // fail, the exception escapes, setTransactionSuccessful is skipped and the transaction
          // rolls back.
          __upsertionAdapterOfVenueStatusEntity.upsert(venueStatus);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending read of every stored row. The result is a new list filled from the cursor, and it
  // is empty when the table has no rows.
  @Override
  public Object getVenuesStatus(final Continuation<? super List<VenueStatusEntity>> $completion) {
    // Selects all columns, so the read loop relies on looking up each column by name rather than
    // by position.
    final String _sql = "SELECT * FROM VenueStatusEntity";
    // A pooled query object with zero bound arguments, since the SQL has no placeholders. It is
    // handed back to the pool by the release call in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom.execute, which ties it to the cancellation of the
    // calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs without a transaction, unlike the three write methods.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VenueStatusEntity>>() {
      @Override
      @NonNull
      public List<VenueStatusEntity> call() throws Exception {
        // DBUtil.query runs the SELECT. The false argument asks for no copy of the cursor into
        // memory, so rows are read straight from the open cursor, and null is passed in place of a
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once by name before the loop, not per row.
          // getColumnIndexOrThrow fails immediately if the table is missing any expected column,
          // instead of reading the wrong data.
          final int _cursorIndexOfDriveId = CursorUtil.getColumnIndexOrThrow(_cursor, "driveId");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfButtonApp = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonApp");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCloseAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closeAt");
          final int _cursorIndexOfCodigoMoneda = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoMoneda");
          final int _cursorIndexOfDriveName = CursorUtil.getColumnIndexOrThrow(_cursor, "driveName");
          final int _cursorIndexOfFourSquareId = CursorUtil.getColumnIndexOrThrow(_cursor, "fourSquareId");
          final int _cursorIndexOfHomeService = CursorUtil.getColumnIndexOrThrow(_cursor, "homeService");
          final int _cursorIndexOfIdPais = CursorUtil.getColumnIndexOrThrow(_cursor, "idPais");
          final int _cursorIndexOfLaneApp = CursorUtil.getColumnIndexOrThrow(_cursor, "laneApp");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfMondayToFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "mondayToFriday");
          final int _cursorIndexOfPerimeterDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "perimeterDistanceMeters");
          final int _cursorIndexOfPlanQuarevio = CursorUtil.getColumnIndexOrThrow(_cursor, "planQuarevio");
          final int _cursorIndexOfPrivateh = CursorUtil.getColumnIndexOrThrow(_cursor, "privateh");
          final int _cursorIndexOfSalesOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "salesOnline");
          final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
          final int _cursorIndexOfShareLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLocation");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
          final int _cursorIndexOfVenueAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venueAddress");
          final int _cursorIndexOfVenueIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "venueIcon");
          final int _cursorIndexOfVenueImage = CursorUtil.getColumnIndexOrThrow(_cursor, "venueImage");
          final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "venueType");
          final int _cursorIndexOfVoicebot = CursorUtil.getColumnIndexOrThrow(_cursor, "voicebot");
          // The list is presized to the cursor's row count so it never has to grow while rows are
          // added.
          final List<VenueStatusEntity> _result = new ArrayList<VenueStatusEntity>(_cursor.getCount());
          // moveToNext starts before the first row and returns false past the last one, so each
          // row is visited exactly once and an empty result skips the loop.
          while (_cursor.moveToNext()) {
            final Integer _tmpDriveId;
            // Every column is checked with isNull before reading, because getInt and getDouble
            // return 0 for NULL and would hide a missing value.
            if (_cursor.isNull(_cursorIndexOfDriveId)) {
              _tmpDriveId = null;
            } else {
              _tmpDriveId = _cursor.getInt(_cursorIndexOfDriveId);
            }
            final Boolean _tmpAvailable;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAvailable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAvailable);
            }
            // Integers are converted back to Booleans: NULL becomes null, 0 becomes false and any
            // other value becomes true. For example, a stored 1 gives true, and a stored 5 would
            // also give true.
            _tmpAvailable = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpButtonApp;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfButtonApp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfButtonApp);
            }
            _tmpButtonApp = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCloseAt;
            if (_cursor.isNull(_cursorIndexOfCloseAt)) {
              _tmpCloseAt = null;
            } else {
              _tmpCloseAt = _cursor.getString(_cursorIndexOfCloseAt);
            }
            final String _tmpCodigoMoneda;
            if (_cursor.isNull(_cursorIndexOfCodigoMoneda)) {
              _tmpCodigoMoneda = null;
            } else {
              _tmpCodigoMoneda = _cursor.getString(_cursorIndexOfCodigoMoneda);
            }
            final String _tmpDriveName;
            if (_cursor.isNull(_cursorIndexOfDriveName)) {
              _tmpDriveName = null;
            } else {
              _tmpDriveName = _cursor.getString(_cursorIndexOfDriveName);
            }
            final String _tmpFourSquareId;
            if (_cursor.isNull(_cursorIndexOfFourSquareId)) {
              _tmpFourSquareId = null;
            } else {
              _tmpFourSquareId = _cursor.getString(_cursorIndexOfFourSquareId);
            }
            final Boolean _tmpHomeService;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHomeService)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHomeService);
            }
            _tmpHomeService = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpIdPais;
            if (_cursor.isNull(_cursorIndexOfIdPais)) {
              _tmpIdPais = null;
            } else {
              _tmpIdPais = _cursor.getInt(_cursorIndexOfIdPais);
            }
            final Boolean _tmpLaneApp;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLaneApp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLaneApp);
            }
            _tmpLaneApp = _tmp_3 == null ? null : _tmp_3 != 0;
            // The REAL columns are read with getDouble into nullable Double wrappers, which
            // mirrors the bindDouble calls on the write side.
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpMondayToFriday;
            if (_cursor.isNull(_cursorIndexOfMondayToFriday)) {
              _tmpMondayToFriday = null;
            } else {
              _tmpMondayToFriday = _cursor.getString(_cursorIndexOfMondayToFriday);
            }
            final Double _tmpPerimeterDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfPerimeterDistanceMeters)) {
              _tmpPerimeterDistanceMeters = null;
            } else {
              _tmpPerimeterDistanceMeters = _cursor.getDouble(_cursorIndexOfPerimeterDistanceMeters);
            }
            final Boolean _tmpPlanQuarevio;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPlanQuarevio)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfPlanQuarevio);
            }
            _tmpPlanQuarevio = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpPrivateh;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPrivateh)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfPrivateh);
            }
            _tmpPrivateh = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpSalesOnline;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSalesOnline)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSalesOnline);
            }
            _tmpSalesOnline = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpSaturday;
            if (_cursor.isNull(_cursorIndexOfSaturday)) {
              _tmpSaturday = null;
            } else {
              _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
            }
            final Boolean _tmpShareLocation;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfShareLocation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfShareLocation);
            }
            _tmpShareLocation = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpSunday;
            if (_cursor.isNull(_cursorIndexOfSunday)) {
              _tmpSunday = null;
            } else {
              _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
            }
            final String _tmpVenueAddress;
            if (_cursor.isNull(_cursorIndexOfVenueAddress)) {
              _tmpVenueAddress = null;
            } else {
              _tmpVenueAddress = _cursor.getString(_cursorIndexOfVenueAddress);
            }
            final String _tmpVenueIcon;
            if (_cursor.isNull(_cursorIndexOfVenueIcon)) {
              _tmpVenueIcon = null;
            } else {
              _tmpVenueIcon = _cursor.getString(_cursorIndexOfVenueIcon);
            }
            final String _tmpVenueImage;
            if (_cursor.isNull(_cursorIndexOfVenueImage)) {
              _tmpVenueImage = null;
            } else {
              _tmpVenueImage = _cursor.getString(_cursorIndexOfVenueImage);
            }
            // venueType is read as a Double, matching how the write side bound it with bindDouble.
            final Double _tmpVenueType;
            if (_cursor.isNull(_cursorIndexOfVenueType)) {
              _tmpVenueType = null;
            } else {
              _tmpVenueType = _cursor.getDouble(_cursorIndexOfVenueType);
            }
            final Boolean _tmpVoicebot;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfVoicebot)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfVoicebot);
            }
            _tmpVoicebot = _tmp_8 == null ? null : _tmp_8 != 0;
            // Arguments are passed to the entity constructor by position, in the same column order
            // as the INSERT list. Reordering the constructor parameters would silently swap fields
            // of matching types.
            _result.add(new VenueStatusEntity(_tmpDriveId,_tmpAvailable,_tmpButtonApp,_tmpCity,_tmpCloseAt,_tmpCodigoMoneda,_tmpDriveName,_tmpFourSquareId,_tmpHomeService,_tmpIdPais,_tmpLaneApp,_tmpLatitude,_tmpLongitude,_tmpMondayToFriday,_tmpPerimeterDistanceMeters,_tmpPlanQuarevio,_tmpPrivateh,_tmpSalesOnline,_tmpSaturday,_tmpShareLocation,_tmpState,_tmpSunday,_tmpVenueAddress,_tmpVenueIcon,_tmpVenueImage,_tmpVenueType,_tmpVoicebot));
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, on both the normal path and
          // the exception path.
          _cursor.close();
          // Returning the RoomSQLiteQuery to Room's pool here lets later reads reuse it. It must
          // not be touched after this call.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports the type converters this DAO needs. Every field is handled with built-in SQLite types,
  // Strings, numbers and Booleans as 0/1, so none are required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The empty list tells Room that no converter classes have to be supplied for this DAO.
    return Collections.emptyList();
  }
}
