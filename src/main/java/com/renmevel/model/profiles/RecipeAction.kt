/*
 * Lists the four recipe actions; the lint suppression permits their lower-case names.
 */
package com.renmevel.model.profiles

@Suppress("EnumEntryName")
enum class RecipeAction { list_devices, udp, oauth, show_info }
