/*
 * Stores and reads VenueDriveEntity rows in the VenueDriveEntity table of a Room database, behind
 * the VenueDriveDao interface. The constructor builds three write helpers once over the shared
 * RoomDatabase: a replacing insert used for lists, a delete-everything statement, and an upsert
 * that tries a plain insert and falls back to an update keyed by driveId. Each public method is a
 * Kotlin suspend call that hands a Callable to CoroutinesRoom.execute. Writes wrap their work in a
 * transaction, and the two reads rebuild each cursor row into a VenueDriveEntity field by field.
 * Nullable flags travel as 1, 0 or NULL, and the 29 columns must keep the same order in every
 * statement, binder and constructor call.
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

import com.quarevio.app.data.menu_nav.entity.VenueDriveEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An instance is tied to one database. Every adapter and the shared statement are created in the
 * constructor and reused by each later call, so the methods hold no per-call state beyond their
 * local cursor and query objects.
 */
public final class VenueDriveDao_Impl implements VenueDriveDao {
  /**
   * This database runs every adapter, statement and query here. The write methods also call
   * beginTransaction, setTransactionSuccessful and endTransaction on it directly.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE. A row that clashes with an existing key or unique value deletes
   * the old row and stores the new one instead of failing the batch. Only insertAll uses this
   * adapter.
   */
  private final EntityInsertionAdapter<VenueDriveEntity> __insertionAdapterOfVenueDriveEntity;

  /**
   * A single reusable DELETE statement. Each acquire must be paired with a release, which
   * deleteAll does in its outer finally block so the statement is returned even when the delete
   * throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only upsertAll uses this adapter. It runs a plain INSERT first and, when that hits a
   * unique-key conflict, an UPDATE ... WHERE driveId = ?. An existing row is therefore changed in
   * place rather than deleted and re-inserted, as the REPLACE adapter would do.
   */
  private final EntityUpsertionAdapter<VenueDriveEntity> __upsertionAdapterOfVenueDriveEntity;

