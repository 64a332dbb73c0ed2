/*
 * Gives the player code one place to read resource ids from the app's R, grouped into nested
 * holder classes that each mirror one resource type: layouts, view ids, strings, plurals,
 * styleables, attributes, animations and colors. Each field references its R field directly, so a
 * renamed or removed resource fails to compile here. A caller changes which resource the player
 * uses by pointing a field at another R entry, keeping the field name.
 */
package se.b17g.player.ui;

import se.pelviren.bonnier.R;

/**
 * The player's resource ids, taken from the app's R. Camel-case names stand for the lower-case
 * resource files ({@code playerView} is {@code R.layout.player_view}).
 */
public final class AppResources {

    /**
     * The private constructor means the class holds only nested constant groups and is never
     * instantiated from outside.
     */
    private AppResources() {
    }

    /**
     * Layout resource ids. Most field names are camel-case forms of the file names, but
     * ad_info_view, buffering_view, time_view and toast keep their resource names unchanged.
     */
    public static final class Layout2 {
        public static final int ad_info_view = R.layout.ad_info_view;
        public static final int buffering_view = R.layout.buffering_view;
        public static final int playbackControls = R.layout.playback_controls;
        public static final int playbackControlsEmbedded = R.layout.playback_controls_embedded;
        public static final int playerView = R.layout.player_view;
        public static final int playerViewEmbedded = R.layout.player_view_embedded;
        public static final int playerViewNoCaptions = R.layout.player_view_no_captions;
        public static final int startoverView = R.layout.startover_view;
        public static final int streamNotStartedView = R.layout.stream_not_started_view;
        public static final int time_view = R.layout.time_view;
        public static final int toast = R.layout.toast;
    }

    /**
     * View ids inside the layouts above. Unlike the layout group, every field here has exactly the
     * same name as its R.id entry, snake-case ones such as countdown_text and time_text included.
     * A new id can therefore be added under its R name.
     */
    public static final class Id {
        public static final int adInfo = R.id.adInfo;
        public static final int adReadMore = R.id.adReadMore;
        public static final int ad_info_label = R.id.ad_info_label;
        public static final int artwork = R.id.artwork;
        public static final int aspectRatioFrame = R.id.aspectRatioFrame;
        public static final int buffering = R.id.buffering;
        public static final int buffering_label = R.id.buffering_label;
        public static final int captions = R.id.captions;
        public static final int clientOverlay = R.id.clientOverlay;
        public static final int controls = R.id.controls;
        public static final int controlsPlaceholder = R.id.controlsPlaceholder;
        public static final int controlsRoot = R.id.controlsRoot;
        public static final int controlsView = R.id.controlsView;
        public static final int countdown_text = R.id.countdown_text;
        public static final int currentTime = R.id.currentTime;
        public static final int debug = R.id.debug;
        public static final int duration = R.id.duration;
        public static final int languageTracks = R.id.languageTracks;
        public static final int next = R.id.next;
        public static final int pauseAdImage = R.id.pauseAdImage;
        public static final int play = R.id.play;
        public static final int playLiveButton = R.id.playLiveButton;
        public static final int poster = R.id.poster;
        public static final int previous = R.id.previous;
        public static final int primaryOverlay = R.id.primaryOverlay;
        public static final int repeat = R.id.repeat;
        public static final int restart = R.id.restart;
        public static final int scrubTime = R.id.scrubTime;
        public static final int shuffle = R.id.shuffle;
        public static final int startoverButton = R.id.startoverButton;
        public static final int startoverContainer = R.id.startoverContainer;
        public static final int startoverCountdown = R.id.startoverCountdown;
        public static final int startoverMessage = R.id.startoverMessage;
        public static final int startoverPromptContainer = R.id.startoverPromptContainer;
        public static final int startoverPromptText = R.id.startoverPromptText;
        public static final int streamNotStarted = R.id.streamNotStarted;
        public static final int streamNotStartedCountdown = R.id.streamNotStartedCountdown;
        public static final int streamNotStartedTitle = R.id.streamNotStartedTitle;
        public static final int subtitles = R.id.subtitles;
        public static final int timeBar = R.id.timeBar;
        public static final int time_text = R.id.time_text;
        public static final int toastText = R.id.toastText;
    }

    /**
     * String resource ids, not text. Each field has the same name as its R.string entry, and the
     * text is resolved through Resources at the point of use, which picks the device's locale.
     */
    public static final class Strings {
        public static final int bitrateMbps = R.string.bitrateMbps;
        public static final int danish = R.string.danish;
        public static final int disabledMessage = R.string.disabledMessage;
        public static final int enabledMessage = R.string.enabledMessage;
        public static final int english = R.string.english;
        public static final int finnish = R.string.finnish;
        public static final int joinedLabels = R.string.joinedLabels;
        public static final int norwegian = R.string.norwegian;
        public static final int pause_ad = R.string.pause_ad;
        public static final int resolution = R.string.resolution;
        public static final int startoverCountdownFormat = R.string.startoverCountdownFormat;
        public static final int startoverPromptNotPlaying = R.string.startoverPromptNotPlaying;
        public static final int startoverPromptPlaying = R.string.startoverPromptPlaying;
        public static final int swedish = R.string.swedish;
        public static final int unknownTrack = R.string.unknownTrack;
    }

