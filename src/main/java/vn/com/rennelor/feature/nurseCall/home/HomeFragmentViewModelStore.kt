/*
 * Returns the ViewModelStore of the lazily held owner, resolving that owner on the first invoke
 * rather than at construction.
 */
package vn.com.rennelor.feature.nurseCall.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore
          = ownerDelegate.value.viewModelStore
      }
