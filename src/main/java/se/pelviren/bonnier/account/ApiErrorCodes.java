package se.pelviren.bonnier.account;

import java.util.Arrays;
import java.util.List;

/**
 * Error codes that the account GraphQL API puts on its errors, under the ERROR_CODE attribute.
 */
public final class ApiErrorCodes {

    /**
     * Key of the error code among an error's custom attributes.
     */
    public static final String ERROR_CODE = "code";

    /**
     * The session token is not valid (expired, malformed or revoked).
     */
    private static final String INVALID_JWT = "9";

    private static final List<String> AUTHENTICATION_ERRORS = Arrays.asList(INVALID_JWT);

    /**
     * True when any of the given codes says the session is no longer valid.
     */
    public boolean isAuthenticationError(final List<String> errorCodes) {
        for (String errorCode : errorCodes) {
            if (AUTHENTICATION_ERRORS.contains(errorCode)) {
                return true;
            }
        }
        return false;
    }
}
