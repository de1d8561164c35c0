/*
 * Shared zero-argument Kotlin function object whose invoke does nothing except return
 * Unit.INSTANCE.
 */
package app.puzzle.model;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnitProvider extends Lambda implements Function0 {
	public static final UnitProvider INSTANCE = new UnitProvider();

	@Override
	public Object invoke() {
		return Unit.INSTANCE;
	}

	public UnitProvider() {
		super(0);
	}
}
