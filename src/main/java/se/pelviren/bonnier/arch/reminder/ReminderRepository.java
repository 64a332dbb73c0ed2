/*
 * Keeps one shared instance that wraps a ReminderDatabase and passes each read and write straight
 * to it. Reads come back as LiveData from the database's reminder DAO. Writes and deletes call the
 * database object directly. A caller must obtain the instance through getInstance.
 */
package se.pelviren.bonnier.arch.reminder;

import android.arch.lifecycle.LiveData;

import java.util.List;

import se.pelviren.bonnier.database.ReminderDatabase;
import se.pelviren.bonnier.database.ReminderEntity;

public class ReminderRepository {
    private static ReminderRepository sInstance;

    private final ReminderDatabase mDatabase;

    private ReminderRepository(final ReminderDatabase database) {
        mDatabase = database;
    }

    public static ReminderRepository getInstance(final ReminderDatabase database) {
        if (sInstance == null) {
            synchronized (ReminderRepository.class) {
                if (sInstance == null) {
                    sInstance = new ReminderRepository(database);
                }
            }
        }
        return sInstance;
    }

    /**
     * The current time is read once, here, and passed to the query, so that argument does not
     * advance while the returned LiveData stays observed.
     */
    public LiveData<List<ReminderEntity>> getReminders() {
        return mDatabase.reminderDao().getAllReminders(System.currentTimeMillis());
    }

    public LiveData<ReminderEntity> loadReminder(final String videoId) {
        return mDatabase.reminderDao().get(videoId);
    }

    public void addReminder(ReminderEntity reminder) {
        mDatabase.insertReminder(reminder);
    }

    public void addReminders(final List<ReminderEntity> reminders) {
        mDatabase.insertReminders(reminders);
    }

    public void removeReminder(ReminderEntity reminder) {
        mDatabase.removeReminder(reminder);
    }

    public void removeReminder(String videoId) {
        mDatabase.removeReminder(videoId);
    }

    public void deleteExpiredRemindersIfAny(long fromTimestamp) {
        mDatabase.deleteInvalidRemindersIfAny(fromTimestamp);
    }

    /**
     * Clears storage through dropDatabase rather than deleting reminders one entity at a time.
     */
    public void clearAvailableReminders() {
        mDatabase.dropDatabase();
    }
}
