/*
 * Helpers for view bindings: one runs a callback when a Fragment's view lifecycle is destroyed,
 * and the other creates an activity binding lazily.
 */
package com.pelvivel.step.common.core.ext

import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

/**
 * Observes only the current view's lifecycle, so a fragment that rebuilds its view must call this
 * again for each new view.
 */
fun Fragment.addDestroyObserver(block: () -> Unit) {
  viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
      block.invoke()
    }
  })
}

/**
 * Lazily inflates a view binding with this activity's layout inflater.
 * @param VB：viewBinding
 */
fun <VB : ViewBinding> Activity.viewBindingActivity(
  bindingFactory: (LayoutInflater) -> VB
) = lazy { bindingFactory.invoke(layoutInflater) }
