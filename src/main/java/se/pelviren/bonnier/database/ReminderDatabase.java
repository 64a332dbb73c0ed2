/*
 * Gives one lazily built Room database for reminders per process. Each write helper runs its DAO
 * call inside a transaction on the shared disk executor and returns before the write happens.
 * getInstance must run first, because it stores the executor that those helpers use. The 1-to-2
 * migration rebuilds the Reminder table: it copies the rows into a new table, drops the old one
 * and renames the copy.
 */
package se.pelviren.bonnier.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.crashlytics.android.Crashlytics;

import java.util.List;

public abstract class ReminderDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "reminder.db";
    /**
     * Volatile, so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ReminderDatabase sInstance;
    /**
     * Set only by the first getInstance call that builds the database; executors passed to later
     * calls are ignored.
     */
    private static AppExecutors sAppExecutor;

    /**
     * The unsynchronized check keeps the common path lock-free, and the second check inside the
     * lock stops two racing callers from each building a database. The application context is used
     * so that the singleton holds no shorter-lived context.
     */
    public static ReminderDatabase getInstance(final Context context, final AppExecutors appExecutor) {
        if (sInstance == null) {
            synchronized (ReminderDatabase.class) {
                if (sInstance == null) {
                    sAppExecutor = appExecutor;
                    sInstance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private static ReminderDatabase buildDatabase(final Context context) {
        if (DATABASE_NAME == null || DATABASE_NAME.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in "
                    + "memory database, use Room.inMemoryDatabaseBuilder");
        }
        return Room.databaseBuilder(context, ReminderDatabase.class, DATABASE_NAME)
                .addMigrations(MIGRATION_FROM_1_TO_2)
                .build();
    }

    /**
     * Returns at once. The insert runs later on the disk executor thread, so a read made straight
     * after this call may not see it yet.
     */
    public void insertReminder(final ReminderEntity reminder) {
        sAppExecutor.diskIO().execute(() -> this.runInTransaction(() -> reminderDao().addReminder(reminder)));
    }

    public void insertReminders(final List<ReminderEntity> listReminder) {
        sAppExecutor.diskIO().execute(() -> this.runInTransaction(() -> reminderDao().addReminders(listReminder)));
    }

    public void removeReminder(final ReminderEntity reminder) {
        sAppExecutor.diskIO().execute(() -> this.runInTransaction(() -> reminderDao().deleteReminder(reminder)));
    }

    public void removeReminder(final String reminderId) {
        sAppExecutor.diskIO().execute(() -> this.runInTransaction(() -> reminderDao().deleteReminder(reminderId)));
    }

    public void deleteInvalidRemindersIfAny(final long expiryTime) {
        sAppExecutor.diskIO().execute(() -> this.runInTransaction(() -> reminderDao().deleteExpiredReminder(expiryTime)));
    }

    public void dropDatabase() {
        sAppExecutor.diskIO().execute(() -> this.runInTransaction(() -> reminderDao().dropReminderTable()));
    }

    public abstract ReminderDao reminderDao();

    @VisibleForTesting
    public static final android.arch.persistence.room.migration.Migration MIGRATION_FROM_1_TO_2 = new android.arch.persistence.room.migration.Migration(1, 2) {
        @Override
        public void migrate(final android.arch.persistence.db.SupportSQLiteDatabase database) {
            // Columns, types, NOT NULL flags and the primary key match what ReminderDatabase_Impl
            // checks for version 2, so the table passes the schema check after migration.
            final String CREATE_BACKUP =
                    "CREATE TABLE Reminder_backup (id TEXT NOT NULL, video_id TEXT, title TEXT, description TEXT, target_type TEXT, start_time TEXT NOT NULL,"
                            + " reminder_time INTEGER NOT NULL, home_team_logo_url TEXT, away_team_logo_url TEXT, sport_category TEXT, caption TEXT,"
                            + " home_team TEXT, away_team TEXT, notification_title TEXT, list_ndex INTEGER NOT NULL, PRIMARY KEY(id))";
            database.execSQL(CREATE_BACKUP);
            // SELECT * depends on the old Reminder table having these 15 columns in this order. A
            // different column count makes the insert fail.
            final String sentence = "INSERT INTO Reminder_backup (id, video_id, title, description, target_type, start_time, reminder_time,"
                    + " home_team_logo_url, away_team_logo_url, sport_category, caption, home_team, away_team, notification_title, list_ndex)"
                    + " SELECT * FROM Reminder";
            database.execSQL(sentence);
            // The drop must follow the copy and the rename must come last, so the final table is
            // named Reminder, which is what the schema check reads.
            final String DELETE_EXISTING_TABLE = "DROP TABLE Reminder";
            database.execSQL(DELETE_EXISTING_TABLE);
            final String ALTER_COLUMN = "ALTER TABLE Reminder_backup RENAME TO Reminder";
            database.execSQL(ALTER_COLUMN);

            Crashlytics.log("Room: migration from 1 to 2 performed");
        }
    };

}
