/*
 * Runtime marker that BaseFragment checks on destroy to release StatusBarHelper.
 */
package com.pelvivel.step.common.core.base.annotation

import java.lang.annotation.Inherited

@Inherited
@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindStatusBar
