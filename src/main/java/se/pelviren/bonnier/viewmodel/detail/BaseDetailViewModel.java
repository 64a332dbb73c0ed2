/*
 * Holds the display state of a content detail screen as a data-binding observable. update fills it
 * from a content item, and later changes go through setters that each store a value and notify
 * bound views with a fixed property id. Subclasses extend it through the protected target and the
 * meta-line helpers, which append formatted lines to two shared lists that the static layout
 * helpers turn into text views. Button handlers pass the current target and the stored purchase or
 * rating URLs to a click listener, and they do nothing until that listener has been set.
 */
package se.pelviren.bonnier.viewmodel.detail;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableArrayMap;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.activity.ContinueWatchDialogActivity;
import se.pelviren.bonnier.model.ContentItem;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.model.content.Imdb;
import se.pelviren.bonnier.model.content.SeriesAsset;
import se.pelviren.bonnier.util.MetaTextUtils;

/**
 * Generic over the item type so that subclasses can pass their own ContentItem subtype to update
 * and read its extra fields there.
 */
public abstract class BaseDetailViewModel<DM extends ContentItem> extends BaseObservable {
    public static final String CONTENT_SOURCE_TV4 = "TV4";
    public static final String IMAGE_LANDSCAPE = "landscape";
    public static final String IMAGE_POSTER = "poster";
    /**
     * An availability at or below this value is shown as availability text, and larger or missing
     * values clear the text. With availability 29 the text appears, and with 30 it is empty.
     */
    private static final int MIN_AVAILABILITY_TO_SHOW = 29;
    /**
     * onInfo stamps this onto the target before handing the target to the dialog activity.
     */
    private static final String TRACKING_SCREEN_CATEGORY = "Series";
    /**
     * Meta lines in the "key, newline, value" form built by formatMetaItem. getMeta exposes the
     * list itself, so bound layouts render the same list that the add methods append to.
     */
    private final List<CharSequence> mMeta = new ArrayList<>();
    private final List<CharSequence> mMetaSecond = new ArrayList<>();
    /**
     * Keyed by IMAGE_LANDSCAPE or IMAGE_POSTER. Because it is an observable map, each put notifies
     * bindings without a property id.
     */
    private final ObservableArrayMap<String, String> mImages = new ObservableArrayMap<>();
    protected final Context mContext;
    /**
     * Set by update and replaced by copies in update and onInfo. Every click callback reads this
     * field, so it always holds the latest copy.
     */
    protected Target mTarget;
    private String mAvailable;
    private String mAirTime;
    private String mImdbUrl;
    private String mImdbRating;
    private String mImdbRatingCount;
    private String mRemindText;
    private String mFavoriteText;
    private String mShareText;
    private CharSequence mTitle;
    private CharSequence mCaption;
    private CharSequence mDescription;
    private CharSequence mDuration;
    private boolean mIsLoggedIn;
    private DetailClickListener mOnDetailClickListener;
    private boolean mBuyPPVButtonVisibility;
    /**
     * Created once per view model and asked for the login state on each update.
     */
    private se.pelviren.bonnier.account.LoginTokenStore mUserInfo;
    private boolean mUpgradeSubscriptionButtonVisibility;
    private boolean mIsFavorite;
    private boolean mPlayButtonVisibility;
    private String mCountDownTimeString;
    private boolean mUpcomingVisibility;
    private boolean mIsResumePlay;
    private long mResumePlayPosition;
    private float mProgress;
    private int mPlaceHolderResourceId;
    private se.pelviren.bonnier.image.CornerTransform.CornerType mCornerType;
    private String mUpgradeMessage;
    private String mBuyPPVMessage;
    private String mBroadcastingInfo;
    private boolean mGradientVisibility;
    /**
     * The purchase URLs send no property change because only the click handlers read them.
     */
    private String mSubscriptionPurchaseUrl;
    private String mPpvTicketPurchaseUrl;
    private String mEpisodeTimeLeft;
    private int mPercentage;
    private boolean mIsReminded;
    private long mStartTime;
    private String mPercentageMeta;
    private boolean mIsMovie;
    private String mContentDescription;
    private String mReleaseDate;
    private boolean mShowReminder;

    public BaseDetailViewModel(final Context context) {
        mContext = context;
        mUserInfo = new se.pelviren.bonnier.account.LoginTokenStore();
    }

