/*
 * States of the USB permission request that connect keeps track of.
 */
package com.hoho.android.usbserial

enum class UsbPermission { Unknown, Requested, Granted, Denied }
