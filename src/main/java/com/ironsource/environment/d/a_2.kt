/*
 * Lists the two keys whose data b_2 in this package reads.
 */
package com.ironsource.environment.d

class a_2 {
    val a: List<String> = listOf("asid", "lat")
}