    public Context getContext() {
        return mContext;
    }

    public Target getTarget() {
        return mTarget;
    }

    /**
     * Does nothing for a null item, and nothing is reset first. Values written only on some paths,
     * such as the rating, the rating count and the broadcasting info, keep whatever an earlier
     * item left there.
     */
    public void update(final DM item) {
        if (item != null) {
            // Placeholder and corner type are written to the fields directly, so no property
            // change is sent for them here, unlike with their setters.
            mPlaceHolderResourceId = R.drawable.placeholder_16_9;
            mCornerType = se.pelviren.bonnier.image.CornerTransform.CornerType.ALL;
            setTitle(item.getTitle());
            setDescription(item.getDescription());
            setImage(IMAGE_LANDSCAPE, item.getLandscapeImage());

            // mTarget.getType() is called on the next line only when the item's target is
            // non-null.
            mTarget = item.getTarget();
            // A live-event target is replaced with a copy that carries the item's own title, so
            // onFavorite's label and every later callback use that title. The type match ignores
            // case.
            if (mTarget != null && TargetType.LIVE_EVENT.getValue().equalsIgnoreCase(mTarget.getType())) {
                mTarget = mTarget.copyWithTitle(item.getTitle());
            }
            // The login state is read again on each update, so a login change between updates
            // shows up on the next one.
            setIsLoggedIn(mUserInfo.isLoggedIn(mContext));
            // A null item type counts as not a movie. Matching against the movie type value
            // ignores case.
            if (item.getType() != null && item.getType().equalsIgnoreCase(TargetType.MOVIE.getValue())) {
                setIsMovie(true);
            } else {
                setIsMovie(false);
            }
            // - IMDB
            if (item.getImdb() != null) {
                final Imdb imdb = item.getImdb();
                final double imdbRating = imdb.getImdbRating();
                // The URL is stored whenever rating data exists, but the rating and count are
                // stored only when both are positive. A rating of 7.2 with a count of 0 therefore
                // leaves getHasImdbRating false.
                setImdbUrl(imdb.getImdbUrl());
                final int imdbRatingCount = imdb.getImdbRatingCount();
                if (imdbRating > 0 && imdbRatingCount > 0) {
                    setImdbRating(imdbRating);
                    setImdbRatingCount(imdbRatingCount);
                }
            }
            // A null favorite flag counts as false.
            setIsFavorite(Boolean.TRUE.equals(item.isFavorite()));
            // Worked cases: availability 0 gives the available label plus the last-day string.
            // Availability 5 gives the available label plus the plural days string for quantity 5.
            // A null availability, or 30, gives an empty string.
            if (mTarget != null && mTarget.getAvailability() != null && mTarget.getAvailability() <= MIN_AVAILABILITY_TO_SHOW) {
                if (mTarget.getAvailability() == 0) {
                    setAvailable(mContext.getResources().getString(R.string.cdp_available) + " " + mContext.getResources().getString(R.string.cdp_available_last_day));
                } else {
                    setAvailable(mContext.getResources().getString(R.string.cdp_available) + " " + mContext.getResources()
                            .getQuantityString(R.plurals.days, mTarget.getAvailability(), mTarget.getAvailability()));
                }
            } else {
                setAvailable("");
            }
            // Air time is shown only for targets that carry aired info and whose content source
            // equals the content-source constant, ignoring case. Every other target gets an empty
            // string.
            if (mTarget != null && mTarget.getAiredTimeInfo() != null && CONTENT_SOURCE_TV4.equalsIgnoreCase(mTarget.getContentSource())) {
                setAirTime(mTarget.getAiredTimeInfo());
            } else {
                setAirTime("");
            }
            setIsReminded(item.isReminded());
            // The button labels are resolved from resources again on every update.
            setFavoriteText(R.string.cdp_favorite);
            setShareText(R.string.cdp_share);
            setRemindText(R.string.cdp_reminder);
            // The title becomes the accessibility text, which setContentDescription prefixes with
            // the play label.
            setContentDescription(item.getTitle());
            // Broadcasting info is written only for series assets with non-empty info. Other items
            // leave the previous value in place.
            if (item instanceof SeriesAsset) {
                final SeriesAsset seriesAsset = (SeriesAsset) item;
                if (!TextUtils.isEmpty(seriesAsset.getBroadcastingInfo())) {
                    setBroadcastingInfo(seriesAsset.getBroadcastingInfo());
                }
            }
        }
    }

