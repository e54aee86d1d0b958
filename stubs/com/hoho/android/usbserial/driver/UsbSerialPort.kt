// Stand-in for the usb-serial-for-android library (not served by any registry): the members this
// app calls, doing serial I/O through UsbDeviceConnection bulk transfers.
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint

interface UsbSerialPort {
    /** The bulk-IN endpoint reads come from, known once the port is open. */
    val readEndpoint: UsbEndpoint?

    fun open(connection: UsbDeviceConnection)

    fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int)

    /** Reads what the device has sent into dest; returns the byte count, 0 when nothing came. */
    fun read(dest: ByteArray, timeout: Int): Int

    fun write(src: ByteArray, timeout: Int)

    fun close()

    companion object {
        const val STOPBITS_1 = 1
        const val STOPBITS_1_5 = 3
        const val STOPBITS_2 = 2
        const val PARITY_NONE = 0
        const val PARITY_ODD = 1
        const val PARITY_EVEN = 2
    }
}
