/*
 * A CardView for dialogs that sets its elevation and corner radius in dp by multiplying by screen
 * density, with compat padding off.
 */
package com.oblatra.helpers

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class DialogCardView : CardView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val d = context.resources.displayMetrics.density
        cardElevation = 18 * d
        radius = 28 * d
        useCompatPadding = false
        preventCornerOverlap = true
    }
}
