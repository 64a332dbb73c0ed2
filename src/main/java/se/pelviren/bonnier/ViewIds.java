/*
 * Copies view ids into int constants under two nested holder classes, Id and id; neither holder
 * holds any state beyond these values, and both read straight from R.id, so the same name always
 * gives the same value in either place.
 */
package se.pelviren.bonnier;

/**
 * View ids for the Kotlin files, as {@code ViewIds.Id.x} or {@code ViewIds.id.x}; each is the
 * id of the same name in {@link R.id}.
 */
public final class ViewIds {

    /**
     * The private constructor keeps the outer class from being instantiated; it only serves as a
     * namespace for the two holders.
     */
    private ViewIds() {
    }

    /**
     * Each field is set from R.id when Id is first loaded, and renaming or removing an id in R.id
     * makes the matching line here fail to compile, so both lists have to change together.
     */
    public static final class Id {
        public static final int activate_btn = R.id.activate_btn;
        public static final int btn_back = R.id.btn_back;
        public static final int feedback_contact = R.id.feedback_contact;
        public static final int feedback_text = R.id.feedback_text;
        public static final int feedback_username = R.id.feedback_username;
        public static final int login_btn = R.id.login_btn;
        /**
         * The package_upsell_ constants form the largest group and are listed alphabetically, like
         * the rest of Id.
         */
        public static final int package_upsell_chevron = R.id.package_upsell_chevron;
        public static final int package_upsell_current_package_name = R.id.package_upsell_current_package_name;
        public static final int package_upsell_description = R.id.package_upsell_description;
        public static final int package_upsell_feature_title = R.id.package_upsell_feature_title;
        public static final int package_upsell_information_dropdown_layout = R.id.package_upsell_information_dropdown_layout;
        public static final int package_upsell_information_layout_root = R.id.package_upsell_information_layout_root;
        public static final int package_upsell_layout = R.id.package_upsell_layout;
        public static final int package_upsell_or_group = R.id.package_upsell_or_group;
        public static final int package_upsell_package_binding_time = R.id.package_upsell_package_binding_time;
        public static final int package_upsell_package_description = R.id.package_upsell_package_description;
        public static final int package_upsell_package_features_list = R.id.package_upsell_package_features_list;
        public static final int package_upsell_package_link = R.id.package_upsell_package_link;
        public static final int package_upsell_package_monthly_cost = R.id.package_upsell_package_monthly_cost;
        public static final int package_upsell_package_title = R.id.package_upsell_package_title;
        public static final int package_upsell_packages_container = R.id.package_upsell_packages_container;
        public static final int package_upsell_title_container = R.id.package_upsell_title_container;
        public static final int package_upsell_upgrade_button = R.id.package_upsell_upgrade_button;
        /**
         * progress_bar and recycler_view each have a _dark twin, which is a distinct R.id entry,
         * not an alias of the plain one.
         */
        public static final int progress_bar = R.id.progress_bar;
        public static final int progress_bar_dark = R.id.progress_bar_dark;
        public static final int recycler_view = R.id.recycler_view;
        public static final int recycler_view_dark = R.id.recycler_view_dark;
        public static final int retry_button = R.id.retry_button;
        public static final int retry_view = R.id.retry_view;
        public static final int send_btn = R.id.send_btn;
        public static final int toolbar_logo = R.id.toolbar_logo;
        public static final int toolbar_widget = R.id.toolbar_widget;
        public static final int viewpager = R.id.viewpager;
    }

    /**
     * id is a smaller second holder, so it lacks most of the names found in Id.
     */
    public static final class id {
        public static final int link = R.id.link;
        public static final int policy_text = R.id.policy_text;
        public static final int terms_text = R.id.terms_text;
        /**
         * toolbar_logo and toolbar_widget also appear in Id; both copies read the same R.id field,
         * so either path gives one value.
         */
        public static final int toolbar_logo = R.id.toolbar_logo;
        public static final int toolbar_widget = R.id.toolbar_widget;
    }
}
