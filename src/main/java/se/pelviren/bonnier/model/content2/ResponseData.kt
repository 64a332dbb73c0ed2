/*
 * Marker interface with no members that bounds the payload type Response2 accepts.
 */
package se.pelviren.bonnier.model.content2

interface ResponseData
