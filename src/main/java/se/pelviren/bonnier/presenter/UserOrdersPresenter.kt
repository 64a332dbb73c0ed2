/*
 * Loads the user's orders from the account repository, stores values derived from them in user
 * settings, and hands the orders to a view callback. getUserOrders does the work inside a mapped
 * observable. An error response can trigger a logout, while a data response updates the user id,
 * the first name and three comma-joined lists. getUserOrdersList subscribes only when the current
 * handle is disposed, and cancelGettingUserOrders disposes the handle and resets it.
 */
package se.pelviren.bonnier.presenter

import android.support.v4.content.LocalBroadcastManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import se.pelviren.bonnier.account.ApiErrorCodes
import se.pelviren.bonnier.account.UserSettings
import se.pelviren.bonnier.arch.reminder.ReminderRepository
import se.pelviren.bonnier.auth.UserAccountRepository
import se.pelviren.bonnier.callbacks.UserOrderContract.UserOrderCallback
import se.pelviren.bonnier.config.AppConfig
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.model.account.UserOrder

class UserOrdersPresenter(private val accountRepository: UserAccountRepository,
                          private val appConfiguration: AppConfig,
                          private val userSettings: UserSettings, private val localBroadcastManager: LocalBroadcastManager,
                          private val reminderRepository: ReminderRepository) {

    /**
     * Reading this before setViewCallback throws UninitializedPropertyAccessException, which
     * happens as soon as a result or error arrives.
     */
    private lateinit var mViewCallback: UserOrderCallback
    private var mSubscription: Disposable

    init {
        this.mSubscription = Disposables.disposed()
    }

    fun setViewCallback(viewCallback: UserOrderCallback) {
        this.mViewCallback = viewCallback
    }

    fun getUserOrdersList() {
        // While a request is still live, repeated calls are ignored rather than queued.
        if (mSubscription.isDisposed) {
            mSubscription = getUserOrders()
                    .subscribe({
                        // Only the order objects reach the view; the product group ids in the
                        // first element of the pair are not used here.
                        mViewCallback.onUserOrdersDataSuccess(it.second)
                    }, {
                        mViewCallback.onUserOrdersDataFailure()
                    })
        }
    }

    /**
     * Always maps a response to a pair. After an error response both lists are empty, and an
     * exception thrown upstream or inside the map goes to the subscriber's error handler.
     */
    fun getUserOrders(): Observable<Pair<List<String>, List<UserOrder>>> {
        return accountRepository.getUserOrders()
                .defaultScheduling().map({
                    val listOfProductGroupIds = arrayListOf<String>()
                    val listOfProductGroupNames = arrayListOf<String>()
                    val listOfUserOrderObj = arrayListOf<UserOrder>()
                    when {
                        it.errors().isNotEmpty() -> {
                            val apiErrorCodesObj = ApiErrorCodes()
                            val apiErrorCodesList = arrayListOf<String>()
                            it.errors().forEach {
                                // Errors without the custom error-code attribute add nothing, so
                                // an error response with no codes returns empty lists and causes
                                // no logout.
                                val errCode = it.customAttributes()[ApiErrorCodes.ERROR_CODE]
                                errCode?.let { apiErrorCodesList.add(it.toString()) }
                            }

                            // An authentication error means the session is no longer valid
                            if (apiErrorCodesObj.isAuthenticationError(apiErrorCodesList)) {
                                LogoutPresenter(accountRepository, appConfiguration,
                                        userSettings, localBroadcastManager, reminderRepository).logout()
                            }
                        }
                        else -> {
                            // Asset ids are collected only for the saved list and are not part of
                            // the returned pair.
                            val listAssets = arrayListOf<Int>()
                            it.data()?.let { data ->
                                data.me()?.let { me ->
                                    val userDetails = me.user()?.fragments()?.userDetail()
                                    // The user id is stored only when it is present, so otherwise
                                    // the earlier value stays in settings.
                                    if(userDetails?.userId() != null) userSettings.setUserId(userDetails.userId())

                                    // The first name is saved only for users who are not TVE
                                    // users, and only when it is not empty.
                                    if (!userSettings.isTveUser()) {
                                        val userFirstName = userDetails?.firstName()
                                        if(!userFirstName.isNullOrEmpty()) userSettings.setUserFirstName(
                                                userFirstName)
                                    }
                                    me.currentOrders()?.toList()?.forEach { currentOrder ->
                                        val userOrder = currentOrder.fragments().userOrder()
                                        val groupId = userOrder.productGroupId()?.toString()
                                        val userName = userOrder.displayName()

                                        // Empty group ids and names are left out of the saved
                                        // lists but still go into each UserOrder. For example,
                                        // with two orders where one has a null group id, the id
                                        // list holds 1 entry and the order list holds 2.
                                        if (!groupId.isNullOrEmpty()) listOfProductGroupIds.add(groupId)

                                        if (!userName.isNullOrEmpty()) listOfProductGroupNames.add(userName)

                                        userOrder.assetId()?.let {
                                            listAssets.add(it)
                                        }

                                        listOfUserOrderObj.add(UserOrder(userOrder.orderId(), userOrder.productId(),
                                                groupId, userName, userOrder.assetId()?.toString()))
                                    }
                                    // The three lists are written whenever me is present, even
                                    // when they are empty, so an empty string replaces earlier
                                    // values. Asset ids 4 and 7 are saved as "4,7".
                                    userSettings.saveListOfProductGroupIds(listOfProductGroupIds.joinToString(","))
                                    userSettings.saveListOfProductGroupNames(listOfProductGroupNames.joinToString(","))
                                    userSettings.saveListOfPpvIds(listAssets.joinToString(","))
                                }
                            }
                        }
                    }
                    // Both lists are still empty here when data or me is null.
                    Pair(listOfProductGroupIds, listOfUserOrderObj)
                })
    }

    fun cancelGettingUserOrders() {
        // Resetting leaves the handle in the disposed state that getUserOrdersList checks for, so
        // the next call starts a new request.
        mSubscription.dispose()
        mSubscription = Disposables.disposed()
    }
}
