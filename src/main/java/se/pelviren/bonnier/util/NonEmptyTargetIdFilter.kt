/*
 * Stream predicate that passes only targets whose id is neither null nor empty.
 */
package se.pelviren.bonnier.util

import com.annimon.stream.function.Predicate
import se.pelviren.bonnier.model.Target

internal object NonEmptyTargetIdFilter : Predicate<Target> {
    override fun test(target: Target) = target.id.isNullOrEmpty().not()
}
