/*
 * Shows the list of levels and rebuilds it from the database each time the fragment becomes
 * visible, not once when its view is created. onViewCreated wires the back button and starts
 * loading a native ad. Each later show (hidden false) reads the current level and the level
 * details in the background, attaches a fresh LevelsAdapter on the main thread, and asks the ad
 * loader to reload if needed.
 */
package com.oblatra.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.oblatra.MainActivity
import com.oblatra.R
import com.oblatra.adapters.LevelsAdapter
import com.oblatra.ads.NativeAdLoader
import com.oblatra.databinding.FragmentLevelsBinding
import com.oblatra.helpers.Helper
import com.oblatra.helpers.SQLiteHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LevelsFragment : Fragment() {
    var binding: FragmentLevelsBinding? = null
    private var nativeAd: NativeAdLoader? = null
    companion object {
        private var instance: LevelsFragment? = null

        /**
         * Creates the fragment on the first call and stores it, so every later call returns that
         * same object.
         */
        fun getInstance(): LevelsFragment {
            if (instance == null) { instance = LevelsFragment() }
            return instance!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLevelsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.LevelsRecyclerView?.isNestedScrollingEnabled = false
        binding?.backButton?.setOnClickListener {
            Helper.buttonHandler(it) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        nativeAd = NativeAdLoader(context, view.findViewById(R.id.admob_ad_container), Helper.AdsIds.nativeAd_2)
        nativeAd?.loadAd()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Both database reads run inside dbScope, and only the adapter assignment switches to
            // Dispatchers.Main, because views may only be touched on the main thread.
            MainActivity.dbScope.launch {
                val currentLevel = SQLiteHelper.getCurrentLevel()
                val list = SQLiteHelper.getLevelsDetails()
                withContext(Dispatchers.Main) {
                    // إرفاق الأدابتر والبيانات
                    binding?.LevelsRecyclerView?.adapter = LevelsAdapter(context, list, currentLevel)
                }
            }

            nativeAd?.reloadAdIfNeeded()
        }
    }
}