    /**
     * Until this is called, every click handler below is a no-op.
     */
    public void setOnDetailClickListener(DetailClickListener onDetailClickListener) {
        mOnDetailClickListener = onDetailClickListener;
    }

    public String getBroadcastingInfo() {
        return mBroadcastingInfo;
    }

    public void setBroadcastingInfo(final String broadcastingInfo) {
        mBroadcastingInfo = broadcastingInfo;
        // Each setter stores its value and then notifies with its own property id, so the bound
        // view re-reads the matching getter. A new bindable setter needs its own id.
        notifyPropertyChanged(52);
    }

    public String getReleaseDate() {
        return mReleaseDate;
    }

    public void setReleaseDate(final String releaseDate) {
        mReleaseDate = releaseDate;
        notifyPropertyChanged(47);
    }

    public boolean getShowReminder() {
        return mShowReminder;
    }

    public void setShowReminder(final boolean showReminder) {
        mShowReminder = showReminder;
        notifyPropertyChanged(29);
    }

    public boolean getIsMovie() {
        return mIsMovie;
    }

    public void setIsMovie(final boolean isMovie) {
        mIsMovie = isMovie;
        notifyPropertyChanged(26);
    }

    public String getContentDescription() {
        return mContentDescription;
    }

    public void setContentDescription(final String contentDescription) {
        // The stored text is the play accessibility label followed directly by the given text,
        // with no separator added between them.
        this.mContentDescription = mContext.getString(R.string.accessibility_cdp_play) + contentDescription;
        notifyPropertyChanged(38);
    }

    public String getAirTime() {
        return mAirTime;
    }

    public void setAirTime(final String airTime) {
        mAirTime = airTime;
        notifyPropertyChanged(44);
    }

    public String getAvailable() {
        return mAvailable;
    }

    public void setAvailable(final String available) {
        mAvailable = available;
        notifyPropertyChanged(3);
    }

    public String getFavoriteText() {
        return mFavoriteText;
    }

    public void setFavoriteText(@StringRes final int resId) {
        // Takes a string resource and stores the resolved text, so the getter returns text already
        // localized through the stored context.
        mFavoriteText = mContext.getString(resId);
        notifyPropertyChanged(27);
    }

    public String getRemindText() {
        return mRemindText;
    }

    public void setRemindText(@StringRes final int resId) {
        mRemindText = mContext.getString(resId);
        notifyPropertyChanged(22);
    }

    public String getShareText() {
        return mShareText;
    }

