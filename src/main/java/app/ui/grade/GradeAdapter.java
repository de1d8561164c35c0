/*
 * Shows a list of GradeInfo entries as RecyclerView rows. Each grade is marked unlocked or locked
 * by comparing its minValue with a level fixed when the adapter is built. onCreateViewHolder
 * inflates a row and checks every required child view. onBindViewHolder fills the text and icon
 * through Glide, paints the row with the current colour scheme, and registers the holder's colour
 * listener with SudokuApplication. Registrations are kept in listeners and undone in
 * onDetachedFromRecyclerView, so bound rows follow colour changes until the adapter leaves its
 * RecyclerView.
 */
package app.ui.grade;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.textview.MaterialTextView;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.SudokuApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.binding.ArtifactItemBinding;
import logging.Logger2;
import app.model.GradeInfo;
import theme.ColorChangeListener;
import theme.ColorSelector;

public final class GradeAdapter extends RecyclerView.Adapter {
   public final List<GradeInfo> grades;
   /**
    * Threshold copied into every holder; a grade is unlocked when its minValue does not exceed it.
    */
   public final int level;
   public final List<ColorChangeListener> listeners;

   public GradeAdapter(List<GradeInfo> gradeList, int level) {
      this.grades = gradeList;
      this.level = level;
      // Collects every listener registered while binding so onDetachedFromRecyclerView can
      // unregister them. It gains one entry per holder; rebinds of the same holder add nothing.
      this.listeners = (List)(new ArrayList());
   }

