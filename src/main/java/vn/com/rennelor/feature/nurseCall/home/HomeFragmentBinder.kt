/*
 * Turns an already inflated View into its FragmentCallHomeBinding, for use wherever a (View) ->
 * binding function is expected.
 */
package vn.com.rennelor.feature.nurseCall.home

import android.view.View
import vn.com.rennelor.databinding.FragmentCallHomeBinding

internal object HomeFragmentBinder : (View) -> FragmentCallHomeBinding {
    override fun invoke(p1: View): FragmentCallHomeBinding = FragmentCallHomeBinding.bind(p1)
}
