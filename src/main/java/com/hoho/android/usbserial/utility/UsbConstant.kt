/*
 * Groups fixed hex-encoded strings and one integer count as compile-time constants, so any caller
 * can refer to them by name.
 */
package com.hoho.android.usbserial.utility

object UsbConstant {
    const val USB_CONTENT: String = "0201000CA50100CCA10200DC"
    const val USB_RESPONSE: String = "02010008C501002F"
    const val USB_CLEAR: String = "07"

    const val USB_OPTION_RECEIVE_CHECK_A505: String = "A505"
    const val USB_OPTION_RESPONSE_CHECK_A505: String = "02010008C505002B"

    const val USB_CONTENT_COUNT: Int = 40
}
