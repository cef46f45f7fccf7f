/*
 * Acts as the home screen, where four buttons feed one click handler that opens another fragment
 * through MainActivity or shows the settings sheet. onViewCreated attaches the listeners, each
 * wrapped in Helper.buttonHandler, and loads a native ad that is reloaded whenever the fragment is
 * shown again. Levels, Start and Practice first call InterstitialAdLoader.show; Start and Practice
 * also pass the current level read from SQLiteHelper.
 */
package com.oblatra.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.oblatra.MainActivity
import com.oblatra.R
import com.oblatra.ads.InterstitialAdLoader
import com.oblatra.ads.NativeAdLoader
import com.oblatra.databinding.FragmentMainBinding
import com.oblatra.dialogs.BottomSheetDialog
import com.oblatra.helpers.Helper
import com.oblatra.helpers.SQLiteHelper
import com.oblatra.helpers.Tag

class MainFragment : Fragment() {
    private var binding: FragmentMainBinding? = null
    private var nativeAd: NativeAdLoader? = null

    companion object {
        const val TAG = "MainFragment"

        private var instance: MainFragment? = null

        fun getInstance(): MainFragment {
            if (instance == null) { instance = MainFragment() }
            return instance!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each id is looked up with a safe call, so an id missing from the layout gets no listener
        // instead of throwing.
        listOf(R.id.btnStart, R.id.btnLevels, R.id.btnPractice, R.id.btnSettings).forEach {
            view.findViewById<View>(it)?.setOnClickListener { view ->
                Helper.buttonHandler(view) { mainBtnClick(view) }
            }
        }
        nativeAd = NativeAdLoader(context, view.findViewById(R.id.admob_ad_container), Helper.AdsIds.nativeAd)
        nativeAd?.loadAd()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            nativeAd?.reloadAdIfNeeded()
        }
    }

    private fun mainBtnClick(view: View) {
        when (view.id) {
            R.id.btnLevels -> {
                InterstitialAdLoader.show(activity)
                (activity as? MainActivity)?.showFragment(Tag.LevelsFragment)
            }
            // Start and Practice share one branch. For example, tapping btnPractice picks
            // Tag.PracticeFragment and passes the same current level that Start would.
            R.id.btnStart, R.id.btnPractice -> {
                InterstitialAdLoader.show(activity)
                val fTag = if (view.id == R.id.btnStart) Tag.StartFragment else Tag.PracticeFragment
                (activity as? MainActivity)?.showFragment(fTag, SQLiteHelper.getCurrentLevel())
            }
            R.id.btnSettings -> {
                // Checks for a sheet already added under its tag, so a second tap while it is open
                // does not stack another one.
                val isAdded = childFragmentManager.findFragmentByTag(BottomSheetDialog.TAG)?.isAdded ?: false
                if (!isAdded) BottomSheetDialog().show(childFragmentManager, BottomSheetDialog.TAG)
            }
        }
    }
}
