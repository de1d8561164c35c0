/*
 * Pairs the type f with the value g and keeps g attached through each transformation. Changing
 * nullability applies to both f and g.P0(), refining refines both through the refiner, new
 * attributes go to f only, and rendering shows g when options.c() is true, otherwise f.
 */
package kc

import g2.g0_2
import lc.d_2
import vb.c_2
import vb.i_2

class y_2 (
    val f: FlexibleType,
    enhancement: c0_2,
) : FlexibleType(f.d, f.e), k1_2 {
    val g: c0_2 = enhancement

    override fun H0(): l1_2 = f

    override fun Q0(nullable: Boolean): l1_2 = g0_2.b0(
        f.Q0(nullable),
        g.P0().Q0(nullable),
    )


    override fun R0(kotlinTypeRefiner: d_2): l1_2 = O0(kotlinTypeRefiner)


    override fun S0(newAttributes: w0_2): l1_2 =
        g0_2.b0(f.S0(newAttributes), g)


    override fun T0(): j0_2 = f.T0()


    override fun U0(renderer: c_2, options: i_2) =
        if (options.c())
            renderer.v(g)
        else
            f.U0(renderer, options)


    override fun O0(kotlinTypeRefiner: d_2): y_2 {
        return y_2(
            kotlinTypeRefiner.j(f) as FlexibleType,
            kotlinTypeRefiner.j(g)
        )
    }


    override fun h0(): c0_2 = g


    override fun toString(): String {
        return "[@EnhancedForWarnings($g)] $f"
    }
}
