/*
 * Returns three strings: the SDK version, the constant "7", and another object's field.
 */
package com.ironsource.c

import com.ironsource.sdk.utils.SDKUtils

object b_2 {
    fun a(): String = SDKUtils.getSDKVersion()

    fun c(): String = "7"

    fun b(): String {
        return com.ironsource.sdk.e.a.a_2.a
    }
}
