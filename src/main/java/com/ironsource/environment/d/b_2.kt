/*
 * Fetches from r_2 a JSONObject of data for the two keys listed in a_2, on every call.
 */
package com.ironsource.environment.d

import com.ironsource.mediationsdk.r_2
import org.json.JSONObject

class b_2 {
    fun a(): JSONObject {
        return mGlobalDataReader.getDataByKeys(mInitKeyList)
    }

    private val mInitKeyList = ArrayList(a_2().a)
    private val mGlobalDataReader = r_2()
}
