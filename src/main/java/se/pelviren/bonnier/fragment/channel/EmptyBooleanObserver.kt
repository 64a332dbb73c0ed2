/*
 * Supplies a shared observer that accepts boolean updates and discards them.
 */
package se.pelviren.bonnier.fragment.channel

import android.arch.lifecycle.Observer

internal object EmptyBooleanObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        // error state is ignored
    }
}
