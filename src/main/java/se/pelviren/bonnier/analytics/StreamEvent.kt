/*
 * Sealed base for playback events; its shown subclasses each carry nullable metadata and a
 * nullable player state.
 */
package se.pelviren.bonnier.analytics

sealed class StreamEvent
