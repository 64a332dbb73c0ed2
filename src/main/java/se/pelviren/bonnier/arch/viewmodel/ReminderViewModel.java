/*
 * Tracks a single reminder chosen by video id and lets the UI add or remove reminders through the
 * repository. init must run before the other methods. Until then the repository and LiveData
 * fields are null. Each init call builds a new mediator, so LiveData returned before that call
 * does not follow the new video id.
 */
package se.pelviren.bonnier.arch.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;

import se.pelviren.bonnier.arch.reminder.ReminderRepository;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.database.ReminderEntity;

public class ReminderViewModel extends ViewModel {

    private ReminderRepository mReminderRepo;
    private MediatorLiveData<ReminderEntity> mObservableReminder;

    public void init(final String videoId) {
        mReminderRepo = PelvirenApplication.getInstance().getReminderRepository();
        mObservableReminder = new MediatorLiveData<>();
        mObservableReminder.setValue(null);

        LiveData<ReminderEntity> reminder = mReminderRepo.loadReminder(videoId);
        mObservableReminder.addSource(reminder, mObservableReminder::setValue);
    }

    public LiveData<ReminderEntity> getReminder() {
        return mObservableReminder;
    }

    public void addReminder(final ReminderEntity reminder) {
        mReminderRepo.addReminder(reminder);
    }

    public void removeReminder(final ReminderEntity reminder) {
        mReminderRepo.removeReminder(reminder);
    }
}
