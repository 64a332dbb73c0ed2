/*
 * Decides whether subscription pop-overs or not-included states apply by combining three inputs:
 * the product group list, the site reported by the application singleton's DeviceInfo, and
 * ProductGroupChecker's answer for that list. The TV4 and sport pairs differ only in which checker
 * method is negated, and the two content methods also require a matching menu id.
 */
package se.pelviren.bonnier.util;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.base.PelvirenApplication;

/**
 * Every check needs a non-empty product group list and the site "pelviren.se". A null list throws.
 */
public final class SubscriptionPopUtils {

    public static boolean shouldTV4PopOverBeShown(final List<String> availableProductGroups) {
        DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();

        // The site literal is the receiver of equalsIgnoreCase, so a null site gives false instead
        // of throwing.
        return !availableProductGroups.isEmpty()
                && "pelviren.se".equalsIgnoreCase(deviceInfo.getSite())
                && !ProductGroupChecker.isTV4ProductGroup(availableProductGroups);
    }

    public static boolean shouldSportPopOverBeShown(final List<String> availableProductGroups) {
        DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();

        return !availableProductGroups.isEmpty()
                && "pelviren.se".equalsIgnoreCase(deviceInfo.getSite())
                && !ProductGroupChecker.isSportProductGroup(availableProductGroups);
    }

    /**
     * Either the TV program menu or the sport menu qualifies, so the sport menu can make both this
     * check and the sport check true.
     */
    public static boolean isTV4ContentNotIncludedInSubscription(final List<String> availableProductGroups, final int menuNumber) {
        DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();

        return !availableProductGroups.isEmpty()
                && "pelviren.se".equalsIgnoreCase(deviceInfo.getSite())
                && !ProductGroupChecker.isTV4ProductGroup(availableProductGroups)
                && (menuNumber == R.id.menu_tv_program || menuNumber == R.id.menu_sport);
    }

    /**
     * Only the sport menu qualifies here.
     */
    public static boolean isSportContentNotIncludedInSubscription(final List<String> availableProductGroups, final int menuNumber) {
        DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();

        return !availableProductGroups.isEmpty()
                && "pelviren.se".equalsIgnoreCase(deviceInfo.getSite())
                && !ProductGroupChecker.isSportProductGroup(availableProductGroups)
                && menuNumber == R.id.menu_sport;
    }
}
