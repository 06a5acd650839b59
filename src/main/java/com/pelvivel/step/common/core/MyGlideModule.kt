package com.pelvivel.step.common.core

import com.bumptech.glide.annotation.GlideModule

import app.ads.BaseGlideModule

/**
 * 初始化Glide
 */
@GlideModule
class MyGlideModule : BaseGlideModule()
