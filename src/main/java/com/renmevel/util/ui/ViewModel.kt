package com.renmevel.util.ui

/**
 * An item of a list, shown with its layout; the layout's root view shows the item.
 */
open class ViewModel(val layout: Int)
