/*
 * Holds one feedback message with the sender's details. FeedbackRequest's constructor takes a
 * Builder and copies each builder value into its own field, and build() passes the builder itself
 * to that constructor.
 */
package se.pelviren.bonnier.model.feedback

data class FeedbackRequest(val builder: Builder) {
    var userId: Int
    var name: String?
    var message: String?
    var email: String?
    var os: String?
    var device: String?
    var appVersion: String?
    var tve: Boolean

    /**
     * Copies the values once, at construction, so changing the builder afterwards does not change
     * a request built earlier.
     */
    init {
        userId = builder.mUserId
        name = builder.mName
        message = builder.mMessage
        email = builder.mEmail
        os = builder.mOs
        device = builder.mDeviceModel
        appVersion = builder.mAppVersion
        tve = builder.mIsTve
    }

    /**
     * Device model comes before OS in this constructor, the reverse of FeedbackRequest's field order,
     * so pass arguments in this order.
     */
    class Builder constructor(
            var mUserId: Int,
            var mName: String?,
            var mMessage: String?,
            var mEmail: String?,
            var mDeviceModel: String?,
            var mOs: String?,
            var mAppVersion: String?,
            var mIsTve: Boolean) {

        /**
         * Each call makes a new request from the builder's current values.
         */
        fun build(): FeedbackRequest {
            return FeedbackRequest(this)
        }
    }
}
