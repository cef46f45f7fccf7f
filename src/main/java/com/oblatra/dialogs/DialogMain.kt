/*
 * Shows a general message bottom sheet. The caller sets its title, body and two button labels
 * through public fields before show, and onViewCreated copies them into the views. show removes
 * any earlier instance under the same tag and then shows at once. Button taps only call the
 * listener, so closing the sheet is left to the caller.
 */
package com.oblatra.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.oblatra.MainActivity
import com.oblatra.R
import com.oblatra.databinding.DialogMainBinding

class DialogMain : BottomSheetDialogFragment() {
    private var binding: DialogMainBinding? = null

    /**
     * Read only in onViewCreated; changes made after the view is built are not shown.
     */
    var title: String? = null
    var text: String? = null
    var pBtnText: String? = null
    var nBtnText: String? = null

    var listener: DialogButtonsListener? = null


    fun show(activity: MainActivity?) {
        // Without an activity nothing is shown.
        val manager: FragmentManager = activity?.supportFragmentManager ?: return
        val prevFrag = manager.findFragmentByTag(TAG)
        if (prevFrag != null && prevFrag.isAdded) {
            // The old instance is removed at once, allowing state loss, so the new one is the only
            // fragment under TAG.
            manager.beginTransaction().remove(prevFrag).commitNowAllowingStateLoss()
        }
        // showNow commits synchronously, so the fragment is added when show returns.
        showNow(manager, TAG)
    }

    interface DialogButtonsListener {
        fun positiveButtonPressed(dialogMain: DialogMain?)
        fun negativeButtonPressed(dialogMain: DialogMain?)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogMainBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setWindowAnimations(R.style.dialogAnimation)
        binding?.DialogMainTitle?.text = title
        binding?.DialogMainText?.text = text
        binding?.DialogNegativeButton?.text = nBtnText
        binding?.DialogPositiveButton?.text = pBtnText
        // Hide views that have no text
        for (v in arrayOf(
            binding?.DialogPositiveButton, binding?.DialogNegativeButton,
            binding?.DialogMainTitle, binding?.DialogMainText
        )) if (v?.text == "") v.visibility =
            View.GONE
        // Both listeners get this dialog; with a null listener a tap does nothing.
        binding?.DialogNegativeButton?.setOnClickListener {
            listener?.negativeButtonPressed(
                this
            )
        }
        binding?.DialogPositiveButton?.setOnClickListener {
            listener?.positiveButtonPressed(
                this
            )
        }
    }

    private companion object {
        const val TAG: String = "DialogMain"
    }
}
