/*
 * Shows details for one channel and its current schedule entry in a bottom sheet dialog whose
 * content comes from a data-binding layout. newInstance packs both objects into the arguments,
 * onCreateView binds them with the login state, and onViewCreated forces the sheet fully open with
 * no peek height. Collapsing the sheet, a dialog dismissal and a call to dismiss() each finish the
 * host activity.
 */
package se.pelviren.bonnier.fragment.channel

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import se.pelviren.bonnier.R
import se.pelviren.bonnier.databinding.FragmentChannelMoreInfoBinding
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData

class ChannelMoreInfoFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = FragmentChannelMoreInfoBinding.inflate(inflater, container, false)
        val view = binding.root

        // Arguments are expected from newInstance; when they are absent the binding gets no data,
        // and a missing entry makes the cast throw.
        arguments?.apply {
            val channelInfoData = get(CHANNEL_INFO_DATA) as TvChannelViewData
            val currentScheduleData = get(CURRENT_SCHEDULE_DATA) as TvChannelViewData.Schedule
            // Login state is read once at creation and does not change while the sheet is open.
            val isLoggedIn = LoginTokenStore().isLoggedIn(view.context)

            binding.channel = channelInfoData
            binding.schedule = currentScheduleData
            binding.isLoggedIn = isLoggedIn
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Waiting for layout ensures the dialog's bottom sheet container exists; the listener
        // stays registered, so these settings are applied again on each later layout pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val dialog = dialog as BottomSheetDialog
                // design_bottom_sheet is the support library's container that holds
                // BottomSheetDialog content.
                val bottomSheetBehavior = BottomSheetBehavior.from<View>(dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet))
                bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // with a peek height of 0, collapsing the sheet closes it
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            activity?.finish()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
                // Expanding first and then setting the peek height to 0 opens the sheet fully, so
                // any later collapse hides it.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.peekHeight = 0
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme resolves to getTheme(), so the dialog uses BottomSheetDialogStyle.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyle
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Covers dismissals started from the dialog itself, such as back or an outside tap.
        activity?.finish()
    }

    override fun dismiss() {
        super.dismiss()
        // dismiss() also closes the dialog, so onDismiss can run as well, finishing the host
        // activity again.
        activity?.finish()
    }

    companion object {

        private const val CHANNEL_INFO_DATA: String = "channel_info_data"
        private const val CURRENT_SCHEDULE_DATA: String = "current_schedule_data"
        /**
         * The class's simple name.
         */
        val TAG: String = ChannelMoreInfoFragment::class.java.simpleName

        fun newInstance(data: TvChannelViewData,
                        schedule: TvChannelViewData.Schedule): ChannelMoreInfoFragment {
            val fragment = ChannelMoreInfoFragment()
            val bundle = Bundle()
            bundle.let {
                // Both objects are stored as Parcelables under the keys that onCreateView reads
                // back.
                it.putParcelable(CHANNEL_INFO_DATA, data)
                it.putParcelable(CURRENT_SCHEDULE_DATA, schedule)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
