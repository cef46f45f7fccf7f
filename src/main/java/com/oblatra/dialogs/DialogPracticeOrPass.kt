/*
 * Asks whether to start or practise a level, then passes that choice to the MainActivity given in
 * the constructor. The caller sets level before show. Each button disables itself, dismisses the
 * sheet and calls showFragment with its own Tag and that same level.
 */
package com.oblatra.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.oblatra.MainActivity
import com.oblatra.R
import com.oblatra.databinding.DialogPracticeOrPassBinding
import com.oblatra.helpers.Tag

/**
 * With the default null activity, show does nothing and the buttons only dismiss.
 */
class DialogPracticeOrPass(private val activity: MainActivity? = null) : BottomSheetDialogFragment() {
    private var binding: DialogPracticeOrPassBinding? = null
    /**
     * Passed unchanged to showFragment; it stays null if never set.
     */
    var level : Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    fun show() {
        activity?.supportFragmentManager?.let { show(it, "DialogPracticeOrPass") }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPracticeOrPassBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.dialogAnimation)
        // Disabling the button first stops a quick second tap from opening the fragment twice.
        binding?.DPOPstartBtn?.setOnClickListener { b ->
            b.isEnabled = false
            dismiss()
            activity?.showFragment(Tag.StartFragment, level)
        }
        binding?.DPOPpracticeBtn?.setOnClickListener { b ->
            b.isEnabled = false
            dismiss()
            activity?.showFragment(Tag.PracticeFragment, level)
        }
    }
}
