package com.renmevel.model.units

/**
 * The units and their conversions, kept as the CDN serves them.
 */
class UnitsTable : HashMap<String, Any?>()
