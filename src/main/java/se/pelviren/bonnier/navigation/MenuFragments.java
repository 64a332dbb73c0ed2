/*
 * Translates a navigation menu item id into a new fragment instance and into the tag string that
 * names it, so the two methods are used as a pair for the same id. getTarget builds a fresh
 * fragment on each call, while getTargetTag only looks up a constant or a localized string. Both
 * switches send any id they do not list to the start page, so an unknown id still gets a fragment
 * and a tag that match.
 */
package se.pelviren.bonnier.navigation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.fragment.ContinueWatchFragment;
import se.pelviren.bonnier.fragment.FavoritesFragment;
import se.pelviren.bonnier.fragment.StartPageFragment;
import se.pelviren.bonnier.fragment.browse.BrowseFragment;
import se.pelviren.bonnier.fragment.browse.MovieTabFragment;
import se.pelviren.bonnier.fragment.channel.ChannelsFragment;
import se.pelviren.bonnier.fragment.kids.KidsBrowseFragment;
import se.pelviren.bonnier.fragment.kids.KidsStartFragment;
import se.pelviren.bonnier.fragment.settings.HelpFragment;
import se.pelviren.bonnier.fragment.sport.SportTabsFragment;

/**
 * Maps navigation menu items to their fragments and fragment tags.
 */
public final class MenuFragments {

  private MenuFragments() {
  }

  /**
   * Each listed id gets its own page, but several ids share one fragment class and differ only by
   * the page alias string resource they pass, so a new menu id needs a case here and a matching
   * case in getTargetTag.
   */
  @Nullable
  public static Fragment getTarget(final int itemId) {
    Fragment targetFragment;
    switch (itemId) {
      case R.id.menu_sport: {
        targetFragment = SportTabsFragment.newInstance();
        break;
      }
      case R.id.menu_favorites: {
        targetFragment = FavoritesFragment.newInstance();
        break;
      }
      case R.id.menu_continue_watching: {
        targetFragment = ContinueWatchFragment.newInstance();
        break;
      }
      case R.id.menu_tv_channels: {
        targetFragment = ChannelsFragment.Companion.newInstance();
        break;
      }
      case R.id.menu_family:
      case R.id.menu_kids_kids: {
        // The two kids ids share one case block, and this check picks the fragment: menu_family
        // opens KidsBrowseFragment, menu_kids_kids opens KidsStartFragment.
        if (itemId == R.id.menu_family) {
          targetFragment = KidsBrowseFragment.Companion.newInstance();
        } else {
          targetFragment = KidsStartFragment.Companion.newInstance();
        }
        break;
      }
      case R.id.menu_film:
      case R.id.menu_series:
      case R.id.menu_tv_program: {
        // Series and TV program both build BrowseFragment and differ only by alias; for example
        // menu_series passes series_page_alias, while film alone uses MovieTabFragment.
        if (R.id.menu_film == itemId) {
          targetFragment = MovieTabFragment.Companion.newInstance(R.string.movies_page_alias);
        } else if (R.id.menu_series == itemId) {
          targetFragment = BrowseFragment.Companion.newInstance(R.string.series_page_alias);
        } else {
          targetFragment = BrowseFragment.Companion.newInstance(R.string.tv_program_alias);
        }
        break;
      }
      case R.id.menu_help: {
        targetFragment = HelpFragment.newInstance();
        break;
      }
      default:
        targetFragment = StartPageFragment.Companion.newInstance();
    }
    return targetFragment;
  }

  /**
   * Needs a Context only for the film, series and TV program ids, whose tags come from localized
   * menu title strings rather than fragment TAG constants; this gives the two BrowseFragment pages
   * different tags, for example menu_series yields the menu_title_series string.
   */
  public static String getTargetTag(@NonNull final Context context,
      final int itemId) {
    String tag;
    switch (itemId) {
      case R.id.menu_favorites: {
        tag = FavoritesFragment.TAG;
        break;
      }
      case R.id.menu_continue_watching: {
        tag = ContinueWatchFragment.TAG;
        break;
      }
      case R.id.menu_tv_channels: {
        tag = ChannelsFragment.Companion.getTAG();
        break;
      }
      case R.id.menu_family: {
        tag = KidsBrowseFragment.Companion.getTAG();
        break;
      }
      case R.id.menu_tv_program: {
        tag = context.getString(R.string.menu_title_tv_program);
        break;
      }
      case R.id.menu_sport: {
        tag = SportTabsFragment.TAG;
        break;
      }
      case R.id.menu_help: {
        tag = HelpFragment.TAG;
        break;
      }
      case R.id.menu_film: {
        tag = context.getString(R.string.menu_title_movies);
        break;
      }
      case R.id.menu_kids_kids: {
        tag = KidsStartFragment.Companion.getTAG();
        break;
      }
      case R.id.menu_series: {
        tag = context.getString(R.string.menu_title_series);
        break;
      }
      default: {
        tag = StartPageFragment.Companion.getTAG();
      }
    }
    return tag;
  }
}
