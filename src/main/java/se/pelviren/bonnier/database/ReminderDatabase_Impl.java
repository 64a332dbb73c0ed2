package se.pelviren.bonnier.database;

import android.arch.b.b.h;
import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class ReminderDatabase_Impl extends ReminderDatabase {

  private volatile ReminderDao _reminderDao;

  @Override
  public android.arch.b.a.c createOpenHelper(android.arch.b.b.a_2 configuration) {
    // The first hash string passed below must equal the identity_hash written into
    // room_master_table in createAllTables.
    h openHelper = new h(configuration, new h.a_2(2) {
      @Override
      public void createAllTables(android.arch.b.a.b_2 database) {
        database.c("CREATE TABLE IF NOT EXISTS `Reminder` (`id` TEXT NOT NULL, `video_id` TEXT, `title` TEXT, `description` TEXT, `target_type` TEXT, `start_time` TEXT NOT NULL, `reminder_time` INTEGER NOT NULL, `home_team_logo_url` TEXT, `away_team_logo_url` TEXT, `sport_category` TEXT, `caption` TEXT, `home_team` TEXT, `away_team` TEXT, `notification_title` TEXT, `list_ndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        database.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id of 42 keeps a single row, which INSERT OR REPLACE overwrites on each create.
        database.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"29b010f9f9b357dc7d4a9aaad1e81657\")");
      }

      @Override
      public void dropAllTables(android.arch.b.a.b_2 database) {
        database.c("DROP TABLE IF EXISTS `Reminder`");
      }

      @Override
      public void onCreate(android.arch.b.a.b_2 database) {
        if (ReminderDatabase_Impl.this.mCallbacks != null) {
          int size = ReminderDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ReminderDatabase_Impl.this.mCallbacks.get(i);
          }
        }
      }

      @Override
      public void onOpen(android.arch.b.a.b_2 database) {
        ReminderDatabase_Impl.this.mDatabase = database;
        ReminderDatabase_Impl.this.internalInitInvalidationTracker(database);
        if (ReminderDatabase_Impl.this.mCallbacks != null) {
          int size = ReminderDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ReminderDatabase_Impl.this.mCallbacks.get(i);
          }
        }
      }

      @Override
      public void validateMigration(android.arch.b.a.b_2 database) {
        // Each entry gives the name, the SQL type, a flag that is true exactly for NOT NULL
        // columns, and 1 only for the primary key id. These must stay in step with createAllTables
        // and the migration's CREATE TABLE, or every upgraded install throws below.
        HashMap<String, android.arch.b.b.b.a_2.a_3> columns = new HashMap<>(15);
        columns.put("id", new android.arch.b.b.b.a_2.a_3("id", "TEXT", true, 1));
        columns.put("video_id", new android.arch.b.b.b.a_2.a_3("video_id", "TEXT", false, 0));
        columns.put("title", new android.arch.b.b.b.a_2.a_3("title", "TEXT", false, 0));
        columns.put("description", new android.arch.b.b.b.a_2.a_3("description", "TEXT", false, 0));
        columns.put("target_type", new android.arch.b.b.b.a_2.a_3("target_type", "TEXT", false, 0));
        columns.put("start_time", new android.arch.b.b.b.a_2.a_3("start_time", "TEXT", true, 0));
        columns.put("reminder_time", new android.arch.b.b.b.a_2.a_3("reminder_time", "INTEGER", true, 0));
        columns.put("home_team_logo_url", new android.arch.b.b.b.a_2.a_3("home_team_logo_url", "TEXT", false, 0));
        columns.put("away_team_logo_url", new android.arch.b.b.b.a_2.a_3("away_team_logo_url", "TEXT", false, 0));
        columns.put("sport_category", new android.arch.b.b.b.a_2.a_3("sport_category", "TEXT", false, 0));
        columns.put("caption", new android.arch.b.b.b.a_2.a_3("caption", "TEXT", false, 0));
        columns.put("home_team", new android.arch.b.b.b.a_2.a_3("home_team", "TEXT", false, 0));
        columns.put("away_team", new android.arch.b.b.b.a_2.a_3("away_team", "TEXT", false, 0));
        columns.put("notification_title", new android.arch.b.b.b.a_2.a_3("notification_title", "TEXT", false, 0));
        columns.put("list_ndex", new android.arch.b.b.b.a_2.a_3("list_ndex", "INTEGER", true, 0));
        // No foreign keys or indices are expected, so adding either to the table means updating
        // these sets too.
        HashSet<android.arch.b.b.b.a_2.b_2> foreignKeys = new HashSet<>(0);
        HashSet<android.arch.b.b.b.a_2.d> indices = new HashSet<>(0);
        android.arch.b.b.b.a_2 expected = new android.arch.b.b.b.a_2("Reminder", columns, foreignKeys, indices);
        Map<String, android.arch.b.b.b.a_2.a_3> existingColumns = android.arch.b.b.b.a_2.b(database, "Reminder");
        Set<android.arch.b.b.b.a_2.b_2> existingForeignKeys = android.arch.b.b.b.a_2.a(database, "Reminder");
        Set<android.arch.b.b.b.a_2.d> existingIndices = android.arch.b.b.b.a_2.c(database, "Reminder");
        android.arch.b.b.b.a_2 existing = new android.arch.b.b.b.a_2("Reminder", existingColumns, existingForeignKeys, existingIndices);
        // The message carries both schemas so a failed migration shows which column differs.
        if (!expected.equals(existing)) {
          throw new IllegalStateException("Migration didn't properly handle Reminder(se.pelviren.bonnier.database.Reminder).\n Expected:\n"
                  + expected + "\n Found:\n" + existing);
        }
      }
    }, "29b010f9f9b357dc7d4a9aaad1e81657", "69dc431ae037489ba45bfd3e3cfde2c7");
    Context context = configuration.b;
    android.arch.b.a.c.b_2.a_2 configBuilder = new android.arch.b.a.c.b_2.a_2(context);
    configBuilder.b = configuration.c;
    configBuilder.c = openHelper;
    if (configBuilder.c == null) {
      throw new IllegalArgumentException("Must set a callback to create the configuration.");
    }
    if (configBuilder.a == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    android.arch.b.a.c.b_2 helperConfig = new android.arch.b.a.c.b_2(configBuilder.a, configBuilder.b, configBuilder.c);
    return configuration.a.a(helperConfig);
  }

  @Override
  public android.arch.b.b.d createInvalidationTracker() {
    return new android.arch.b.b.d(this, "Reminder");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread. All rows are deleted inside one transaction.
    super.assertNotMainThread();
    android.arch.b.a.b_2 database = super.getOpenHelper().a();
    try {
      super.beginTransaction();
      database.c("DELETE FROM `Reminder`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Only the checkpoint's side effect is needed, so the returned result is closed at once.
      database.b("PRAGMA wal_checkpoint(FULL)").close();
      if (!database.d()) {
        database.c("VACUUM");
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    // The volatile field plus the re-check under the lock give one ReminderDaoImpl per database
    // instance, even when threads race.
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
