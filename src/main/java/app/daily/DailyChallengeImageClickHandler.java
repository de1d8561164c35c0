package app.daily;

import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyChallengeImageView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

/**
 * Passes a click on to the image view's onClick listener when one is set. Unlike DayClickHandler,
 * it does not check whether the button is enabled.
 */
public final class DailyChallengeImageClickHandler extends ha.j_2 implements ga.l_2 {
    public final DailyChallengeImageView imageView;

    public DailyChallengeImageClickHandler(DailyChallengeImageView dailyChallengeImageView) {
        super(1);
        this.imageView = dailyChallengeImageView;
    }

    @Override
    public Object invoke(Object obj) {
        SoundEffectButton soundEffectButton = (SoundEffectButton) obj;
        y1.c_2.k(soundEffectButton, "it");
        ga.a_2<w9.k_2> onClick = this.imageView.getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }
        return w9.k_2.a;
    }
}
