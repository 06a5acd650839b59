/*
 * Binds withdrawal options, each a pair of amount and selected flag, and keeps one of them
 * selected. getSelectItem finds the first item whose flag is true. updateSelectItem uses that
 * result to move the flag from the old item to the tapped one through singleSelectItem.
 */
package com.pelvivel.step.ui.withdraw

import com.pelvivel.step.R
import com.pelvivel.step.common.core.base.BaseAdapter
import com.pelvivel.step.databinding.ItemWithdrawBinding
import app.ads.ResUtils
import app.ads.setVisible as display

class CashAdapter : BaseAdapter<ItemWithdrawBinding, Pair<Int, Boolean>>(ItemWithdrawBinding::inflate) {

    override fun convert(binding: ItemWithdrawBinding, na: Pair<Int, Boolean>, position: Int) {
        binding.tvCashValue.text = na.first.toString()
        // The extra icon shows only for amounts up to 500; e.g. 500 shows it and 501 hides it.
        binding.ivCashWithdrawMostCount display (na.first <= 500)
        // Value and unit use the same color: selected items get withdraw_pb_end_clor, the others
        // color_211600.
        binding.tvCashValue.setTextColor(
            ResUtils.getColor(
                if (na.second) {
                    R.color.withdraw_pb_end_clor
                } else {
                    R.color.color_211600
                }
            )
        )
        binding.tvCashUnit.setTextColor(
            ResUtils.getColor(
                if (!na.second) {
                    R.color.color_211600
                } else {
                    R.color.withdraw_pb_end_clor
                }
            )
        )
        binding.clItemCashBg.isSelected = na.second
    }

    /**
     * Returns position to amount for the first selected item, and expects at least one item to be
     * selected.
     */
    fun getSelectItem(): Pair<Int, Int> {
        val selectPosition = this.data.indexOfFirst { it.second }
        val selectValue = this.getItemData(selectPosition).first
        return selectPosition to selectValue
    }

    /**
     * 切换选中
     */
    fun updateSelectItem(position: Int) {
        //取消老的选中
        val selectItem = this.getSelectItem()
        // The check compares amounts, not positions, so tapping an item whose amount equals the
        // selected one changes nothing. E.g. with 100 selected at 0, tapping 300 at 2 clears
        // position 0 and selects position 2.
        if (selectItem.second != this.getItemData(position).first) {
            this.singleSelectItem(
                item1 = selectItem.first to (this.getItemData(selectItem.first).first to false),
                item2 = position to (this.getItemData(position).first to true),
            )
        }
    }

}
