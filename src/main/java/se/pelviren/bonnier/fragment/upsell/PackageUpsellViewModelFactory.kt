package se.pelviren.bonnier.fragment.upsell

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

/**
 * Creates the PackageUpsellViewModel that keeps which package descriptions are collapsed.
 */
class PackageUpsellViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Same check as the other factories: PackageUpsellViewModel or one of its supertypes.
        if (!modelClass.isAssignableFrom(PackageUpsellViewModel::class.java)) {
            throw IllegalArgumentException("ViewModel not found!")
        }

        @Suppress("UNCHECKED_CAST")
        return PackageUpsellViewModel() as T
    }
}
