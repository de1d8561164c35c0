package com.ironsource.environment.a

import com.ironsource.mediationsdk.r_2
import org.json.JSONObject

class b_2 {
    private val mAuctionKeyList = ArrayList(a_2().a)

    private val mGlobalDataReader = r_2()

    fun a(): JSONObject {
        val auctionData: JSONObject = mGlobalDataReader.getDataByKeys(mAuctionKeyList)

        // enrich auction MetaData if exists
        // add enriched MetaData to auction data
        com.ironsource.environment.c.b_2.a(auctionData.optJSONObject("md"))?.let {
            // Replaces "md" only when the enricher returns non-null; otherwise the original value
            // stays.
            auctionData.put("md", it)
        }

        return auctionData
    }
}
