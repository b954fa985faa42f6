package com.renmevel.util.ui

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() = visible(true)

fun View.hide() = visible(false)

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Loads the image at url into this view, fitted and center-cropped, through the transformation.
 */
fun ImageView.loadUrlFitCenterCrop(url: String?, transformation: Transformation) {
    Picasso.with(context).load(url).fit().centerCrop().transform(transformation).into(this)
}
