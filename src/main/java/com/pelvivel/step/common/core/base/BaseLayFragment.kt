/*
 * Moves the first-run hooks of BaseFragment into onResume, so they run when the fragment resumes
 * rather than when it is created.
 */
package com.pelvivel.step.common.core.base

import android.os.Bundle
import android.view.View

/**
 * Runs initData once and initView once per created view, on resume.
 */
abstract class BaseLayFragment : BaseFragment() {

  private var isLoaded = false
  private var isViewBound = false

  /**
   * onResume is final so that subclasses cannot bypass the flags; work needed on every resume
   * belongs in onLazyResume, which runs after the one-shot hooks.
   */
  final override fun onResume() {
    super.onResume()
    if (!isLoaded) {
      initData()
      isLoaded = true
    }
    if (!isViewBound) {
      initView()
      isViewBound = true
    }
    onLazyResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Clearing the flag means a rebuilt view gets initView again on its next resume, while
    // initData stays done.
    isViewBound = false
  }

  open fun onLazyResume() {

  }

}
