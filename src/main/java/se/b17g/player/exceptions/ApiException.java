/*
 * Holds an API or network failure as a numeric errorCode with retry and extra detail fields. A
 * response-based failure maps the server's error string to a code, and only STREAM_NOT_STARTED
 * also fills a countdown and start time from details. A network failure gets CLIENT_ERROR with no
 * response. isRecoverable returns retryable, which is false only for STREAM_NOT_STARTED.
 */
package se.b17g.player.exceptions;

import se.b17g.player.data.model.MediaResponse;

public class ApiException extends CoreException {

    public static final int CLIENT_ERROR = 1;
    public static final int NOT_FOUND_ERROR = 2;
    public static final int PUBLISH_ERROR = 3;
    public static final int GEO_ERROR = 4;
    public static final int USER_DENIED_ERROR = 5;
    public static final int INVALID_TOKEN_ERROR = 6;
    public static final int UNAUTHORIZED_ERROR = 7;
    public static final int STREAM_NOT_STARTED = 8;
    public static final int STREAMER_LIMIT_REACHED = 9;
    public static final int PROXY_BLOCKED = 1121;

    /**
     * 0 when there is no response or the server string matches no case below.
     */
    public final int errorCode;
    public final boolean retryable;
    public final int extraNumber;
    public final String extraString;
    public final MediaResponse response;

    /**
     * Always CLIENT_ERROR, retryable, no response, with -1 and "" as extras.
     */
    public static ApiException networkError(Exception cause) {
        return new ApiException("network error", cause);
    }

    public static ApiException fromResponse(MediaResponse response, Exception cause) {
        return new ApiException(response, cause);
    }

    private ApiException(MediaResponse response, Exception cause) {
        super("Api response not valid", cause);
        this.response = response;
        if (response != null) {
            int errorCode = 0;
            if (response.errorCode != null) {
                // Matching is case-insensitive through toUpperCase, so "stream_not_started" gives
                // STREAM_NOT_STARTED (8). A null errorCode or an unlisted string leaves 0.
                switch (response.errorCode.toUpperCase()) {
                    case "STREAM_NOT_STARTED":
                        errorCode = STREAM_NOT_STARTED;
                        break;
                    case "SESSION_NOT_AUTHENTICATED":
                        errorCode = INVALID_TOKEN_ERROR;
                        break;
                    case "DEVICE_LIMIT_EXCEEDED":
                    case "DEVICE_INFO_REQUIRED":
                    case "PERMISSION_DENIED":
                    case "ASSET_NO_ACCESS":
                        errorCode = USER_DENIED_ERROR;
                        break;
                    case "UNAUTHORIZED":
                        errorCode = UNAUTHORIZED_ERROR;
                        break;
                    case "ASSET_PLAYBACK_PROXY_BLOCKED":
                        errorCode = PROXY_BLOCKED;
                        break;
                    case "STREAM_LIMIT_REACHED":
                        errorCode = STREAMER_LIMIT_REACHED;
                        break;
                    case "ASSET_PLAYBACK_INVALID_GEO_LOCATION":
                        errorCode = GEO_ERROR;
                        break;
                    case "ASSET_PLAYBACK_PORTABILITY_REQUIRED_FOR_GEO_LOCATION":
                        // 19 has no named constant, and toString reports it as UNKNOWN_ERROR.
                        errorCode = 19;
                        break;
                    case "SERVER_NOT_FOUND":
                    case "ASSET_PLAYBACK_INVALID_VIDEO_FORMAT":
                    case "ASSET_NOT_PUBLISHED":
                        errorCode = PUBLISH_ERROR;
                        break;
                    case "ASSET_NOT_FOUND":
                        errorCode = NOT_FOUND_ERROR;
                        break;

                }

            }
            this.errorCode = errorCode;
            // Extras come from details only for STREAM_NOT_STARTED with details present; every
            // other case gets -1 and "".
            if (response.details != null && this.errorCode == STREAM_NOT_STARTED) {
                this.extraNumber = response.details.countdown;
                this.extraString = response.details.startTime;
            } else {
                this.extraNumber = -1;
                this.extraString = "";
            }
        } else {
            this.errorCode = 0;
            this.extraNumber = -1;
            this.extraString = "";
        }
        // Every code other than STREAM_NOT_STARTED, including 0, stays retryable.
        this.retryable = this.errorCode != STREAM_NOT_STARTED;
    }

    private ApiException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = CLIENT_ERROR;
        this.retryable = true;
        this.extraNumber = -1;
        this.extraString = "";
        this.response = null;
    }

    @Override
    public String toString() {
        String errorText = "";
        switch (errorCode) {
            case CLIENT_ERROR:
                errorText = "NETWORK_ERROR";
                break;
            case NOT_FOUND_ERROR:
                errorText = "NOT_FOUND_ERROR";
                break;
            case PUBLISH_ERROR:
                errorText = "PUBLISH_ERROR";
                break;
            case GEO_ERROR:
                errorText = "GEO_ERROR";
                break;
            case USER_DENIED_ERROR:
                errorText = "USER_DENIED_ERROR";
                break;
            case UNAUTHORIZED_ERROR:
                errorText = "UNAUTHORIZED";
                break;
            case STREAM_NOT_STARTED:
                errorText = "STREAM_NOT_STARTED";
                break;
            case PROXY_BLOCKED:
                errorText = "ASSET_PLAYBACK_PROXY_BLOCKED";
                break;
            default:
                errorText = "UNKNOWN_ERROR";
                break;
        }
        return "ApiException " + errorText + " extraNum1=" + this.extraNumber + " extraString1=" + this.extraString;
    }

    @Override
    public final boolean isRecoverable() {
        return this.retryable;
    }
}
