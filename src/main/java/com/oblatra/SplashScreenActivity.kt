package com.oblatra

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.oblatra.databinding.ActivitySplashScreenBinding
import com.oblatra.helpers.Helper

class SplashScreenActivity : AppCompatActivity() {

    private var binding: ActivitySplashScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)

        window.setWindowAnimations(R.style.activityAnimation)
        setContentView(binding?.root)
        // Below Android Q the color is 0, which is fully transparent.
        window.navigationBarColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ContextCompat.getColor(this, R.color.colorPrimary)
        else 0

        // Must run before the next line, because logoAnim stays null until setupAnimations loads
        // it.
        setupAnimations()
        // Start Logo Animation
        binding?.centerLogoApp?.startAnimation(logoAnim)

        // Stored in the companion so code without a reference to this activity can signal that an
        // ad closed. The handler and onDestroy clear it, so a later call through the field does
        // nothing and the activity is no longer held.
        onAdDismissed = object : OnAdDismissed {
            override fun onDismissed() {
                onAdDismissed = null
                binding?.centerLogoApp?.clearAnimation()
                binding?.centerLogoApp?.startAnimation(disappearAnim)
                startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
                val handler = Handler(Looper.getMainLooper())
                // MainActivity starts at once, but the splash finishes 500 ms later so the
                // disappear animation can play.
                handler.postDelayed({ finish() }, 500)
            }
        }
    }

    // A splash that is gone no longer takes the dismissal.
    override fun onDestroy() {
        onAdDismissed = null
        super.onDestroy()
    }

    private var logoAnim: Animation? = null
    private var disappearAnim: Animation? = null


    private fun setupAnimations() {
        logoAnim = AnimationUtils.loadAnimation(this, R.anim.app_logo_anim)
        logoAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding?.centerLogoApp?.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Once the entry animation ends, the logo switches to the repeating scale animation.
            override fun onAnimationEnd(animation: Animation?) {
                binding?.centerLogoApp?.startAnimation(
                    AnimationUtils.loadAnimation(
                        this@SplashScreenActivity, R.anim.reapting_scale_anim
                    )
                )
            }
        }
        )
        disappearAnim = AnimationUtils.loadAnimation(this, R.anim.disappear_anim)
    }

    interface ConsentCheckListener {
        fun consentCheckEnded()
    }

    interface OnAdDismissed {
        fun onDismissed()
    }

    companion object {
        /**
         * Calls listener.consentCheckEnded once, whether the update fails, the form fails, or no
         * form is needed. Ads are initialised only when consent allows requesting them.
         */
        fun checkConsent(activity: Activity, listener: ConsentCheckListener) {
            // Set tag for under age of consent.
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            // Request information about updates to user consent.
            consentInformation.requestConsentInfoUpdate(
                activity, params,
                {
                    // Load and show the consent form if one is required
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError: FormError? ->
                        if (formError != null) println("consentError: ${formError.message}")
                        // A form error does not skip this check, since consent stored earlier can
                        // still permit ads.
                        if (consentInformation.canRequestAds()) Helper.initAds(activity)
                        listener.consentCheckEnded()
                    }
                },
                { formError: FormError ->
                    // Handle the error if there's an issue with the form request
                    println("Consent gathering failed: ${formError.message}")
                    listener.consentCheckEnded()
                })
        }

        var onAdDismissed: OnAdDismissed? = null
    }
}
