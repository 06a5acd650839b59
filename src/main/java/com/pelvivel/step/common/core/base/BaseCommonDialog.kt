/*
 * Base for the app's dialog fragments: a subclass supplies an inflate function through
 * getViewBinding, and onCreateView stores its result in binding before onViewCreated runs.
 * showAllowingStateLoss, show and dismiss all commit with state loss allowed, so they can be
 * called after the activity has saved its state. The class annotations BindEventBus and
 * BindStatusBar are read through reflection. BindEventBus makes onCreate register with
 * EventBusHelper and onDestroy unregister. BindStatusBar makes onDestroy tear down the
 * StatusBarHelper bound to this fragment.
 */
package com.pelvivel.step.common.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding

import com.pelvivel.step.common.core.base.annotation.BindEventBus
import com.pelvivel.step.common.core.base.annotation.BindStatusBar

import java.lang.reflect.Field

import app.ads.EventBusHelper
import app.ads.StatusBarHelper
import app.ads.StringDecoder

abstract class BaseCommonDialog<VB : ViewBinding> : AppCompatDialogFragment() {

    private val TAG = javaClass.simpleName

    lateinit var binding: VB

    /**
     * Returns the generated inflate(inflater, parent, attachToParent) reference of the binding
     * class, for example DialogCommonRedPacketLoadingBinding::inflate.
     */
    abstract fun getViewBinding(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * 设置背景透明度
     */
    open fun setBackGroundAlpha(alpha: Float = 0.0f) {
        // Does nothing until the fragment's dialog and window exist, so it only takes effect from
        // onViewCreated onward. The attributes are assigned back to the window because the changed
        // dimAmount is applied only then.
        dialog?.window?.let {
            val lp: WindowManager.LayoutParams = it.attributes
            lp.dimAmount = alpha
            it.attributes = lp
        }
    }

    /**
     * 显示Dialog，忽略状态丢失错误
     */
    private fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Sets two private DialogFragment fields, whose names come from StringDecoder, before
        // adding the fragment. A missing or inaccessible field only prints the stack trace, and
        // the add goes ahead.
        try {
            val dismissed: Field = DialogFragment::class.java.getDeclaredField(StringDecoder.decode(""))
            dismissed.isAccessible = true
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown: Field = DialogFragment::class.java.getDeclaredField(StringDecoder.decode(""))
            shown.isAccessible = true
            shown.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // A tag already held by this fragment wins over the tag argument. A fragment shown again
        // therefore keeps its first tag.
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.let {
            val del = this.tag
            if (del != null) {
                ft.add(this, del)
            } else {
                ft.add(this, tag)
            }
            it.commitAllowingStateLoss()
        }
    }

    /**
     * 销毁Dialog，忽略状态丢失错误
     */
    final override fun dismiss() {
        // dismissAllowingStateLoss may throw IllegalStateException, for example when the fragment
        // is not attached to a manager. That exception is caught here, so callers never see it.
        // Subclasses cannot override this method.
        try {
            dismissAllowingStateLoss()
        } catch (e: IllegalStateException) {
            val message = StringDecoder.decode("") + getTAG() +
                StringDecoder.decode("")
            getTAG()
        }
    }

    open fun getTAG(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册EventBus
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBusHelper.register(this)
        }
    }

    /**
     * attachToParent is passed as false because the fragment manager adds the returned root
     * itself. binding is assigned only here, so reading it before onCreateView throws an
     * uninitialised-property error.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = getViewBinding()
        binding = inflate.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        //反注册EventBus
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBusHelper.unregister(this)
        }
        // The StatusBarHelper teardown throws IllegalArgumentException in some cases; it is
        // printed and ignored, so the rest of onDestroy completes.
        if (javaClass.isAnnotationPresent(BindStatusBar::class.java)) {
            try {
                StatusBarHelper.withFragment(this).destroy()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every dialog dims what lies behind it to 0.8 unless a subclass overrides
        // setBackGroundAlpha.
        setBackGroundAlpha(0.8f)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Any earlier add of this same instance is removed in its own transaction before it is
            // added again. Any exception from either step is printed and swallowed, so show never
            // throws.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            showAllowingStateLoss(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
