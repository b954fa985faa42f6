/*
 * Room entity holding one snapshot of mobile carrier details, where all fields except
 * network_operator, unknown_start and timestamp may be null.
 */
package io.habit.analytics.connectivity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
@Suppress("PropertyName")
data class CarrierInfo(
        val network_operator: String,
        val sim_operator: String?,
        val allows_voip: Boolean?,
        val iso_country_code: String?,
        val mobile_country_code: String?,
        val mobile_network_code: String?,
        val unknown_start: Boolean,
        val timestamp: Date) {
    /**
     * Left at 0 so Room assigns the key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
