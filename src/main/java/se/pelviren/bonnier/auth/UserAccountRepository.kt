/*
 * Logs users in through two GraphQL clients, the injected account client and a caller-supplied
 * TV-operator client, and reduces each response to a token. As a side effect it stores the user's
 * profile and current orders in UserSettings. Every public method returns an Observable: a
 * response with no data usually ends the stream with no value instead of an error, except in
 * sendUserHasForgottenPassword. The TV-operator path runs the operator login first and then
 * fetches the user's orders with getUserOrders, which reports them to the SubscriptionListener.
 * Both login paths pass through saveUserData.
 */
package se.pelviren.bonnier.auth

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import org.apache.commons.lang3.StringUtils
import se.pelviren.bonnier.analytics.SubscriptionListener
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.fragments.UserDetail
import se.pelviren.bonnier.fragments.UserOrder2
import se.pelviren.bonnier.graphql.ForgotPasswordMutation
import se.pelviren.bonnier.graphql.LogoutMutation
import se.pelviren.bonnier.graphql.LoginMutation
import se.pelviren.bonnier.graphql.UserQuery
import se.pelviren.bonnier.graphql.type.LoginInput
import se.pelviren.bonnier.graphql.type.SiteBrand
import se.pelviren.bonnier.account.UserSettings
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.model.account.UserOrder
import se.pelviren.bonnier.graphql2.TveLoginMutation
import se.pelviren.bonnier.graphql.type.TveCredentials

class UserAccountRepository(private val apolloClient: ApolloClient, private var userSettings: UserSettings, private var userOrderTracker: SubscriptionListener) {

    /**
     * Emits one (token, username) pair when the response holds a login that has a session. If
     * there is no data, no login or no session, the stream completes with nothing saved. A missing
     * token becomes "", and so does a missing username.
     */
    fun loginUser(username: String, password: String, countryCode: String): Observable<Pair<String, String>> {

        val loginInput = LoginInput.builder().password(password).username(username).build()
        val site = getSiteFromCountryCode(countryCode)
        val loginQuery = LoginMutation.builder().credentials(loginInput).site(site).build()

        return Rx2Apollo.from(apolloClient.mutate(loginQuery)).compose(this.unpackResponse<LoginMutation.Data>())
                .flatMap {
                    it.login()?.let {
                        Observable.just(it)
                    } ?: Observable.empty()
                }
                .filter { it.session() != null }
                .map {
                    UserData(
                            currentOrders = it.currentOrders()?.map {
                                it.fragments().userOrder()
                            } ?: emptyList(),
                            token = it.session()?.fragments()?.userSession()?.token() ?: "",
                            userDetail = it.user()?.fragments()?.userDetail()
                    )
                }
                .doOnNext { userAccount ->
                    saveUserData(
                            userDetail = userAccount.userDetail,
                            currentOrders = userAccount.currentOrders)
                }
                .map { Pair(it.token, it.userDetail?.username() ?: "") }
                .defaultScheduling()
    }

    // Emits the data of each response and skips responses without data.
    private fun <T> unpackResponse(): (Observable<Response<T>>) -> ObservableSource<T> {
        return { responses -> responses.flatMap { it.data()?.let { Observable.just(it) } ?: Observable.empty<T>() } }
    }

    private fun getSiteFromCountryCode(countryCode: String): SiteBrand {
        // Only "no", "se" and "dk" are matched; any other code, including upper case, falls back
        // to PELVIREN_SE.
        return when (countryCode) {
            "no" -> SiteBrand.PELVIREN_NO
            "se" -> SiteBrand.PELVIREN_SE
            "dk" -> SiteBrand.PELVIREN_DK
            else -> SiteBrand.PELVIREN_SE
        }
    }

    /**
     * Emits the operator session token once the user's orders have been fetched and saved. If
     * there is no session, nothing is stored and nothing is emitted.
     */
    fun loginTveUser(tveApolloClient: ApolloClient, username: String, password: String, operator: String, countryCode: String): Observable<String> {
        val tveCredentials = TveCredentials
                .builder()
                .username(username)
                .password(password)
                .operator(operator)
                .countryCode(countryCode)
                .build()

        val loginQuery = TveLoginMutation
                .builder()
                .tveCredentials(tveCredentials)
                .build()

        return Rx2Apollo.from(tveApolloClient.mutate(loginQuery)).compose(unpackResponse<TveLoginMutation.Data>())
                .flatMap {
                    it.login()?.session()?.let {
                        Observable.just(it)
                    } ?: Observable.empty()
                }
                // The user query sends the stored token, so the operator session is stored first
                .doOnNext { LoginTokenStore().saveLoginToken(PelvirenApplication.getInstance(), it.token(), username) }
                .flatMap { tveSession ->
                    getUserOrders().compose(unpackResponse<UserQuery.Data>()).map {
                        // If `me` is null, the token is still emitted, with no orders and a null
                        // userDetail, and those empty values are then saved.
                        val me = it.me()
                        UserData(
                                currentOrders = me?.currentOrders()?.map { order -> order.fragments().userOrder() } ?: emptyList(),
                                token = tveSession.token(),
                                userDetail = me?.user()?.fragments()?.userDetail())
                    }
                }
                .doOnNext { userData ->
                    saveUserData(userDetail = userData.userDetail, currentOrders = userData.currentOrders)
                }
                .doOnNext {
                    // This step must come after saveUserData, because saveUserData sets the flag
                    // to false. In the other order, a TV-operator user would be stored as a
                    // non-operator user.
                    userSettings.setTveUser(true)
                }
                .map { it.token }
                .defaultScheduling()
    }

