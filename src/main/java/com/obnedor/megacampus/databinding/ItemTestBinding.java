/*
 * Binds the views of the item_test layout to typed final fields so callers can reach each label,
 * value, button and helper without repeated lookups. Both inflate overloads build the view tree
 * from R.layout.item_test and hand its root to bind. bind looks up every required child by id in a
 * fixed order and passes them all to the private constructor. If any id is absent, bind stops at
 * that id and throws a NullPointerException naming it, so a binding is never returned with a null
 * field. The instance holds only these references and never reassigns them.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obnedor.megacampus.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final, so the references stay fixed for the life of the binding.
 */
public final class ItemTestBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as the public rootView field, because bind passes
     * the cast root view into both constructor positions.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView actionDescription;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView bestTry;

    /**
     * A ConstraintLayout Group helper: changing its visibility changes the visibility of every
     * view it references in the layout, so those views are shown or hidden together through this
     * one field.
     */
    @NonNull
    public final Group bestTryHolder;

    /**
     * A Group separate from bestTryHolder, so the set of views it references can be toggled
     * independently of that one.
     */
    @NonNull
    public final Group bestTryValues;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView dateValue;

    @NonNull
    public final View divider;

    /**
     * Guidelines have zero size and are not drawn. They only serve as anchors for constraints, so
     * moving one shifts every view constrained to it.
     */
    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineOneThird;

    @NonNull
    public final Guideline guidelineTwoThird;

    @NonNull
    public final TextView maxGrade;

    @NonNull
    public final TextView maxGradeValue;

    @NonNull
    public final TextView maxTime;

    @NonNull
    public final TextView maxTimeValue;

    @NonNull
    public final TextView midtermTestAlert;

    @NonNull
    public final TextView questionsCount;

    @NonNull
    public final TextView questionsCountValue;

    @NonNull
    public final MaterialButton resultOK;

    /**
     * Not a child view: bind fills this with the root view itself, so it holds the same object as
     * root and getRoot().
     */
    @NonNull
    public final ConstraintLayout rootView;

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

    @NonNull
    public final TextView tryTime;

    @NonNull
    public final TextView tryTimeValue;

    /**
     * Arguments follow the field order. bind supplies them, with the cast root view in both the
     * root and rootView positions.
     */
    private ItemTestBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton,
            @NonNull TextView actionDescription, @NonNull ImageView arrow, @NonNull TextView bestTry,
            @NonNull Group bestTryHolder, @NonNull Group bestTryValues, @NonNull TextView date,
            @NonNull TextView dateValue, @NonNull View divider, @NonNull Guideline guidelineCenter,
            @NonNull Guideline guidelineOneThird, @NonNull Guideline guidelineTwoThird, @NonNull TextView maxGrade,
            @NonNull TextView maxGradeValue, @NonNull TextView maxTime, @NonNull TextView maxTimeValue,
            @NonNull TextView midtermTestAlert, @NonNull TextView questionsCount,
            @NonNull TextView questionsCountValue, @NonNull MaterialButton resultOK, @NonNull ConstraintLayout rootView,
            @NonNull TextView titleValue, @NonNull TextView triesCount, @NonNull TextView triesCountValue,
            @NonNull TextView tryDate, @NonNull TextView tryDateValue, @NonNull TextView tryDuration,
            @NonNull TextView tryDurationValue, @NonNull TextView tryGrade, @NonNull TextView tryGradeValue,
            @NonNull TextView tryQuestionsCount, @NonNull TextView tryQuestionsCountValue, @NonNull TextView tryTime,
            @NonNull TextView tryTimeValue) {
        this.root = root;
        this.actionButton = actionButton;
        this.actionDescription = actionDescription;
        this.arrow = arrow;
        this.bestTry = bestTry;
        this.bestTryHolder = bestTryHolder;
        this.bestTryValues = bestTryValues;
        this.date = date;
        this.dateValue = dateValue;
        this.divider = divider;
        this.guidelineCenter = guidelineCenter;
        this.guidelineOneThird = guidelineOneThird;
        this.guidelineTwoThird = guidelineTwoThird;
        this.maxGrade = maxGrade;
        this.maxGradeValue = maxGradeValue;
        this.maxTime = maxTime;
        this.maxTimeValue = maxTimeValue;
        this.midtermTestAlert = midtermTestAlert;
        this.questionsCount = questionsCount;
        this.questionsCountValue = questionsCountValue;
        this.resultOK = resultOK;
        this.rootView = rootView;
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
        this.tryTime = tryTime;
        this.tryTimeValue = tryTimeValue;
    }

    /**
     * Satisfies ViewBinding by returning the top-level ConstraintLayout, which is the view to add
     * to a container or set as content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container until it is
     * added to one.
     */
    @NonNull
    public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
     * called on it.
     */
    @NonNull
    public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it build layout
        // parameters for the root from the layout's attributes, and the explicit addView below
        // does the attaching.
        View root = inflater.inflate(R.layout.item_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks a required id. By then the new view has already
        // been added to parent when attachToParent is true.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the required ids. The root itself must be a
     * ConstraintLayout, or the casts throw ClassCastException.
     */
    @NonNull
    public static ItemTestBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id always holds the id currently being looked up, so a break leaves it naming the first
        // missing view. For example, if actionButton and actionDescription are found but arrow is
        // not, the message names R.id.arrow.
        missingId: {
            id = R.id.action_button;
            // findChildViewById searches the root's children and their descendants, not rootView
            // itself. The generic result is cast on assignment, so a view with this id but a
            // different class throws ClassCastException rather than yielding null.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.actionDescription;
            TextView actionDescription = ViewBindings.findChildViewById(rootView, id);
            if (actionDescription == null) {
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
            // Groups are found like ordinary views because they are child views of the
            // ConstraintLayout.
            Group bestTryHolder = ViewBindings.findChildViewById(rootView, id);
            if (bestTryHolder == null) {
                break missingId;
            }

            id = R.id.bestTryValues;
            Group bestTryValues = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.guidelineCenter;
            // Guidelines are child views too, so a missing guideline fails the bind just like a
            // missing label.
            Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            id = R.id.guidelineOneThird;
            Guideline guidelineOneThird = ViewBindings.findChildViewById(rootView, id);
            if (guidelineOneThird == null) {
                break missingId;
            }

            id = R.id.guidelineTwoThird;
            Guideline guidelineTwoThird = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTwoThird == null) {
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

            id = R.id.midtermTestAlert;
            TextView midtermTestAlert = ViewBindings.findChildViewById(rootView, id);
            if (midtermTestAlert == null) {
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
            MaterialButton resultOK = ViewBindings.findChildViewById(rootView, id);
            if (resultOK == null) {
                break missingId;
            }

            // The root is cast here, between lookups. A root that is not a ConstraintLayout
            // therefore passes the first twenty lookups and then fails with ClassCastException
            // instead of the missing-id message; if one of those twenty is missing, the missing-id
            // exception comes first.
            ConstraintLayout root = (ConstraintLayout) rootView;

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

            id = R.id.tryTime;
            TextView tryTime = ViewBindings.findChildViewById(rootView, id);
            if (tryTime == null) {
                break missingId;
            }

            id = R.id.tryTimeValue;
            TextView tryTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tryTimeValue == null) {
                break missingId;
            }

            // The cast in this call and root are the same object. It fills both the private root
            // field and the public rootView field.
            return new ItemTestBinding((ConstraintLayout) rootView, actionButton, actionDescription, arrow, bestTry,
                    bestTryHolder, bestTryValues, date, dateValue, divider, guidelineCenter, guidelineOneThird,
                    guidelineTwoThird, maxGrade, maxGradeValue, maxTime, maxTimeValue, midtermTestAlert, questionsCount,
                    questionsCountValue, resultOK, root, titleValue, triesCount, triesCountValue, tryDate, tryDateValue,
                    tryDuration, tryDurationValue, tryGrade, tryGradeValue, tryQuestionsCount, tryQuestionsCountValue,
                    tryTime, tryTimeValue);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked exception, so callers of bind and inflate need no throws clause or
        // try block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
