package se.pelviren.bonnier.presenter

import com.apollographql.apollo.api.Response
import io.reactivex.functions.Predicate
import se.pelviren.bonnier.favorites.SportQuery

/**
 * Drops responses with null data; fetchSportEventsCount then reports failure.
 */
internal object HasDataPredicate: Predicate<Response<SportQuery.Data>> {
    override fun test(it: Response<SportQuery.Data>): Boolean = it.data() != null
}
