/*
 * Adapts a Kotlin function into a LiveData Observer: each change is passed to the function.
 * Equality and hash come from the wrapped function, so two wrappers around the same function match
 * when an observer is removed.
 */
package com.sky.stream.Fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class AudioListenerAdminObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can be equal, not only this class, as long
        // as both wrap the same function.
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
