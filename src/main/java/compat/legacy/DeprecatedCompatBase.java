/*
 * Marked deprecated and declares no members, so it behaves exactly like its superclass.
 */
package compat.legacy;

@Deprecated
public class DeprecatedCompatBase extends w2.c_2 {}
