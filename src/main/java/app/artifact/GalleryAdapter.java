/*
 * Shows one card per DailyChallengeMonth in a RecyclerView. onCreateViewHolder inflates the item
 * layout, checks that every child view exists, and wraps them in a binding. The holder paints card
 * colors from the currently selected scheme once at creation and fills in image, label and title
 * on each bind. Clicks on the image are routed through ItemSelectAction together with the
 * onItemClick callback handed down from the adapter. The adapter also keeps the last parent
 * context it inflated into.
 */
package app.artifact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTitleView;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.YearMonthLabelView;
import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyChallengeImageView;

import app.database.entity.DailyChallengeMonth;
import app.ui.binding.DailyChallengeBinding2;
import calendar.CalendarUtils;
import logging.Logger2;
import theme.ColorSelector;

import java.util.Calendar;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MonthViewHolder> {

    /**
     * The list is held by reference, not copied, so changes made by the caller show up in
     * getItemCount and binding.
     */
    public final List<DailyChallengeMonth> months;
    /**
     * Passed unchanged into every holder; the cast only narrows the wildcard generic type and does
     * no runtime check.
     */
    public final Function2<Integer, Integer, Unit> onItemClick;
    public Context context;

    public GalleryAdapter(
            final List<DailyChallengeMonth> dailyChallengeMonths,
            final Function2<? super Integer, ? super Integer, Unit> onItemClick
    ) {
        months = dailyChallengeMonths;
        this.onItemClick = (Function2<Integer, Integer, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        Logger2.d("getItemCount -> size: " + months.size());
        return months.size();
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        // A fresh copy of the list is made on every bind before indexing, so position must be
        // within months.size() at that moment.
        holder.onBindViewHolder((DailyChallengeMonth) CollectionsKt.toList(months).get(position));
    }

    @Override
    public MonthViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType
    ) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artifact_gallery, parent, false);
        // Each child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.artifact_title;
        ArtifactTitleView artifactTitle = (ArtifactTitleView) ViewBindings.findChildViewById(view, R.id.artifact_title);
        if (artifactTitle != null) {
            missingId = R.id.card_view;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_view);
            if (card != null) {
                missingId = R.id.daily_challenge_image;
                DailyChallengeImageView dailyImage = (DailyChallengeImageView) ViewBindings.findChildViewById(view,
                        R.id.daily_challenge_image);
                if (dailyImage != null) {
                    missingId = R.id.view_content;
                    ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_content);
                    if (layout != null) {
                        missingId = R.id.year_month_label;
                        YearMonthLabelView yearMonthLabel = (YearMonthLabelView) ViewBindings.findChildViewById(view,
                                R.id.year_month_label);
                        if (yearMonthLabel != null) {
                            DailyChallengeBinding2 binding = new DailyChallengeBinding2(
                                    (FrameLayout) view,
                                    artifactTitle,
                                    card,
                                    dailyImage,
                                    layout,
                                    yearMonthLabel
                            );
                            // The parent's context is stored in the adapter field as well as
                            // passed to the holder, so the field reflects the most recent
                            // creation.
                            Context context = parent.getContext();
                            this.context = context;
                            return new MonthViewHolder(binding, context, onItemClick);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId then names the first absent view, for
        // example card_view when the title was found but the card was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static final class MonthViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final DailyChallengeBinding2 binding;
        public final Function2<Integer, Integer, Unit> onItemClick;

        public MonthViewHolder(
                final DailyChallengeBinding2 binding,
                final Context context,
                final Function2<? super Integer, ? super Integer, Unit> onItemClick
        ) {
            // The binding root becomes itemView, so child views are reached through the binding
            // rather than by lookup.
            super(binding.getRoot());

            this.binding = binding;
            this.context = context;
            this.onItemClick = (Function2<Integer, Integer, Unit>) onItemClick;

            ColorSelector colorSelector = ColorSelector.colorSelector;
            // Colors are read once from the scheme at selectedIndex; a holder created before the
            // selection changes keeps the old colors until it is recreated.
            ColorSelector.ColorScheme colors = colorSelector.schemes.get(colorSelector.selectedIndex);
            this.binding.card.setCardBackgroundColor(colors.cardBackgroundColor);
            // Dark schemes get the dark cornered background and every other scheme the light one.
            this.binding.layout.setBackgroundResource(
                    colors.isDark
                            ? R.drawable.daily_artifact_background_dark_cornered
                            : R.drawable.daily_artifact_background_light_cornered
            );
        }

        public void onBindViewHolder(final DailyChallengeMonth dailyChallengeMonth) {
            Logger2.d("dailyChallengeMonth:" + dailyChallengeMonth);
            // A new Calendar is built per bind and shared by the image, label and title steps
            // below, so they all read the same year and month.
            Calendar calendar = Calendar.getInstance();
            CalendarUtils.setYearMonth(
                    calendar,
                    dailyChallengeMonth.year,
                    dailyChallengeMonth.month
            );

            // 2. 이미지 보드판 표시
            binding.dailyImage.setYearMonth(calendar);
            binding.dailyImage.setImage(dailyChallengeMonth.currentImageIndex);

            binding.yearMonthLabel.setText(
                    CalendarUtils.formatMonthLabel(calendar)
            );
            // The real title is shown only when currentImageIndex equals the month's last day, for
            // example index 31 in a 31-day month; index 30 in that month shows the
            // artifact_title_question text instead.
            binding.artifactTitle.setTitle(
                    CalendarUtils.lastDayOfMonth(calendar) == dailyChallengeMonth.currentImageIndex
                            ? dailyChallengeMonth.getTitle(context)
                            : context.getResources().getText(R.string.artifact_title_question)
            );

            // 2. OnClick
            binding.dailyImage.setOnClick(new ItemSelectAction(this, dailyChallengeMonth));
            // A new layout listener is added to the root on every bind, including rebinds of a
            // recycled holder.
            OneShotTooltipLayoutListener listener = new OneShotTooltipLayoutListener(binding.getRoot(), this);
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }
}
