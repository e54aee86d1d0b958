/*
 * Chooses the ViewModelProvider.Factory for a view model: the owner's default factory when the
 * owner offers one, otherwise the fragment's own default factory.
 */
package vn.com.rennelor.feature.nurseCall.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelFactory(private val fragment: Fragment, private val
            ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory>
            {
        public override fun
            invoke(): ViewModelProvider.Factory =
            ownerDelegate.value.let { owner ->
          return@let if (owner is HasDefaultViewModelProviderFactory)
              owner.defaultViewModelProviderFactory else null
        } ?: fragment.defaultViewModelProviderFactory
      }
