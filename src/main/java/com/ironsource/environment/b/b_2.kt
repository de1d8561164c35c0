/*
 * Builds a JSONObject from r_2 for the keys in a_2, querying the reader again on every call.
 */
package com.ironsource.environment.b

import com.ironsource.mediationsdk.r_2
import org.json.JSONObject

class b_2 {
    fun a(): JSONObject {
        return mGlobalDataReader.getDataByKeys(mEventsKeyList)
    }

    private val mEventsKeyList = ArrayList(a_2().a)
    private val mGlobalDataReader = r_2()
}
