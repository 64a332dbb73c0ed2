/*
 * Answers entitlement questions about a list of product-group id strings. Each of the four checker
 * methods builds a fixed list of accepted numeric ids, then trims and parses each entry in order
 * and stops at the first match. A null or blank entry ends the scan with false, and an entry that
 * is not an integer makes Integer.parseInt throw NumberFormatException. getCurrentSubscriptionName
 * instead matches untrimmed strings in a fixed priority order, and isChannelIncludedInThePackage
 * checks a channel against a comma-separated list.
 */
package se.pelviren.bonnier.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProductGroupChecker {

	private static final String SE_PELVIREN_PACKAGE_NAME = "C More";
	private static final String SE_PELVIREN_MYCKET_SPORT_PACKAGE_NAME = "C More Mycket Sport";
	private static final String SE_PELVIREN_ALL_SPORT_PACKAGE_NAME = "C More All Sport";
	private static final String SE_PELVIREN_TV4_PACKAGE_NAME = "C More TV4";
	private static final String SE_PELVIREN_STOR_PACKAGE_NAME = "C More Stor";
	
	/**
	 * Numeric product-group ids: the checkers compare them as Integers, and
	 * getCurrentSubscriptionName compares their decimal strings.
	 */
	private static final int SE_PELVIREN_PRODUCT_GROUP = 1520;
	private static final int SE_PREMIUM_PRODUCT_GROUP = 1009;
	private static final int SE_SPORT_STANDARD_PRODUCT_GROUP = 1244;
	private static final int SE_PREMIUM_YEAR_PRODUCT_GROUP = 1243;
	private static final int SE_PELVIREN_STOR_PRODUCT_GROUP = 1540;
	private static final int SE_GOLF_PRODUCT_GROUP = 1220;
	private static final int SE_TV4_PRODUCT_GROUP = 1235;


	
	/**
	 * Accepts 1009 or 1243. Order matters: ["", "1009"] gives false because the blank entry ends
	 * the scan before 1009 is reached, while [" 1009 ", ""] gives true. An empty list skips the
	 * loop and gives false.
	 */
	public static boolean isPremiumProductGroup(List<String>productGroups){
		boolean isExist = false;
			
		List<Integer> productGroupList = new ArrayList<>();
		productGroupList.add(SE_PREMIUM_PRODUCT_GROUP);
		productGroupList.add(SE_PREMIUM_YEAR_PRODUCT_GROUP);
		
		
		for(String productGroup: productGroups){
			if(TextUtils.isEmpty(productGroup != null ? productGroup.trim():"")){
				return isExist;
			}
			else if(productGroupList.contains(Integer.parseInt(productGroup != null ? productGroup.trim():""))){
				isExist = true;
				break;
			}
			
		}
		return isExist;

	}
	
	/**
	 * Accepts 1244, 1009, 1220, 1243 or 1540, so ["1220"] is true and ["1520"] is false.
	 */
	public static boolean isSportProductGroup(List<String> productGroups) {
        boolean isExist = false;

        List<Integer> productGroupList = new ArrayList<>();
        productGroupList.add(SE_SPORT_STANDARD_PRODUCT_GROUP);
        productGroupList.add(SE_PREMIUM_PRODUCT_GROUP);
        productGroupList.add(SE_GOLF_PRODUCT_GROUP);
        productGroupList.add(SE_PREMIUM_YEAR_PRODUCT_GROUP);
        productGroupList.add(SE_PELVIREN_STOR_PRODUCT_GROUP);

        if(productGroups.isEmpty()){
            return isExist;
        }

        for(String productGroup : productGroups) {
            if(TextUtils.isEmpty(productGroup != null ? productGroup.trim():"")){
                return isExist;
            }
            else if (productGroupList.contains(Integer.parseInt(productGroup != null ? productGroup.trim():""))) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }
	
	/**
	 * Accepts only 1244, so a list holding just 1009 is false here even though isSportProductGroup
	 * accepts it.
	 */
	public static boolean isSportProductGroupEnough(List<String> productGroups) {
        boolean isExist = false;

        List<Integer> productGroupList = new ArrayList<>();
        productGroupList.add(SE_SPORT_STANDARD_PRODUCT_GROUP);

        if(productGroups.isEmpty()){
            return isExist;
        }

        for(String productGroup : productGroups) {
            if(TextUtils.isEmpty(productGroup != null ? productGroup.trim():"")){
                return isExist;
            }
            else if (productGroupList.contains(Integer.parseInt(productGroup != null ? productGroup.trim():""))) {
            	isExist = true;
                break;
            }
        }
        return isExist;
    }

	/**
	 * Accepts 1235 plus every sport id except 1220, so ["1220"] is false here but true for
	 * isSportProductGroup.
	 */
	public static boolean isTV4ProductGroup(List<String>productGroups){
		boolean isExist = false;

		List<Integer> productGroupList = new ArrayList<>();
		productGroupList.add(SE_TV4_PRODUCT_GROUP);
		productGroupList.add(SE_SPORT_STANDARD_PRODUCT_GROUP);
		productGroupList.add(SE_PREMIUM_PRODUCT_GROUP);
		productGroupList.add(SE_PREMIUM_YEAR_PRODUCT_GROUP);
		productGroupList.add(SE_PELVIREN_STOR_PRODUCT_GROUP);

		if(productGroups.isEmpty()){
			return isExist;
		}

		for(String productGroup: productGroups){
			if(TextUtils.isEmpty(productGroup != null ? productGroup.trim():"")){
				return isExist;
			}
			else if(productGroupList.contains(Integer.parseInt(productGroup != null ? productGroup.trim():""))){
				isExist = true;
				break;
			}

		}
		return isExist;

	}


    /**
     * Picks one name by priority over exact, untrimmed string matches: 1540, then 1520, then 1235,
     * then 1243 or 1009, which both give SE_PELVIREN_ALL_SPORT_PACKAGE_NAME. For example, ["1009",
     * "1520"] gives SE_PELVIREN_PACKAGE_NAME. An empty list or no match gives the empty string.
     */
    public static String getCurrentSubscriptionName (List<String>productGroups) {
        String currentSubscription = "";
        if (productGroups.isEmpty()) {
            return currentSubscription;
        }
        if (productGroups.contains(String.valueOf(SE_PELVIREN_STOR_PRODUCT_GROUP))) {
            currentSubscription = SE_PELVIREN_STOR_PACKAGE_NAME;
        } else if (productGroups.contains(String.valueOf(SE_PELVIREN_PRODUCT_GROUP))) {
            currentSubscription = SE_PELVIREN_PACKAGE_NAME;
        } else if (productGroups.contains(String.valueOf(SE_TV4_PRODUCT_GROUP))) {
            currentSubscription = SE_PELVIREN_TV4_PACKAGE_NAME;
        } else if (productGroups.contains(String.valueOf(SE_PREMIUM_YEAR_PRODUCT_GROUP))) {
            currentSubscription = SE_PELVIREN_ALL_SPORT_PACKAGE_NAME;
        } else if (productGroups.contains(String.valueOf(SE_PREMIUM_YEAR_PRODUCT_GROUP)) || productGroups.contains(String.valueOf(SE_PREMIUM_PRODUCT_GROUP))) {
            currentSubscription = SE_PELVIREN_ALL_SPORT_PACKAGE_NAME;
        }

        return currentSubscription;
    }

    /**
     * Splits on commas without trimming, so "a,b" contains b but "a, b" holds " b" and does not.
     * An empty or null list, or an empty channel, gives false.
     */
    public static boolean isChannelIncludedInThePackage(String channel, String channelsList) {
		List<String> channels;

		if (!TextUtils.isEmpty(channelsList)) {
			channels = Arrays.asList(channelsList.split(","));
		} else {
			channels = null;
		}

		return channels != null && !TextUtils.isEmpty(channel) && channels.contains(channel);
	}
}
