/*
 * Gives typed access to the views of the event_row layout, so callers never look children up by id
 * themselves. Both inflate methods build the layout and end in bind, and bind also accepts a root
 * that was inflated elsewhere. bind looks up 28 children by resource id in a fixed order and stops
 * at the first one it cannot find, throwing an exception that names that id. Only when every
 * lookup succeeds does it pass all views to the private constructor, and the resulting fields are
 * final and never reassigned.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.R;

public final class EventRowBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot; bind fills it with the same object as the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView actionDescription;

  @NonNull
  public final ConstraintLayout actionHolder;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView bestTry;

  @NonNull
  public final ConstraintLayout bestTryHolder;

  @NonNull
  public final ConstraintLayout bestTryValues;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView maxGrade;

  @NonNull
  public final TextView maxGradeValue;

  @NonNull
  public final TextView maxTime;

  @NonNull
  public final TextView maxTimeValue;

  @NonNull
  public final TextView questionsCount;

  @NonNull
  public final TextView questionsCountValue;

  @NonNull
  public final Button resultOK;

  /**
   * Not found by id: bind casts the root itself into this slot, so it and rootView_ refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleValue;

  @NonNull
  public final TextView triesCount;

  @NonNull
  public final TextView triesCountValue;

  @NonNull
  public final TextView tryDate;

  @NonNull
  public final TextView tryDateValue;

  @NonNull
  public final TextView tryDuration;

  @NonNull
  public final TextView tryDurationValue;

  @NonNull
  public final TextView tryGrade;

  @NonNull
  public final TextView tryGradeValue;

  @NonNull
  public final TextView tryQuestionsCount;

  @NonNull
  public final TextView tryQuestionsCountValue;

  /**
   * Private, so every instance comes from bind, which only calls it once each lookup has returned
   * non-null.
   */
  private EventRowBinding(@NonNull ConstraintLayout rootView_, @NonNull Button actionButton,
      @NonNull TextView actionDescription, @NonNull ConstraintLayout actionHolder,
      @NonNull ImageView arrow, @NonNull TextView bestTry,
      @NonNull ConstraintLayout bestTryHolder, @NonNull ConstraintLayout bestTryValues,
      @NonNull TextView date, @NonNull TextView dateValue, @NonNull TextView maxGrade,
      @NonNull TextView maxGradeValue, @NonNull TextView maxTime, @NonNull TextView maxTimeValue,
      @NonNull TextView questionsCount, @NonNull TextView questionsCountValue,
      @NonNull Button resultOK, @NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView titleValue, @NonNull TextView triesCount,
      @NonNull TextView triesCountValue, @NonNull TextView tryDate,
      @NonNull TextView tryDateValue, @NonNull TextView tryDuration,
      @NonNull TextView tryDurationValue, @NonNull TextView tryGrade,
      @NonNull TextView tryGradeValue, @NonNull TextView tryQuestionsCount,
      @NonNull TextView tryQuestionsCountValue) {
    this.rootView_ = rootView_;
    this.actionButton = actionButton;
    this.actionDescription = actionDescription;
    this.actionHolder = actionHolder;
    this.arrow = arrow;
    this.bestTry = bestTry;
    this.bestTryHolder = bestTryHolder;
    this.bestTryValues = bestTryValues;
    this.date = date;
    this.dateValue = dateValue;
    this.maxGrade = maxGrade;
    this.maxGradeValue = maxGradeValue;
    this.maxTime = maxTime;
    this.maxTimeValue = maxTimeValue;
    this.questionsCount = questionsCount;
    this.questionsCountValue = questionsCountValue;
    this.resultOK = resultOK;
    this.rootView = rootView;
    this.title = title;
    this.titleValue = titleValue;
    this.triesCount = triesCount;
    this.triesCountValue = triesCountValue;
    this.tryDate = tryDate;
    this.tryDateValue = tryDateValue;
    this.tryDuration = tryDuration;
    this.tryDurationValue = tryDurationValue;
    this.tryGrade = tryGrade;
    this.tryGradeValue = tryGradeValue;
    this.tryQuestionsCount = tryQuestionsCount;
    this.tryQuestionsCountValue = tryQuestionsCountValue;
  }

  /**
   * Returns the top-level ConstraintLayout required by ViewBinding; it is the view callers add to
   * a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static EventRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but false stops the
    // inflater from attaching; the explicit addView below does that, so bind gets the same root in
    // both cases.
    View root = inflater.inflate(R.layout.event_row, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw at the end, while id still holds the
    // id that failed. For example, if actionButton and actionDescription are found but
    // actionHolder is not, id is R.id.actionHolder and the message names that id.
    missingId: {
      // The layout id action_button is reached through the field actionButton; each id is assigned
      // before its lookup so the error path can report it.
      id = R.id.action_button;
      // findChildViewById searches below the root; the type comes from the assignment, so a view
      // of another class under this id fails with a ClassCastException here.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionDescription;
      TextView actionDescription = ViewBindings.findChildViewById(rootView, id);
      if (actionDescription == null) {
        break missingId;
      }

      id = R.id.actionHolder;
      ConstraintLayout actionHolder = ViewBindings.findChildViewById(rootView, id);
      if (actionHolder == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bestTry;
      TextView bestTry = ViewBindings.findChildViewById(rootView, id);
      if (bestTry == null) {
        break missingId;
      }

      id = R.id.bestTryHolder;
      ConstraintLayout bestTryHolder = ViewBindings.findChildViewById(rootView, id);
      if (bestTryHolder == null) {
        break missingId;
      }

      id = R.id.bestTryValues;
      ConstraintLayout bestTryValues = ViewBindings.findChildViewById(rootView, id);
      if (bestTryValues == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.maxGrade;
      TextView maxGrade = ViewBindings.findChildViewById(rootView, id);
      if (maxGrade == null) {
        break missingId;
      }

      id = R.id.maxGradeValue;
      TextView maxGradeValue = ViewBindings.findChildViewById(rootView, id);
      if (maxGradeValue == null) {
        break missingId;
      }

      id = R.id.maxTime;
      TextView maxTime = ViewBindings.findChildViewById(rootView, id);
      if (maxTime == null) {
        break missingId;
      }

      id = R.id.maxTimeValue;
      TextView maxTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (maxTimeValue == null) {
        break missingId;
      }

      id = R.id.questionsCount;
      TextView questionsCount = ViewBindings.findChildViewById(rootView, id);
      if (questionsCount == null) {
        break missingId;
      }

      id = R.id.questionsCountValue;
      TextView questionsCountValue = ViewBindings.findChildViewById(rootView, id);
      if (questionsCountValue == null) {
        break missingId;
      }

      id = R.id.resultOK;
      Button resultOK = ViewBindings.findChildViewById(rootView, id);
      if (resultOK == null) {
        break missingId;
      }

      // The root is not searched for; it is cast directly, which throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleValue;
      TextView titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      id = R.id.triesCount;
      TextView triesCount = ViewBindings.findChildViewById(rootView, id);
      if (triesCount == null) {
        break missingId;
      }

      id = R.id.triesCountValue;
      TextView triesCountValue = ViewBindings.findChildViewById(rootView, id);
      if (triesCountValue == null) {
        break missingId;
      }

      id = R.id.tryDate;
      TextView tryDate = ViewBindings.findChildViewById(rootView, id);
      if (tryDate == null) {
        break missingId;
      }

      id = R.id.tryDateValue;
      TextView tryDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tryDateValue == null) {
        break missingId;
      }

      id = R.id.tryDuration;
      TextView tryDuration = ViewBindings.findChildViewById(rootView, id);
      if (tryDuration == null) {
        break missingId;
      }

      id = R.id.tryDurationValue;
      TextView tryDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tryDurationValue == null) {
        break missingId;
      }

      id = R.id.tryGrade;
      TextView tryGrade = ViewBindings.findChildViewById(rootView, id);
      if (tryGrade == null) {
        break missingId;
      }

      id = R.id.tryGradeValue;
      TextView tryGradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tryGradeValue == null) {
        break missingId;
      }

      id = R.id.tryQuestionsCount;
      TextView tryQuestionsCount = ViewBindings.findChildViewById(rootView, id);
      if (tryQuestionsCount == null) {
        break missingId;
      }

      id = R.id.tryQuestionsCountValue;
      TextView tryQuestionsCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tryQuestionsCountValue == null) {
        break missingId;
      }

      // rootView is passed twice: first as the value getRoot returns, then as the local rootView_
      // that fills the public rootView field.
      return new EventRowBinding((ConstraintLayout) rootView, actionButton, actionDescription,
          actionHolder, arrow, bestTry, bestTryHolder, bestTryValues, date, dateValue, maxGrade,
          maxGradeValue, maxTime, maxTimeValue, questionsCount, questionsCountValue, resultOK,
          rootView_, title, titleValue, triesCount, triesCountValue, tryDate, tryDateValue,
          tryDuration, tryDurationValue, tryGrade, tryGradeValue, tryQuestionsCount,
          tryQuestionsCountValue);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, which matches the non-null contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