    public void setShareText(@StringRes final int resId) {
        mShareText = mContext.getString(resId);
        notifyPropertyChanged(11);
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(final long startTime) {
        mStartTime = startTime;
        notifyPropertyChanged(42);
    }

    public String getPercentageMeta() {
        return mPercentageMeta;
    }

    public void setPercentageMeta(final String percentageMeta) {
        mPercentageMeta = percentageMeta;
        notifyPropertyChanged(43);
    }

    public boolean getIsFavorite() {
        return mIsFavorite;
    }

    public void setIsFavorite(final boolean isFavorite) {
        mIsFavorite = isFavorite;
        notifyPropertyChanged(28);
    }

    public boolean getIsReminded() {
        return mIsReminded;
    }

    public void setIsReminded(final boolean isReminded) {
        mIsReminded = isReminded;
        notifyPropertyChanged(45);
    }

    public boolean getIsLoggedIn() {
        return mIsLoggedIn;
    }

    public void setIsLoggedIn(final boolean isLoggedIn) {
        mIsLoggedIn = isLoggedIn;
        notifyPropertyChanged(25);
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(final CharSequence title) {
        mTitle = title;
        notifyPropertyChanged(34);
    }

    public CharSequence getCaption() {
        return mCaption;
    }

    public void setCaption(final CharSequence caption) {
        mCaption = caption;
        notifyPropertyChanged(4);
    }

    public String getEpisodeTimeLeft() {
        return mEpisodeTimeLeft;
    }

    public void setEpisodeTimeLeft(final String episodeTimeLeft) {
        mEpisodeTimeLeft = episodeTimeLeft;
        notifyPropertyChanged(6);
    }

    /**
     * Varargs form that drops null and empty parts before joining; see formatCaption. It can set
     * the caption to null.
     */
    public void setCaption(final CharSequence... texts) {
        setCaption(formatCaption(texts));
    }

    public CharSequence getDescription() {
        return mDescription;
    }

    public void setDescription(final CharSequence description) {
        mDescription = description;
        notifyPropertyChanged(33);
    }

    public CharSequence getDuration() {
        return mDuration;
    }

    public void setDuration(final CharSequence duration) {
        mDuration = duration;
        notifyPropertyChanged(36);
    }

    public String getCountDownTimeString() {
        return mCountDownTimeString;
    }

    public void setCountDownTimeString(final String countDownTimeString) {
        mCountDownTimeString = countDownTimeString;
        notifyPropertyChanged(46);
    }

    public boolean getPlayButtonVisibility() {
        return mPlayButtonVisibility;
    }

    public void setPlayButtonVisibility(final boolean visible) {
        mPlayButtonVisibility = visible;
        notifyPropertyChanged(48);
    }

    public boolean getUpgradeSubscriptionButtonVisibility() {
        return mUpgradeSubscriptionButtonVisibility;
    }

    public void setUpgradeSubscriptionButtonVisibility(final boolean visible) {
        mUpgradeSubscriptionButtonVisibility = visible;
        notifyPropertyChanged(55);
    }

    public boolean getBuyPPVButtonVisibility() {
        return mBuyPPVButtonVisibility;
    }

    public void setBuyPPVButtonVisibility(final boolean visible) {
        mBuyPPVButtonVisibility = visible;
        notifyPropertyChanged(1);
    }

    public String getUpgradeMessage() {
        return mUpgradeMessage;
    }

    public void setUpgradeMessage(final String upgradeMessage) {
        mUpgradeMessage = upgradeMessage;
        notifyPropertyChanged(30);
    }

    public String getBuyPPVMessage() {
        return mBuyPPVMessage;
    }

    public void setBuyPPVMessage(final String buyPPVMessage) {
        mBuyPPVMessage = buyPPVMessage;
        notifyPropertyChanged(31);
    }

    public boolean getGradientVisibility() {
        return mGradientVisibility;
    }

    /**
     * Paired with getGradientVisibility despite the different name.
     */
    public void setBackgroundGradientVisibility(final boolean visible) {
        mGradientVisibility = visible;
        notifyPropertyChanged(13);
    }

    public boolean getUpcomingVisibility() {
        return mUpcomingVisibility;
    }

    public void setUpcomingVisibility(final boolean upcomingVisibility) {
        mUpcomingVisibility = upcomingVisibility;
        notifyPropertyChanged(41);
    }

    public boolean getIsResumePlay() {
        return mIsResumePlay;
    }

    public void setIsResumePlay(final boolean resumePlay) {
        mIsResumePlay = resumePlay;
        notifyPropertyChanged(56);
    }

    public int getPercentage() {
        return mPercentage;
    }

    public void setPercentage(int percentage) {
        mPercentage = percentage;
        notifyPropertyChanged(9);
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        notifyPropertyChanged(54);
    }

    public long getResumePlayPosition() {
        return mResumePlayPosition;
    }

    public void setResumePlayPosition(final long resumePlayPosition) {
        mResumePlayPosition = resumePlayPosition;
        notifyPropertyChanged(32);
    }

    public int getPlaceHolderResourceId() {
        return mPlaceHolderResourceId;
    }

    public se.pelviren.bonnier.image.CornerTransform.CornerType getCornerType() {
        return mCornerType;
    }

    public void setCornerType(se.pelviren.bonnier.image.CornerTransform.CornerType cornerType) {
        mCornerType = cornerType;
        notifyPropertyChanged(15);
    }

    public void setPlaceHolderResourceId(int placeHolderResourceId) {
        mPlaceHolderResourceId = placeHolderResourceId;
        notifyPropertyChanged(14);
    }

    public final ObservableArrayMap<String, String> getImages() {
        return mImages;
    }

    /**
     * Sends no property id, because the observable map notifies its bindings of the put itself.
     */
    public final void setImage(final String key, String value) {
        mImages.put(key, value);
    }

    public final List<CharSequence> getMeta() {
        return mMeta;
    }

    public final List<CharSequence> getMetaSecond() {
        return mMetaSecond;
    }

    /**
     * Puts the resource text and the value on one line joined by a space, while addMetaItem puts
     * the value on its own line. No duplicate check is made here.
     */
    public void addOneLineMetaItem(@StringRes int resourceId, CharSequence value) {
        final String text = mContext.getString(resourceId);
        mMeta.add(se.bonnier.broadcasting.text.StringUtils.join(" ", new CharSequence[]{text, value}));
        notifyPropertyChanged(23);
    }

    /**
     * A null iterable adds nothing. Each value becomes a string, with null becoming empty, is
     * trimmed, and is dropped if empty. The survivors are joined with ", ", so [" Drama ", "",
     * "Comedy"] gives one entry ending in "Drama, Comedy". An empty joined result is skipped by
     * the next overload.
     */
    public void addMetaItem(@StringRes int resourceId, Iterable<String> values) {
        if (values == null) {
            return;
        }

        List<CharSequence> valueList = new ArrayList<>();
        for (CharSequence value : values) {
            CharSequence stringValue = se.bonnier.broadcasting.text.StringUtils.asString(value, "").trim();
            if (stringValue.length() > 0) {
                valueList.add(stringValue);
            }
        }
        addMetaItem(resourceId, se.bonnier.broadcasting.text.StringUtils.join(", ", valueList));
    }

    /**
     * Skips null or empty values. The key is resolved from the resource, and the line is added
     * only when hasMetaItem finds no match, so adding the same pair twice still leaves a single
     * line.
     */
    public void addMetaItem(@StringRes int resourceId, CharSequence value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        final String key = mContext.getString(resourceId);
        if (!hasMetaItem(key, value)) {
            addMetaItem(key, value);
        }
    }

    /**
     * Matches an entry that starts with the key and ends with the value, which fits the "key,
     * newline, value" shape. For example, "Genre" and "Drama" match the entry "Genre\nDrama". Only
     * the first meta list is searched, and an entry whose value merely ends with the same text
     * also counts as a match.
     */
    public boolean hasMetaItem(CharSequence key, CharSequence value) {
        if (mMeta != null) {
            for (CharSequence metaValue : mMeta) {
                final String metaValueString = metaValue.toString();
                if (metaValueString.startsWith(key.toString()) && metaValueString.endsWith(value.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends without any duplicate check; only the resource overload checks.
     */
    public void addMetaItem(CharSequence key, CharSequence value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        mMeta.add(formatMetaItem(key, value));
        notifyPropertyChanged(23);
    }

    /**
     * Filters and joins like addMetaItem but writes to the second meta list. None of the
     * second-list overloads checks for duplicates.
     */
    public void addMetaSecondItem(@StringRes int resourceId, Iterable<String> values) {
        if (values == null) {
            return;
        }

        List<CharSequence> valueList = new ArrayList<>();
        for (CharSequence value : values) {
            CharSequence stringValue = se.bonnier.broadcasting.text.StringUtils.asString(value, "").trim();
            if (stringValue.length() > 0) {
                valueList.add(stringValue);
            }
        }
        addMetaSecondItem(resourceId, se.bonnier.broadcasting.text.StringUtils.join(", ", valueList));
    }

    public void addMetaSecondItem(@StringRes int resourceId, CharSequence value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        addMetaSecondItem(mContext.getString(resourceId), value);
    }

    public void addMetaSecondItem(CharSequence key, CharSequence value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        mMetaSecond.add(formatMetaItem(key, value));
        notifyPropertyChanged(21);
    }

    /**
     * Passes the value last given to setResumePlayPosition, which is zero until that is called.
     */
    public void onPlay(View view) {
        if (mOnDetailClickListener != null) {
            mOnDetailClickListener.onPlay(mTarget, this.mResumePlayPosition);
        }
    }

    public void onUpgradeSubscription(View view) {
        if (mOnDetailClickListener != null) {
            mOnDetailClickListener.onUpgradeSubscription(mSubscriptionPurchaseUrl, mTarget);
        }
    }

    public void onBuyPpv(View view) {
        if (mOnDetailClickListener != null) {
            mOnDetailClickListener.onBuyPpv(mPpvTicketPurchaseUrl, mTarget);
        }
    }

    public void onFavorite(final View view) {
        if (mOnDetailClickListener != null) {
            // Reads the favorite state from the target, not from mIsFavorite, and counts null as
            // not favorite. The target title is passed as the analytics label.
            final boolean isAnyKindOfFavorite = Boolean.TRUE.equals(mTarget.isAnyKindOfFavorite());
            mOnDetailClickListener.onFavorite(view, mTarget.getId(), mTarget.getType(), isAnyKindOfFavorite, mTarget.getTitle());
        }
    }

    public void onShare(final View view) {
        if (mOnDetailClickListener != null) {
            final String targetType = mTarget.getType();
            final String id = mTarget.getId();
            // MetaTextUtils builds the share link from the target's id and type.
            mOnDetailClickListener.onShare(MetaTextUtils.createShareDataLink(id, targetType));
        }
    }

    public void onRemind(final View view) {
        if (mOnDetailClickListener != null) {
            // The bound view must be a CheckedTextView. Its checked state is passed as the current
            // reminder state.
            final CheckedTextView checkedTextView = (CheckedTextView) view;
            mOnDetailClickListener.onRemind(view, this.mTarget, checkedTextView.isChecked());
        }
    }

    public void onImdbClick(final View view) {
        if (mOnDetailClickListener != null) {
            // Passes the stored URL, which stays null if no item so far carried rating data.
            mOnDetailClickListener.onImdbClick(mImdbUrl);
        }
    }

    /**
     * Returns null for a null or empty array. Otherwise it drops null and empty parts and joins
     * the rest with five spaces, so ("S1", null, "45 min") gives "S1     45 min". An array of only
     * empty parts gives an empty string.
     */
    protected CharSequence formatCaption(CharSequence[] texts) {
        if (texts == null || texts.length == 0) {
            return null;
        }

        final List<CharSequence> items = new ArrayList<>(texts.length);
        for (CharSequence text : texts) {
            if (!TextUtils.isEmpty(text)) {
                items.add(text);
            }
        }
        return TextUtils.join("     ", items);
    }

    /**
     * Builds the key, a newline, then the value. The span covers the whole value and colors it
     * with the white color resource, leaving the key unstyled.
     */
    protected CharSequence formatMetaItem(CharSequence key, CharSequence value) {
        final int color = ContextCompat.getColor(mContext, R.color.white);
        ForegroundColorSpan keySpan = new ForegroundColorSpan(color);
        Spannable spannable = new SpannableString(value);
        spannable.setSpan(keySpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return TextUtils.concat(key, "\n", spannable);
    }

    /**
     * Reuses the layout's AppCompatTextView children. They are collected, all children are
     * removed, and one view is taken from the end of the collection for each item, so reused views
     * come back in reverse order. Other child types are dropped, and views beyond the item count
     * are discarded. Null items leave the layout empty.
     */
    public static void setItems(final LinearLayout layout, final Iterable<CharSequence> items) {
        final int childCount = layout.getChildCount();
        final LinkedList<AppCompatTextView> views = new LinkedList<AppCompatTextView>();
        for (int i = 0; i < childCount; i++) {
            final View view = layout.getChildAt(i);
            if (view instanceof AppCompatTextView) {
                views.add((AppCompatTextView) view);
            }
        }
        layout.removeAllViews();
        final Context context = layout.getContext();
        if (items != null) {
            for (final CharSequence item : items) {
                AppCompatTextView view = views.pollLast();
                // Only newly created views get full-width layout params, 3dp of extra line spacing
                // and the grey text style. Reused views keep the styling they already had.
                if (view == null) {
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    view = new AppCompatTextView(context);
                    view.setLayoutParams(params);
                    view.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()), 1f);
                    view.setTextAppearance(context, R.style.H2_Grey);
                }
                view.setText(item);
                layout.addView(view);
            }
        }
    }

    /**
     * Uses the same recycling steps as setItems, applied to the second meta row.
     */
    public static void setSecondRowItems(final LinearLayout layout, final Iterable<CharSequence> items) {
        final int childCount = layout.getChildCount();
        final LinkedList<AppCompatTextView> views = new LinkedList<AppCompatTextView>();
        for (int i = 0; i < childCount; i++) {
            final View view = layout.getChildAt(i);
            if (view instanceof AppCompatTextView) {
                views.add((AppCompatTextView) view);
            }
        }
        layout.removeAllViews();
        final Context context = layout.getContext();
        if (items != null) {
            for (final CharSequence item : items) {
                AppCompatTextView view = views.pollLast();
                if (view == null) {
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    view = new AppCompatTextView(context);
                    view.setLayoutParams(params);
                    view.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()), 1f);
                    view.setTextAppearance(context, R.style.H2_Grey);
                }
                view.setText(item);
                layout.addView(view);
            }
        }
    }

    /**
     * Inflates a fresh item view for each entry on every call, with no reuse. Inflating against
     * the parent without attaching gives each view the parent's layout params before addView.
     */
    public static void setTabItems(final LinearLayout layout, final Iterable<CharSequence> items) {
        layout.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (final CharSequence item : items) {
            final TextView view = (TextView) inflater.inflate(R.layout.item_cdp_meta, layout, false);
            view.setText(item);
            layout.addView(view);
        }
    }

    /**
     * Same as setTabItems, for the second meta row.
     */
    public static void setSecondRowTabItems(final LinearLayout layout, final Iterable<CharSequence> items) {
        layout.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (final CharSequence item : items) {
            final TextView view = (TextView) inflater.inflate(R.layout.item_cdp_meta, layout, false);
            view.setText(item);
            layout.addView(view);
        }
    }

    /**
     * Runs only for a target with a type and a non-empty video id. The target field itself is
     * replaced with a copy tagged with the tracking category, so later callbacks see that copy
     * too.
     */
    public void onInfo(View view) {
        if (mTarget != null && !TextUtils.isEmpty(mTarget.getVideoId()) && mTarget.getType() != null) {
            mTarget = mTarget.copyWithScreenCategory(TRACKING_SCREEN_CATEGORY);
            // Starts the activity from the clicked view's context, passing the target and the
            // action_only_mark_as_seen extra set to true.
            Intent availabilityIntent = new Intent(view.getContext(), ContinueWatchDialogActivity.class);
            availabilityIntent.putExtra("target", mTarget);
            availabilityIntent.putExtra("action_only_mark_as_seen", true);
            view.getContext().startActivity(availabilityIntent);
        }
    }

    /**
     * No property change is sent; the value is read only when onUpgradeSubscription fires.
     */
    public void setSubscriptionPurchaseUrl(final String purchaseUrl) {
        mSubscriptionPurchaseUrl = purchaseUrl;
    }

    public void setPpvTicketPurchaseUrl(final String purchaseUrl) {
        mPpvTicketPurchaseUrl = purchaseUrl;
    }

    public String getImdbRatingCount() {
        return String.valueOf(mImdbRatingCount);
    }

    public void setImdbRatingCount(final int count) {
        // Uses the resource as a format pattern for the count. Locale.US fixes how the digits are
        // formatted.
        mImdbRatingCount = String.format(Locale.US, mContext.getString(R.string.cdp_imdb_number_of_rating), count);
        notifyPropertyChanged(39);
    }

    public String getImdbRating() {
        return mImdbRating;
    }

    public void setImdbRating(final double rating) {
        // Stores the plain double text, so 7.5 becomes "7.5" and 8 becomes "8.0".
        mImdbRating = String.valueOf(rating);
        notifyPropertyChanged(5);

    }

    public String getImdbUrl() {
        return mImdbUrl;
    }

    public void setImdbUrl(final String imdbUrl) {
        mImdbUrl = imdbUrl;
        notifyPropertyChanged(50);
    }

    public boolean getHasImdbRating() {
        // True only when both texts are filled. update fills them together, and only when both the
        // rating and the count are positive.
        return (!TextUtils.isEmpty(mImdbRating) && !TextUtils.isEmpty(mImdbRatingCount));
    }

    public boolean hasBroadcastingInfo() {
        return !TextUtils.isEmpty(mBroadcastingInfo);
    }

    /**
     * Receives the user actions from the click handlers above. Each call carries the current
     * target or a URL stored in this view model.
     */
    public interface DetailClickListener {
        /**
         * The caller passes the long resume position, which is widened to float.
         */
        void onPlay(Target target, float resumePosition);

        void onUpgradeSubscription(String purchaseUrl, Target target);

        void onBuyPpv(String purchaseUrl, Target target);

        void onFavorite(View favIcon, String id, String type, boolean isCurrentlyFavorite, String analyticsLabel);

        void onShare(String url);

        void onRemind(View remindView, Target target, boolean isCurrentlyReminded);

        void onImdbClick(String imdbUrl);
    }
}
