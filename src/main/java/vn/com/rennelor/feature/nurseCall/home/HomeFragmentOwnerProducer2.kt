package vn.com.rennelor.feature.nurseCall.home

import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentOwnerProducer2(private val ownerProducer: Function0<*>) :
        Function0<ViewModelStoreOwner> {
        /**
         * Unchecked cast: throws ClassCastException if the producer returns something that is not
         * a store owner.
         */
        override fun invoke(): ViewModelStoreOwner
          = ownerProducer.invoke() as ViewModelStoreOwner
      }
