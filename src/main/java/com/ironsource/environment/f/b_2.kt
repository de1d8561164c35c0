package com.ironsource.environment.f

import com.ironsource.mediationsdk.r_2
import org.json.JSONObject

class b_2 {
    fun a(): JSONObject {
        // collect (read) data
        val tokenData: JSONObject = mGlobalDataReader.getDataByKeys(mTokenKeyList)

        // the token will send :
        // 1) the collected data
        // 2) the enriched metaData
        return a(tokenData)
    }

    /**
     * Fetched once per instance at construction.
     */
    val mTokenKeyList: Array<String> = a_2.a()


    /**
     * Mutates and returns the same object; "md" is replaced only when the enricher returns
     * non-null.
     */
    fun a(tokenData: JSONObject): JSONObject {
        // enrich metaData if exists
        com.ironsource.environment.c.b_2.a(tokenData.optJSONObject("md"))?.let {
            // add enriched metaData to tokenData
            tokenData.put("md", it)
        }
        return tokenData
    }

    private val mGlobalDataReader = r_2()
}
