/*
 * Builds a USB serial prober whose probe table maps one vendor and product ID pair to the CDC ACM
 * driver.
 */
package com.hoho.android.usbserial.utility

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver
import com.hoho.android.usbserial.driver.ProbeTable
import com.hoho.android.usbserial.driver.UsbSerialProber

object CustomProber {
    fun customProber(): UsbSerialProber {
        val customTable = ProbeTable()
        // Only this exact vendor/product pair is matched; devices with any other IDs get no driver
        // from the returned prober.
        customTable.addProduct(5840, 2174, CdcAcmSerialDriver::class.java)
        return UsbSerialProber(customTable)
    }
}
