package vn.com.rennelor.host

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import com.hoho.android.usbserial.utility.HexDump
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowUsbDeviceConnection
import org.robolectric.shadows.ShadowUsbManager

/**
 * The host's part of the wireless-bell receiver: a CDC-ACM device (vendor 5840, product 2174)
 * plugged into the tablet, whose bulk-IN endpoint carries one 20-byte frame per packet. Frames
 * pressed on a bell arrive on the connection the app opened; what the app writes back is read
 * from that connection's outgoing data.
 */
class BellReceiverDevice private constructor(val device: UsbDevice) {
    private val connection: UsbDeviceConnection
        get() = RecordingUsbManager.opened[device.deviceName] ?: error("The app has not opened the receiver")

    /** Sends the frame the receiver makes for a press of button on bell bellId (8 hex digits). */
    fun press(bellId: String, button: String) = send("02010014A50500CCA102$bellId${button}010000004F")

    fun send(hex: String) {
        Shadow.extract<ShadowUsbDeviceConnection>(connection).writeIncomingData(HexDump.hexStringToByteArray(hex))
    }

    /** The bytes the app has written to the receiver so far, as hex. */
    fun written(): String {
        val stream = Shadow.extract<ShadowUsbDeviceConnection>(connection).outgoingDataStream
        val bytes = ByteArray(stream.available())
        stream.read(bytes)
        return HexDump.dumpHexString(bytes)
    }

    val isOpened: Boolean get() = RecordingUsbManager.opened.containsKey(device.deviceName)

    /** The user answers Allow in the permission dialog the app asked the system for. */
    fun allow() {
        val request = RecordingUsbManager.permissionRequests.remove(device.deviceName) ?: error("The app has not asked for the receiver")
        Shadow.extract<ShadowUsbManager>(usbManager()).addOrUpdateUsbDevice(device, true)
        request.send(AppHost.application, 0, Intent().putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
    }

    companion object {
        const val VENDOR_ID = 5840
        const val PRODUCT_ID = 2174
        const val FRAME_SIZE = 20

        private fun usbManager() = AppHost.application.getSystemService(Context.USB_SERVICE) as UsbManager

        /** Plugs the receiver in, the USB permission already given to the app or not. */
        fun attach(permitted: Boolean = true): BellReceiverDevice {
            val control = UsbInterface(0, 0, "CDC control", UsbConstants.USB_CLASS_COMM, 2, 1).apply {
                setEndpoints(arrayOf(UsbEndpoint(0x83, UsbConstants.USB_ENDPOINT_XFER_INT, 8, 16)))
            }
            val data = UsbInterface(1, 0, "CDC data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0).apply {
                setEndpoints(
                    arrayOf(
                        UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, FRAME_SIZE, 0),
                        UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, FRAME_SIZE, 0),
                    )
                )
            }
            val configuration = UsbConfiguration(1, "receiver", 0x80, 50).apply { setInterfaces(arrayOf(control, data)) }
            val device = UsbDevice.Builder(
                "/dev/bus/usb/001/002", VENDOR_ID, PRODUCT_ID, UsbConstants.USB_CLASS_COMM, 0, 0,
                "Bell", "Wireless bell receiver", "1.0", arrayOf(configuration), "0001",
                false, false, false, false, false,
            ).build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String?) = "0001"
            })
            RecordingUsbManager.opened.clear()
            RecordingUsbManager.permissionRequests.clear()
            Shadow.extract<ShadowUsbManager>(usbManager()).addOrUpdateUsbDevice(device, permitted)
            return BellReceiverDevice(device)
        }
    }
}

/**
 * UsbManager's shadow that keeps the connection the app opened to each device and the permission
 * requests it made. As on the platform, a device the app has no permission for does not open.
 */
@Implements(UsbManager::class)
class RecordingUsbManager : ShadowUsbManager() {
    @Implementation
    override fun openDevice(device: UsbDevice): UsbDeviceConnection? {
        if (!hasPermission(device)) return null
        return super.openDevice(device).also { opened[device.deviceName] = it }
    }

    @Implementation
    protected fun requestPermission(device: UsbDevice, pi: PendingIntent) {
        permissionRequests[device.deviceName] = pi
    }

    companion object {
        val opened = mutableMapOf<String, UsbDeviceConnection>()
        val permissionRequests = mutableMapOf<String, PendingIntent>()
    }
}
