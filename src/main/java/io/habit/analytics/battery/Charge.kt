/*
 * Charging source mapped from EXTRA_PLUGGED; uncharging covers every unplugged or unrecognised
 * value.
 */
package io.habit.analytics.battery

enum class Charge {
    uncharging,
    usb,
    ac,
    wireless;
}
