/*
 * Click callback for a DailyChallengeImageView's button. Each call reads the view's current
 * onClick and runs it if one is set, so a listener assigned after this handler was attached still
 * takes effect. Unlike DayClickHandler, it does not check whether the button is enabled.
 */
package app.daily;

import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyChallengeImageView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DailyChallengeImageClickHandler extends Lambda<Unit> implements Function1<SoundEffectButton, Unit> {
    public final DailyChallengeImageView imageView;

    public DailyChallengeImageClickHandler(DailyChallengeImageView dailyChallengeImageView) {
        super(1);
        this.imageView = dailyChallengeImageView;
    }

    @Override
    public Unit invoke(SoundEffectButton soundEffectButton) {
        Intrinsics.checkNotNullParameter(soundEffectButton, "it");
        Function0<Unit> onClick = this.imageView.getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
