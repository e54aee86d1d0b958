// Stand-in for the usb-serial-for-android library (not served by any registry): a CDC-ACM port
// over the device's bulk endpoints (writes as bulk transfers, reads as queued UsbRequests), with
// the line coding sent as the class request SET_LINE_CODING.
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbRequest
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.TimeoutException

class CdcAcmSerialDriver(override val device: UsbDevice) : UsbSerialDriver {
    override val ports: List<UsbSerialPort> = listOf(CdcAcmSerialPort())

    inner class CdcAcmSerialPort : UsbSerialPort {
        private var connection: UsbDeviceConnection? = null
        private var controlInterface: UsbInterface? = null
        private var dataInterface: UsbInterface? = null
        override var readEndpoint: UsbEndpoint? = null
            private set
        private var writeEndpoint: UsbEndpoint? = null
        private var readRequest: UsbRequest? = null

        override fun open(connection: UsbDeviceConnection) {
            if (this.connection != null) throw IOException("Already open")
            for (i in 0 until device.interfaceCount) {
                val usbInterface = device.getInterface(i)
                if (usbInterface.interfaceClass == UsbConstants.USB_CLASS_COMM) controlInterface = usbInterface
                var bulkIn: UsbEndpoint? = null
                var bulkOut: UsbEndpoint? = null
                for (e in 0 until usbInterface.endpointCount) {
                    val endpoint = usbInterface.getEndpoint(e)
                    if (endpoint.type != UsbConstants.USB_ENDPOINT_XFER_BULK) continue
                    if (endpoint.direction == UsbConstants.USB_DIR_IN) bulkIn = endpoint else bulkOut = endpoint
                }
                if (dataInterface == null && bulkIn != null && bulkOut != null) {
                    dataInterface = usbInterface
                    readEndpoint = bulkIn
                    writeEndpoint = bulkOut
                }
            }
            val data = dataInterface ?: throw IOException("No CDC data interface")
            if (!connection.claimInterface(data, true)) throw IOException("Could not claim data interface")
            controlInterface?.let { connection.claimInterface(it, true) }
            readRequest = UsbRequest().apply { initialize(connection, readEndpoint) }
            this.connection = connection
        }

        override fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int) {
            // Any stop-bits value other than 1.5 or 2, even an unknown one, is sent as code 0 (one
            // stop bit); the library's CDC-ACM port throws IllegalArgumentException for unknown
            // stop bits or parity, a non-positive baud rate or data bits outside 5 to 8, all of
            // which this stub passes on unchecked.
            val stopBitsCode = when (stopBits) {
                UsbSerialPort.STOPBITS_1_5 -> 1
                UsbSerialPort.STOPBITS_2 -> 2
                else -> 0
            }
            val lineCoding = byteArrayOf(
                (baudRate and 0xff).toByte(),
                (baudRate shr 8 and 0xff).toByte(),
                (baudRate shr 16 and 0xff).toByte(),
                (baudRate shr 24 and 0xff).toByte(),
                stopBitsCode.toByte(),
                parity.toByte(),
                dataBits.toByte()
            )
            val index = (controlInterface ?: dataInterface)?.id ?: 0
            requireOpen().controlTransfer(REQUEST_TYPE_CLASS_OUT, SET_LINE_CODING, 0, index, lineCoding, lineCoding.size, 5000)
        }

        override fun read(dest: ByteArray, timeout: Int): Int {
            val connection = requireOpen()
            val request = readRequest ?: throw IOException("Port not open")
            val buffer = ByteBuffer.wrap(dest)
            @Suppress("DEPRECATION")
            if (!request.queue(buffer, dest.size)) throw IOException("Could not queue a read")
            val done = try {
                connection.requestWait(timeout.toLong())
            } catch (e: TimeoutException) {
                request.cancel()
                return 0
            }
            if (done == null) throw IOException("Read failed")
            return buffer.position()
        }

        override fun write(src: ByteArray, timeout: Int) {
            val count = requireOpen().bulkTransfer(writeEndpoint, src, src.size, timeout)
            // A short or failed transfer throws a plain IOException here, whereas the library
            // throws SerialTimeoutException, a subclass of IOException, when a write times out.
            if (count < src.size) throw IOException("Wrote $count of ${src.size} bytes")
        }

        override fun close() {
            val connection = connection ?: throw IOException("Already closed")
            readRequest?.close()
            readRequest = null
            dataInterface?.let { connection.releaseInterface(it) }
            controlInterface?.let { connection.releaseInterface(it) }
            connection.close()
            this.connection = null
        }

        private fun requireOpen(): UsbDeviceConnection = connection ?: throw IOException("Port not open")
    }

    private companion object {
        const val REQUEST_TYPE_CLASS_OUT = 0x21
        const val SET_LINE_CODING = 0x20
    }
}
