/*
 * Exposes the stored reminder list to the UI through a MediatorLiveData fed by the repository's
 * query. It converts entities into display items after stamping each with its list position.
 * Removing a reminder deletes it from storage and also edits the held list in place, so observers
 * get the shorter list at once.
 */
package se.pelviren.bonnier.arch.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import se.pelviren.bonnier.arch.reminder.ReminderRepository;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.database.ReminderEntity;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem;

public class ReminderListViewModel extends ViewModel {

    private ReminderRepository mReminderRepo;
    private final MediatorLiveData<List<ReminderEntity>> mObservableReminders;


    public ReminderListViewModel() {
        mReminderRepo = PelvirenApplication.getInstance().getReminderRepository();
        mObservableReminders = new MediatorLiveData<>();
        // Observers first see null until the query emits, and toPersonalizedReminders passes that
        // null through.
        mObservableReminders.setValue(null);
        LiveData<List<ReminderEntity>> reminders = mReminderRepo.getReminders();
        mObservableReminders.addSource(reminders, mObservableReminders::setValue);
    }

    public LiveData<List<ReminderEntity>> getReminders() {
        return mObservableReminders;
    }

    /**
     * Returns null for a null list. The entities themselves are modified, because setListIndex is
     * called on the caller's objects.
     */
    @SuppressWarnings("unchecked")
    public <T> List<PersonalizedReminderItem> toPersonalizedReminders(final List<ReminderEntity> mappedReminders, com.annimon.stream.function.Function<ReminderEntity, ? extends PersonalizedReminderItem> mapper) {
        if (mappedReminders == null) {
            return null;
        }
        // Set each reminder's index in the list.
        List<ReminderEntity> indexRefList = new ArrayList<>();
        // Indices are positions in the input list, assigned before distinct runs. If distinct
        // drops an element, the remaining indices can have gaps, for example 0 and 2 when the
        // element at index 1 equals the one at index 0.
        for (int i = 0; i < mappedReminders.size(); i++) {
            ReminderEntity reminder = mappedReminders.get(i);
            reminder.setListIndex(i);
            indexRefList.add(reminder);
        }

        // The raw cast widens the mapper's List of a subtype to List<PersonalizedReminderItem>.
        return (List) Stream.of(indexRefList).distinct().map(mapper).collect(com.annimon.stream.Collectors.toList());
    }

    public void removeReminder(String videoId) {
        mReminderRepo.removeReminder(videoId);
        MutableLiveData<List<ReminderEntity>> updatedReminders = new MediatorLiveData<>();

        // Iterating over a copy lets the loop remove from the live list without a
        // ConcurrentModificationException; if nothing has been emitted yet, the copy is empty and
        // nothing is removed.
        List<ReminderEntity> queryReminders = new ArrayList<>();
        if (mObservableReminders.getValue() != null) {
            queryReminders.addAll(mObservableReminders.getValue());
        }

        for (ReminderEntity reminder : queryReminders) {
            if (TextUtils.equals(reminder.getVideoId(), videoId)) {
                // Removes from the very list object the mediator holds, so its current value
                // changes before any notification.
                mObservableReminders.getValue().remove(reminder);
            }
        }

        // A temporary source re-emits the edited list through the mediator and is then detached.
        // MediatorLiveData forwards a source's value only while it has active observers.
        mObservableReminders.addSource(updatedReminders, mObservableReminders::setValue);
        updatedReminders.setValue(mObservableReminders.getValue());
        mObservableReminders.removeSource(updatedReminders);
    }
}
