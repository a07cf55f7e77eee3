/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. Equality and hashing use
 * the lambda itself, so separate wrappers of one lambda count as the same observer.
 */
package com.sky.stream.Fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class AudioListenerScreenObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Matches any FunctionAdapter observer that wraps an equal function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
