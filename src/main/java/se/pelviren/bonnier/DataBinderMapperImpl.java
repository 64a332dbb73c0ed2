/*
 * Maps Android layout resource ids and root-view tags to concrete ViewDataBinding classes, and
 * answers the reverse lookups that DataBinderMapper declares. A layout id is first turned into a
 * dense internal id from 1 to 86 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then picks one
 * of two switch helpers by block of 50, and inside the matching case it compares the root view's
 * tag string to choose the variant binding (default, land, sw480dp and so on). getLayoutId goes
 * the other way, from a tag string to a layout id; convertBrIdToString turns a numeric property id
 * into its name; collectDependencies hands back one further mapper. All tables are static and
 * filled once in static initializers, so instances keep no state of their own.
 */
package se.pelviren.bonnier;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.pelviren.bonnier.databinding.ActivityLoginBindingImpl;
import se.pelviren.bonnier.databinding.ActivityLoginBindingLandImpl;
import se.pelviren.bonnier.databinding.ActivityLoginBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ActivityLoginBindingSw480dpLandImpl;
import se.pelviren.bonnier.databinding.ActivityTveLoginBindingImpl;
import se.pelviren.bonnier.databinding.ActivityTveLoginBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.DialogContinueWatchingBindingImpl;
import se.pelviren.bonnier.databinding.DialogSeasonsBindingImpl;
import se.pelviren.bonnier.databinding.DialogSeasonsBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl;
import se.pelviren.bonnier.databinding.DialogSportUpsellBindingImpl;
import se.pelviren.bonnier.databinding.DialogTv4UpsellBindingImpl;
import se.pelviren.bonnier.databinding.FragmentCastExpandedControlsBindingImpl;
import se.pelviren.bonnier.databinding.FragmentCdpEpisodeListBindingImpl;
import se.pelviren.bonnier.databinding.FragmentChannelMoreInfoBindingImpl;
import se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBindingImpl;
import se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBindingSw180dpImpl;
import se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.FragmentRecyclerViewWithEmptyLayoutBindingImpl;
import se.pelviren.bonnier.databinding.FragmentRecyclerViewWithEmptyLayoutBindingLandImpl;
import se.pelviren.bonnier.databinding.FragmentRecyclerviewWhiteBindingImpl;
import se.pelviren.bonnier.databinding.FragmentSwipeChannelBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselCenterHeaderBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselCenterHeaderBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemCarouselContinueWatchTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselContinueWatchingBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselDescriptionBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselDescriptionBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemCarouselFavoriteTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselFavoritesBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselHeaderBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselHeaderBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemCarouselLiveSportEventBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselPagerImageItemBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselPromotedSportBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselPromotedSportBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemCarouselPromotedTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselShowcasePagerBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselSingleTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselSingleTargetBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemCarouselSportChannelBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselSportDigestBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselSportHeaderBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselSportHighlightsBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselSportHighlightsBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemCarouselSportHighlightsBindingSw480dpLandImpl;
import se.pelviren.bonnier.databinding.ItemCarouselSportPodcastBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselThemeTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemCarouselTv4PromotedTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemCdpEpisodeComingItemBindingImpl;
import se.pelviren.bonnier.databinding.ItemCdpEpisodeItemBindingImpl;
import se.pelviren.bonnier.databinding.ItemCdpEpisodeItemKidsBindingImpl;
import se.pelviren.bonnier.databinding.ItemCdpHeroImageBindingImpl;
import se.pelviren.bonnier.databinding.ItemCdpKidsHeaderDescriptionBindingImpl;
import se.pelviren.bonnier.databinding.ItemCdpKidsHeaderTitleBindingImpl;
import se.pelviren.bonnier.databinding.ItemCdpSectionTitleBindingImpl;
import se.pelviren.bonnier.databinding.ItemCdpSeriesDetailBindingImpl;
import se.pelviren.bonnier.databinding.ItemCdpSeriesDetailBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemCdpSeriesSeasonPickerBindingImpl;
import se.pelviren.bonnier.databinding.ItemCdpSeriesTablayoutBindingImpl;
import se.pelviren.bonnier.databinding.ItemCdpSportHighlightBindingImpl;
import se.pelviren.bonnier.databinding.ItemCdpTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemDetailContentBindingImpl;
import se.pelviren.bonnier.databinding.ItemDetailContentTabBindingImpl;
import se.pelviren.bonnier.databinding.ItemDetailSportContentBindingImpl;
import se.pelviren.bonnier.databinding.ItemDialogSeasonEpisodesBindingImpl;
import se.pelviren.bonnier.databinding.ItemEpgCarouselBindingImpl;
import se.pelviren.bonnier.databinding.ItemEpgCarouselMetadataBindingImpl;
import se.pelviren.bonnier.databinding.ItemEpgProgramBindingImpl;
import se.pelviren.bonnier.databinding.ItemEpgTitleBindingImpl;
import se.pelviren.bonnier.databinding.ItemKidsCarouselBindingImpl;
import se.pelviren.bonnier.databinding.ItemKidsCarouselContinueTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemKidsCarouselHeaderBindingImpl;
import se.pelviren.bonnier.databinding.ItemKidsCarouselSingleTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemKidsCarouselSingleTargetBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemKidsCarouselTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemKidsCarouselThemeDescriptionBindingImpl;
import se.pelviren.bonnier.databinding.ItemKidsCarouselThemeHeaderBindingImpl;
import se.pelviren.bonnier.databinding.ItemKidsCarouselThemeTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemListContinueWatchAssetBindingImpl;
import se.pelviren.bonnier.databinding.ItemListContinueWatchAssetBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemListFavoriteAssetBindingImpl;
import se.pelviren.bonnier.databinding.ItemListPersonalizedTitleBindingImpl;
import se.pelviren.bonnier.databinding.ItemListReminderBindingImpl;
import se.pelviren.bonnier.databinding.ItemListTargetBindingImpl;
import se.pelviren.bonnier.databinding.ItemLoginInputFieldsBindingImpl;
import se.pelviren.bonnier.databinding.ItemLoginInputFieldsBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemMovieContentBindingImpl;
import se.pelviren.bonnier.databinding.ItemMovieContentBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemSearchResultBindingImpl;
import se.pelviren.bonnier.databinding.ItemSportCarouselBindingImpl;
import se.pelviren.bonnier.databinding.ItemSportContentBindingImpl;
import se.pelviren.bonnier.databinding.ItemSportContentBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemSportCurrentEventBindingImpl;
import se.pelviren.bonnier.databinding.ItemSportDetailContentTabBindingImpl;
import se.pelviren.bonnier.databinding.ItemSportEventBindingImpl;
import se.pelviren.bonnier.databinding.ItemSportEventBindingSw480dpImpl;
import se.pelviren.bonnier.databinding.ItemSportEventSubtitleBindingImpl;
import se.pelviren.bonnier.databinding.ItemSportEventTitleBindingImpl;
import se.pelviren.bonnier.databinding.ItemSportFiltersAllSportBindingImpl;
import se.pelviren.bonnier.databinding.ItemSportFiltersIndividualSportBindingImpl;
import se.pelviren.bonnier.databinding.ItemSportFiltersTitleBindingImpl;
import se.pelviren.bonnier.databinding.ItemThemeTitleBindingImpl;
import se.pelviren.bonnier.databinding.ItemTvChannelBindingImpl;
import se.pelviren.bonnier.databinding.LayoutEmptyStateBindingImpl;
import se.pelviren.bonnier.databinding.LayoutRetryStateLightBindingImpl;

