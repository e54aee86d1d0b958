/*
 * Derives a log tag from the class and builds view bindings, lazily for activities and through
 * FragmentViewBindingDelegate for fragments.
 */
package vn.com.braretro.extension

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode
import vn.com.braretro.base.FragmentViewBindingDelegate

/**
 * Caps the tag at 23 characters: the head of a simple name, or the tail of an anonymous class's
 * full name (a 30-character name drops its first 7).
 */
val Any.TAG: String
    get() = if (!javaClass.isAnonymousClass) {
        val name = javaClass.simpleName
        if (name.length <= 23) name else name.substring(0, 23)
    } else {
        val name = javaClass.name
        if (name.length <= 23) name else name.substring(name.length - 23, name.length)
    }

inline fun <T : ViewBinding> AppCompatActivity.viewBinding(crossinline bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)
