/*
 * Binds each withdrawal option to a row: the amount with a smaller decoded suffix, a
 * remaining-times line, and single-choice selection. The constructor's type sets both the amount
 * arithmetic and which remaining-times string is used. Tapping an amount clears isSelect on every
 * item, marks this one, and redraws the whole list so that exactly one row appears selected.
 */
package com.pelvivel.step.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.text.toSpanned
import app.ads.ResUtils
import app.ads.StringDecoder
import com.pelvivel.step.R
import com.pelvivel.step.bean.WithDrawBean
import com.pelvivel.step.common.core.base.BaseAdapter
import com.pelvivel.step.databinding.ItemUserAccountBinding

class UserAccountRedPacketAdapter(val type: Int) : BaseAdapter<ItemUserAccountBinding, WithDrawBean>(ItemUserAccountBinding::inflate) {
    private val TAG: String = UserAccountRedPacketAdapter::class.java.simpleName

    override fun convert(
        mViewBinding: ItemUserAccountBinding,
        item: WithDrawBean,
        position: Int
    ) {
        //设置提现金额
        mViewBinding.tvItemWithdrawNumbers.text = SpannableStringBuilder().apply {
            // With type 0 the amount is converted to Float before dividing, so 150 becomes "1.5";
            // otherwise the division runs on amount's own type.
            val amount = if (type == 0) (item.amount.toFloat() / 100).toString()
            else (item.amount / 100).toString()
            append(amount)
            val sizeSpan = RelativeSizeSpan(0.7368421f) //14/19      后缀与数字大小设置占比
            // The offset records where the suffix starts, so the 14/19 span shrinks only the
            // suffix and not the number.
            val offset = length
            append(StringDecoder.decode("n/z5"))
            setSpan(sizeSpan, offset, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.toSpanned()

        //设置提现剩余次数
        if (!(type != 0 && item.dailyWithdrawalTimes <= 0)) {
            mViewBinding.tvWithdrawRemainNums.visibility = View.VISIBLE
        } else {
            mViewBinding.tvWithdrawRemainNums.visibility = View.INVISIBLE
        }
        mViewBinding.tvWithdrawRemainNums.text = String.format(
            ResUtils.getString(
                if (type == 0) R.string.withdraw_remains_num else R.string.cash_withdraw_remains_num
            ),
            item.dailyWithdrawalTimes
        )

        mViewBinding.tvItemWithdrawNumbers.isSelected = item.isSelect
        mViewBinding.tvItemWithdrawNumbers.setOnClickListener {
            data.forEach {
                it.isSelect = false
            }
            item.isSelect = true
            notifyDataSetChanged()
        }
    }

}
