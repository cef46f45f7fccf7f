/*
 * Wraps one shared TextToSpeech engine behind static calls. init creates the engine and, once it
 * reports success asynchronously, sets a slower rate, English and a preferred local voice.
 * toSpeech, stopTts and shutDownTts act on that engine and do nothing before init.
 */
package com.oblatra.helpers

import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import java.util.Locale

class TextToSpeak{

    companion object{

        private var tts: TextToSpeech? = null

        fun init(c: Context?){
            tts = TextToSpeech(
                    c
            ) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    try {
                        // 0.65 is about two thirds of the normal rate of 1.0.
                        tts?.setSpeechRate(0.65f)
                          // When English data is missing, the engine's install-data activity is
                          // launched.
                          if (tts?.setLanguage(Locale.ENGLISH) == TextToSpeech.LANG_MISSING_DATA) {
                            val installIntent = Intent()
                            installIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                            c?.startActivity(installIntent)
                        }

                        val premiumVoicesList = listOf("en-us-x-iol-local", "en-us-x-tpd-local", "en-us-x-iom-local")
                        // The labelled run lets the return leave forEach at the first local voice
                        // named in the list; if none match, the default voice stays.
                        run breaking@ {
                            tts?.voices?.forEach {
                                if (!it.isNetworkConnectionRequired && premiumVoicesList.contains(it.name)) {
                                    tts?.voice = it
                                    return@breaking
                                }
                            }
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        }

        fun toSpeech(text: String?) {
            try {
                // QUEUE_FLUSH drops any utterance still playing or queued, so only the newest text
                // is spoken.
                tts?.speak(
                    text,
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    null
                )
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        fun stopTts() {
            tts?.stop()
        }

        fun shutDownTts() {
            tts?.stop()
            tts?.shutdown()
        }

    }

}
