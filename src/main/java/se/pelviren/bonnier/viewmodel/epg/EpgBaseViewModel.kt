/*
 * Shared data-binding observable base extended by ChannelEpgTitleItem and EpgListItem.
 */
package se.pelviren.bonnier.viewmodel.epg

import android.databinding.BaseObservable

open class EpgBaseViewModel: BaseObservable()
