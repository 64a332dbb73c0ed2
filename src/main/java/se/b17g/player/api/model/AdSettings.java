package se.b17g.player.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad settings from the init config, overridden per asset by a valid media response.
 */
public class AdSettings {
    /** envAdvertisementId */
    public String advertisementId = "";
    /** Ad break marks */
    public String adBreakBegin = "";
    public String adBreakEnd = "";
    public String adBreakPrerollEnd = "";
    public boolean bumperCached = false;
    /** User segments request */
    public boolean userSegmentsEnabled = false;
    public String userSegmentsEndpoint = "";
    /** Trailers request */
    public boolean trailersEnabled = true;
    public String trailersEndpoint = "";
    public int maxHeight = 0;
    /** False when the asset hides ads */
    public boolean adsEnabled = true;
    /** Targeting from the asset's videoplaza tracking data */
    public List<String> segments = new ArrayList<>();
    public String targeting = "";
    public String category = "";
    public String tags = "";
}
