package se.pelviren.bonnier.util

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.support.v4.content.ContextCompat
import se.pelviren.bonnier.R
import se.pelviren.bonnier.base.PelvirenApplication

/**
 * Keeps rating prompt counters and flags in the private "app_rater" preferences file and decides
 * when the prompt may show.
 */
object AppRater {

  val TAG = AppRater::class.java.simpleName

  /**
   * Key strings are stored on devices, so changing one loses the value already saved under it.
   */
  private val APP_RATER = "app_rater"
  // Below is used as an key to save on how many times user hit an failure when trying to play an asset
  private val NUM_OF_PLAYER_FAILURE = "num_of_player_failure"
  // Below is used as an key to save on how many assets user successfully been watched
  private val NUM_OF_SUCCESSFULLY_PLAYED_ASSET = "num_of_successfully_played_asset"
  // Below is used as an key to save how many times user has rejected to rate the app
  private val NUM_OF_RATING_REJECTION_BY_USER = "num_of_rating_rejection_by_user"
  // Below is used as an key to save user has already rated or not
  private val USER_ALREADY_RATED = "user_already_rated"
  // Below is used as an key to save whether user has chosen to rate later
  private val RATE_MAYBE_LATER = "rate_maybe_rater"
  // This is the date value when user chose to rate later
  private val RATE_MAYBE_LATER_DATE = "rate_maybe_later_date"
  private val LAST_TIME_RATING_DATA_IS_CLEARED = "last_time_ratimg_data_is_cleared"

  // Below is one of the criteria to show rating modal, it means if user has watch 20 assets then it is possible
  // for user to get a rating modal
  private val SUCCESS_PLAY_LIMIT = 20
  /**
   * Compared with a whole-number percentage, so a ratio must reach 90 after truncation.
   */
  private val PLAY_SUCCESS_RATIO = 90.0
  private val REJECT_RATE_LIMIT = 1

  private val DEFAULT_COUNTER_VALUE = 0

  private val GOOGLE_PLAY_URL = "market://details?id="
  private val GOOGLE_PLAY_WEB_URL = "http://play.google.com/store/apps/details?id="

  //<editor-fold desc="Getter/Setters">
  private fun getEditor(context : Context) = context.getSharedPreferences(APP_RATER, Context.MODE_PRIVATE).edit()

  /**
   * Getters return their default (0, false or -1) for a null context, and setters then write
   * nothing.
   */
  private fun getNumOfSuccessPlays(context: Context?): Int {
    var numOfSuccessPlays = 0
    context?.let {
      numOfSuccessPlays = context.getSharedPreferences(APP_RATER, Context.MODE_PRIVATE).getInt(NUM_OF_SUCCESSFULLY_PLAYED_ASSET, DEFAULT_COUNTER_VALUE)
    }

    return numOfSuccessPlays
  }

  private fun setNumOfSuccessPlays(context: Context?, num: Int) {
    context?.let { getEditor(context).putInt(NUM_OF_SUCCESSFULLY_PLAYED_ASSET, num).apply() }
  }

  /**
   * Read, add one, write back; a null context leaves the stored count unchanged.
   */
  fun increaseNumOfSuccessPlaysByOne(context: Context?) {
    val numOfSuccessPlays = getNumOfSuccessPlays(context) + 1
    setNumOfSuccessPlays(context, numOfSuccessPlays)
  }

  private fun getNumOfFailurePlays(context: Context?): Int {
    var numOfFailures = 0
    context?.let {
      numOfFailures = context.getSharedPreferences(APP_RATER, Context.MODE_PRIVATE).getInt(NUM_OF_PLAYER_FAILURE, DEFAULT_COUNTER_VALUE)
    }

    return numOfFailures
  }

  private fun setNumOfPlayerFailures(context: Context?, num: Int) {
    context?.let { getEditor(context).putInt(NUM_OF_PLAYER_FAILURE, num).apply() }
  }

  fun increaseNumOfPlayerFailuresByOne(context: Context?) {
    val numOfFailuresPlays = getNumOfFailurePlays(context) + 1
    setNumOfPlayerFailures(context, numOfFailuresPlays)
  }

  private fun getNumOfRatingRejection(context: Context?): Int {
    var numOfRatingRejection = 0
    context?.let {
      numOfRatingRejection = context.getSharedPreferences(APP_RATER, Context.MODE_PRIVATE).getInt(NUM_OF_RATING_REJECTION_BY_USER, DEFAULT_COUNTER_VALUE)
    }

    return numOfRatingRejection
  }

