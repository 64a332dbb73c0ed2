/*
 * Stores and reads sports event reminders in a Room-managed SQLite table named Reminder. Writes go
 * through an insertion adapter, a keyed deletion adapter and three reusable delete statements, and
 * each write runs in its own transaction that is committed only if the statement completes. All
 * three reads map every column of a row onto a ReminderEntity in the same way. Two of them return
 * LiveData that re-runs its query on a background thread whenever Room's invalidation tracker
 * reports a change to the reminder table; getAll reads once on the calling thread. Every member
 * works through the single RoomDatabase passed to the constructor.
 */
package se.pelviren.bonnier.database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Every adapter and statement built here is tied to the database handed to the constructor, so an
 * instance only works against that database.
 */
public final class ReminderDaoImpl implements ReminderDao {
  /**
   * Supplies the connection, the transactions and the invalidation tracker that every method uses.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used for both single entities and lists.
   */
  private final EntityInsertionAdapter<ReminderEntity> __insertionAdapterOfReminder;

  /**
   * Deletes the row matched by the entity's id; no other field of the passed entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<ReminderEntity> __deletionAdapterOfReminder;

  /**
   * Reusable delete keyed on video_id rather than id, so it removes every row that shares the
   * given video id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteReminder;

  /**
   * Reusable delete of rows whose reminder_time is strictly below a bound.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredReminder;

  /**
   * Reusable delete with no WHERE clause; it empties the table but leaves the table defined.
   */
  private final SharedSQLiteStatement __preparedStmtOfDropReminderTable;

