/*
 * Concrete Room database for the reminder schema. It builds the SQLite open helper, whose delegate
 * creates, drops, opens and validates the single Reminder table at schema version 2. It also sets
 * up change tracking for that table, empties it on request and hands out one lazily made DAO. Room
 * calls createOpenHelper and createInvalidationTracker while the database is being built. The
 * delegate's onOpen then stores the open connection and starts the tracker before any user
 * callbacks run.
 */
package se.pelviren.bonnier.database;

import android.arch.persistence.room.RoomOpenHelper;
import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class ReminderDatabase_Impl extends ReminderDatabase {

  // Volatile, so that the double-checked creation in reminderDao publishes a fully built DAO.
  private volatile ReminderDao _reminderDao;

  @Override
  public android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // The version 2 passed here must equal the end version of MIGRATION_FROM_1_TO_2. The two
    // strings after the delegate are the identity hash and a legacy hash. On open, RoomOpenHelper
    // compares them with the value stored in room_master_table to detect a schema change that had
    // no migration.
    RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase database) {
        // This column set must stay identical to the one in validateMigration and in the 1-to-2
        // migration. All three name the column `list_ndex` with this exact spelling.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Reminder` (`id` TEXT NOT NULL, `video_id` TEXT, `title` TEXT, `description` TEXT, `target_type` TEXT, `start_time` TEXT NOT NULL, `reminder_time` INTEGER NOT NULL, `home_team_logo_url` TEXT, `away_team_logo_url` TEXT, `sport_category` TEXT, `caption` TEXT, `home_team` TEXT, `away_team` TEXT, `notification_title` TEXT, `list_ndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash that later opens compare against. INSERT OR REPLACE
        // keeps that row single.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"29b010f9f9b357dc7d4a9aaad1e81657\")");
      }

      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase database) {
        // Drops only Reminder; room_master_table is left in place.
        database.execSQL("DROP TABLE IF EXISTS `Reminder`");
      }

      @Override
      public void onCreate(android.arch.persistence.db.SupportSQLiteDatabase database) {
        // mCallbacks is null when no callbacks were registered on the builder, so it is checked
        // before the loop.
        if (ReminderDatabase_Impl.this.mCallbacks != null) {
          int size = ReminderDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ReminderDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
          }
        }
      }

      @Override
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase database) {
        // The connection is stored and the invalidation tracker is initialised before user onOpen
        // callbacks run, so any queries those callbacks make see a fully set-up database.
        ReminderDatabase_Impl.this.mDatabase = database;
        ReminderDatabase_Impl.this.internalInitInvalidationTracker(database);
        if (ReminderDatabase_Impl.this.mCallbacks != null) {
          int size = ReminderDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ReminderDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
          }
        }
      }

      @Override
      public void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase database) {
        // Expected version 2 schema. In each Column, the boolean is the NOT NULL flag and the last
        // argument is the column's position in the primary key: 1 for id, 0 for every other
        // column.
        HashMap<String, android.arch.persistence.room.util.TableInfo.Column> columns = new HashMap<>(15);
        columns.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        columns.put("video_id", new android.arch.persistence.room.util.TableInfo.Column("video_id", "TEXT", false, 0));
        columns.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", false, 0));
        columns.put("description", new android.arch.persistence.room.util.TableInfo.Column("description", "TEXT", false, 0));
        columns.put("target_type", new android.arch.persistence.room.util.TableInfo.Column("target_type", "TEXT", false, 0));
        columns.put("start_time", new android.arch.persistence.room.util.TableInfo.Column("start_time", "TEXT", true, 0));
        columns.put("reminder_time", new android.arch.persistence.room.util.TableInfo.Column("reminder_time", "INTEGER", true, 0));
        columns.put("home_team_logo_url", new android.arch.persistence.room.util.TableInfo.Column("home_team_logo_url", "TEXT", false, 0));
        columns.put("away_team_logo_url", new android.arch.persistence.room.util.TableInfo.Column("away_team_logo_url", "TEXT", false, 0));
        columns.put("sport_category", new android.arch.persistence.room.util.TableInfo.Column("sport_category", "TEXT", false, 0));
        columns.put("caption", new android.arch.persistence.room.util.TableInfo.Column("caption", "TEXT", false, 0));
        columns.put("home_team", new android.arch.persistence.room.util.TableInfo.Column("home_team", "TEXT", false, 0));
        columns.put("away_team", new android.arch.persistence.room.util.TableInfo.Column("away_team", "TEXT", false, 0));
        columns.put("notification_title", new android.arch.persistence.room.util.TableInfo.Column("notification_title", "TEXT", false, 0));
        columns.put("list_ndex", new android.arch.persistence.room.util.TableInfo.Column("list_ndex", "INTEGER", true, 0));
        HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        HashSet<android.arch.persistence.room.util.TableInfo.Index> indices = new HashSet<>(0);
        android.arch.persistence.room.util.TableInfo expected = new android.arch.persistence.room.util.TableInfo("Reminder", columns, foreignKeys, indices);
        // Reads the real table after the migrations have run. Any difference in columns, types,
        // nullability, primary key, foreign keys or indices throws, so the database never opens
        // with a mismatched table.
        android.arch.persistence.room.util.TableInfo existing = android.arch.persistence.room.util.TableInfo.read(database, "Reminder");
        if (!expected.equals(existing)) {
          throw new IllegalStateException("Migration didn't properly handle Reminder(se.pelviren.bonnier.database.Reminder).\n Expected:\n"
                  + expected + "\n Found:\n" + existing);
        }
      }
    }, "29b010f9f9b357dc7d4a9aaad1e81657", "69dc431ae037489ba45bfd3e3cfde2c7");
    // Installs the RoomOpenHelper as the SQLite callback and builds the helper with the factory
    // and the file name taken from the Room configuration.
    Context context = configuration.context;
    android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.Builder configBuilder = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(context);
    configBuilder.name(configuration.name);
    configBuilder.callback(openHelper);
    android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration helperConfig = configBuilder.build();
    return configuration.sqliteOpenHelperFactory.create(helperConfig);
  }

  @Override
  public android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Only Reminder is observed, so observers of the Reminder table, such as LiveData queries, are
    // told when it changes.
    return new android.arch.persistence.room.InvalidationTracker(this, "Reminder");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    android.arch.persistence.db.SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction. The finally block always ends that transaction, even
      // when the delete throws.
      super.beginTransaction();
      database.execSQL("DELETE FROM `Reminder`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM reclaim file space.
      // VACUUM is skipped while an outer transaction is still open, because SQLite cannot vacuum
      // inside a transaction.
      database.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!database.inTransaction()) {
        database.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    // The fast path reads the volatile field without locking. The lock on this, with a second null
    // check, ensures that only one ReminderDaoImpl is made per database instance.
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDaoImpl(this);
        }
        return _reminderDao;
      }
    }
  }
}
