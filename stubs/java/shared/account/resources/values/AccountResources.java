// Stand-in for the maker's shared account resources holder (absent): names the app's own resources.
package shared.account.resources.values;

public final class AccountResources {

    private AccountResources() {
    }

    public static final class StringIds {

        /** The account type under which the app stores its account in AccountManager. */
        public static final int ACCOUNT_TYPE = se.pelviren.bonnier.R.string.account_type;

        private StringIds() {
        }
    }
}
