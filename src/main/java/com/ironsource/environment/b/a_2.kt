/*
 * Holds the one key whose data b_2 in this package reads.
 */
package com.ironsource.environment.b

class a_2 {
    val a: List<String> = listOf("asid")
}
