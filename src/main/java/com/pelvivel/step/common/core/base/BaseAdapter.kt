package com.pelvivel.step.common.core.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.ads.OnItemClickListener
import app.ads.OnItemLongClickListener

/**
 * RVAdapter基类
 */
abstract class BaseAdapter<VB : ViewBinding, T>(
    private val binding: (LayoutInflater, ViewGroup, Boolean) -> VB,
) :
    RecyclerView.Adapter<BaseAdapter.ViewHolder<VB>>() {
    lateinit var mContext: Context

    private val mDataList: MutableList<T> by lazy { mutableListOf() }

    /**
     * 点击事件
     */
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * 长按点击事件
     */
    private var onItemLongClickListener: OnItemLongClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    /**
     * 覆写：RecyclerView的初始化工作
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.mContext = recyclerView.context
    }

    /**
     * 添加数据
     */
    fun addData(it: List<T>) {
        mDataList.clear()
        mDataList.addAll(it)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        val inflater = LayoutInflater.from(mContext)
        val binding = binding.invoke(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        val item = mDataList[position]
        holder.viewBinding.root.setOnClickListener { onItemClickListener?.onItemClick(this, it, position) }
        holder.viewBinding.root.setOnLongClickListener {
            onItemLongClickListener?.onItemLongClick(this, it, position) ?: false
        }
        convert(holder.viewBinding, item, position)
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = mDataList[position]
            convert(holder.viewBinding, item, position, payloads)
        }
    }

    /**
     * @param mViewBinding:视图绑定
     * @param item:查找的数据
     * @param position：位置
     */
    abstract fun convert(mViewBinding: VB, item: T, position: Int)

    open fun convert(mViewBinding: VB, item: T, position: Int, payloads: List<Any>) {}
    class ViewHolder<VB : ViewBinding>(var viewBinding: VB) : RecyclerView.ViewHolder(viewBinding.root)

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun getItemData(pos: Int): T {
        return mDataList[pos]
    }

    val data: List<T>
        get() = mDataList

    /**
     * 添加数据
     */
    fun appendData(it: List<T>) {
        mDataList.addAll(it)
        notifyDataSetChanged()
    }

    fun clearData() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    /**
     * 移除某项
     */
    fun removeItem(pos: Int) {
        mDataList.removeAt(pos)
        notifyDataSetChanged()
    }

    /**
     * 单选
     */
    fun singleSelectItem(item1: Pair<Int, T>, item2: Pair<Int, T>) {
        mDataList.removeAt(item1.first)
        mDataList.add(item1.first, item1.second)
        notifyItemChanged(item1.first)

        mDataList.removeAt(item2.first)
        mDataList.add(item2.first, item2.second)
        notifyItemChanged(item2.first)
    }
}
