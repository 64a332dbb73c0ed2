/*
 * Keeps one login token as a bearer string in Android's AccountManager, under an account type read
 * from a string resource that also serves as the auth-token type. saveLoginToken decides what to
 * do by comparing the given user name with the stored account's name: it refreshes the token for
 * the same user, logs out a different user, or creates the account when none exists.
 * retrieveLoginToken, isLoggedIn and getUserId all read the cached auth token of the first
 * account, and getUserId decodes the token's middle segment as JSON. A null context is reported to
 * Crashlytics and answered with null, an empty string or zero instead of throwing.
 */
package se.pelviren.bonnier.account;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;
import android.text.TextUtils;
import android.util.Base64;

import com.crashlytics.android.Crashlytics;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import shared.account.resources.values.AccountResources.StringIds;

/**
 * Stores the login details
 */
public final class LoginTokenStore {

    /**
     * Log tag
     */
    @SuppressWarnings("unused")
    static private final String TAG = "se.pelviren.bonnier.a.b";


    /**
     * Charset used
     */
    static private final String CHARSET = "UTF-8";


    /**
     * Bearer which is interpreted when building authorization header
     */
    static private final String BEARER_PREFIX = "Bearer ";


    /**
     * Json user id key
     */
    static private final String USER_ID = "uid";


    /**
     * Get login token authorisation header [Bearer xyz], or null
     *
     * @param context Android context
     * @return Login token
     */
    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    public final String retrieveLoginToken(final Context context) {

        if (context != null) {

            String loginToken = null;

            final AccountManager accountManager = AccountManager.get(context);
            final Account[] accounts = accountManager.getAccountsByType(context.getString(StringIds.ACCOUNT_TYPE));
            if (accounts.length > 0) {
                try {
                    // peekAuthToken returns only an already cached token and never prompts the
                    // user; any exception is swallowed, so the result stays null. The value
                    // includes the "Bearer " prefix added by storeAccount and updateLoginToken.
                    loginToken = accountManager.peekAuthToken(accounts[0], context.getString(StringIds.ACCOUNT_TYPE));
                } catch (Exception e) {
                }
            }
            return loginToken;

        } else {
            Crashlytics.logException(new Exception("retrieveLoginToken Context should not be null"));
            return null;
        }
    }

