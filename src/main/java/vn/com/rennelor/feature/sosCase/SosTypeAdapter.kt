/*
 * Binds each SosType into an item_sos_type row. The label is chosen by the app locale, and the
 * row's background is tinted with the type's color. Diffing and click handling go to
 * BaseListAdapter through SosType.diff and the listener.
 */
package vn.com.rennelor.feature.sosCase

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import vn.com.braretro.base.BaseListAdapter
import com.zeugmasolutions.localehelper.LocaleHelper
import vn.com.rennelor.R
import vn.com.rennelor.data.model.SosType
import vn.com.rennelor.databinding.ItemSosTypeBinding
import vn.com.rennelor.feature.login.LanguageSymbol

class SosTypeAdapter(private val context: Context, private val itemClickListener: ((SosType, Int) -> Unit)) :
    BaseListAdapter<SosType>(
        SosType.diff,
        R.layout.item_sos_type, itemClickListener
    ) {


    override fun bindData(view: View, data: SosType, position: Int) {
        val binding = ItemSosTypeBinding.bind(view)


        // The cast throws ClassCastException if the row's root background is not a
        // GradientDrawable.
        val drawable = binding.root.background as GradientDrawable
        val lang = LocaleHelper.getLocale(context)
        binding.textView10.text =
            if (lang.language == LanguageSymbol.Vietnam.value) {
                // In Vietnamese, the label falls back to nameEng when name is null, and to an
                // empty string when both are null.
                data.name?: data.nameEng ?: ""

            } else {
                data.nameEng?: ""

            }
        // parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on an
        // unknown color.
        drawable.setColor(Color.parseColor(data.color))
    }
}
