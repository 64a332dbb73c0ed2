/*
 * Callbacks for switching between local and cast playback and refreshing the activity's options
 * menu.
 */
package se.pelviren.bonnier.cast

interface CastCallbacks {
    fun updatePlayback(isLocalPlayback: Boolean)

    fun invalidateActivityOptionMenu()
}