    /**
     * Get user id in authorization header, or 0 if it can not be read
     *
     * @return User id
     */
    public final int getUserId(final Context context) {
        // Zero is the answer when there is no token, when the payload cannot be decoded or parsed,
        // or when it has no "uid".
        int id = 0;
        final String token = retrieveLoginToken(context);
        if (token != null) {
            try {
                // The "Bearer " prefix does not disturb decoding: splitting "Bearer aaa.bbb.ccc"
                // on dots gives "bbb" as the payload segment. A token without a dot raises
                // ArrayIndexOutOfBoundsException, which the catch below absorbs.
                final JSONObject payload = new JSONObject(decodeToken(token));
                // optInt also yields 0 when "uid" is present but cannot be read as a number.
                id = payload.optInt(USER_ID, 0);
            } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            }
        }
        return id;
    }

    /**
     * Save login token.
     *
     * @param loginToken Login token
     * @param userName   User name for Android account
     * @return Login Token
     */
    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    public final String saveLoginToken(final Context context, final String loginToken, final String userName) {

        if (context != null) {

            if (!TextUtils.isEmpty(userName) && userName.equalsIgnoreCase(getUserEmail(context))) {
                return updateLoginToken(context, loginToken);
            } else {
                // A different user is stored: that account is logged out, the new token is not
                // stored in this call, and null is returned.
                if (getAccountsLength(context)>0) {
                    logout(context);
                    return null;
                } else {
                    // No account exists yet, so the account is created with this token.
                    return storeAccount(context, loginToken, userName);
                }
            }
        } else {
            Crashlytics.logException(new Exception("saveLoginToken Context should not be null"));
            return null;
        }
    }


    /**
     * Get the number of accounts of the app's account type in AccountManager
     * @return number of accounts
     */
    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    private int getAccountsLength(Context context) {
        if (context != null) {

            final AccountManager accountManager = AccountManager.get(context);
            final String ANDROID_ACCOUNT_TYPE = "se.tv4.pelviren";
            // This queries a literal account type rather than the resource string that the other
            // methods use.
            final Account[] accounts = accountManager.getAccountsByType(ANDROID_ACCOUNT_TYPE);
            return accounts == null || accounts.length == 0 ? 0 : accounts.length;

        } else {
            Crashlytics.logException(new Exception("getAccountsLength Context should not be null"));
            return 0;
        }
    }


    /**
     * Store the account which the user logged in with and return the auth token
     */
    protected final String storeAccount(Context context, String loginToken, String userName) {
        if (context != null) {

            // The prefix is stored so the value can be sent as a header directly, e.g. "abc"
            // becomes "Bearer abc".
            final String loginTokenFormatted = (BEARER_PREFIX + loginToken);

            final AccountManager accountManager = AccountManager.get(context);
            final Account account = new Account(userName, context.getString(StringIds.ACCOUNT_TYPE));
            // The formatted token goes in as the account password and, on the next line, as the
            // cached auth token; retrieveLoginToken reads only the latter. The boolean result of
            // addAccountExplicitly is not checked, so setAuthToken runs either way.
            accountManager.addAccountExplicitly(account, loginTokenFormatted, null);


            accountManager.setAuthToken(account, context.getString(StringIds.ACCOUNT_TYPE), loginTokenFormatted);

            return loginTokenFormatted;
        } else {

            Crashlytics.logException(new Exception("storeAccount Context should not be null"));
            return "";
        }
    }


    /**
     * Update login token of the stored account
     */
    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    public final String updateLoginToken(final Context context, String loginToken) {
        if (context != null) {

            final String loginTokenFormatted = (BEARER_PREFIX + loginToken);

            final AccountManager accountManager = AccountManager.get(context);
            // The Account is rebuilt from the first stored account's name and matches that entry
            // by name and type. saveLoginToken reaches this method only after a stored name has
            // matched.
            final Account account = new Account(retrieveUserEmail(context), context.getString(StringIds.ACCOUNT_TYPE));
            accountManager.setPassword(account, loginTokenFormatted);

            accountManager.setAuthToken(account, context.getString(StringIds.ACCOUNT_TYPE), loginTokenFormatted);

            return loginTokenFormatted;
        } else {

            Crashlytics.logException(new Exception("updateLoginToken Context should not be null"));
            return "";
        }
    }


    /**
     * Get the users email address, in which the user was logged in with
     */
    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    public final String retrieveUserEmail(final Context context) {

        if (context != null) {

            final Account[] accounts = AccountManager.get(context).getAccountsByType(context.getString(StringIds.ACCOUNT_TYPE));

            if (accounts.length > 0) {
                return accounts[0].name;
            } else {

                // Unlike getUserEmail, this version reports an empty account list to Crashlytics.
                Crashlytics.logException(new Exception("retrieveUserEmail account length < 0"));
                return null;
            }
        } else {

            Crashlytics.logException(new Exception("retrieveUserEmail Context should not be null"));
            return null;
        }
    }


    /**
     * Does the same lookup as retrieveUserEmail but returns null silently when no account exists,
     * which is why saveLoginToken uses it on a first login.
     */
    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    public final String getUserEmail(final Context context) {
        if (context != null) {
            final Account[] accounts = AccountManager.get(context).getAccountsByType(context.getString(StringIds.ACCOUNT_TYPE));

            return accounts.length > 0 ? accounts[0].name : null;
        } else {

            Crashlytics.logException(new Exception("retrieveUserEmail Context should not be null"));
            return null;
        }
    }

    /**
     * Logout user and remove data
     */
    @RequiresPermission(allOf = Manifest.permission.GET_ACCOUNTS)
    public final void logout(final Context context) {
        if (context != null) {
            final AccountManager accountManager = AccountManager.get(context);
            final Account[] accounts = accountManager.getAccountsByType(context.getString(StringIds.ACCOUNT_TYPE));
            if (accounts.length > 0) {
                // The cached token is invalidated before the first account is removed. The future
                // returned by removeAccount is not awaited, so removal finishes asynchronously.
                accountManager.invalidateAuthToken(context.getString(StringIds.ACCOUNT_TYPE), retrieveLoginToken(context));
                accountManager.removeAccount(accounts[0], null, null);
            }

        } else {

            Crashlytics.logException(new Exception("logout Context should not be null"));
            return;
        }
    }


    /**
     * Return true iff user is logged in
     *
     * @return iff user is logged in
     */
    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    public final boolean isLoggedIn(@NonNull final Context context) {
        // True whenever a cached token exists; a null context is logged and gives false.
        return retrieveLoginToken(context) != null;
    }

    /**
     * Getting the contents from the token/jwt (take the base 64 and decode it)
     */
    private static String decodeToken(String bearerToken) throws UnsupportedEncodingException {
        // The dot is escaped because split takes a regular expression.
        final String[] split = bearerToken.split("\\.");
        // Converts the base64url alphabet to standard Base64 before decoding, e.g. "ab-_" becomes
        // "ab+/". Malformed input throws IllegalArgumentException, which getUserId catches.
        byte[] data = Base64.decode(split[1].replace('-', '+').replace('_', '/'), Base64.DEFAULT);
        String encodeString = null;
        // The decoded bytes are read as UTF-8 to form the JSON payload text.
        encodeString = new String(data, CHARSET);
        return encodeString;
    }

}
