package com.pelvivel.step.ui.main.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.pelvivel.step.R
import com.pelvivel.step.app.StepApplication
import com.pelvivel.step.data.DB
import com.pelvivel.step.ui.activity.ZYRedPkgRainActivity
import com.pelvivel.step.ui.activity.ZYSharkActivity
import com.pelvivel.step.ui.dialog.common.CommonRedPacketLoadingDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import app.ads.AppPrefs
import app.ads.BitmapUtils
import app.ads.Logger
import app.ads.RedPacketArgs
import app.ads.RedPkgListener
import app.ads.StringDecoder
import app.ads.TaskUpdateEvent
import app.ads.showToastRes as showRes

class TaskItemListener : TaskAdapter.OnItemDoClickListener {
    private val fragment: TaskFragment

    constructor(fragment: TaskFragment) : super() {
        this.fragment = fragment
    }

    override fun onGetReward(code: String) {
        when (code) {
            StringDecoder.decode("") -> {
                Logger.d(StringDecoder.decode(""))
                val fragmentManager = fragment.activity?.supportFragmentManager
                fragmentManager?.let {
                    CommonRedPacketLoadingDialog.newInstance(
                        RedPacketArgs.defaultType(),
                        RedPacketArgs.styleOf(0),
                        code,
                    ).apply {
                        setCommonRedPkgListener(object : RedPkgListener() {
                            override fun onComplete() {
                                super.onComplete()
                                // 任务完成
                                val task = DB.getInstance().getTaskDao().getByCode(StringDecoder.decode(""))
                                task.progress += 1
                                if (task.progress >= task.target)
                                    task.status = 2
                                DB.getInstance().getTaskDao().update(task)
                                fragment.updateTask(TaskUpdateEvent())
                            }
                        })
                        show(it, "")
                    }

                }
            }
            StringDecoder.decode("") -> {
                Logger.d(StringDecoder.decode(""))
                val fragmentManager = fragment.activity?.supportFragmentManager
                fragmentManager?.let {
                    CommonRedPacketLoadingDialog.newInstance(
                        RedPacketArgs.typeOf(1),
                        RedPacketArgs.styleOf(0),
                        code,
                    ).apply {
                        setCommonRedPkgListener(object : RedPkgListener() {
                            override fun onComplete() {
                                super.onComplete()
                                // 任务完成
                                val task = DB.getInstance().getTaskDao().getByCode(code)
                                task.status = 2
                                DB.getInstance().getTaskDao().update(task)
                                fragment.updateTask(TaskUpdateEvent())
                            }
                        })
                        show(it, "")
                    }

                }
            }
            StringDecoder.decode(""), StringDecoder.decode("") -> {
                Logger.d(if (code == StringDecoder.decode("")) StringDecoder.decode("") else StringDecoder.decode(""))
                val fragmentManager = fragment.activity?.supportFragmentManager
                fragmentManager?.let {
                    CommonRedPacketLoadingDialog.newInstance(
                        RedPacketArgs.typeOf(0),
                        RedPacketArgs.styleOf(0),
                        code,
                    ).apply {
                        setCommonRedPkgListener(object : RedPkgListener() {
                            override fun onComplete() {
                                super.onComplete()
                                // 任务完成
                                val task = DB.getInstance().getTaskDao().getByCode(code)
                                task.status = 2
                                DB.getInstance().getTaskDao().update(task)
                                fragment.updateTask(TaskUpdateEvent())
                            }
                        })
                        show(it, "")
                    }

                }
            }
            StringDecoder.decode("") -> {
                Logger.d(StringDecoder.decode(""))
                val fragmentManager = fragment.activity?.supportFragmentManager
                fragmentManager?.let {
                    CommonRedPacketLoadingDialog.newInstance(
                        RedPacketArgs.typeOf(0),
                        RedPacketArgs.styleOf(0),
                        code,
                    ).apply {
                        setCommonRedPkgListener(object : RedPkgListener() {
                            override fun onComplete() {
                                super.onComplete()
                                // 任务完成
                                val task = DB.getInstance().getTaskDao().getByCode(code)
                                task.status = 2
                                DB.getInstance().getTaskDao().update(task)
                                fragment.updateTask(TaskUpdateEvent())
                            }
                        })
                        show(it, "")
                    }

                }
            }
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("") -> {
                when (code) {
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    else -> null
                }?.let { Logger.d(it) }
                fragment.activity?.let {
                    CommonRedPacketLoadingDialog.newInstance(
                        RedPacketArgs.typeOf(0),
                        RedPacketArgs.styleOf(0),
                        code,
                    ).apply {
                        setCommonRedPkgListener(object : RedPkgListener() {
                            override fun onComplete() {
                                super.onComplete()
                                // 任务完成
                                val task = DB.getInstance().getTaskDao().getByCode(code)
                                task.status = 2
                                DB.getInstance().getTaskDao().update(task)
                                fragment.updateTask(TaskUpdateEvent())
                            }
                        })
                        show(it.supportFragmentManager, "")
                    }

                }
            }
        }
    }

    override fun onDoTask(code: String) {

        when (code) {
            StringDecoder.decode("") -> {
            }
            StringDecoder.decode("") -> {
                Logger.d(StringDecoder.decode(""))
                val fragmentManager = fragment.activity?.supportFragmentManager
                fragmentManager?.let {
                    CommonRedPacketLoadingDialog.newInstance(
                        RedPacketArgs.typeOf(1),
                        RedPacketArgs.styleOf(0),
                        code,
                    ).apply {
                        setCommonRedPkgListener(object : RedPkgListener() {})
                        show(it, "")
                    }
                }
            }
            StringDecoder.decode("") -> {
                Logger.d(StringDecoder.decode(""))
                if (fragment.activity == null) {
                    return
                }
                fragment.startActivity(Intent(fragment.context, ZYSharkActivity::class.java))
            }
            StringDecoder.decode("") -> {
                Logger.d(StringDecoder.decode(""))
                if (fragment.activity == null) {
                    return
                }
                fragment.startActivity(Intent(fragment.context, ZYRedPkgRainActivity::class.java))
            }
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("") -> {
                when (code) {
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    else -> null
                }?.let { Logger.d(it) }
                fragment.getPermission()
            }

            StringDecoder.decode("") -> {
                AppPrefs.getInstance().pendingCoins += 1
                Logger.d(StringDecoder.decode(""))
                val webpage = WXWebpageObject()
                webpage.webpageUrl =
                    StringDecoder.decode("")
                val bitmap = BitmapFactory.decodeResource(
                    StepApplication.getInstance().resources,
                    R.mipmap.ic_app_icon
                )
                val bitmap1 = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
                val msg = WXMediaMessage(webpage)
                msg.title = StepApplication.getInstance().getString(R.string.app_name)
                msg.description = StepApplication.getInstance().getString(R.string.app_name)
                msg.thumbData = BitmapUtils.bmpToByteArray(bitmap1, true)
                val req = SendMessageToWX.Req()
                val time = System.currentTimeMillis()
                req.transaction = time.toString()
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession
                StepApplication.getInstance().wxApi.sendReq(req)
            }


            else -> {
            }
        }
    }

    override fun onTaskFinished(code: String) {
        fragment.context?.showRes(R.string.has_finished_today)

    }
}
