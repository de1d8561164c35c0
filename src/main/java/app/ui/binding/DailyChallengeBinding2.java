/*
 * Keeps typed references to the views of a daily challenge layout: an artifact title, a card, the
 * challenge image, a ConstraintLayout and a year-month label. getRoot returns the FrameLayout
 * rootView, not the ConstraintLayout held in layout. Arguments are assigned by position, so
 * callers must pass them in the order root, title, card, image, layout, label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTitleView;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.YearMonthLabelView;
import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyChallengeImageView;

public final class DailyChallengeBinding2 implements ViewBinding {
    @NonNull
    public final ArtifactTitleView artifactTitle;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final DailyChallengeImageView dailyImage;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final YearMonthLabelView yearMonthLabel;

    public DailyChallengeBinding2(@NonNull FrameLayout rootView, @NonNull ArtifactTitleView artifactTitle,
                                  @NonNull MaterialCardView card, @NonNull DailyChallengeImageView dailyImage, @NonNull ConstraintLayout layout,
                                  @NonNull YearMonthLabelView yearMonthLabel) {
        this.rootView = rootView;
        this.artifactTitle = artifactTitle;
        this.card = card;
        this.dailyImage = dailyImage;
        this.layout = layout;
        this.yearMonthLabel = yearMonthLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
