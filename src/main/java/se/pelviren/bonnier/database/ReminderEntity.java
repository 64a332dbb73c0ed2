/*
 * Holds one reminder row, with a field for each Reminder table column, and builds one from two
 * sources. toReminder derives a notification title from the team or title fields, and a reminder
 * time five minutes before the start. from copies a viewmodel Reminder field by field and yields a
 * blank entity when given null.
 */
package se.pelviren.bonnier.database;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.util.DateTimeUtils;
import se.pelviren.bonnier.viewmodel.personalized.Reminder;

public final class ReminderEntity {

    /**
     * Primary key. Neither the constructor nor setId checks it, so a null id reaches the NOT NULL
     * column unchanged.
     */
    @NonNull
    private String id;
    String videoId;
    String title;
    String description;
    String targetType;
    @NonNull
    String startTime;
    @NonNull
    long reminderTime;
    String homeTeamLogoUrl;
    String awayTeamLogoUrl;
    String sportCategory;
    String caption;
    String homeTeam;
    String awayTeam;
    String notificationTitle;
    /**
     * Neither toReminder nor the no-argument constructor sets this, so it stays 0 on those paths.
     */
    int listIndex;

    /**
     * Leaves every field null or zero; toReminder and from fill the fields through the setters.
     */
    public ReminderEntity() {
    }

    public ReminderEntity(@NonNull final String id, final String videoId, final String title, final String description, final String targetType, final String startTime,
                          final long reminderTime, final String homeTeamLogoUrl, final String awayTeamLogoUrl, final String sportCategory, final String caption, final String homeTeam,
                          final String awayTeam, final String notificationTitle, int listIndex) {
        this.id = id;
        this.videoId = videoId;
        this.title = title;
        this.description = description;
        this.targetType = targetType;
        this.startTime = startTime;
        this.reminderTime = reminderTime;
        this.homeTeamLogoUrl = homeTeamLogoUrl;
        this.awayTeamLogoUrl = awayTeamLogoUrl;
        this.sportCategory = sportCategory;
        this.caption = caption;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.notificationTitle = notificationTitle;
        this.listIndex = listIndex;
    }

    /**
     * target must be non-null, and its start time must be parseable for the reminder time to be
     * computed.
     */
    public static ReminderEntity toReminder(final Target target) {
        final ReminderEntity reminder = new ReminderEntity();
        reminder.setId(target.getId());
        reminder.setVideoId(target.getVideoId());
        reminder.setTitle(target.getTitle());
        reminder.setDescription(target.getDescription());
        reminder.setTargetType(target.getType());
        reminder.setStartTime(target.getStartTime());
        reminder.setHomeTeamLogoUrl(target.getHomeLogo());
        reminder.setAwayTeamLogoUrl(target.getAwayLogo());
        reminder.setSportCategory(target.getMainCategory());
        reminder.setCaption(target.getCaption());
        reminder.setHomeTeam(target.getHomeTeam());
        reminder.setAwayTeam(target.getAwayTeam());
        // First match wins: if there is an away team, the title is "home - away" (home "A", away
        // "B" gives "A - B"); otherwise the home team; otherwise the title; otherwise the league
        // or competition. TextUtils.isEmpty treats null and "" alike.
        reminder.setNotificationTitle(TextUtils.isEmpty(target.getAwayTeam()) ? TextUtils.isEmpty(target.getHomeTeam()) ?
                TextUtils.isEmpty(target.getTitle()) ? target.getLeagueOrCompetition() : target.getTitle() : target.getHomeTeam() :
                target.getHomeTeam() + " - " + target.getAwayTeam());
        // Parsed start time minus 300 seconds, as epoch milliseconds. A start of 20:00:00 gives a
        // reminder at 19:55:00.
        reminder.setReminderTime(org.apache.commons.lang3.time.DateUtils.addSeconds(DateTimeUtils.parseRFC3339DateOrISO8601(target.getStartTime()), -300).getTime());

        return reminder;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(final String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(final String targetType) {
        this.targetType = targetType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(final String startTime) {
        this.startTime = startTime;
    }

    public long getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(final long reminderTime) {
        this.reminderTime = reminderTime;
    }

    public String getHomeTeamLogoUrl() {
        return homeTeamLogoUrl;
    }

    public void setHomeTeamLogoUrl(final String homeTeamLogoUrl) {
        this.homeTeamLogoUrl = homeTeamLogoUrl;
    }

    public String getAwayTeamLogoUrl() {
        return awayTeamLogoUrl;
    }

    public void setAwayTeamLogoUrl(final String awayTeamLogoUrl) {
        this.awayTeamLogoUrl = awayTeamLogoUrl;
    }

    public String getSportCategory() {
        return sportCategory;
    }

    public void setSportCategory(final String sportCategory) {
        this.sportCategory = sportCategory;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(final String caption) {
        this.caption = caption;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(final String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(final String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(final String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public int getListIndex() {
        return listIndex;
    }

    public void setListIndex(final int listIndex) {
        this.listIndex = listIndex;
    }

    public static ReminderEntity from(final Reminder reminderIn) {
        final ReminderEntity reminder = new ReminderEntity();
        // A null input returns an entity whose fields are all null or zero, with no exception.
        // Note that the input's target id is stored as videoId.
        if (reminderIn != null) {
            reminder.setId(reminderIn.getId());
            reminder.setTitle(reminderIn.getTitle());
            reminder.setVideoId(reminderIn.getTargetId());
            reminder.setDescription(reminderIn.getDescription());
            reminder.setTargetType(reminderIn.getTargetType());
            reminder.setStartTime(reminderIn.getStartTime());
            reminder.setReminderTime(reminderIn.getReminderTime());
            reminder.setHomeTeamLogoUrl(reminderIn.getHomeTeamLogoUrl());
            reminder.setAwayTeamLogoUrl(reminderIn.getAwayTeamLogoUrl());
            reminder.setSportCategory(reminderIn.getSportCategory());
            reminder.setCaption(reminderIn.getCaption());
            reminder.setHomeTeam(reminderIn.getHomeTeam());
            reminder.setAwayTeam(reminderIn.getAwayTeam());
            reminder.setNotificationTitle(reminderIn.getNotificationTitle());
            reminder.setListIndex(reminderIn.getListIndex());
        }
        return reminder;
    }

}