  /**
   * Only wires up the helpers. Nothing touches the database until a method runs, because each
   * helper compiles its SQL when its statement is first acquired.
   */
  public VenueDriveDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVenueDriveEntity = new EntityInsertionAdapter<VenueDriveEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // These 29 column names fix the placeholder positions used by bind below: position 1 is
        // driveId and position 29 is locationId. Adding, removing or moving a column means
        // changing this list, the other two SQL strings, every binder and both reader constructor
        // calls together.
        return "INSERT OR REPLACE INTO `VenueDriveEntity` (`driveId`,`available`,`buttonApp`,`city`,`closeAt`,`codigoMoneda`,`driveName`,`fourSquareId`,`homeService`,`idPais`,`laneApp`,`latitude`,`longitude`,`mondayToFriday`,`perimeterDistanceMeters`,`planQuarevio`,`privateh`,`salesOnline`,`saturday`,`shareLocation`,`state`,`sunday`,`venueAddress`,`venueIcon`,`venueImage`,`venueType`,`voicebot`,`restructure`,`locationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // insert(list) calls this once per entity on a reused statement. Every position from 1 to 29
      // is set in each call, through either a value or bindNull, so no binding from the previous
      // entity in the batch can carry over.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VenueDriveEntity entity) {
        // driveId is bound as a 64-bit integer. A null id is still written, as SQL NULL, because
        // skipping it would leave the previous entity's value in position 1.
        if (entity.getDriveId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getDriveId());
        }
        // The nullable Boolean becomes an Integer first so that three states survive: true gives
        // 1, false gives 0, null gives NULL. The same two-step pattern repeats below for
        // buttonApp, homeService, laneApp, planQuarevio, privateh, salesOnline, shareLocation and
        // voicebot.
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
        // Text columns bind as strings. An empty string is stored as-is and stays distinct from
        // NULL when read back.
        if (entity.getCity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCity());
        }
        // closeAt, and later mondayToFriday, saturday and sunday, are stored as plain text.
        // Nothing here parses them, so whatever string the entity holds is written unchanged.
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
        // homeService uses the same Boolean-to-Integer step. Boolean.FALSE stores 0, which the
        // readers turn back into false rather than null.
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
        // idPais is a nullable whole number. Like driveId it is bound with bindLong, and NULL is
        // written when it is absent.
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
        // The coordinates bind as doubles, with NULL when absent. The readers fetch them with
        // getDouble, so they round-trip as Double without any conversion.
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
        // perimeterDistanceMeters binds as a double, so a fractional value such as 12.5 is kept
        // exactly as given.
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
        // venueType is written with bindDouble and read with getDouble, so it is stored as a real
        // number. An entity value of 3 is saved as 3.0 and comes back as the Double 3.0.
        if (entity.getVenueType() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getVenueType());
        }
        // voicebot is the last nullable flag. The flag after it is the only column in the list
        // with no null branch.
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
        // restructure is a primitive boolean, so it has no null case and the column always
        // receives 0 or 1.
        final int _tmp_9 = entity.getRestructure() ? 1 : 0;
        statement.bindLong(28, _tmp_9);
        // The entity's locationGuid value fills the column named locationId. The readers do the
        // reverse, reading locationId into _tmpLocationGuid.
        if (entity.getLocationGuid() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getLocationGuid());
        }
      }
    };
    // The parameterless DELETE used by deleteAll. Because it has no arguments, the same compiled
    // statement can be reused between calls with no binding step.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed in one statement.
        final String _query = "DELETE FROM VenueDriveEntity";
        return _query;
      }
    };
    // The upsertion adapter pairs an insert helper with an update helper. Both bind the same 29
    // columns in the same order, and the update adds a 30th argument for the key in its WHERE
    // clause.
    this.__upsertionAdapterOfVenueDriveEntity = new EntityUpsertionAdapter<VenueDriveEntity>(new EntityInsertionAdapter<VenueDriveEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike the list insert above, this INSERT has no OR REPLACE, so a duplicate key raises a
        // constraint error. That error is what sends the upsert to the UPDATE statement below.
        return "INSERT INTO `VenueDriveEntity` (`driveId`,`available`,`buttonApp`,`city`,`closeAt`,`codigoMoneda`,`driveName`,`fourSquareId`,`homeService`,`idPais`,`laneApp`,`latitude`,`longitude`,`mondayToFriday`,`perimeterDistanceMeters`,`planQuarevio`,`privateh`,`salesOnline`,`saturday`,`shareLocation`,`state`,`sunday`,`venueAddress`,`venueIcon`,`venueImage`,`venueType`,`voicebot`,`restructure`,`locationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This binder fills the same 29 positions in the same order as the replacing insert's
      // binder. A change to either one must be copied to the other and to the update binder.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VenueDriveEntity entity) {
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
        // idPais gets the same nullable-integer handling here as in the replacing insert: bindLong
        // when present, bindNull otherwise.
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
        // venueType is bound as a double here as well, so all three binders agree on the column's
        // storage type.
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
        // restructure again binds only 0 or 1. A primitive getter cannot yield null, so no NULL
        // branch exists.
        final int _tmp_9 = entity.getRestructure() ? 1 : 0;
        statement.bindLong(28, _tmp_9);
        if (entity.getLocationGuid() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getLocationGuid());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<VenueDriveEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET rewrites all 29 columns, including driveId itself, and the WHERE clause picks the
        // row by driveId. The key is therefore bound twice, at positions 1 and 30, with the same
        // value.
        return "UPDATE `VenueDriveEntity` SET `driveId` = ?,`available` = ?,`buttonApp` = ?,`city` = ?,`closeAt` = ?,`codigoMoneda` = ?,`driveName` = ?,`fourSquareId` = ?,`homeService` = ?,`idPais` = ?,`laneApp` = ?,`latitude` = ?,`longitude` = ?,`mondayToFriday` = ?,`perimeterDistanceMeters` = ?,`planQuarevio` = ?,`privateh` = ?,`salesOnline` = ?,`saturday` = ?,`shareLocation` = ?,`state` = ?,`sunday` = ?,`venueAddress` = ?,`venueIcon` = ?,`venueImage` = ?,`venueType` = ?,`voicebot` = ?,`restructure` = ?,`locationId` = ? WHERE `driveId` = ?";
      }

      // Binds the 29 SET values in the same order as the inserts, then binds the key once more for
      // the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VenueDriveEntity entity) {
        // This is the SET value for driveId. The identical value is bound again at position 30 so
        // the row rewrites its key to what it already was.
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
        // Inside the SET list, restructure is still a plain 0 or 1.
        final int _tmp_9 = entity.getRestructure() ? 1 : 0;
        statement.bindLong(28, _tmp_9);
        // locationGuid fills locationId, the last SET column, at position 29. The WHERE key
        // follows at 30.
        if (entity.getLocationGuid() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getLocationGuid());
        }
        // Position 30 is the WHERE driveId value. A null driveId binds NULL, and driveId = NULL is
        // never true in SQL, so such an update matches no row.
        if (entity.getDriveId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getDriveId());
        }
      }
    });
  }

  /**
   * Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * never reached, endTransaction rolls back, and none of the list is kept. An empty list commits
   * a transaction that changes nothing.
   */
  @Override
  public Object insertAll(final List<VenueDriveEntity> venueDrives,
      final Continuation<? super Unit> $completion) {
    // The true argument marks this work as a transactional write for Room's coroutine dispatch.
    // The Continuation parameter and Object return are how a Kotlin suspend function appears to
    // Java, and the call resumes with Unit when done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // beginTransaction must come before the insert, and endTransaction must sit in finally.
        // Otherwise an exception would leave the transaction open on this connection.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVenueDriveEntity.insert(venueDrives);
          // Marks the transaction for commit. This line is reached only after every entity in the
          // list was inserted without an exception.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empties the table inside a transaction, using the shared DELETE statement built in the
   * constructor.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally. This hands it back to the shared holder even when beginTransaction or the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, but the count is discarded
            // here. An already empty table deletes zero rows and is not an error.
            _stmt.executeUpdateDelete();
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

  /**
   * Takes a single entity. It inserts the entity when its key is new and otherwise updates the
   * existing row in place, all inside one transaction.
   */
  @Override
  public Object upsertAll(final VenueDriveEntity venueDrive,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // upsert tries the INSERT first. A unique-constraint failure switches it to the UPDATE
          // keyed by driveId, while any other exception propagates, skips setTransactionSuccessful
          // and rolls back.
          __upsertionAdapterOfVenueDriveEntity.upsert(venueDrive);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Reads every row of the table into a list in cursor order. An empty table gives an empty list,
   * never null. The query has no ORDER BY, so callers must not rely on any particular order.
   */
  @Override
  public Object getVenueDrives(final Continuation<? super List<VenueDriveEntity>> $completion) {
    // SELECT * works because the column indexes below are found by name, not by position in the
    // result.
    final String _sql = "SELECT * FROM VenueDriveEntity";
    // Takes a query object from Room's pool with room for zero arguments, matching SQL that has no
    // placeholders. It is released in the finally block inside call, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this is a read, so no transaction is opened around the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VenueDriveEntity>>() {
      @Override
      @NonNull
      public List<VenueDriveEntity> call() throws Exception {
        // Runs the query and returns a cursor that must be closed. The finally block closes it
        // before the query object is released.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the loop. A missing column throws
          // IllegalArgumentException instead of silently reading the wrong slot.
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
          // This index is for the planQuarevio column. It fills the _tmpPlan slot in the
          // constructor call.
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "planQuarevio");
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
          final int _cursorIndexOfRestructure = CursorUtil.getColumnIndexOrThrow(_cursor, "restructure");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          // Pre-sizes the list to the row count. For example, 40 rows give an initial capacity of
          // 40, so the list does not need to grow while rows are added.
          final List<VenueDriveEntity> _result = new ArrayList<VenueDriveEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, the first
          // included. With no rows, the loop body never runs.
          while (_cursor.moveToNext()) {
            final VenueDriveEntity _item;
            final Integer _tmpDriveId;
            // isNull is checked first because a plain getInt cannot express a missing id. A
            // non-null value is boxed into the nullable Integer.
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
            // Any non-zero stored value counts as true. For example, 1 or 2 gives true, 0 gives
            // false and NULL gives null, mirroring the 1, 0 or NULL written by the binders.
            _tmpAvailable = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpButtonApp;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfButtonApp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfButtonApp);
            }
            _tmpButtonApp = _tmp_1 == null ? null : _tmp_1 != 0;
            // Text columns either copy the stored string or keep null. The same pattern covers
            // every String field read below.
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
            // idPais is read as an int with a null check, matching the nullable integer that the
            // binders wrote.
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
            // The coordinates are read with a null check, so a missing coordinate stays null in
            // the entity instead of being replaced by a number.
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
            final Boolean _tmpPlan;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPlan)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfPlan);
            }
            _tmpPlan = _tmp_4 == null ? null : _tmp_4 != 0;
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
            // venueType comes back through getDouble, matching how it was bound. A stored 3.0
            // becomes the Double 3.0.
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
            // No isNull check is made here, because the entity holds a primitive boolean for
            // restructure. Any non-zero value gives true.
            final boolean _tmpRestructure;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfRestructure);
            _tmpRestructure = _tmp_9 != 0;
            final String _tmpLocationGuid;
            // The locationId column is read into the value that the entity keeps as locationGuid.
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationGuid = null;
            } else {
              _tmpLocationGuid = _cursor.getString(_cursorIndexOfLocationId);
            }
            // The arguments are positional and must follow the entity constructor's order exactly.
            // Many neighbours share a type, such as nine Booleans and several Strings, so a swap
            // would still compile and silently mix up fields.
            _item = new VenueDriveEntity(_tmpDriveId,_tmpAvailable,_tmpButtonApp,_tmpCity,_tmpCloseAt,_tmpCodigoMoneda,_tmpDriveName,_tmpFourSquareId,_tmpHomeService,_tmpIdPais,_tmpLaneApp,_tmpLatitude,_tmpLongitude,_tmpMondayToFriday,_tmpPerimeterDistanceMeters,_tmpPlan,_tmpPrivateh,_tmpSalesOnline,_tmpSaturday,_tmpShareLocation,_tmpState,_tmpSunday,_tmpVenueAddress,_tmpVenueIcon,_tmpVenueImage,_tmpVenueType,_tmpVoicebot,_tmpRestructure,_tmpLocationGuid);
            _result.add(_item);
          }
          // Returns a new ArrayList built for this call, one entity per row visited.
          return _result;
        } finally {
          // The cursor is closed and then the query object is released. Both steps run even if
          // mapping a row throws partway through the loop.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up a row by driveId and returns it, or null when no row matches.
   */
  @Override
  public Object getVenueDriveById(final int venueId,
      final Continuation<? super VenueDriveEntity> $completion) {
    // The ? placeholder keeps venueId out of the SQL text. It is filled by bindLong below, after
    // the int is widened to long.
    final String _sql = "SELECT * FROM VenueDriveEntity WHERE driveId = ?";
    // The 1 is the argument count and must equal the number of ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, venueId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This follows the same read path as getVenueDrives, without a transaction, but it yields at
    // most one entity.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VenueDriveEntity>() {
      @Override
      @Nullable
      public VenueDriveEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This uses the same name-based index lookup as getVenueDrives. The two readers must be
          // changed together when a column is added or renamed.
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
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "planQuarevio");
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
          final int _cursorIndexOfRestructure = CursorUtil.getColumnIndexOrThrow(_cursor, "restructure");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final VenueDriveEntity _result;
          // Only the first row is mapped, and any further rows the cursor holds are ignored. When
          // moveToFirst finds no row, the else branch returns null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpDriveId;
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
            // Flags decode as in the list reader: non-zero gives true, 0 gives false, NULL gives
            // null.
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
            final Boolean _tmpPlan;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPlan)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfPlan);
            }
            _tmpPlan = _tmp_4 == null ? null : _tmp_4 != 0;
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
            final boolean _tmpRestructure;
            final int _tmp_9;
            // No isNull check is made here, so the primitive restructure field always receives
            // true or false.
            _tmp_9 = _cursor.getInt(_cursorIndexOfRestructure);
            _tmpRestructure = _tmp_9 != 0;
            final String _tmpLocationGuid;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationGuid = null;
            } else {
              _tmpLocationGuid = _cursor.getString(_cursorIndexOfLocationId);
            }
            // The constructor arguments follow the same positional order as in the list reader. A
            // change to the entity constructor must be applied to both calls.
            _result = new VenueDriveEntity(_tmpDriveId,_tmpAvailable,_tmpButtonApp,_tmpCity,_tmpCloseAt,_tmpCodigoMoneda,_tmpDriveName,_tmpFourSquareId,_tmpHomeService,_tmpIdPais,_tmpLaneApp,_tmpLatitude,_tmpLongitude,_tmpMondayToFriday,_tmpPerimeterDistanceMeters,_tmpPlan,_tmpPrivateh,_tmpSalesOnline,_tmpSaturday,_tmpShareLocation,_tmpState,_tmpSunday,_tmpVenueAddress,_tmpVenueIcon,_tmpVenueImage,_tmpVenueType,_tmpVoicebot,_tmpRestructure,_tmpLocationGuid);
          } else {
            // No match yields null, which the @Nullable call method passes back to the suspend
            // caller as a null entity.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to the pool, even if building
          // the entity threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns no converter classes. Every column here maps directly to an SQLite integer, real or
   * text value, so this DAO needs no type converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
