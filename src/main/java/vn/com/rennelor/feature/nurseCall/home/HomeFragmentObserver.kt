/*
 * Wraps a (Any?) -> Unit function as a lifecycle Observer and passes each changed value straight
 * to it. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function count as equal observers.
 */
package vn.com.rennelor.feature.nurseCall.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HomeFragmentObserver(private val function: (Any?) -> Unit) :
        Observer<Any?>, FunctionAdapter {
        public override fun getFunctionDelegate(): Function<*> = function

        public override fun onChanged(value: Any?): Unit {
          function.invoke(value)
        }

        public override fun equals(other: Any?): Boolean {
          // Matches only other observers that also expose a function delegate, and compares those
          // delegates.
          if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
          }
          return false
        }

        public override fun hashCode(): Int = getFunctionDelegate().hashCode()
      }
