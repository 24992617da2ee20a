/*
 * Each read of baseConfig builds a new BaseConfig over the same preferences.
 */
package com.simplemobiletools.commons.extensions

import android.content.Context
import com.simplemobiletools.commons.helpers.BaseConfig

val Context.baseConfig: BaseConfig get() = BaseConfig.newInstance(this)
