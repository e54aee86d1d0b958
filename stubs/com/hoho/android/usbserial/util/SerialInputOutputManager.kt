// Stand-in for the usb-serial-for-android library (not served by any registry): a reader thread
// that hands each chunk read from the port to its listener. Each read asks for one packet of the
// read endpoint (its max packet size), so a device's packet arrives as one chunk.
package com.hoho.android.usbserial.util

import com.hoho.android.usbserial.driver.UsbSerialPort

class SerialInputOutputManager(
    private val port: UsbSerialPort?,
    private val listener: Listener?,
) : Runnable {

    interface Listener {
        fun onNewData(data: ByteArray?)

        fun onRunError(e: Exception?)
    }

    @Volatile
    private var running = false
    private var thread: Thread? = null

    fun start() {
        if (running) return
        running = true
        thread = Thread(this, "SerialInputOutputManager").apply { isDaemon = true; start() }
    }

    fun stop() {
        running = false
        thread?.interrupt()
    }

    override fun run() {
        val buffer = ByteArray(port?.readEndpoint?.maxPacketSize ?: READ_BUFFER_SIZE)
        try {
            while (running) {
                val count = port?.read(buffer, READ_TIMEOUT) ?: break
                if (count > 0) listener?.onNewData(buffer.copyOf(count))
            }
        } catch (e: Exception) {
            if (running) listener?.onRunError(e)
        } finally {
            running = false
        }
    }

    private companion object {
        const val READ_BUFFER_SIZE = 4096
        const val READ_TIMEOUT = 200
    }
}
