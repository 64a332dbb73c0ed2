/*
 * Declares the reminder data operations: single and bulk inserts, deletes by entity or by id,
 * cleanup of expired rows by a time value, dropping the table, and lookups returned either as
 * observable LiveData or as a plain list.
 */
package se.pelviren.bonnier.database;

import android.arch.lifecycle.LiveData;

import java.util.List;

public interface ReminderDao {

    void addReminder(ReminderEntity reminder);

    void addReminders(List<ReminderEntity> reminders);

    void deleteReminder(ReminderEntity reminder);

    void deleteReminder(String reminderId);

    LiveData<ReminderEntity> get(String reminderId);

    void dropReminderTable();

    void deleteExpiredReminder(long time);

    LiveData<List<ReminderEntity>> getAllReminders(long time);

    List<ReminderEntity> getAll();

}
