/*
 * Each id names one bindable property across every binding class, so any two view models that
 * expose title both use 34. The 57 ids run densely from 0 to 56 with no gaps, in an order that
 * does not follow the alphabet. The fields are static final ints initialised from literals, which
 * makes them compile-time constants: they can serve as switch labels, but callers compiled against
 * old values keep those values until they are recompiled.
 */
package se.pelviren.bonnier;

/**
 * Ids of the bindable properties that the binding classes and the view models notify and
 * dispatch on. Id 0 stands for every property of an object.
 */
public class BR {
  /**
   * The same 0 that the base adapters mapper turns into the string "_all", so both sides agree on
   * the id meaning every property.
   */
  public static final int _all = 0;
  public static final int buyPPVButtonVisibility = 1;
  public static final int channel = 2;
  public static final int available = 3;
  public static final int caption = 4;
  public static final int imdbRating = 5;
  public static final int episodeTimeLeft = 6;
  public static final int sportSubtitleItem = 7;
  public static final int isLive = 8;
  public static final int percentage = 9;
  public static final int tveOperator = 10;
  public static final int shareText = 11;
  public static final int checked = 12;
  public static final int gradientVisibility = 13;
  public static final int placeHolderResourceId = 14;
  public static final int cornerType = 15;
  public static final int item = 16;
  public static final int images = 17;
  public static final int seasons = 18;
  public static final int titleItem = 19;
  public static final int singleSeason = 20;
  public static final int metaSecond = 21;
  public static final int remindText = 22;
  public static final int meta = 23;
  public static final int targetItem = 24;
  public static final int isLoggedIn = 25;
  public static final int isMovie = 26;
  public static final int favoriteText = 27;
  public static final int isFavorite = 28;
  public static final int showReminder = 29;
  public static final int upgradeMessage = 30;
  public static final int buyPPVMessage = 31;
  public static final int resumePlayPosition = 32;
  public static final int description = 33;
  public static final int title = 34;
  public static final int sportTitleItem = 35;
  public static final int duration = 36;
  public static final int selectedSeason = 37;
  public static final int contentDescription = 38;
  public static final int imdbRatingCount = 39;
  public static final int imageUrl = 40;
  public static final int upcomingVisibility = 41;
  public static final int startTime = 42;
  public static final int percentageMeta = 43;
  public static final int airTime = 44;
  public static final int isReminded = 45;
  public static final int countDownTimeString = 46;
  public static final int releaseDate = 47;
  public static final int playButtonVisibility = 48;
  public static final int currentEpisode = 49;
  public static final int imdbUrl = 50;
  public static final int schedule = 51;
  public static final int broadcastingInfo = 52;
  public static final int hasImdbRating = 53;
  public static final int progress = 54;
  public static final int upgradeSubscriptionButtonVisibility = 55;
  /**
   * The highest id; a new property takes the next free number, 57, to keep the ids dense.
   */
  public static final int isResumePlay = 56;
}