   @Override
   public int getItemCount() {
      // Logs the size on every call, then reports the list size as the row count.
      int size = this.grades.size();
      Logger2.log("getItemCount -> size: " + size);
      return size;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      GradeViewHolder holder = (GradeViewHolder)viewHolder;
      GradeInfo grade = (GradeInfo)this.grades.get(position);
      boolean unlocked;
      // A grade is unlocked when the crowns it starts at are at most the holder's crowns. With 3
      // crowns, a grade starting at 3 is unlocked and one starting at 6 is locked.
      if (grade.minValue <= holder.level) {
         unlocked = true;
      } else {
         unlocked = false;
      }

      // This must be set before applyColors runs below, because applyColors picks the normal or
      // muted text colour from it.
      holder.unlocked = unlocked;
      ArtifactItemBinding binding = holder.binding;
      if (unlocked) {
         Glide.with(holder.context).load(grade.icon(holder.context)).into(binding.gradeIcon);
         binding.titleLabel.setText(grade.name);
         binding.root.setAlpha(1.0F);
      } else {
         RequestManager requestManager = Glide.with(holder.context);
         Context context = holder.context;
         // Locked rows load the grade's "shadow" image instead of its icon, and their title is
         // replaced by the unknown-grade string.
         requestManager.load(grade.file(context, "shadow")).into(binding.gradeIcon);
         binding.titleLabel.setText(holder.context.getString(R.string.grade_unknown));
         // Locked rows are dimmed to 80% opacity, while unlocked rows are reset to full opacity.
         // Both are set explicitly because holders are reused between positions.
         binding.root.setAlpha(0.8F);
      }

      // The count label shows the grade id formatted into the grade string. The level label shows
      // the minValue needed to unlock the grade.
      binding.countLabel.setText((CharSequence)holder.context.getString(R.string.grade, new Object[]{grade.id}));
      binding.levelLabel.setText((CharSequence)String.valueOf(grade.minValue));
      // Puts the pivot on the row's left edge, so any scale or rotation applied to the row is
      // anchored there.
      binding.root.setPivotX(0.0F);
      ColorSelector selector = ColorSelector.colorSelector;
      // Paints the row at once with the currently selected scheme, so it is correct before any
      // colour change is broadcast.
      holder.applyColors(selector.schemes.get(selector.selectedIndex));
      // Each holder keeps one listener object, so this identity check stops a reused holder from
      // being registered twice when it is rebound.
      if (!this.listeners.contains(holder.colorListener)) {
         SudokuApplication.Companion.addColorObserver(holder.colorListener);
         this.listeners.add(holder.colorListener);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because the RecyclerView attaches the row view itself.
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade, parent, false);
      // The id of the child view currently looked up, reported if it is missing
      int missingId = R.id.grade_row_background;
      // The required child views are checked one by one, in a fixed order. Each step first records
      // the next id in missingId, so if a lookup fails, the exception names the first view that is
      // absent.
      ImageView firstImage = (ImageView)ViewBindings.findChildViewById(v, R.id.grade_row_background);
      if (firstImage != null) {
         missingId = R.id.grade_row_divider;
         View firstView = ViewBindings.findChildViewById(v, R.id.grade_row_divider);
         if (firstView != null) {
            missingId = R.id.grade_row_divider2;
            View secondView = ViewBindings.findChildViewById(v, R.id.grade_row_divider2);
            if (secondView != null) {
               missingId = R.id.grade_row_primary_icon;
               ImageView secondImage = (ImageView)ViewBindings.findChildViewById(v, R.id.grade_row_primary_icon);
               if (secondImage != null) {
                  missingId = R.id.grade_row_secondary_icon;
                  ImageView thirdImage = (ImageView)ViewBindings.findChildViewById(v, R.id.grade_row_secondary_icon);
                  if (thirdImage != null) {
                     missingId = R.id.grade_row_title;
                     MaterialTextView firstText = (MaterialTextView)ViewBindings.findChildViewById(v, R.id.grade_row_title);
                     if (firstText != null) {
                        missingId = R.id.grade_icon;
                        ImageView fourthImage = (ImageView)ViewBindings.findChildViewById(v, R.id.grade_icon);
                        if (fourthImage != null) {
                           missingId = R.id.grade_row_count;
                           MaterialTextView secondText = (MaterialTextView)ViewBindings.findChildViewById(v, R.id.grade_row_count);
                           if (secondText != null) {
                              missingId = R.id.grade_row_level;
                              MaterialTextView thirdText = (MaterialTextView)ViewBindings.findChildViewById(v, R.id.grade_row_level);
                              if (thirdText != null) {
                                 // The inflated layout's root must be a ConstraintLayout; it
                                 // becomes the binding's root.
                                 ConstraintLayout root = (ConstraintLayout)v;
                                 ArtifactItemBinding binding = new ArtifactItemBinding(root, firstImage, firstView, secondView, secondImage, thirdImage, firstText, fourthImage, secondText, thirdText);
                                 // Each holder gets the adapter's level and the parent's context,
                                 // which it later uses for Glide requests and string lookups.
                                 return new GradeViewHolder(binding, this.level, parent.getContext());
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String prefix = "Missing required view with ID: ";
      String message = prefix + v.getResources().getResourceName(missingId);
      // A missing view fails row creation with the full resource name of that id, not a plain null
      // dereference later.
      throw new NullPointerException(message);
   }

   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      super.onDetachedFromRecyclerView(recyclerView);
      // Unregisters every listener added during binding, so detached holders stop receiving colour
      // changes.
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ColorChangeListener it = (ColorChangeListener)iterator.next();
         SudokuApplication.Companion.removeColorObserver(it);
      }

      // Clearing lets a later attach register holders again on their next bind, because the
      // contains check would otherwise skip them.
      this.listeners.clear();
   }

   /**
    * Holds one row's binding together with the values binding needs: the unlock threshold, the
    * context, and the current lock state.
    */
   public static final class GradeViewHolder extends RecyclerView.ViewHolder {
      public final ArtifactItemBinding binding;
      /**
       * Created once per holder, so the adapter can register and unregister the same object by
       * identity.
       */
      public final ColorChangeListener colorListener;
      public final Context context;
      public final int level;
      /**
       * Written by onBindViewHolder for the current position and read by applyColors, including on
       * later colour broadcasts.
       */
      public boolean unlocked;

      public GradeViewHolder(ArtifactItemBinding binding, int level, Context context) {
         super(binding.root);
         this.binding = binding;
         this.level = level;
         this.context = context;
         this.colorListener = (ColorChangeListener)(new ColorChangeListener() {
            @Override
            public void onColorChanged(ColorSelector.ColorScheme colors) {
               GradeViewHolder.this.applyColors(colors);
            }
         });
      }

      /**
       * Icons are always tinted with iconColor. The three labels get the scheme's text colour when
       * unlocked and its muted colour when locked.
       */
      public final void applyColors(ColorSelector.ColorScheme colors) {
         ArtifactItemBinding binding = this.binding;
         int textColor;
         if (this.unlocked) {
            textColor = colors.textColor;
         } else {
            textColor = colors.mutedColor;
         }

         binding.primaryIcon.setImageTintList(ColorStateList.valueOf(colors.iconColor));
         binding.secondaryIcon.setImageTintList(ColorStateList.valueOf(colors.iconColor));
         binding.countLabel.setTextColor(textColor);
         binding.titleLabel.setTextColor(textColor);
         binding.levelLabel.setTextColor(textColor);
      }
   }
}
