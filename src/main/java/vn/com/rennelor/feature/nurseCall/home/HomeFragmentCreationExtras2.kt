package vn.com.rennelor.feature.nurseCall.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeFragmentCreationExtras2(private val extrasProducer: Function0<*>?, private val
            ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
        public override fun
            /**
             * Supplied extras win. A missing producer, or one returning null, falls back to the
             * owner's default extras, or Empty when it has none.
             */
            invoke(): CreationExtras = extrasProducer?.invoke() as
            CreationExtras? ?: ownerDelegate.value.let { owner ->
              if (owner is HasDefaultViewModelProviderFactory)
                  owner.defaultViewModelCreationExtras else
                  CreationExtras.Empty
            }
      }
