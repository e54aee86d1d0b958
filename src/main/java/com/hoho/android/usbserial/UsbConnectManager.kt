/*
 * Finds USB serial ports, opens one at 115200 baud with 8 data bits, one stop bit and no parity,
 * and turns the bytes it reads into hex-text codes. Each code is answered, and full-length codes
 * are passed on as a bell id and button. loadUsbDevice picks the port when exactly one is found;
 * otherwise the caller sets currentUsbDeviceConnect and calls connect. Without permission, connect
 * asks the system and returns; the broadcast receiver, which the caller must register, stores the
 * answer and calls connect again. SerialInputOutputManager then feeds read data into receive, and
 * send writes replies only while connected is true.
 */
package com.hoho.android.usbserial

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.Log
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.hoho.android.usbserial.util.SerialInputOutputManager
import com.hoho.android.usbserial.utility.CustomProber
import com.hoho.android.usbserial.utility.HexDump
import com.hoho.android.usbserial.utility.UsbConstant
import java.io.IOException

class UsbConnectManager(
    private val context: Context,
    private val intentActionGrantUsb: String,
    private val onReceiverCodeListener: ((bellId: String, button: String?) -> Unit)? = null,
) {
    var usbIoManager: SerialInputOutputManager? = null
    var currentUsbDeviceConnect: UsbDeviceModel? = null
    var connected = false
    /**
     * Write timeout in milliseconds passed to port.write in send.
     */
    private val WRITE_WAIT_MILLIS = 2000
    private val READ_WAIT_MILLIS = 2000
    /**
     * Starts as Unknown, and connect asks for permission only in this state, so one instance asks
     * at most once.
     */
    private var usbPermission: UsbPermission = UsbPermission.Unknown

    private val usbBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts with any other action are ignored.
            if (intentActionGrantUsb == intent.action) {
                usbPermission =
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
                        UsbPermission.Granted
                    else UsbPermission.Denied
                // Retries the open: once Granted, openDevice can succeed; once Denied, the null
                // connection ends connect at the later null check.
                connect()
            }
        }
    }

    fun connect() {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        // Nothing happens until a device and port are selected, either by loadUsbDevice or by the
        // caller.
        if (currentUsbDeviceConnect == null) return
        if (currentUsbDeviceConnect?.device == null) return
        if (currentUsbDeviceConnect?.port == null) return
        val connection = usbManager.openDevice(currentUsbDeviceConnect?.device)
        // The request goes out only on the first failed open while no permission is held; later
        // failures just return below.
        if (connection == null && usbPermission == UsbPermission.Unknown && !usbManager.hasPermission(
                currentUsbDeviceConnect?.device
            )
        ) {
            usbPermission = UsbPermission.Requested
            // The system fills in the grant extras, so the intent must stay mutable from Android 12.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            val usbPermissionIntent =
                PendingIntent.getBroadcast(context, 0, Intent(intentActionGrantUsb), flags)
            usbManager.requestPermission(currentUsbDeviceConnect?.device, usbPermissionIntent)
            // Connecting resumes when the receiver gets the result and calls connect again.
            return
        }
        if (connection == null) return
        try {
            currentUsbDeviceConnect?.port!!.open(connection)
            currentUsbDeviceConnect?.port!!.setParameters(
                115200,
                8,
                UsbSerialPort.STOPBITS_1,
                UsbSerialPort.PARITY_NONE
            )
            // Incoming data goes to receive(ByteArray), and a read error disconnects.
            usbIoManager = SerialInputOutputManager(
                currentUsbDeviceConnect?.port,
                object : SerialInputOutputManager.Listener {
                    override fun onNewData(data: ByteArray?) {
                        receive(data)
                    }

                    override fun onRunError(e: Exception?) {
                        Log.d(
                            "UsbConnectManager",
                            "================= receive error ${e?.localizedMessage}"
                        )
                        disconnect()
                    }
                }).also { it.start() }
            // Set only after open, setParameters and start all succeed; send checks it before
            // writing.
            connected = true
        } catch (e: Exception) {
            Log.d("UsbConnectManager", "=================== usb connect ${e.localizedMessage}")
            // Any failure in open, setParameters or the manager start resets state through
            // disconnect.
            disconnect()
        }
    }

    /**
     * Same handling as receive(ByteArray), for a code already in text form.
     */
    fun receive(code: String) {
        sendUsbResponse(code)
        if (code.length == UsbConstant.USB_CONTENT_COUNT) {
            sendUsbResponse(getReceiveCheck(code))
            val bellId = getBellId(code)
            val bellButton = getBellButton(code)
            bellId ?: return
            onReceiverCodeListener?.let { it(bellId, bellButton) }
        }
    }

    /**
     * A null array is dropped; otherwise the bytes become text via HexDump.dumpHexString, and
     * every offset below counts characters of that text.
     */
    fun receive(data: ByteArray?) {
        data ?: return
        val spn = SpannableStringBuilder()
        if (data.isNotEmpty()) {
            spn.append(HexDump.dumpHexString(data))
        }
        val code = spn.toString()
        println("=============== code $code")
        // Each code is first answered if it equals one of the known request constants.
        sendUsbResponse(code)
        // Only codes of exactly USB_CONTENT_COUNT characters are parsed, and the check field at
        // characters 8 to 11 may itself trigger a reply.
        if (code.length == UsbConstant.USB_CONTENT_COUNT) {
            sendUsbResponse(getReceiveCheck(code))
            val bellId = getBellId(code)
            val bellButton = getBellButton(code)
            // Without a bell id the listener is not called.
            bellId ?: return
            onReceiverCodeListener?.let { it(bellId, bellButton) }
        }
    }

    private fun sendUsbResponse(code: String?) {
        // An exact match on USB_CONTENT sends the default USB_RESPONSE, and the A505 check gets
        // its own reply; any other code, including null, sends nothing.
        if (UsbConstant.USB_CONTENT == code) send()
        else if (UsbConstant.USB_OPTION_RECEIVE_CHECK_A505 == code) {
            send(UsbConstant.USB_OPTION_RESPONSE_CHECK_A505)
        }
    }

    fun send(usbResponse: String = UsbConstant.USB_RESPONSE) {
        // Writes are skipped until connect has finished; the hex string is turned into bytes and
        // written with the 2000 ms timeout.
        if (!connected) return
        try {
            val data = HexDump.hexStringToByteArray(usbResponse)
            currentUsbDeviceConnect?.port?.write(data, WRITE_WAIT_MILLIS)
        } catch (e: Exception) {
        }
    }

    /**
     * get the 4-character check field
     */
    private fun getReceiveCheck(code: String?): String? {
        code ?: return null
        // Null for null or too-short input; otherwise indexes 8 through 11 are returned, so a code
        // starting "0123456789AB" gives "89AB".
        if (code.length < UsbConstant.USB_CONTENT_COUNT) return null
        return code.substring(8, 12)
    }

    private fun getBellId(code: String?): String? {
        code ?: return null
        if (code.length < UsbConstant.USB_CONTENT_COUNT) return null
        // Returns the eight characters at indexes 20 to 27.
        return code.substring(20, 28)
    }

    private fun getBellButton(code: String?): String? {
        code ?: return null
        // Returns the characters at indexes 28 and 29; it is called only from receive after the
        // length equals USB_CONTENT_COUNT.
        return code.substring(28, 30)
    }

    fun disconnect() {
        // Cleared first so send stops writing, and the manager stops before the port closes. The
        // selected device is kept, so connect can run again.
        connected = false
        usbIoManager?.stop()
        usbIoManager = null
        try {
            currentUsbDeviceConnect?.port?.close()
        } catch (e: IOException) {
        }
    }

    /**
     * Returns one model per port of every device that either prober recognizes.
     */
    fun loadUsbDevice(): MutableList<UsbDeviceModel> {
        val usbs = mutableListOf<UsbDeviceModel>()
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

        val prober = UsbSerialProber.getDefaultProber()
        val customProber = CustomProber.customProber()

        for (device in usbManager.deviceList.values) {
            // The default prober is tried first, and the custom prober is used only for devices
            // the default one does not match.
            var driver = prober.probeDevice(device)
            if (driver == null) {
                driver = customProber.probeDevice(device)
            }
            if (driver != null) {
                driver.ports?.forEach { port ->
                    usbs.add(UsbDeviceModel(device, port, driver))
                }
            }
        }
        // Auto-connects only with exactly one port overall, so a single device with two ports
        // gives two entries and no connect.
        if (usbs.size == 1) {
            currentUsbDeviceConnect = usbs.first()
            connect()
        }
        return usbs
    }

    fun checkLoadUsbDevice() {
        // Rescans only while not connected, which can also trigger the single-port auto-connect.
        if (!connected) loadUsbDevice()
    }

    /**
     * The caller registers this receiver for the grant action so that the permission result
     * reaches connect.
     */
    fun getUsbBroadcastReceiver() = usbBroadcastReceiver
}
