/*
 * The default onCheck callback for CheckToggleView: it takes no arguments, does nothing and
 * returns Unit, with one shared instance.
 */
package app.ui.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnCheckDefault extends Lambda implements Function0 {
    public static final OnCheckDefault INSTANCE = new OnCheckDefault();

    public OnCheckDefault() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