  private fun setNumOfRatingRejections(context: Context?, num: Int) {
    context?.let {getEditor(context).putInt(NUM_OF_RATING_REJECTION_BY_USER, num).apply() }
  }

  internal fun increaseNumOfRatingRejectionsByOne(context: Context?) {
    val numOfRatingRejection = getNumOfRatingRejection(context) + 1
    setNumOfRatingRejections(context, numOfRatingRejection)
  }

  private fun setDateWhenRatingdataIsWiped(context: Context?, date : Long) {
    context?.let { getEditor(context).putLong(LAST_TIME_RATING_DATA_IS_CLEARED, date).apply() }
  }

  /**
   * -1 means the data was never wiped or the context was null.
   */
  fun getTimeStampWhenAppRatingIsWiped(context: Context?): Long {
    var timestampWhenAppRatingIsWiped = -1L

    context?.let {
      timestampWhenAppRatingIsWiped = context.getSharedPreferences(APP_RATER, Context.MODE_PRIVATE)
              .getLong(LAST_TIME_RATING_DATA_IS_CLEARED, -1L)
    }

    return timestampWhenAppRatingIsWiped
  }
  internal fun setRateMaybeLater(context: Context, set: Boolean) {
    getEditor(context).putBoolean(RATE_MAYBE_LATER, set).apply()
  }

  private fun hasSetRateMaybeLater(context: Context?): Boolean {

    var hasSetRateMaybeLater = false
    context?.let {
      hasSetRateMaybeLater = context.getSharedPreferences(APP_RATER, Context.MODE_PRIVATE).getBoolean(RATE_MAYBE_LATER, false)
    }

    return hasSetRateMaybeLater
  }

  /**
   * date must not be null; a null throws at the !! conversion.
   */
  internal fun saveTheDateUserPressedMaybeLater(context: Context, date: Long?) {
    getEditor(context).putLong(RATE_MAYBE_LATER_DATE, date!!).apply()
  }

  private fun getTheLastDateUserPressedMaybeLater(context: Context?): Long {
    var lastDateUserPressMaybeLater = 0L
    context?.let {
      lastDateUserPressMaybeLater = context.getSharedPreferences(APP_RATER, Context.MODE_PRIVATE).getLong(RATE_MAYBE_LATER_DATE, 0L)
    }

    return lastDateUserPressMaybeLater
  }

  internal fun setUserAlreadyRated(context: Context, set: Boolean) {
    getEditor(context).putBoolean(USER_ALREADY_RATED, set).apply()
  }

  private fun hasUserAlreadyRated(context: Context?): Boolean {
    var userAlreadyRated = false
    context?.let {
      userAlreadyRated = context.getSharedPreferences(APP_RATER, Context.MODE_PRIVATE).getBoolean(USER_ALREADY_RATED, false)
    }

    return userAlreadyRated
  }

  /**
   * Resets the counters and the later choice, stores -1 as the later date and records now as the
   * wipe time; the already-rated flag is left as it is.
   */
  fun clearInAppRating(context : Context) {
    setNumOfSuccessPlays(context, 0)
    setNumOfPlayerFailures(context, 0)
    setNumOfRatingRejections(context, 0)
    setRateMaybeLater(context, false)
    saveTheDateUserPressedMaybeLater(context, -1L)
    setDateWhenRatingdataIsWiped(context, System.currentTimeMillis())
  }
  //</editor-fold>

  //<editor-fold desc="UI Dialogs">
  fun isFeatureOn() : Boolean {
    return PelvirenApplication.getInstance().appConfiguration.isInAppRatingEnabled
  }