    /**
     * Returns the raw responses so that callers can unpack them. For each response it also reports
     * the orders to the tracker, and reports an empty list when the response carries no orders.
     */
    fun getUserOrders(): Observable<Response<UserQuery.Data>> {
        val userQueryBuilder = UserQuery.builder()
        // NETWORK_FIRST asks the server before the cache, so the tracked orders follow the
        // server's state when it can be reached.
        return Rx2Apollo.from(apolloClient.query(userQueryBuilder.build()).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)).doOnNext { response ->
            val ppvs = response.data()?.me()?.currentOrders()?.map { it.fragments().userOrder() }?.map {
                UserOrder(
                        orderId = it.orderId(),
                        productId = it.productId(),
                        productGroupId = it.productGroupId()?.toString(),
                        productName = it.displayName(),
                        assetId = it.assetId()?.toString())
            } ?: emptyList()
            userOrderTracker.trackSubscriptionsUpdated(ppvs)
        }
    }

    private fun saveUserData(userDetail: UserDetail?, currentOrders: List<UserOrder2>) {
        // Clears the operator flag on every save. loginTveUser sets it again afterwards.
        userSettings.setTveUser(false)
        // The first name is only written when present, but the user id is written even when it is
        // null.
        userDetail?.firstName()?.let { userSettings.setUserFirstName(it) }
        userSettings.setUserId(userDetail?.userId())
        // Null fields are skipped for each list separately. For example, orders with group ids 5
        // and null and asset ids null and 9 give productGroupIds ["5"] and ppvIds ["9"]. So the
        // three lists can differ in length and do not line up by index.
        val results: Products = currentOrders.fold(Products(emptyList(), emptyList(), emptyList())) { r, order ->
            Products(
                    productGroupIds = order.productGroupId()?.let { r.productGroupIds + it.toString() } ?: r.productGroupIds,
                    productGroupNames = order.displayName()?.let { r.productGroupNames + it } ?: r.productGroupNames,
                    ppvIds = order.assetId()?.let { r.ppvIds + it.toString() } ?: r.ppvIds)
        }
        // For example, ["5", "7"] is stored as "5,7", and an empty list is stored as an empty
        // string.
        userSettings.saveListOfProductGroupIds(StringUtils.join(results.productGroupIds, ","))
        userSettings.saveListOfProductGroupNames(StringUtils.join(results.productGroupNames, ","))
        userSettings.saveListOfPpvIds(StringUtils.join(results.ppvIds, ","))
    }

    /**
     * Sends the mutation through the application's account client rather than the injected one. It
     * emits the logout value, or completes empty when there is none.
     */
    fun logoutUser(): Observable<String> {
        return Rx2Apollo.from(PelvirenApplication.getInstance().getAccountGraphClient().mutate(LogoutMutation.builder().build()))
                .defaultScheduling()
                .flatMap {
                    val logout = it.data()?.logout()
                    logout?.let { Observable.just(it) } ?: Observable.empty<String>()
                }
    }

    /**
     * Unlike the login paths, this always emits for each response, and it emits "" when there is
     * no data or no forgotPassword value.
     */
    fun sendUserHasForgottenPassword(email: String, countryCode: String): Observable<String> {
        val site = getSiteFromCountryCode(countryCode)
        val body = ForgotPasswordMutation.builder().email(email).site(site).build()
        return Rx2Apollo.from(apolloClient.mutate(body)).defaultScheduling()
                .map { response -> response.data()?.forgotPassword() ?: "" }
    }

    /**
     * Fold accumulator holding the order fields that are stored as comma-joined strings.
     */
    data class Products(val productGroupIds: List<String>, val productGroupNames: List<String>, val ppvIds: List<String>)
    /**
     * Carries the token, orders and profile between the steps of both login chains.
     */
    data class UserData(val currentOrders: List<UserOrder2>, val token: String, val userDetail: UserDetail?)

}