    /**
     * A plurals resource id. Resolving it with Resources.getQuantityString selects the singular or
     * plural form from the count passed at that call.
     */
    public static final class Plurals {
        public static final int ad_seconds_left = R.plurals.ad_seconds_left;
    }

    /**
     * The int[] fields are attribute arrays for obtainStyledAttributes. Each int field is an index
     * into the TypedArray built from its own array, and it is valid only with that array.
     */
    public static final class Styleable {
        public static final int[] AspectRatioFrameLayout = R.styleable.AspectRatioFrameLayout;
        public static final int AspectRatioFrameLayout_resize_mode = R.styleable.AspectRatioFrameLayout_resize_mode;
        public static final int[] PlayerView = R.styleable.PlayerView;
        /**
         * Unlike the other indexes, captionModeAttr and surfaceType drop their array prefix. Both
         * still index the array obtained with PlayerView and must not be used with any other
         * array.
         */
        public static final int captionModeAttr = R.styleable.PlayerView_captionMode;
        public static final int surfaceType = R.styleable.PlayerView_surfaceType;
        public static final int[] RestartButton = R.styleable.RestartButton;
        /**
         * The index of the mode attribute inside a TypedArray obtained with RestartButton.
         */
        public static final int RestartButton_mode = R.styleable.RestartButton_mode;
        public static final int[] StartoverView = R.styleable.StartoverView;
        /**
         * Both StartoverView indexes, countdownSeconds and dismissOnClick, belong to the
         * StartoverView array above.
         */
        public static final int StartoverView_countdownSeconds = R.styleable.StartoverView_countdownSeconds;
        public static final int StartoverView_dismissOnClick = R.styleable.StartoverView_dismissOnClick;
        public static final int[] TimeBarView = R.styleable.TimeBarView;
        /**
         * All fourteen TimeBarView indexes read from the one TypedArray obtained with TimeBarView.
         * Adding an attribute to the styleable needs a matching index field here.
         */
        public static final int TimeBarView_adMarkerColor = R.styleable.TimeBarView_adMarkerColor;
        public static final int TimeBarView_adMarkerWidth = R.styleable.TimeBarView_adMarkerWidth;
        public static final int TimeBarView_barHeight = R.styleable.TimeBarView_barHeight;
        public static final int TimeBarView_bufferedColor = R.styleable.TimeBarView_bufferedColor;
        public static final int TimeBarView_centerThumb = R.styleable.TimeBarView_centerThumb;
        public static final int TimeBarView_playedAdMarkerColor = R.styleable.TimeBarView_playedAdMarkerColor;
        public static final int TimeBarView_playedColor = R.styleable.TimeBarView_playedColor;
        public static final int TimeBarView_scrubberColor = R.styleable.TimeBarView_scrubberColor;
        public static final int TimeBarView_scrubberDisabledSize = R.styleable.TimeBarView_scrubberDisabledSize;
        public static final int TimeBarView_scrubberDraggedSize = R.styleable.TimeBarView_scrubberDraggedSize;
        public static final int TimeBarView_scrubberEnabledSize = R.styleable.TimeBarView_scrubberEnabledSize;
        public static final int TimeBarView_thumb = R.styleable.TimeBarView_thumb;
        public static final int TimeBarView_touchTargetHeight = R.styleable.TimeBarView_touchTargetHeight;
        public static final int TimeBarView_unplayedColor = R.styleable.TimeBarView_unplayedColor;
        /**
         * The TimeView indexes, hideWhenEmpty, textSize and timeFormat, pair only with the
         * TimeView array.
         */
        public static final int[] TimeView = R.styleable.TimeView;
        public static final int TimeView_hideWhenEmpty = R.styleable.TimeView_hideWhenEmpty;
        public static final int TimeView_textSize = R.styleable.TimeView_textSize;
        public static final int TimeView_timeFormat = R.styleable.TimeView_timeFormat;
    }

    /**
     * Attribute resource ids. These are global ids, unlike the Styleable ints, which are positions
     * within one array; each field has the same name as its R.attr entry.
     */
    public static final class Attr {
        public static final int state_has_language = R.attr.state_has_language;
        public static final int state_pause = R.attr.state_pause;
        public static final int state_selected = R.attr.state_selected;
        public static final int state_stop = R.attr.state_stop;
    }

    /**
     * Animation resource ids, loaded as animations at the point of use. Only the field names are
     * camel case; for example, slideDown stands for R.anim.slide_down.
     */
    public static final class Animations {
        public static final int fadeIn = R.anim.fade_in;
        public static final int fadeOut = R.anim.fade_out;
        public static final int slideDown = R.anim.slide_down;
        public static final int slideUp = R.anim.slide_up;
    }

    /**
     * Color resource ids, not ARGB values. Each one has to be resolved through Resources or a
     * Context before it can be set as a color; passed straight to a color setter, it would be read
     * as an arbitrary color value.
     */
    public static final class Colors {
        public static final int subtitleBackground = R.color.subtitle_background;
        public static final int subtitleText = R.color.subtitle_text;
        public static final int subtitleWindow = R.color.subtitle_window;
    }
}