  /**
   * Checks run cheapest-blocking first: any rejection, then a pending later choice, then the play
   * counts.
   */
  fun isUserEligible(context: Context): Boolean {
     // Means that the user has rejected to give a rating we do not show again
    val ratingRejection = getNumOfRatingRejection(context)
    // A single rejection blocks the prompt until clearInAppRating resets the counter.
    if (ratingRejection > 0) {
      return false
    }

    // User has chosen to rate later and two weeks have not passed yet
    val hasSetRateMaybeLater = hasSetRateMaybeLater(context)
    val lastDateUserPressMaybeLater = getTheLastDateUserPressedMaybeLater(context)
    // The flag and the date are read together; the prompt stays hidden until DateTimeUtils reports
    // more than two weeks since the last later press.
    if (hasSetRateMaybeLater && !DateTimeUtils.isMoreThanTwoWeeks(lastDateUserPressMaybeLater)) {
      return false
    }

    val playFailure = getNumOfFailurePlays(context)
    val playSuccess = getNumOfSuccessPlays(context)
    // With no successes the ratio is 0, which also avoids dividing by zero. Integer division
    // truncates: 27 successes and 3 failures give 90 and pass, while 20 and 3 give 86 and fail.
    val playSuccessRatio = if (playSuccess > 0) (playSuccess * 100) / (playFailure + playSuccess) else 0
    val userAlreadyRated = hasUserAlreadyRated(context)

    // 1. User has not already Rated
    // 2. User needs at least have X number of successfully Played Assets
    // 3. At least a certain percentage of success plays out of total attempt to play Asset
    return !userAlreadyRated && playSuccess >= SUCCESS_PLAY_LIMIT  && playSuccessRatio >= PLAY_SUCCESS_RATIO
  }

  /**
   * This is the dialog that displayes when user is eligable to give a rating for the app
   */
  fun createRatingBarDialog(activity: Activity): AlertDialog {
    // Positive opens the store, neutral counts as a rejection, negative stores a later choice.
    val alertDialogBuilder = AlertDialog.Builder(activity)
            .setMessage(R.string.rating_dialog_text)
            .setPositiveButton(R.string.rating_positive_button, RatingReviewClickListener(activity))
            .setNeutralButton(R.string.rating_negative_button, RatingCloseClickListener(activity))
            .setNegativeButton(R.string.rating_neutral_button, RatingLaterClickListener(activity))
            .setOnDismissListener(RatingDismissListener(activity))
            .create()

    //Set your button colour here...
    alertDialogBuilder.setOnShowListener(RatingDialogShowListener(alertDialogBuilder, activity))

    return alertDialogBuilder
  }
  //</editor-fold>

  //<editor-fold desc="Google Play redirection">
  internal fun sendUserToGooglePlay(context: Context) {
    val appPackageName = context.getPackageName()
    // Removes every ".debug" so debug builds open the release store listing.
    val marketFinalId = appPackageName.replace(".debug", "");
    val marketUri = Uri.parse("$GOOGLE_PLAY_URL$marketFinalId")

    val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)

    try {
      context.startActivity(marketIntent)
    } catch (anfe: ActivityNotFoundException) {
      context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_WEB_URL + context.getPackageName())))
    }
  }
  //</editor-fold>

  //<editor-fold desc="Private Classes">
  private class RatingDialogShowListener(private val dialog: AlertDialog, private val activity: Activity): DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
      GtmAnalytics.sendReviewPopUpViewEvent(PelvirenApplication.getDataLayer())
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.mora))
      dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(activity, R.color.mora))
      dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.mora))
    }
  }

  private class RatingDismissListener(private val activity: Activity): DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
      // Every dismissal, including those from the button handlers, finishes the activity.
      dialogInterface?.dismiss()
      activity.finish()
    }
  }

  private class RatingReviewClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
      GtmAnalytics.sendClickOnReviewEvent(PelvirenApplication.getDataLayer())
      dialogInterface?.dismiss()
      // The flag is saved before leaving for the store, so isUserEligible returns false from then
      // on.
      setUserAlreadyRated(activity, true)
      sendUserToGooglePlay(activity)
      activity.finish()
    }
  }

  private class RatingCloseClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
      GtmAnalytics.sendClickOnCloseReviewEvent(PelvirenApplication.getDataLayer())
      dialogInterface?.dismiss()
      // User has clicked on Reject button for the rate Modal
      increaseNumOfRatingRejectionsByOne(activity)
      activity.finish()
    }
  }

  private class RatingLaterClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
      GtmAnalytics.sendClickOnReviewLaterEvent(PelvirenApplication.getDataLayer())
      // Both values are written because isUserEligible checks the flag and the date together.
      setRateMaybeLater(activity, true)
      saveTheDateUserPressedMaybeLater(activity, System.currentTimeMillis())
      dialogInterface?.dismiss()
      activity.finish()
    }
  }
  //</editor-fold>
}