  /**
   * Only creates the adapters and statement holders; each createQuery is called when its statement
   * is first acquired, not here.
   */
  public ReminderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<ReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow the column list: position 1 is id, 7 is reminder_time and
        // 15 is list_ndex, so reordering the columns means renumbering every bind call below. On a
        // key conflict the existing row is replaced instead of the insert failing. Inserting a
        // reminder with id "a" twice therefore leaves one row holding the second set of values.
        return "INSERT OR REPLACE INTO `Reminder`(`id`,`video_id`,`title`,`description`,`target_type`,`start_time`,`reminder_time`,`home_team_logo_url`,`away_team_logo_url`,`sport_category`,`caption`,`home_team`,`away_team`,`notification_title`,`list_ndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderEntity value) {
        // Each nullable text field binds SQL NULL explicitly, because bindString does not accept a
        // null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getTargetType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTargetType());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartTime());
        }
        // reminder_time is bound as an integer with no null branch, unlike the text columns around
        // it.
        stmt.bindLong(7, value.getReminderTime());
        if (value.getHomeTeamLogoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHomeTeamLogoUrl());
        }
        if (value.getAwayTeamLogoUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAwayTeamLogoUrl());
        }
        if (value.getSportCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSportCategory());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCaption());
        }
        if (value.getHomeTeam() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHomeTeam());
        }
        if (value.getAwayTeam() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAwayTeam());
        }
        if (value.getNotificationTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNotificationTitle());
        }
        // This is the last placeholder; the number of bind calls must match the 15 question marks
        // in the query.
        stmt.bindLong(15, value.getListIndex());
      }
    };
    this.__deletionAdapterOfReminder = new EntityDeletionOrUpdateAdapter<ReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. A null id binds NULL, which never equals anything in SQL, so in
        // that case nothing is deleted.
        return "DELETE FROM `Reminder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteReminder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One compiled statement is shared across calls to deleteReminder(String); each caller
        // takes it with acquire and must return it with release.
        final String _query = "DELETE FROM reminder WHERE video_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpiredReminder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This pairs with the >= filter in getAllReminders so that the two split rows cleanly.
        // With time 1000, a row at 999 is deleted here, while a row at 1000 is kept and still
        // listed there.
        final String _query = "DELETE FROM reminder WHERE reminder_time < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDropReminderTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows in one statement; the table and its schema stay in place.
        final String _query = "DELETE FROM reminder";
        return _query;
      }
    };
  }

  /**
   * Commits a single insert or replace of the given entity.
   */
  @Override
  public void addReminder(final ReminderEntity reminderEntity) {
    // Because the insert runs in a transaction, an exception before setTransactionSuccessful makes
    // endTransaction roll it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReminder.insert(reminderEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addReminders(final List<ReminderEntity> reminderEntityList) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any entity also undoes the
      // entities already written.
      __insertionAdapterOfReminder.insert(reminderEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReminder(final ReminderEntity reminderEntity) {
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the keyed delete; finding no matching row is not an
      // error.
      __deletionAdapterOfReminder.handle(reminderEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReminder(final String id) {
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so the shared statement is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReminder.acquire();
    __db.beginTransaction();
    try {
      // A null id binds NULL, and video_id = NULL is never true in SQL, so no row is removed in
      // that case.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      // executeUpdateDelete returns the number of affected rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReminder.release(_stmt);
    }
  }

  /**
   * Removes reminders whose time has passed the given bound, using the same acquire, transaction
   * and release order as deleteReminder(String).
   */
  @Override
  public void deleteExpiredReminder(final long time) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredReminder.acquire();
    __db.beginTransaction();
    try {
      // Rows with reminder_time below time are removed; rows with an equal value survive.
      _stmt.bindLong(1, time);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpiredReminder.release(_stmt);
    }
  }

  @Override
  public void dropReminderTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropReminderTable.acquire();
    __db.beginTransaction();
    try {
      // There are no arguments to bind; the statement deletes every row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDropReminderTable.release(_stmt);
    }
  }

  /**
   * Lists the reminders at or after the given time and keeps the list up to date as the table
   * changes.
   */
  @Override
  public LiveData<List<ReminderEntity>> getAllReminders(final long time) {
    // The query is acquired and bound once and then reused for every recomputation. The time bound
    // therefore stays fixed for the life of the returned LiveData, and a reminder whose time later
    // passes stays listed until it is deleted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reminder WHERE reminder_time >= ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    // ComputableLiveData runs compute on a background executor when the LiveData becomes active,
    // and runs it again after each invalidate call.
    return new ComputableLiveData<List<ReminderEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ReminderEntity> compute() {
        // The observer is created and registered only on the first compute. The tracker holds it
        // weakly, so this field's strong reference keeps it alive as long as this
        // ComputableLiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("reminder") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to the reminder table marks the result stale and schedules a fresh
              // query.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Because the observer is registered before the query runs, a write that lands during the
        // query still triggers another run.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query. A missing column makes
          // getColumnIndexOrThrow throw instead of reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfTargetType = _cursor.getColumnIndexOrThrow("target_type");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
          final int _cursorIndexOfReminderTime = _cursor.getColumnIndexOrThrow("reminder_time");
          final int _cursorIndexOfHomeTeamLogoUrl = _cursor.getColumnIndexOrThrow("home_team_logo_url");
          final int _cursorIndexOfAwayTeamLogoUrl = _cursor.getColumnIndexOrThrow("away_team_logo_url");
          final int _cursorIndexOfSportCategory = _cursor.getColumnIndexOrThrow("sport_category");
          final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
          final int _cursorIndexOfHomeTeam = _cursor.getColumnIndexOrThrow("home_team");
          final int _cursorIndexOfAwayTeam = _cursor.getColumnIndexOrThrow("away_team");
          final int _cursorIndexOfNotificationTitle = _cursor.getColumnIndexOrThrow("notification_title");
          final int _cursorIndexOfListIndex = _cursor.getColumnIndexOrThrow("list_ndex");
          // Capacity is set to the row count up front, so the list does not grow while it is
          // filled.
          final List<ReminderEntity> _result = new ArrayList<ReminderEntity>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits each row once and yields
          // an empty list when nothing matches.
          while (_cursor.moveToNext()) {
            final ReminderEntity _item;
            _item = new ReminderEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpVideoId;
            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            _item.setVideoId(_tmpVideoId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpTargetType;
            _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
            _item.setTargetType(_tmpTargetType);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final long _tmpReminderTime;
            // getLong reads a NULL reminder_time as 0, while NULL text columns come back as null
            // strings.
            _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
            _item.setReminderTime(_tmpReminderTime);
            final String _tmpHomeTeamLogoUrl;
            _tmpHomeTeamLogoUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoUrl);
            _item.setHomeTeamLogoUrl(_tmpHomeTeamLogoUrl);
            final String _tmpAwayTeamLogoUrl;
            _tmpAwayTeamLogoUrl = _cursor.getString(_cursorIndexOfAwayTeamLogoUrl);
            _item.setAwayTeamLogoUrl(_tmpAwayTeamLogoUrl);
            final String _tmpSportCategory;
            _tmpSportCategory = _cursor.getString(_cursorIndexOfSportCategory);
            _item.setSportCategory(_tmpSportCategory);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            _item.setCaption(_tmpCaption);
            final String _tmpHomeTeam;
            _tmpHomeTeam = _cursor.getString(_cursorIndexOfHomeTeam);
            _item.setHomeTeam(_tmpHomeTeam);
            final String _tmpAwayTeam;
            _tmpAwayTeam = _cursor.getString(_cursorIndexOfAwayTeam);
            _item.setAwayTeam(_tmpAwayTeam);
            final String _tmpNotificationTitle;
            _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
            _item.setNotificationTitle(_tmpNotificationTitle);
            final int _tmpListIndex;
            _tmpListIndex = _cursor.getInt(_cursorIndexOfListIndex);
            _item.setListIndex(_tmpListIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws. The statement is
          // not released here because later recomputations reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this object is garbage-collected, since compute
        // may run many times before then.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Emits the reminder for one video id and re-emits it whenever the reminder table changes.
   */
  @Override
  public LiveData<ReminderEntity> get(final String videoId) {
    // LIMIT 1 keeps a single row when several share a video id. Which row comes first is not
    // fixed, because there is no ORDER BY.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reminder WHERE video_id = ? LIMIT 1", 1);
    int _argIndex = 1;
    if (videoId == null) {
      // null video id binds NULL
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    // Recomputes and invalidates exactly like getAllReminders, but emits a single entity instead
    // of a list.
    return new ComputableLiveData<ReminderEntity>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ReminderEntity compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("reminder") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfTargetType = _cursor.getColumnIndexOrThrow("target_type");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
          final int _cursorIndexOfReminderTime = _cursor.getColumnIndexOrThrow("reminder_time");
          final int _cursorIndexOfHomeTeamLogoUrl = _cursor.getColumnIndexOrThrow("home_team_logo_url");
          final int _cursorIndexOfAwayTeamLogoUrl = _cursor.getColumnIndexOrThrow("away_team_logo_url");
          final int _cursorIndexOfSportCategory = _cursor.getColumnIndexOrThrow("sport_category");
          final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
          final int _cursorIndexOfHomeTeam = _cursor.getColumnIndexOrThrow("home_team");
          final int _cursorIndexOfAwayTeam = _cursor.getColumnIndexOrThrow("away_team");
          final int _cursorIndexOfNotificationTitle = _cursor.getColumnIndexOrThrow("notification_title");
          final int _cursorIndexOfListIndex = _cursor.getColumnIndexOrThrow("list_ndex");
          final ReminderEntity _result;
          // moveToFirst returns false on an empty result, so the LiveData emits null when no
          // reminder has the video id.
          if(_cursor.moveToFirst()) {
            _result = new ReminderEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpVideoId;
            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            _result.setVideoId(_tmpVideoId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpTargetType;
            _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
            _result.setTargetType(_tmpTargetType);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _result.setStartTime(_tmpStartTime);
            final long _tmpReminderTime;
            _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
            _result.setReminderTime(_tmpReminderTime);
            final String _tmpHomeTeamLogoUrl;
            _tmpHomeTeamLogoUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoUrl);
            _result.setHomeTeamLogoUrl(_tmpHomeTeamLogoUrl);
            final String _tmpAwayTeamLogoUrl;
            _tmpAwayTeamLogoUrl = _cursor.getString(_cursorIndexOfAwayTeamLogoUrl);
            _result.setAwayTeamLogoUrl(_tmpAwayTeamLogoUrl);
            final String _tmpSportCategory;
            _tmpSportCategory = _cursor.getString(_cursorIndexOfSportCategory);
            _result.setSportCategory(_tmpSportCategory);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            _result.setCaption(_tmpCaption);
            final String _tmpHomeTeam;
            _tmpHomeTeam = _cursor.getString(_cursorIndexOfHomeTeam);
            _result.setHomeTeam(_tmpHomeTeam);
            final String _tmpAwayTeam;
            _tmpAwayTeam = _cursor.getString(_cursorIndexOfAwayTeam);
            _result.setAwayTeam(_tmpAwayTeam);
            final String _tmpNotificationTitle;
            _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
            _result.setNotificationTitle(_tmpNotificationTitle);
            final int _tmpListIndex;
            _tmpListIndex = _cursor.getInt(_cursorIndexOfListIndex);
            _result.setListIndex(_tmpListIndex);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a plain list of every reminder regardless of time, without observing later changes.
   */
  @Override
  public List<ReminderEntity> getAll() {
    // There are no arguments to bind, hence the argument count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reminder", 0);
    // Runs synchronously on the calling thread and returns a snapshot; later writes are not
    // reflected in it.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfTargetType = _cursor.getColumnIndexOrThrow("target_type");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfReminderTime = _cursor.getColumnIndexOrThrow("reminder_time");
      final int _cursorIndexOfHomeTeamLogoUrl = _cursor.getColumnIndexOrThrow("home_team_logo_url");
      final int _cursorIndexOfAwayTeamLogoUrl = _cursor.getColumnIndexOrThrow("away_team_logo_url");
      final int _cursorIndexOfSportCategory = _cursor.getColumnIndexOrThrow("sport_category");
      final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
      final int _cursorIndexOfHomeTeam = _cursor.getColumnIndexOrThrow("home_team");
      final int _cursorIndexOfAwayTeam = _cursor.getColumnIndexOrThrow("away_team");
      final int _cursorIndexOfNotificationTitle = _cursor.getColumnIndexOrThrow("notification_title");
      final int _cursorIndexOfListIndex = _cursor.getColumnIndexOrThrow("list_ndex");
      final List<ReminderEntity> _result = new ArrayList<ReminderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReminderEntity _item;
        _item = new ReminderEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpTargetType;
        _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
        _item.setTargetType(_tmpTargetType);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpReminderTime;
        _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
        _item.setReminderTime(_tmpReminderTime);
        final String _tmpHomeTeamLogoUrl;
        _tmpHomeTeamLogoUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoUrl);
        _item.setHomeTeamLogoUrl(_tmpHomeTeamLogoUrl);
        final String _tmpAwayTeamLogoUrl;
        _tmpAwayTeamLogoUrl = _cursor.getString(_cursorIndexOfAwayTeamLogoUrl);
        _item.setAwayTeamLogoUrl(_tmpAwayTeamLogoUrl);
        final String _tmpSportCategory;
        _tmpSportCategory = _cursor.getString(_cursorIndexOfSportCategory);
        _item.setSportCategory(_tmpSportCategory);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        _item.setCaption(_tmpCaption);
        final String _tmpHomeTeam;
        _tmpHomeTeam = _cursor.getString(_cursorIndexOfHomeTeam);
        _item.setHomeTeam(_tmpHomeTeam);
        final String _tmpAwayTeam;
        _tmpAwayTeam = _cursor.getString(_cursorIndexOfAwayTeam);
        _item.setAwayTeam(_tmpAwayTeam);
        final String _tmpNotificationTitle;
        _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        _item.setNotificationTitle(_tmpNotificationTitle);
        final int _tmpListIndex;
        _tmpListIndex = _cursor.getInt(_cursorIndexOfListIndex);
        _item.setListIndex(_tmpListIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this statement is used only once, so it goes back to the pool
      // as soon as the cursor is closed.
      _statement.release();
    }
  }
}
