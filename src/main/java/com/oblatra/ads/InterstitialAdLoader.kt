/*
 * Keeps at most one preloaded interstitial in companion state and shows it on demand. loadAd
 * stamps the attempt time and stores the ad when the callback delivers it, setting adLoaded. show
 * either displays the stored ad and clears the flag, or, when nothing is ready, schedules a reload
 * throttled by that timestamp.
 */
package com.oblatra.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.oblatra.MainActivity
import com.oblatra.helpers.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterstitialAdLoader
{
    companion object
    {
        private var interstitialAd : InterstitialAd? = null
        var adLoaded = false
        @JvmField
        var adLoadTime : Long? = Helper.timeInMinutes

        fun loadAd(context: Context?)
        {
            try {
                 // Stamped before the null check, so even an attempt without a context restarts
                 // the seven-minute throttle.
                 InterstitialAdLoader.adLoadTime = Helper.timeInMinutes

                if(context == null)
                    return

                InterstitialAd.load(context, Helper.AdsIds.interstitialAd, Helper.adRequest(), object : InterstitialAdLoadCallback()
                {
                    override fun onAdLoaded(ad: InterstitialAd)
                    {
                        super.onAdLoaded(ad)

                        interstitialAd = ad
                        adLoaded = true
                    }

                    override fun onAdFailedToLoad(err: LoadAdError)
                    {
                        super.onAdFailedToLoad(err)

                        interstitialAd = null
                    }
                })
            } catch (e : Exception)
            {
                e.printStackTrace()
            }
        }

        fun show(activity: Activity?)
        {
            if(!adLoaded)
            {
                // Reload only when the last load attempt is more than 7 minutes old
                MainActivity.scope.launch {
                    // The comparison is strict, and a null timestamp counts as 0; a load started
                    // at minute 100 allows a reload only from minute 108 on. The load itself runs
                    // on the main dispatcher.
                    if(Helper.timeInMinutes > (InterstitialAdLoader.adLoadTime?.plus(7) ?: 0L)) withContext(Dispatchers.Main) {
                        loadAd(activity)
                    }
                }

                return
            }

            try
            {
                interstitialAd?.show(activity!!)
            }
            catch (e : Exception)
            {
                e.printStackTrace()
            }
            finally { adLoaded = false }
        }

        fun onDestroy()
        {
            interstitialAd = null
        }
    }
}
