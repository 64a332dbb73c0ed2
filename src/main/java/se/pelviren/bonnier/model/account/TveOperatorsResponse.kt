/*
 * Wraps a nullable operator list as ResponseData, with a fixed-label toString.
 */
package se.pelviren.bonnier.model.account

import se.pelviren.bonnier.model.content2.ResponseData

data class TveOperatorsResponse(val operators: List<TveOperator>? = null) : ResponseData {
    override fun toString(): String {
        return "TVEOperatorsResponse(operators=$operators)"
    }
}
