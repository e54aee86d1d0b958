/*
 * Holds one USB device together with one of its serial ports and the driver that exposes it.
 */
package com.hoho.android.usbserial

import android.hardware.usb.UsbDevice
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialPort

data class UsbDeviceModel(
    val device: UsbDevice? = null,
    val port: UsbSerialPort? = null,
    val driver: UsbSerialDriver? = null
) {
    override fun toString(): String {
        // Shows the device name, or a newline when no device is set.
        return device?.deviceName ?: "\n"
    }
}
