/*
 * Supplies the three ViewPager2 pages, each built on demand by position: 0 HomeFragment, 1
 * TaskFragment, 2 UserCenterFragment. Position 2 calls getInstance() where the others call
 * newInstance().
 */
package com.pelvivel.step.ui.adapter.page

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvivel.step.ui.main.fragment.HomeFragment
import com.pelvivel.step.ui.main.fragment.TaskFragment
import com.pelvivel.step.ui.main.fragment.UserCenterFragment

@SuppressLint("WrongConstant")
class MainPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = ITEM_COUNT

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment.newInstance()
        1 -> TaskFragment.newInstance()
        2 -> UserCenterFragment.getInstance()
        else -> HomeFragment.newInstance()
    }

    companion object {
        private const val ITEM_COUNT = 3
    }
}
