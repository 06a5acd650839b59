/*
 * Property delegate that builds a Fragment's ViewBinding on first read and drops it when the view
 * lifecycle reaches ON_DESTROY. The next read after a new view is created then produces a fresh
 * binding.
 */
package com.pelvivel.step.common.core.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Creates a Fragment's view binding once and clears it when the view lifecycle is destroyed.
 */
class FragmentBindingDelegate<VB : ViewBinding>(private val initializer: () -> VB) :
  ReadOnlyProperty<Fragment, VB> {
  private var binding: VB? = null

  /**
   * viewLifecycleOwner throws when the fragment has no view lifecycle, so the first read must come
   * between onCreateView and onDestroyView.
   */
  override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
    if (binding == null) {
      binding = initializer.invoke()
      thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyView() {
          binding = null
        }
      })
    }
    return binding!!
  }
}
