// Stand-in for the usb-serial-for-android library (not served by any registry).
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbDevice

/** Maps USB vendor and product ids to the driver class that serves them. */
class ProbeTable {
    private val products = mutableMapOf<Pair<Int, Int>, Class<out UsbSerialDriver>>()

    fun addProduct(vendorId: Int, productId: Int, driverClass: Class<out UsbSerialDriver>): ProbeTable {
        products[vendorId to productId] = driverClass
        return this
    }

    fun findDriver(device: UsbDevice): Class<out UsbSerialDriver>? =
        products[device.vendorId to device.productId]
}
