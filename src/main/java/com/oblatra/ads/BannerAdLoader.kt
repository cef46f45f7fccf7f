/*
 * Builds an inline adaptive banner and swaps it in as the container's only child. The ad is
 * requested before it is attached, and its listener drives the CardView parent of the container:
 * it is hidden on failure and shown with vertical margins on success. The width used for sizing
 * lives in the companion and is shared by every call.
 */
package com.oblatra.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.oblatra.helpers.Helper

class BannerAdLoader
{
    companion object
    {
        // Stays null until a container tagged "large" is loaded, then stays 400 for all later
        // calls, since nothing resets it; null falls back to 350.
        var width: Int? = null

        fun load(context: Context?, container: ViewGroup?, adType: NativeAdLoader.AdType)
        {
            if(context == null)
                return

            val view = AdView(context)

            view.adUnitId = Helper.AdsIds.bannerAd

            if(container?.tag == "large")
                width = 400

            // Large asks for up to 300 high, any other type 90; a first call with an untagged
            // container and Large gives 350 by 300.
            view.adSize =
            if(adType == NativeAdLoader.AdType.Large)
                AdSize.getInlineAdaptiveBannerAdSize(width ?: 350, 300)
            else
                AdSize.getInlineAdaptiveBannerAdSize(width ?: 350, 90)

            view.adListener = object : AdListener()
            {
                override fun onAdFailedToLoad(err: LoadAdError)
                {
                    super.onAdFailedToLoad(err)

                    view.destroy()

                    (container?.parent as? CardView)?.visibility = View.GONE
                }

                override fun onAdLoaded()
                {
                    // The container's parent must be a CardView here; the margins are pixel values
                    // reapplied through its layout params.
                    val layout = container?.parent as CardView

                    (layout.layoutParams as ViewGroup.MarginLayoutParams).let {
                        it.topMargin = 64
                        it.bottomMargin = 64

                        (container!!.parent as? CardView)?.layoutParams = it
                    }

                    (container!!.parent as? CardView)?.visibility = View.VISIBLE
                }
            }

            view.loadAd(Helper.adRequest())

            // Any earlier ad is released and removed first, so the container always holds just this
            // one view.
            (container?.getChildAt(0) as? AdView)?.destroy()
            container?.removeAllViews()
            container?.addView(view)
        }
    }
}
