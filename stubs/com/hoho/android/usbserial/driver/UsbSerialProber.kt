// Stand-in for the usb-serial-for-android library (not served by any registry).
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbDevice

/** Builds the driver that the table names for a device, or null when it names none. */
class UsbSerialProber(private val probeTable: ProbeTable) {

    fun probeDevice(device: UsbDevice): UsbSerialDriver? {
        val driverClass = probeTable.findDriver(device) ?: return null
        return driverClass.getConstructor(UsbDevice::class.java).newInstance(device)
    }

    companion object {
        /** This stand-in knows no chip by default: devices are matched through a custom table. */
        fun getDefaultProber(): UsbSerialProber = UsbSerialProber(ProbeTable())
    }
}
