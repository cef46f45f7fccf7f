/*
 * Loads a native ad with the Google Mobile Ads SDK into a container view and renders its assets
 * into an inflated NativeAdView, falling back to a banner when loading fails. loadAd builds an
 * AdLoader whose native-ad callback inflates the layout chosen by AdType, fills it through
 * inflateAdmobAd, then swaps it into the container. reloadAdIfNeeded throttles loads by the time
 * kept in adLoadTime, and currentNativeAd holds the ad on screen so it can be destroyed when
 * replaced or in onDestroy.
 */
package com.oblatra.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.oblatra.R
import com.oblatra.helpers.Helper

class NativeAdLoader(private val context: Context?, private val asContainer: ViewGroup?, private val adId: String) {
    /**
     * Ad currently shown; kept so the next ad or onDestroy can release it.
     */
    private var currentNativeAd: NativeAd? = null
    /**
     * Value of Helper.timeInMinutes at the last load request; starts at 0, so the first check
     * compares against 4.
     */
    private var adLoadTime: Long? = 0

    /**
     * Picks the layout, and whether the body text is filled in.
     */
    enum class AdType {
        Normal,
        Large
    }

    fun reloadAdIfNeeded(adType: AdType = AdType.Normal) {
        // Reloads only when more than 4 units have passed since the last request, e.g. last load
        // at 10 means a reload once the value exceeds 14.
        if (Helper.timeInMinutes > (adLoadTime?.plus(4) ?: 0))
            loadAd(adType)
    }

    fun loadAd(adType: AdType = AdType.Normal) {
        // Without a context no request is made and adLoadTime stays unchanged.
        if (context == null)
            return
        // Stamped before the request, so a failed load also starts the wait for the next reload.
        adLoadTime = Helper.timeInMinutes
        val builder = AdLoader.Builder(context, adId)

        val adLayout = when (adType) {
            AdType.Normal -> R.layout.native_admob_ad
            AdType.Large -> R.layout.native_admob_ad_large
        }

        builder.forNativeAd { nativeAd ->
            (asContainer?.parent as? CardView)?.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(context)
            val adView =
                inflater.inflate(adLayout, asContainer, false) as? NativeAdView
            inflateAdmobAd(nativeAd, adView, adType)
            // Clears any earlier ad or banner view so the container holds one view; a banner is
            // released first.
            (asContainer?.getChildAt(0) as? AdView)?.destroy()
            asContainer?.removeAllViews()
            asContainer?.addView(adView)
        }
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(err: LoadAdError) {
                super.onAdFailedToLoad(err)
                // fall back to a banner ad in the same container
                BannerAdLoader.load(context, asContainer, adType)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Margins are set in pixels on the card that wraps the container.
                val layout = asContainer?.parent as CardView
                val params =
                    layout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 24
                params.bottomMargin = 24
                (asContainer?.parent as? CardView)?.layoutParams = params
            }
        }).build()

        adLoader.loadAd(Helper.adRequest())
    }

    private fun inflateAdmobAd(nativeAd: NativeAd?, adView: NativeAdView?, adType: AdType) {
        // Releases the previous ad before keeping the new one, so only one is held at a time.
        currentNativeAd?.destroy()
        currentNativeAd = nativeAd
        // Asset views are registered with the NativeAdView before being filled.
        adView?.advertiserView = adView?.findViewById(R.id.ad_advertiser)
        adView?.headlineView = adView?.findViewById(R.id.ad_headline)
        adView?.bodyView = adView?.findViewById(R.id.ad_body)
        adView?.callToActionView = adView?.findViewById(R.id.ad_call_to_action)
        adView?.iconView = adView?.findViewById(R.id.ad_icon)
        adView?.priceView = adView?.findViewById(R.id.ad_price)
        adView?.starRatingView = adView?.findViewById(R.id.ad_stars)

        if (nativeAd?.headline != null)
            (adView?.headlineView as? TextView)?.text = nativeAd.headline

        when (adType) {
            AdType.Normal -> {
                // body text is only shown on the large layout
            }
            AdType.Large -> {
                if (nativeAd?.body != null)
                    (adView?.bodyView as? TextView)?.text = nativeAd.body
                else {
                    (adView?.bodyView as? TextView)?.visibility = View.GONE
                }
            }
        }

        if (nativeAd?.callToAction == null) {
            // A missing call to action or advertiser uses INVISIBLE and keeps its space, while
            // missing icon, price and rating use GONE.
            adView?.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView?.callToActionView?.visibility = View.VISIBLE
            (adView?.callToActionView as? Button)?.text = nativeAd.callToAction
        }

        if (nativeAd?.icon == null) {
            ((adView?.iconView)?.parent as? CardView)?.visibility = View.GONE
        } else {
            (adView?.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
            ((adView?.iconView)?.parent as? CardView)?.visibility = View.VISIBLE
        }

        if (nativeAd?.price == null) {
            adView?.priceView?.visibility = View.GONE
        } else {
            adView?.priceView?.visibility = View.VISIBLE
            (adView?.priceView as? TextView)?.text = nativeAd.price
        }

        if (nativeAd?.starRating == null) {
            adView?.starRatingView?.visibility = View.GONE
        } else {
            (adView?.starRatingView as? RatingBar)?.rating =
                nativeAd.starRating?.toFloat() ?: 0.0f
            adView?.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd?.advertiser == null) {
            adView?.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView?.advertiserView as? TextView)?.text = nativeAd.advertiser
            adView?.advertiserView?.visibility = View.VISIBLE
        }

        // The ad is attached only after every asset view is filled.
        if (adView != null) {
            if (nativeAd == null)
                return
            else
                adView.setNativeAd(nativeAd)
        }
    }

    fun onDestroy() {
        // Frees the held ad; call when the owning screen is destroyed.
        currentNativeAd?.destroy()
    }
}