/**
 * Keeps three static lookup tables: the internal-id map here and the two nested holders below. It
 * answers each call from them plus the tag on the view passed in. Adding a layout needs a
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper that covers its block, and
 * one InnerLayoutIdLookup entry per tag. Without the put, getDataBinder returns null. Without the
 * case, the helper returns null. Without the map entry, getLayoutId returns 0. A tag string that
 * does not match throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 86, one per layout, in alphabetical order of the layout
   * file name. 0 is never used because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats that 0 as an unknown layout. The value also decides which helper
   * handles the layout: ids 1 to 50 go to internalGetViewDataBinding0 and ids 51 to 86 go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYTVELOGIN = 2;

  private static final int LAYOUT_DIALOGCONTINUEWATCHING = 3;

  private static final int LAYOUT_DIALOGSEASONS = 4;

  private static final int LAYOUT_DIALOGSPORTFILTERS = 5;

  private static final int LAYOUT_DIALOGSPORTUPSELL = 6;

  private static final int LAYOUT_DIALOGTV4UPSELL = 7;

  private static final int LAYOUT_FRAGMENTCASTEXPANDEDCONTROLS = 8;

  private static final int LAYOUT_FRAGMENTCDPEPISODELIST = 9;

  private static final int LAYOUT_FRAGMENTCHANNELMOREINFO = 10;

  private static final int LAYOUT_FRAGMENTPUSHNEXTEPISODE = 11;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEWWITHEMPTYLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEWWHITE = 13;

  private static final int LAYOUT_FRAGMENTSWIPECHANNEL = 14;

  private static final int LAYOUT_ITEMCAROUSEL = 15;

  private static final int LAYOUT_ITEMCAROUSELCENTERHEADER = 16;

  private static final int LAYOUT_ITEMCAROUSELCONTINUEWATCHTARGET = 17;

  private static final int LAYOUT_ITEMCAROUSELCONTINUEWATCHING = 18;

  private static final int LAYOUT_ITEMCAROUSELDESCRIPTION = 19;

  private static final int LAYOUT_ITEMCAROUSELFAVORITETARGET = 20;

  private static final int LAYOUT_ITEMCAROUSELFAVORITES = 21;

  private static final int LAYOUT_ITEMCAROUSELHEADER = 22;

  private static final int LAYOUT_ITEMCAROUSELLIVESPORTEVENT = 23;

  private static final int LAYOUT_ITEMCAROUSELPAGERIMAGEITEM = 24;

  private static final int LAYOUT_ITEMCAROUSELPROMOTEDSPORT = 25;

  private static final int LAYOUT_ITEMCAROUSELPROMOTEDTARGET = 26;

  private static final int LAYOUT_ITEMCAROUSELSHOWCASEPAGER = 27;

  private static final int LAYOUT_ITEMCAROUSELSINGLETARGET = 28;

  private static final int LAYOUT_ITEMCAROUSELSPORTCHANNEL = 29;

  private static final int LAYOUT_ITEMCAROUSELSPORTDIGEST = 30;

  private static final int LAYOUT_ITEMCAROUSELSPORTHEADER = 31;

  private static final int LAYOUT_ITEMCAROUSELSPORTHIGHLIGHTS = 32;

  private static final int LAYOUT_ITEMCAROUSELSPORTPODCAST = 33;

  private static final int LAYOUT_ITEMCAROUSELTARGET = 34;

  private static final int LAYOUT_ITEMCAROUSELTHEMETARGET = 35;

  private static final int LAYOUT_ITEMCAROUSELTV4PROMOTEDTARGET = 36;

  private static final int LAYOUT_ITEMCDPEPISODECOMINGITEM = 37;

  private static final int LAYOUT_ITEMCDPEPISODEITEM = 38;

  private static final int LAYOUT_ITEMCDPEPISODEITEMKIDS = 39;

  private static final int LAYOUT_ITEMCDPHEROIMAGE = 40;

  private static final int LAYOUT_ITEMCDPKIDSHEADERDESCRIPTION = 41;

  private static final int LAYOUT_ITEMCDPKIDSHEADERTITLE = 42;

  private static final int LAYOUT_ITEMCDPSECTIONTITLE = 43;

  private static final int LAYOUT_ITEMCDPSERIESDETAIL = 44;

  private static final int LAYOUT_ITEMCDPSERIESSEASONPICKER = 45;

  private static final int LAYOUT_ITEMCDPSERIESTABLAYOUT = 46;

  private static final int LAYOUT_ITEMCDPSPORTHIGHLIGHT = 47;

  private static final int LAYOUT_ITEMCDPTARGET = 48;

  /**
   * Id 49 is one of four layouts whose binding constructors take an array of root views. Both the
   * single-view helper and the View[] overload of getDataBinder build it, so the two places must
   * agree on its tag.
   */
  private static final int LAYOUT_ITEMDETAILCONTENT = 49;

  /**
   * Id 50 is the last one the first helper covers: (50 - 1) / 50 is 0 in integer division, while
   * 51 gives 1. Renumbering this layout past 50 would also mean moving its case into
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMDETAILCONTENTTAB = 50;

  /**
   * Id 51 opens the second dispatch block, so its case lives in internalGetViewDataBinding1. Like
   * ids 49, 50 and 76, it is also built from an array of root views.
   */
  private static final int LAYOUT_ITEMDETAILSPORTCONTENT = 51;

  private static final int LAYOUT_ITEMDIALOGSEASONEPISODES = 52;

  private static final int LAYOUT_ITEMEPGCAROUSEL = 53;

  private static final int LAYOUT_ITEMEPGCAROUSELMETADATA = 54;

  private static final int LAYOUT_ITEMEPGPROGRAM = 55;

  private static final int LAYOUT_ITEMEPGTITLE = 56;

  private static final int LAYOUT_ITEMKIDSCAROUSEL = 57;

  private static final int LAYOUT_ITEMKIDSCAROUSELCONTINUETARGET = 58;

  private static final int LAYOUT_ITEMKIDSCAROUSELHEADER = 59;

  private static final int LAYOUT_ITEMKIDSCAROUSELSINGLETARGET = 60;

  private static final int LAYOUT_ITEMKIDSCAROUSELTARGET = 61;

  private static final int LAYOUT_ITEMKIDSCAROUSELTHEMEDESCRIPTION = 62;

  private static final int LAYOUT_ITEMKIDSCAROUSELTHEMEHEADER = 63;

  private static final int LAYOUT_ITEMKIDSCAROUSELTHEMETARGET = 64;

  private static final int LAYOUT_ITEMLISTCONTINUEWATCHASSET = 65;

  private static final int LAYOUT_ITEMLISTFAVORITEASSET = 66;

  private static final int LAYOUT_ITEMLISTPERSONALIZEDTITLE = 67;

  private static final int LAYOUT_ITEMLISTREMINDER = 68;

  private static final int LAYOUT_ITEMLISTTARGET = 69;

  private static final int LAYOUT_ITEMLOGININPUTFIELDS = 70;

  private static final int LAYOUT_ITEMMOVIECONTENT = 71;

  private static final int LAYOUT_ITEMSEARCHRESULT = 72;

  private static final int LAYOUT_ITEMSPORTCAROUSEL = 73;

  private static final int LAYOUT_ITEMSPORTCONTENT = 74;

  private static final int LAYOUT_ITEMSPORTCURRENTEVENT = 75;

  /**
   * Id 76 is the fourth array-built layout and falls in the second block, because (76 - 1) / 50 is
   * 1.
   */
  private static final int LAYOUT_ITEMSPORTDETAILCONTENTTAB = 76;

  private static final int LAYOUT_ITEMSPORTEVENT = 77;

  private static final int LAYOUT_ITEMSPORTEVENTSUBTITLE = 78;

  private static final int LAYOUT_ITEMSPORTEVENTTITLE = 79;

  private static final int LAYOUT_ITEMSPORTFILTERSALLSPORT = 80;

  private static final int LAYOUT_ITEMSPORTFILTERSINDIVIDUALSPORT = 81;

  private static final int LAYOUT_ITEMSPORTFILTERSTITLE = 82;

  private static final int LAYOUT_ITEMTHEMETITLE = 83;

  private static final int LAYOUT_ITEMTVCHANNEL = 84;

  private static final int LAYOUT_LAYOUTEMPTYSTATE = 85;

  /**
   * 86 is the highest id, which matches the capacity given to INTERNAL_LAYOUT_ID_LOOKUP below and
   * keeps every id inside the two blocks that getDataBinder dispatches. An id of 101 or more would
   * land in block 2, which has no case in getDataBinder, and would yield null.
   */
  private static final int LAYOUT_LAYOUTRETRYSTATELIGHT = 86;

  /**
   * Keyed by R.layout resource id and valued by the internal ids above. The capacity of 86 equals
   * the number of puts in the static block, one per layout. A layout id absent from this table
   * reads back as 0, which is how getDataBinder recognises a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // Each layout gets exactly one put here, however many folder variants it has. The variants
    // share one R.layout id, as InnerLayoutIdLookup shows, and are told apart later only by the
    // view tag. The order of the puts does not matter, because each one stores under its own key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tve_login, LAYOUT_ACTIVITYTVELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_continue_watching, LAYOUT_DIALOGCONTINUEWATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seasons, LAYOUT_DIALOGSEASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sport_filters, LAYOUT_DIALOGSPORTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sport_upsell, LAYOUT_DIALOGSPORTUPSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tv4_upsell, LAYOUT_DIALOGTV4UPSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cast_expanded_controls, LAYOUT_FRAGMENTCASTEXPANDEDCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cdp_episode_list, LAYOUT_FRAGMENTCDPEPISODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_more_info, LAYOUT_FRAGMENTCHANNELMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push_next_episode, LAYOUT_FRAGMENTPUSHNEXTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_view_with_empty_layout, LAYOUT_FRAGMENTRECYCLERVIEWWITHEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_white, LAYOUT_FRAGMENTRECYCLERVIEWWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swipe_channel, LAYOUT_FRAGMENTSWIPECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel, LAYOUT_ITEMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_center_header, LAYOUT_ITEMCAROUSELCENTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_continue_watch_target, LAYOUT_ITEMCAROUSELCONTINUEWATCHTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_continue_watching, LAYOUT_ITEMCAROUSELCONTINUEWATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_description, LAYOUT_ITEMCAROUSELDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_favorite_target, LAYOUT_ITEMCAROUSELFAVORITETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_favorites, LAYOUT_ITEMCAROUSELFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_header, LAYOUT_ITEMCAROUSELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_live_sport_event, LAYOUT_ITEMCAROUSELLIVESPORTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_pager_image_item, LAYOUT_ITEMCAROUSELPAGERIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_promoted_sport, LAYOUT_ITEMCAROUSELPROMOTEDSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_promoted_target, LAYOUT_ITEMCAROUSELPROMOTEDTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_showcase_pager, LAYOUT_ITEMCAROUSELSHOWCASEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_single_target, LAYOUT_ITEMCAROUSELSINGLETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_sport_channel, LAYOUT_ITEMCAROUSELSPORTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_sport_digest, LAYOUT_ITEMCAROUSELSPORTDIGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_sport_header, LAYOUT_ITEMCAROUSELSPORTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_sport_highlights, LAYOUT_ITEMCAROUSELSPORTHIGHLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_sport_podcast, LAYOUT_ITEMCAROUSELSPORTPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_target, LAYOUT_ITEMCAROUSELTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_theme_target, LAYOUT_ITEMCAROUSELTHEMETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_tv4_promoted_target, LAYOUT_ITEMCAROUSELTV4PROMOTEDTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdp_episode_coming_item, LAYOUT_ITEMCDPEPISODECOMINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdp_episode_item, LAYOUT_ITEMCDPEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdp_episode_item_kids, LAYOUT_ITEMCDPEPISODEITEMKIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdp_hero_image, LAYOUT_ITEMCDPHEROIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdp_kids_header_description, LAYOUT_ITEMCDPKIDSHEADERDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdp_kids_header_title, LAYOUT_ITEMCDPKIDSHEADERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdp_section_title, LAYOUT_ITEMCDPSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdp_series_detail, LAYOUT_ITEMCDPSERIESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdp_series_season_picker, LAYOUT_ITEMCDPSERIESSEASONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdp_series_tablayout, LAYOUT_ITEMCDPSERIESTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdp_sport_highlight, LAYOUT_ITEMCDPSPORTHIGHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdp_target, LAYOUT_ITEMCDPTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_content, LAYOUT_ITEMDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_content_tab, LAYOUT_ITEMDETAILCONTENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_sport_content, LAYOUT_ITEMDETAILSPORTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_season_episodes, LAYOUT_ITEMDIALOGSEASONEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epg_carousel, LAYOUT_ITEMEPGCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epg_carousel_metadata, LAYOUT_ITEMEPGCAROUSELMETADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epg_program, LAYOUT_ITEMEPGPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epg_title, LAYOUT_ITEMEPGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kids_carousel, LAYOUT_ITEMKIDSCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kids_carousel_continue_target, LAYOUT_ITEMKIDSCAROUSELCONTINUETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kids_carousel_header, LAYOUT_ITEMKIDSCAROUSELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kids_carousel_single_target, LAYOUT_ITEMKIDSCAROUSELSINGLETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kids_carousel_target, LAYOUT_ITEMKIDSCAROUSELTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kids_carousel_theme_description, LAYOUT_ITEMKIDSCAROUSELTHEMEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kids_carousel_theme_header, LAYOUT_ITEMKIDSCAROUSELTHEMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kids_carousel_theme_target, LAYOUT_ITEMKIDSCAROUSELTHEMETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_continue_watch_asset, LAYOUT_ITEMLISTCONTINUEWATCHASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_favorite_asset, LAYOUT_ITEMLISTFAVORITEASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_personalized_title, LAYOUT_ITEMLISTPERSONALIZEDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_reminder, LAYOUT_ITEMLISTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_target, LAYOUT_ITEMLISTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_input_fields, LAYOUT_ITEMLOGININPUTFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_content, LAYOUT_ITEMMOVIECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_carousel, LAYOUT_ITEMSPORTCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_content, LAYOUT_ITEMSPORTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_current_event, LAYOUT_ITEMSPORTCURRENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_detail_content_tab, LAYOUT_ITEMSPORTDETAILCONTENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_event, LAYOUT_ITEMSPORTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_event_subtitle, LAYOUT_ITEMSPORTEVENTSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_event_title, LAYOUT_ITEMSPORTEVENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_filters_all_sport, LAYOUT_ITEMSPORTFILTERSALLSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_filters_individual_sport, LAYOUT_ITEMSPORTFILTERSINDIVIDUALSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_filters_title, LAYOUT_ITEMSPORTFILTERSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_title, LAYOUT_ITEMTHEMETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_channel, LAYOUT_ITEMTVCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_state, LAYOUT_LAYOUTEMPTYSTATE);
    // Last of the 86 puts. After this static block the table is only read in this class, never
    // changed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_retry_state_light, LAYOUT_LAYOUTRETRYSTATELIGHT);
  }

  /**
   * Handles internal ids 1 to 50. It receives the tag already checked for null by getDataBinder
   * and compares it with each tag string the layout may carry. On a match it builds the binding
   * class for that folder variant. A known layout with any other tag throws
   * IllegalArgumentException naming the layout and the tag it received. Only getDataBinder calls
   * it, and only for ids in block 0.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Each case body either returns or throws, so no case falls through to the next. An id without
    // a case here leaves the switch and reaches the null return at the end.
    switch(internalId) {
      // activity_login has four variants. The comparison calls equals on the string literal, so a
      // tag of another type, or with different text, fails every check and reaches the throw; for
      // example "layout-sw600dp/activity_login_0" would be rejected. The four strings all differ,
      // so the order of the checks does not change which class is built.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout-sw480dp-land/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingSw480dpLandImpl(bindingComponent, view);
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(bindingComponent, view);
        }
        if ("layout-land/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingLandImpl(bindingComponent, view);
        }
        if ("layout-sw480dp/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingSw480dpImpl(bindingComponent, view);
        }
        // The received tag is appended to the message, so the failure names the folder variant
        // that had no match. The throw happens only after every variant string above has been
        // compared.
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Only the default and sw480dp folders are accepted for activity_tve_login. A tag from a
      // land folder would throw here, unlike activity_login, which also has land variants.
      case  LAYOUT_ACTIVITYTVELOGIN: {
        if ("layout/activity_tve_login_0".equals(tag)) {
          return new ActivityTveLoginBindingImpl(bindingComponent, view);
        }
        if ("layout-sw480dp/activity_tve_login_0".equals(tag)) {
          return new ActivityTveLoginBindingSw480dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tve_login is invalid. Received: " + tag);
      }
      // A layout with a single variant accepts exactly one tag: the folder, a slash, the layout
      // name and the suffix _0. Any difference, even in the folder part, ends in the throw below.
      case  LAYOUT_DIALOGCONTINUEWATCHING: {
        if ("layout/dialog_continue_watching_0".equals(tag)) {
          return new DialogContinueWatchingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_continue_watching is invalid. Received: " + tag);
      }
      // dialog_seasons builds DialogSeasonsBindingSw480dpImpl for the sw480dp tag and
      // DialogSeasonsBindingImpl for the default one. Both tags also appear in
      // InnerLayoutIdLookup, pointing at the same R.layout.dialog_seasons.
      case  LAYOUT_DIALOGSEASONS: {
        if ("layout-sw480dp/dialog_seasons_0".equals(tag)) {
          return new DialogSeasonsBindingSw480dpImpl(bindingComponent, view);
        }
        if ("layout/dialog_seasons_0".equals(tag)) {
          return new DialogSeasonsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seasons is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPORTFILTERS: {
        if ("layout/dialog_sport_filters_0".equals(tag)) {
          return new DialogSportFiltersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sport_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPORTUPSELL: {
        if ("layout/dialog_sport_upsell_0".equals(tag)) {
          return new DialogSportUpsellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sport_upsell is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTV4UPSELL: {
        if ("layout/dialog_tv4_upsell_0".equals(tag)) {
          return new DialogTv4UpsellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tv4_upsell is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASTEXPANDEDCONTROLS: {
        if ("layout/fragment_cast_expanded_controls_0".equals(tag)) {
          return new FragmentCastExpandedControlsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cast_expanded_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCDPEPISODELIST: {
        if ("layout/fragment_cdp_episode_list_0".equals(tag)) {
          return new FragmentCdpEpisodeListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cdp_episode_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELMOREINFO: {
        if ("layout/fragment_channel_more_info_0".equals(tag)) {
          return new FragmentChannelMoreInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_more_info is invalid. Received: " + tag);
      }
      // Three variants here: sw180dp, sw480dp and the default folder, each with its own class. The
      // choice depends entirely on which tag the inflated view carries; this code does no
      // screen-size check of its own.
      case  LAYOUT_FRAGMENTPUSHNEXTEPISODE: {
        if ("layout-sw180dp/fragment_push_next_episode_0".equals(tag)) {
          return new FragmentPushNextEpisodeBindingSw180dpImpl(bindingComponent, view);
        }
        if ("layout-sw480dp/fragment_push_next_episode_0".equals(tag)) {
          return new FragmentPushNextEpisodeBindingSw480dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_push_next_episode_0".equals(tag)) {
          return new FragmentPushNextEpisodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_next_episode is invalid. Received: " + tag);
      }
      // Here the split is by orientation rather than width: the land tag yields the Land class and
      // the default tag yields the plain one.
      case  LAYOUT_FRAGMENTRECYCLERVIEWWITHEMPTYLAYOUT: {
        if ("layout-land/fragment_recycler_view_with_empty_layout_0".equals(tag)) {
          return new FragmentRecyclerViewWithEmptyLayoutBindingLandImpl(bindingComponent, view);
        }
        if ("layout/fragment_recycler_view_with_empty_layout_0".equals(tag)) {
          return new FragmentRecyclerViewWithEmptyLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycler_view_with_empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLERVIEWWHITE: {
        if ("layout/fragment_recyclerview_white_0".equals(tag)) {
          return new FragmentRecyclerviewWhiteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview_white is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSWIPECHANNEL: {
        if ("layout/fragment_swipe_channel_0".equals(tag)) {
          return new FragmentSwipeChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swipe_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSEL: {
        if ("layout/item_carousel_0".equals(tag)) {
          return new ItemCarouselBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel is invalid. Received: " + tag);
      }
      // The default tag is checked before sw480dp here, the reverse of some other cases. This has
      // no effect, because at most one string can equal the tag.
      case  LAYOUT_ITEMCAROUSELCENTERHEADER: {
        if ("layout/item_carousel_center_header_0".equals(tag)) {
          return new ItemCarouselCenterHeaderBindingImpl(bindingComponent, view);
        }
        if ("layout-sw480dp/item_carousel_center_header_0".equals(tag)) {
          return new ItemCarouselCenterHeaderBindingSw480dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_center_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELCONTINUEWATCHTARGET: {
        if ("layout/item_carousel_continue_watch_target_0".equals(tag)) {
          return new ItemCarouselContinueWatchTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_continue_watch_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELCONTINUEWATCHING: {
        if ("layout/item_carousel_continue_watching_0".equals(tag)) {
          return new ItemCarouselContinueWatchingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_continue_watching is invalid. Received: " + tag);
      }
      // The sw480dp tag picks ItemCarouselDescriptionBindingSw480dpImpl and the default tag picks
      // ItemCarouselDescriptionBindingImpl. A land tag would fail both checks and reach the throw.
      case  LAYOUT_ITEMCAROUSELDESCRIPTION: {
        if ("layout-sw480dp/item_carousel_description_0".equals(tag)) {
          return new ItemCarouselDescriptionBindingSw480dpImpl(bindingComponent, view);
        }
        if ("layout/item_carousel_description_0".equals(tag)) {
          return new ItemCarouselDescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELFAVORITETARGET: {
        if ("layout/item_carousel_favorite_target_0".equals(tag)) {
          return new ItemCarouselFavoriteTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_favorite_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELFAVORITES: {
        if ("layout/item_carousel_favorites_0".equals(tag)) {
          return new ItemCarouselFavoritesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELHEADER: {
        if ("layout-sw480dp/item_carousel_header_0".equals(tag)) {
          return new ItemCarouselHeaderBindingSw480dpImpl(bindingComponent, view);
        }
        if ("layout/item_carousel_header_0".equals(tag)) {
          return new ItemCarouselHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELLIVESPORTEVENT: {
        if ("layout/item_carousel_live_sport_event_0".equals(tag)) {
          return new ItemCarouselLiveSportEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_live_sport_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELPAGERIMAGEITEM: {
        if ("layout/item_carousel_pager_image_item_0".equals(tag)) {
          return new ItemCarouselPagerImageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_pager_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELPROMOTEDSPORT: {
        if ("layout-sw480dp/item_carousel_promoted_sport_0".equals(tag)) {
          return new ItemCarouselPromotedSportBindingSw480dpImpl(bindingComponent, view);
        }
        if ("layout/item_carousel_promoted_sport_0".equals(tag)) {
          return new ItemCarouselPromotedSportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_promoted_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELPROMOTEDTARGET: {
        if ("layout/item_carousel_promoted_target_0".equals(tag)) {
          return new ItemCarouselPromotedTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_promoted_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELSHOWCASEPAGER: {
        if ("layout/item_carousel_showcase_pager_0".equals(tag)) {
          return new ItemCarouselShowcasePagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_showcase_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELSINGLETARGET: {
        if ("layout-sw480dp/item_carousel_single_target_0".equals(tag)) {
          return new ItemCarouselSingleTargetBindingSw480dpImpl(bindingComponent, view);
        }
        if ("layout/item_carousel_single_target_0".equals(tag)) {
          return new ItemCarouselSingleTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_single_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELSPORTCHANNEL: {
        if ("layout/item_carousel_sport_channel_0".equals(tag)) {
          return new ItemCarouselSportChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_sport_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELSPORTDIGEST: {
        if ("layout/item_carousel_sport_digest_0".equals(tag)) {
          return new ItemCarouselSportDigestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_sport_digest is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELSPORTHEADER: {
        if ("layout/item_carousel_sport_header_0".equals(tag)) {
          return new ItemCarouselSportHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_sport_header is invalid. Received: " + tag);
      }
      // Three variants, with sw480dp-land kept apart from plain sw480dp. Each of the three tags
      // builds a different class, so a view inflated from the landscape sw480dp folder never gets
      // the plain sw480dp binding.
      case  LAYOUT_ITEMCAROUSELSPORTHIGHLIGHTS: {
        if ("layout/item_carousel_sport_highlights_0".equals(tag)) {
          return new ItemCarouselSportHighlightsBindingImpl(bindingComponent, view);
        }
        if ("layout-sw480dp/item_carousel_sport_highlights_0".equals(tag)) {
          return new ItemCarouselSportHighlightsBindingSw480dpImpl(bindingComponent, view);
        }
        if ("layout-sw480dp-land/item_carousel_sport_highlights_0".equals(tag)) {
          return new ItemCarouselSportHighlightsBindingSw480dpLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_sport_highlights is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELSPORTPODCAST: {
        if ("layout/item_carousel_sport_podcast_0".equals(tag)) {
          return new ItemCarouselSportPodcastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_sport_podcast is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELTARGET: {
        if ("layout/item_carousel_target_0".equals(tag)) {
          return new ItemCarouselTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELTHEMETARGET: {
        if ("layout/item_carousel_theme_target_0".equals(tag)) {
          return new ItemCarouselThemeTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_theme_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELTV4PROMOTEDTARGET: {
        if ("layout/item_carousel_tv4_promoted_target_0".equals(tag)) {
          return new ItemCarouselTv4PromotedTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_tv4_promoted_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCDPEPISODECOMINGITEM: {
        if ("layout/item_cdp_episode_coming_item_0".equals(tag)) {
          return new ItemCdpEpisodeComingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cdp_episode_coming_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCDPEPISODEITEM: {
        if ("layout/item_cdp_episode_item_0".equals(tag)) {
          return new ItemCdpEpisodeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cdp_episode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCDPEPISODEITEMKIDS: {
        if ("layout/item_cdp_episode_item_kids_0".equals(tag)) {
          return new ItemCdpEpisodeItemKidsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cdp_episode_item_kids is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCDPHEROIMAGE: {
        if ("layout/item_cdp_hero_image_0".equals(tag)) {
          return new ItemCdpHeroImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cdp_hero_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCDPKIDSHEADERDESCRIPTION: {
        if ("layout/item_cdp_kids_header_description_0".equals(tag)) {
          return new ItemCdpKidsHeaderDescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cdp_kids_header_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCDPKIDSHEADERTITLE: {
        if ("layout/item_cdp_kids_header_title_0".equals(tag)) {
          return new ItemCdpKidsHeaderTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cdp_kids_header_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCDPSECTIONTITLE: {
        if ("layout/item_cdp_section_title_0".equals(tag)) {
          return new ItemCdpSectionTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cdp_section_title is invalid. Received: " + tag);
      }
      // Default and sw480dp variants. Both tags are also registered in InnerLayoutIdLookup, so
      // getLayoutId maps either one back to R.layout.item_cdp_series_detail.
      case  LAYOUT_ITEMCDPSERIESDETAIL: {
        if ("layout/item_cdp_series_detail_0".equals(tag)) {
          return new ItemCdpSeriesDetailBindingImpl(bindingComponent, view);
        }
        if ("layout-sw480dp/item_cdp_series_detail_0".equals(tag)) {
          return new ItemCdpSeriesDetailBindingSw480dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cdp_series_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCDPSERIESSEASONPICKER: {
        if ("layout/item_cdp_series_season_picker_0".equals(tag)) {
          return new ItemCdpSeriesSeasonPickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cdp_series_season_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCDPSERIESTABLAYOUT: {
        if ("layout/item_cdp_series_tablayout_0".equals(tag)) {
          return new ItemCdpSeriesTablayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cdp_series_tablayout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCDPSPORTHIGHLIGHT: {
        if ("layout/item_cdp_sport_highlight_0".equals(tag)) {
          return new ItemCdpSportHighlightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cdp_sport_highlight is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCDPTARGET: {
        if ("layout/item_cdp_target_0".equals(tag)) {
          return new ItemCdpTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cdp_target is invalid. Received: " + tag);
      }
      // ItemDetailContentBindingImpl is built from an array of views, so the single root view is
      // wrapped in a one-element array. The View[] overload of getDataBinder passes its whole
      // array to the same constructor after the same tag check on its first view.
      case  LAYOUT_ITEMDETAILCONTENT: {
        if ("layout/item_detail_content_0".equals(tag)) {
          return new ItemDetailContentBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_detail_content is invalid. Received: " + tag);
      }
      // Only the sw480dp tag is accepted for item_detail_content_tab, so a view tagged
      // "layout/item_detail_content_tab_0" ends in the throw. That same single tag is the only one
      // registered for this layout in InnerLayoutIdLookup.
      case  LAYOUT_ITEMDETAILCONTENTTAB: {
        if ("layout-sw480dp/item_detail_content_tab_0".equals(tag)) {
          return new ItemDetailContentTabBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_detail_content_tab is invalid. Received: " + tag);
      }
    }
    // Reached only when the id has no case in this switch. Every id from 1 to 50 has one, and
    // getDataBinder sends only those ids here. With the present tables this line is hit only if a
    // new id in that range is added without a case.
    return null;
  }

  /**
   * Follows the same pattern as internalGetViewDataBinding0 for internal ids 51 to 86.
   * getDataBinder routes an id here when (id - 1) / 50 equals 1; for example, id 86 gives 85 / 50
   * = 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Block 1 starts with an array-built binding. The lone view is wrapped as a one-element
      // array, matching what the View[] overload passes for the same layout.
      case  LAYOUT_ITEMDETAILSPORTCONTENT: {
        if ("layout/item_detail_sport_content_0".equals(tag)) {
          return new ItemDetailSportContentBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_detail_sport_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGSEASONEPISODES: {
        if ("layout/item_dialog_season_episodes_0".equals(tag)) {
          return new ItemDialogSeasonEpisodesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_season_episodes is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPGCAROUSEL: {
        if ("layout/item_epg_carousel_0".equals(tag)) {
          return new ItemEpgCarouselBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_epg_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPGCAROUSELMETADATA: {
        if ("layout/item_epg_carousel_metadata_0".equals(tag)) {
          return new ItemEpgCarouselMetadataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_epg_carousel_metadata is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPGPROGRAM: {
        if ("layout/item_epg_program_0".equals(tag)) {
          return new ItemEpgProgramBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_epg_program is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPGTITLE: {
        if ("layout/item_epg_title_0".equals(tag)) {
          return new ItemEpgTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_epg_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKIDSCAROUSEL: {
        if ("layout/item_kids_carousel_0".equals(tag)) {
          return new ItemKidsCarouselBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kids_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKIDSCAROUSELCONTINUETARGET: {
        if ("layout/item_kids_carousel_continue_target_0".equals(tag)) {
          return new ItemKidsCarouselContinueTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kids_carousel_continue_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKIDSCAROUSELHEADER: {
        if ("layout/item_kids_carousel_header_0".equals(tag)) {
          return new ItemKidsCarouselHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kids_carousel_header is invalid. Received: " + tag);
      }
      // sw480dp is checked before the default tag here. A match on either returns at once, and a
      // view tagged from any other folder throws.
      case  LAYOUT_ITEMKIDSCAROUSELSINGLETARGET: {
        if ("layout-sw480dp/item_kids_carousel_single_target_0".equals(tag)) {
          return new ItemKidsCarouselSingleTargetBindingSw480dpImpl(bindingComponent, view);
        }
        if ("layout/item_kids_carousel_single_target_0".equals(tag)) {
          return new ItemKidsCarouselSingleTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kids_carousel_single_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKIDSCAROUSELTARGET: {
        if ("layout/item_kids_carousel_target_0".equals(tag)) {
          return new ItemKidsCarouselTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kids_carousel_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKIDSCAROUSELTHEMEDESCRIPTION: {
        if ("layout/item_kids_carousel_theme_description_0".equals(tag)) {
          return new ItemKidsCarouselThemeDescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kids_carousel_theme_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKIDSCAROUSELTHEMEHEADER: {
        if ("layout/item_kids_carousel_theme_header_0".equals(tag)) {
          return new ItemKidsCarouselThemeHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kids_carousel_theme_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKIDSCAROUSELTHEMETARGET: {
        if ("layout/item_kids_carousel_theme_target_0".equals(tag)) {
          return new ItemKidsCarouselThemeTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kids_carousel_theme_target is invalid. Received: " + tag);
      }
      // The default tag builds the plain class and the sw480dp tag builds the Sw480dp class. There
      // is no land variant, so a land tag throws.
      case  LAYOUT_ITEMLISTCONTINUEWATCHASSET: {
        if ("layout/item_list_continue_watch_asset_0".equals(tag)) {
          return new ItemListContinueWatchAssetBindingImpl(bindingComponent, view);
        }
        if ("layout-sw480dp/item_list_continue_watch_asset_0".equals(tag)) {
          return new ItemListContinueWatchAssetBindingSw480dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_continue_watch_asset is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTFAVORITEASSET: {
        if ("layout/item_list_favorite_asset_0".equals(tag)) {
          return new ItemListFavoriteAssetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_favorite_asset is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPERSONALIZEDTITLE: {
        if ("layout/item_list_personalized_title_0".equals(tag)) {
          return new ItemListPersonalizedTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_personalized_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTREMINDER: {
        if ("layout/item_list_reminder_0".equals(tag)) {
          return new ItemListReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTARGET: {
        if ("layout/item_list_target_0".equals(tag)) {
          return new ItemListTargetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGININPUTFIELDS: {
        if ("layout/item_login_input_fields_0".equals(tag)) {
          return new ItemLoginInputFieldsBindingImpl(bindingComponent, view);
        }
        if ("layout-sw480dp/item_login_input_fields_0".equals(tag)) {
          return new ItemLoginInputFieldsBindingSw480dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_login_input_fields is invalid. Received: " + tag);
      }
      // Two variants, default and sw480dp. The result depends only on which exact string the tag
      // equals, not on the order of the two checks.
      case  LAYOUT_ITEMMOVIECONTENT: {
        if ("layout/item_movie_content_0".equals(tag)) {
          return new ItemMovieContentBindingImpl(bindingComponent, view);
        }
        if ("layout-sw480dp/item_movie_content_0".equals(tag)) {
          return new ItemMovieContentBindingSw480dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_movie_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULT: {
        if ("layout/item_search_result_0".equals(tag)) {
          return new ItemSearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPORTCAROUSEL: {
        if ("layout/item_sport_carousel_0".equals(tag)) {
          return new ItemSportCarouselBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPORTCONTENT: {
        if ("layout-sw480dp/item_sport_content_0".equals(tag)) {
          return new ItemSportContentBindingSw480dpImpl(bindingComponent, view);
        }
        if ("layout/item_sport_content_0".equals(tag)) {
          return new ItemSportContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPORTCURRENTEVENT: {
        if ("layout/item_sport_current_event_0".equals(tag)) {
          return new ItemSportCurrentEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_current_event is invalid. Received: " + tag);
      }
      // Like item_detail_content_tab, this layout accepts only its sw480dp tag and is built from
      // an array of views. The lone root view is wrapped so it can use the constructor that the
      // View[] overload also calls.
      case  LAYOUT_ITEMSPORTDETAILCONTENTTAB: {
        if ("layout-sw480dp/item_sport_detail_content_tab_0".equals(tag)) {
          return new ItemSportDetailContentTabBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_sport_detail_content_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPORTEVENT: {
        if ("layout-sw480dp/item_sport_event_0".equals(tag)) {
          return new ItemSportEventBindingSw480dpImpl(bindingComponent, view);
        }
        if ("layout/item_sport_event_0".equals(tag)) {
          return new ItemSportEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPORTEVENTSUBTITLE: {
        if ("layout/item_sport_event_subtitle_0".equals(tag)) {
          return new ItemSportEventSubtitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_event_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPORTEVENTTITLE: {
        if ("layout/item_sport_event_title_0".equals(tag)) {
          return new ItemSportEventTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_event_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPORTFILTERSALLSPORT: {
        if ("layout/item_sport_filters_all_sport_0".equals(tag)) {
          return new ItemSportFiltersAllSportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_filters_all_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPORTFILTERSINDIVIDUALSPORT: {
        if ("layout/item_sport_filters_individual_sport_0".equals(tag)) {
          return new ItemSportFiltersIndividualSportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_filters_individual_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPORTFILTERSTITLE: {
        if ("layout/item_sport_filters_title_0".equals(tag)) {
          return new ItemSportFiltersTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_filters_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEMETITLE: {
        if ("layout/item_theme_title_0".equals(tag)) {
          return new ItemThemeTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_theme_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTVCHANNEL: {
        if ("layout/item_tv_channel_0".equals(tag)) {
          return new ItemTvChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tv_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYSTATE: {
        if ("layout/layout_empty_state_0".equals(tag)) {
          return new LayoutEmptyStateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_state is invalid. Received: " + tag);
      }
      // Id 86, the last case. A new layout numbered up to 100 still belongs to this helper, since
      // (100 - 1) / 50 is 1, and needs both a constant above and a case here.
      case  LAYOUT_LAYOUTRETRYSTATELIGHT: {
        if ("layout/layout_retry_state_light_0".equals(tag)) {
          return new LayoutRetryStateLightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_retry_state_light is invalid. Received: " + tag);
      }
    }
    // As in the first helper, this is reached only for an id from 51 to 86 that has no case. All
    // 36 of those ids currently have one.
    return null;
  }

  /**
   * Builds the binding for one inflated root view. The steps run in a fixed order: translate the
   * resource id, return null if it is not in the table, read the tag, reject a null tag, then pick
   * the helper by block. A known layout whose view has no tag throws RuntimeException instead of
   * returning null, so the two failures look different to the caller.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for a missing key. A layout not registered in
    // the static block therefore comes back as 0 and skips everything below.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are handled. Internal ids start at 1, so this matches exactly the layouts
    // registered in the static block.
    if(internalId > 0) {
      // The tag is read only after the id is found, so views from unknown layouts are never asked
      // for their tag. A null view reaching this line would throw NullPointerException from
      // getTag.
      Object tag = view.getTag();
      // A missing tag on a known layout is a hard error, not an unknown layout, because without a
      // tag no variant can be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50 internal ids
      switch((internalId - 1) / 50) {
        // Block 0 covers ids 1 to 50; for example, id 12 gives (12 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, internalId, tag);
        }
        // Block 1 covers ids 51 to 100, of which 51 to 86 are in use; for example, id 73 gives 72
        // / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, internalId, tag);
        }
      }
    }
    // Null here means an unknown layout id or a block other than 0 or 1. A matching tag on a known
    // layout never ends here, because each helper case returns or throws.
    return null;
  }

  /**
   * Handles a root passed as several views. Only four layouts are listed, those whose bindings
   * take a View[] in their constructor; any other known layout id returns null here and never
   * reaches the helpers. Only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists. The
    // array may still hold null elements, and a null first element would throw on getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload. An unknown layout id reads back as 0, and
    // the method returns null without touching the views.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag decides the variant; tags on the other views in the array are
      // not read here.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch uses the internal id directly instead of the block split, because its four
      // cases (49, 50, 51 and 76) fit in one switch. On the single-view path, ids 49 and 50 lie in
      // block 0 and ids 51 and 76 in block 1.
      switch(internalId) {
        // The whole array goes to the constructor unchanged. The tag strings here must match those
        // in the single-view helpers for the same layouts, so the two places have to be changed
        // together.
        case LAYOUT_ITEMDETAILCONTENT: {
          if ("layout/item_detail_content_0".equals(tag)) {
            return new ItemDetailContentBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_detail_content is invalid. Received: " + tag);
        }
        // As on the single-view path, only the sw480dp tag is accepted for this layout; a
        // default-folder tag throws.
        case LAYOUT_ITEMDETAILCONTENTTAB: {
          if ("layout-sw480dp/item_detail_content_tab_0".equals(tag)) {
            return new ItemDetailContentTabBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_detail_content_tab is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDETAILSPORTCONTENT: {
          if ("layout/item_detail_sport_content_0".equals(tag)) {
            return new ItemDetailSportContentBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_detail_sport_content is invalid. Received: " + tag);
        }
        // The second content-tab layout likewise accepts only its sw480dp tag, matching its case
        // in internalGetViewDataBinding1.
        case LAYOUT_ITEMSPORTDETAILCONTENTTAB: {
          if ("layout-sw480dp/item_sport_detail_content_tab_0".equals(tag)) {
            return new ItemSportDetailContentTabBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_sport_detail_content_tab is invalid. Received: " + tag);
        }
      }
    }
    // Returns null for a missing or empty array, an unknown layout id, or a known layout other
    // than the four handled above.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id, using InnerLayoutIdLookup. Several
   * tags lead to the same id; for example, all four activity_login tags return
   * R.layout.activity_login.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted. 0 is also the answer for an unknown tag,
    // so a caller cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The null check on the next line keeps that null
    // from being unboxed into an int, which would throw NullPointerException.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A registered tag always holds a layout resource id, which is unboxed and returned as is.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric property id into its name via InnerBrLookup. An id outside 0 to 56 returns
   * null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the mapper from the
   * library's baseAdapters package. Nothing is cached, so each call allocates both the list and
   * the mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. Its static initializer runs the first
   * time sKeys is read, so the table is built lazily rather than when the outer class loads.
   */
  static final class InnerBrLookup {
    /**
     * Capacity 58 for 57 entries, ids 0 to 56. The ids are dense, so every value from 0 to 56
     * returns a name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      // Id 0 maps to "_all", the bottom of the dense range. The other names follow from 1 upward
      // with no gaps, so a null result always means a number below 0 or above 56.
      sKeys.put(0, "_all");
      sKeys.put(1, "buyPPVButtonVisibility");
      sKeys.put(2, "channel");
      sKeys.put(3, "available");
      sKeys.put(4, "caption");
      sKeys.put(5, "imdbRating");
      sKeys.put(6, "episodeTimeLeft");
      sKeys.put(7, "sportSubtitleItem");
      sKeys.put(8, "isLive");
      sKeys.put(9, "percentage");
      sKeys.put(10, "tveOperator");
      sKeys.put(11, "shareText");
      sKeys.put(12, "checked");
      sKeys.put(13, "gradientVisibility");
      sKeys.put(14, "placeHolderResourceId");
      sKeys.put(15, "cornerType");
      sKeys.put(16, "item");
      sKeys.put(17, "images");
      sKeys.put(18, "seasons");
      sKeys.put(19, "titleItem");
      sKeys.put(20, "singleSeason");
      sKeys.put(21, "metaSecond");
      sKeys.put(22, "remindText");
      sKeys.put(23, "meta");
      sKeys.put(24, "targetItem");
      sKeys.put(25, "isLoggedIn");
      sKeys.put(26, "isMovie");
      sKeys.put(27, "favoriteText");
      sKeys.put(28, "isFavorite");
      sKeys.put(29, "showReminder");
      sKeys.put(30, "upgradeMessage");
      sKeys.put(31, "buyPPVMessage");
      sKeys.put(32, "resumePlayPosition");
      sKeys.put(33, "description");
      sKeys.put(34, "title");
      sKeys.put(35, "sportTitleItem");
      sKeys.put(36, "duration");
      sKeys.put(37, "selectedSeason");
      sKeys.put(38, "contentDescription");
      sKeys.put(39, "imdbRatingCount");
      sKeys.put(40, "imageUrl");
      sKeys.put(41, "upcomingVisibility");
      sKeys.put(42, "startTime");
      sKeys.put(43, "percentageMeta");
      sKeys.put(44, "airTime");
      sKeys.put(45, "isReminded");
      sKeys.put(46, "countDownTimeString");
      sKeys.put(47, "releaseDate");
      sKeys.put(48, "playButtonVisibility");
      sKeys.put(49, "currentEpisode");
      sKeys.put(50, "imdbUrl");
      sKeys.put(51, "schedule");
      sKeys.put(52, "broadcastingInfo");
      sKeys.put(53, "hasImdbRating");
      sKeys.put(54, "progress");
      sKeys.put(55, "upgradeSubscriptionButtonVisibility");
      // 56 is the highest id; convertBrIdToString returns null for 57 and above.
      sKeys.put(56, "isResumePlay");
    }

    /**
     * The private constructor keeps this holder from being instantiated; only its static table is
     * used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-layout-id table read by getLayoutId, built on first access to sKeys as with
   * InnerBrLookup. It lists the same tag strings the helper cases accept, so getDataBinder and
   * getLayoutId agree on which tags exist.
   */
  static final class InnerLayoutIdLookup {
    /**
     * 108 entries: one tag for each of the 86 layouts, plus 22 extra variant tags for layouts that
     * have more than one folder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(108);

    static {
      // All four activity_login tags map to the same R.layout.activity_login. The key tells the
      // variants apart but the value does not, so getLayoutId cannot report which folder a tag
      // came from.
      sKeys.put("layout-sw480dp-land/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout-land/activity_login_0", R.layout.activity_login);
      sKeys.put("layout-sw480dp/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_tve_login_0", R.layout.activity_tve_login);
      sKeys.put("layout-sw480dp/activity_tve_login_0", R.layout.activity_tve_login);
      sKeys.put("layout/dialog_continue_watching_0", R.layout.dialog_continue_watching);
      sKeys.put("layout-sw480dp/dialog_seasons_0", R.layout.dialog_seasons);
      sKeys.put("layout/dialog_seasons_0", R.layout.dialog_seasons);
      sKeys.put("layout/dialog_sport_filters_0", R.layout.dialog_sport_filters);
      sKeys.put("layout/dialog_sport_upsell_0", R.layout.dialog_sport_upsell);
      sKeys.put("layout/dialog_tv4_upsell_0", R.layout.dialog_tv4_upsell);
      sKeys.put("layout/fragment_cast_expanded_controls_0", R.layout.fragment_cast_expanded_controls);
      sKeys.put("layout/fragment_cdp_episode_list_0", R.layout.fragment_cdp_episode_list);
      sKeys.put("layout/fragment_channel_more_info_0", R.layout.fragment_channel_more_info);
      // The sw180dp tag appears only for fragment_push_next_episode, the one layout with three
      // tags split by width alone: sw180dp, sw480dp and default.
      sKeys.put("layout-sw180dp/fragment_push_next_episode_0", R.layout.fragment_push_next_episode);
      sKeys.put("layout-sw480dp/fragment_push_next_episode_0", R.layout.fragment_push_next_episode);
      sKeys.put("layout/fragment_push_next_episode_0", R.layout.fragment_push_next_episode);
      sKeys.put("layout-land/fragment_recycler_view_with_empty_layout_0", R.layout.fragment_recycler_view_with_empty_layout);
      sKeys.put("layout/fragment_recycler_view_with_empty_layout_0", R.layout.fragment_recycler_view_with_empty_layout);
      sKeys.put("layout/fragment_recyclerview_white_0", R.layout.fragment_recyclerview_white);
      sKeys.put("layout/fragment_swipe_channel_0", R.layout.fragment_swipe_channel);
      sKeys.put("layout/item_carousel_0", R.layout.item_carousel);
      sKeys.put("layout/item_carousel_center_header_0", R.layout.item_carousel_center_header);
      sKeys.put("layout-sw480dp/item_carousel_center_header_0", R.layout.item_carousel_center_header);
      sKeys.put("layout/item_carousel_continue_watch_target_0", R.layout.item_carousel_continue_watch_target);
      sKeys.put("layout/item_carousel_continue_watching_0", R.layout.item_carousel_continue_watching);
      sKeys.put("layout-sw480dp/item_carousel_description_0", R.layout.item_carousel_description);
      sKeys.put("layout/item_carousel_description_0", R.layout.item_carousel_description);
      sKeys.put("layout/item_carousel_favorite_target_0", R.layout.item_carousel_favorite_target);
      sKeys.put("layout/item_carousel_favorites_0", R.layout.item_carousel_favorites);
      sKeys.put("layout-sw480dp/item_carousel_header_0", R.layout.item_carousel_header);
      sKeys.put("layout/item_carousel_header_0", R.layout.item_carousel_header);
      sKeys.put("layout/item_carousel_live_sport_event_0", R.layout.item_carousel_live_sport_event);
      sKeys.put("layout/item_carousel_pager_image_item_0", R.layout.item_carousel_pager_image_item);
      sKeys.put("layout-sw480dp/item_carousel_promoted_sport_0", R.layout.item_carousel_promoted_sport);
      sKeys.put("layout/item_carousel_promoted_sport_0", R.layout.item_carousel_promoted_sport);
      sKeys.put("layout/item_carousel_promoted_target_0", R.layout.item_carousel_promoted_target);
      sKeys.put("layout/item_carousel_showcase_pager_0", R.layout.item_carousel_showcase_pager);
      sKeys.put("layout-sw480dp/item_carousel_single_target_0", R.layout.item_carousel_single_target);
      sKeys.put("layout/item_carousel_single_target_0", R.layout.item_carousel_single_target);
      sKeys.put("layout/item_carousel_sport_channel_0", R.layout.item_carousel_sport_channel);
      sKeys.put("layout/item_carousel_sport_digest_0", R.layout.item_carousel_sport_digest);
      sKeys.put("layout/item_carousel_sport_header_0", R.layout.item_carousel_sport_header);
      sKeys.put("layout/item_carousel_sport_highlights_0", R.layout.item_carousel_sport_highlights);
      sKeys.put("layout-sw480dp/item_carousel_sport_highlights_0", R.layout.item_carousel_sport_highlights);
      sKeys.put("layout-sw480dp-land/item_carousel_sport_highlights_0", R.layout.item_carousel_sport_highlights);
      sKeys.put("layout/item_carousel_sport_podcast_0", R.layout.item_carousel_sport_podcast);
      sKeys.put("layout/item_carousel_target_0", R.layout.item_carousel_target);
      sKeys.put("layout/item_carousel_theme_target_0", R.layout.item_carousel_theme_target);
      sKeys.put("layout/item_carousel_tv4_promoted_target_0", R.layout.item_carousel_tv4_promoted_target);
      sKeys.put("layout/item_cdp_episode_coming_item_0", R.layout.item_cdp_episode_coming_item);
      sKeys.put("layout/item_cdp_episode_item_0", R.layout.item_cdp_episode_item);
      sKeys.put("layout/item_cdp_episode_item_kids_0", R.layout.item_cdp_episode_item_kids);
      sKeys.put("layout/item_cdp_hero_image_0", R.layout.item_cdp_hero_image);
      sKeys.put("layout/item_cdp_kids_header_description_0", R.layout.item_cdp_kids_header_description);
      sKeys.put("layout/item_cdp_kids_header_title_0", R.layout.item_cdp_kids_header_title);
      sKeys.put("layout/item_cdp_section_title_0", R.layout.item_cdp_section_title);
      sKeys.put("layout/item_cdp_series_detail_0", R.layout.item_cdp_series_detail);
      sKeys.put("layout-sw480dp/item_cdp_series_detail_0", R.layout.item_cdp_series_detail);
      sKeys.put("layout/item_cdp_series_season_picker_0", R.layout.item_cdp_series_season_picker);
      sKeys.put("layout/item_cdp_series_tablayout_0", R.layout.item_cdp_series_tablayout);
      sKeys.put("layout/item_cdp_sport_highlight_0", R.layout.item_cdp_sport_highlight);
      sKeys.put("layout/item_cdp_target_0", R.layout.item_cdp_target);
      sKeys.put("layout/item_detail_content_0", R.layout.item_detail_content);
      // Only the sw480dp tag is listed for item_detail_content_tab, matching the single tag its
      // two builder cases accept. The same holds for item_sport_detail_content_tab below.
      sKeys.put("layout-sw480dp/item_detail_content_tab_0", R.layout.item_detail_content_tab);
      sKeys.put("layout/item_detail_sport_content_0", R.layout.item_detail_sport_content);
      sKeys.put("layout/item_dialog_season_episodes_0", R.layout.item_dialog_season_episodes);
      sKeys.put("layout/item_epg_carousel_0", R.layout.item_epg_carousel);
      sKeys.put("layout/item_epg_carousel_metadata_0", R.layout.item_epg_carousel_metadata);
      sKeys.put("layout/item_epg_program_0", R.layout.item_epg_program);
      sKeys.put("layout/item_epg_title_0", R.layout.item_epg_title);
      sKeys.put("layout/item_kids_carousel_0", R.layout.item_kids_carousel);
      sKeys.put("layout/item_kids_carousel_continue_target_0", R.layout.item_kids_carousel_continue_target);
      sKeys.put("layout/item_kids_carousel_header_0", R.layout.item_kids_carousel_header);
      sKeys.put("layout-sw480dp/item_kids_carousel_single_target_0", R.layout.item_kids_carousel_single_target);
      sKeys.put("layout/item_kids_carousel_single_target_0", R.layout.item_kids_carousel_single_target);
      sKeys.put("layout/item_kids_carousel_target_0", R.layout.item_kids_carousel_target);
      sKeys.put("layout/item_kids_carousel_theme_description_0", R.layout.item_kids_carousel_theme_description);
      sKeys.put("layout/item_kids_carousel_theme_header_0", R.layout.item_kids_carousel_theme_header);
      sKeys.put("layout/item_kids_carousel_theme_target_0", R.layout.item_kids_carousel_theme_target);
      sKeys.put("layout/item_list_continue_watch_asset_0", R.layout.item_list_continue_watch_asset);
      sKeys.put("layout-sw480dp/item_list_continue_watch_asset_0", R.layout.item_list_continue_watch_asset);
      sKeys.put("layout/item_list_favorite_asset_0", R.layout.item_list_favorite_asset);
      sKeys.put("layout/item_list_personalized_title_0", R.layout.item_list_personalized_title);
      sKeys.put("layout/item_list_reminder_0", R.layout.item_list_reminder);
      sKeys.put("layout/item_list_target_0", R.layout.item_list_target);
      sKeys.put("layout/item_login_input_fields_0", R.layout.item_login_input_fields);
      sKeys.put("layout-sw480dp/item_login_input_fields_0", R.layout.item_login_input_fields);
      sKeys.put("layout/item_movie_content_0", R.layout.item_movie_content);
      sKeys.put("layout-sw480dp/item_movie_content_0", R.layout.item_movie_content);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      sKeys.put("layout/item_sport_carousel_0", R.layout.item_sport_carousel);
      sKeys.put("layout-sw480dp/item_sport_content_0", R.layout.item_sport_content);
      sKeys.put("layout/item_sport_content_0", R.layout.item_sport_content);
      sKeys.put("layout/item_sport_current_event_0", R.layout.item_sport_current_event);
      sKeys.put("layout-sw480dp/item_sport_detail_content_tab_0", R.layout.item_sport_detail_content_tab);
      sKeys.put("layout-sw480dp/item_sport_event_0", R.layout.item_sport_event);
      sKeys.put("layout/item_sport_event_0", R.layout.item_sport_event);
      sKeys.put("layout/item_sport_event_subtitle_0", R.layout.item_sport_event_subtitle);
      sKeys.put("layout/item_sport_event_title_0", R.layout.item_sport_event_title);
      sKeys.put("layout/item_sport_filters_all_sport_0", R.layout.item_sport_filters_all_sport);
      sKeys.put("layout/item_sport_filters_individual_sport_0", R.layout.item_sport_filters_individual_sport);
      sKeys.put("layout/item_sport_filters_title_0", R.layout.item_sport_filters_title);
      sKeys.put("layout/item_theme_title_0", R.layout.item_theme_title);
      sKeys.put("layout/item_tv_channel_0", R.layout.item_tv_channel);
      sKeys.put("layout/layout_empty_state_0", R.layout.layout_empty_state);
      // Last of the 108 entries. A tag added to a helper case but not here would still bind
      // through getDataBinder, while getLayoutId would return 0 for it.
      sKeys.put("layout/layout_retry_state_light_0", R.layout.layout_retry_state_light);
    }

    /**
     * As with InnerBrLookup, the private constructor leaves the static map as the only part of
     * this class in use.
     */
    private InnerLayoutIdLookup() {}
  }
}
