/*
 * Describes one editable user-profile field: its id, title, value, a boxed input type and optional
 * hooks for editing and display. Four constructors set progressively more of these; the one that
 * takes only an id leaves title, value and input type null. getValue returns the stored text
 * unchanged, while getFormattedForSaveValue passes it through the save formatter when one is set.
 * The TextWatcher and the display formatter are only stored and handed back here, for callers to
 * attach or apply.
 */
package com.garnetec.core.mvna.navigationactors.dto;

import android.text.TextWatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class UserProfileActorObjects {

    public static class ProfileField {

        /**
         * Single-method mapping from one string to another, used both for the display formatter
         * and the save formatter.
         */
        public interface FieldValueFormatter {
            String formatFieldValue(String fieldValue);
        }

        private String title;
        private String value;
        /**
         * Boxed so that the id-only constructor can leave it null, which getInputType then
         * returns; no setter exists, so the value fixed at construction is final in practice.
         */
        private Integer inputType;
        private String fieldId;
        @Nullable
        private TextWatcher textChangedListener;
        @Nullable
        private FieldValueFormatter fieldValueFormatter;
        /**
         * Applied only by getFormattedForSaveValue; it never changes the stored value.
         */
        @Nullable
        private FieldValueFormatter fieldSaveValueFormatter;

        /**
         * No listener or formatters, so getFormattedForSaveValue returns the raw value.
         */
        public ProfileField(@Nonnull String fieldId, @Nonnull String title, @Nonnull String value, int inputType) {
            this.fieldId = fieldId;
            this.title = title;
            this.value = value;
            this.inputType = inputType;
        }

        /**
         * Leaves the save formatter null, so the value is saved exactly as stored unless
         * setFieldSaveValueFormatter is called later.
         */
        public ProfileField(@Nonnull String fieldId,
                            @Nonnull String title,
                            @Nonnull String value,
                            int inputType,
                            @Nullable TextWatcher textChangedListener,
                            @Nullable FieldValueFormatter fieldValueFormatter) {
            this.fieldId = fieldId;
            this.title = title;
            this.value = value;
            this.inputType = inputType;
            this.textChangedListener = textChangedListener;
            this.fieldValueFormatter = fieldValueFormatter;
        }

        public ProfileField(@Nonnull String fieldId,
                            @Nonnull String title,
                            @Nonnull String value,
                            int inputType,
                            @Nullable TextWatcher textChangedListener,
                            @Nullable FieldValueFormatter fieldValueFormatter,
                            @Nullable FieldValueFormatter fieldSaveValueFormatter) {
            this.fieldId = fieldId;
            this.title = title;
            this.value = value;
            this.inputType = inputType;
            this.textChangedListener = textChangedListener;
            this.fieldValueFormatter = fieldValueFormatter;
            this.fieldSaveValueFormatter = fieldSaveValueFormatter;
        }

        /**
         * Title, value and input type stay null here; setTitle and setValue can fill the first
         * two, but the input type cannot be set afterwards.
         */
        public ProfileField(@Nonnull String fieldId) {
            this.fieldId = fieldId;
        }

        @Nonnull
        public String getTitle() {
            return title;
        }

        public void setTitle(@Nonnull String title) {
            this.title = title;
        }

        @Nonnull
        public String getValue() {
            return value;
        }

        /**
         * Example: with a save formatter that trims, a stored value of " 42 " returns "42" here
         * while getValue still returns " 42 ". After the id-only constructor, the formatter
         * receives null unless setValue was called first.
         */
        @Nonnull
        public String getFormattedForSaveValue() {
            if (fieldSaveValueFormatter != null) {
                return fieldSaveValueFormatter.formatFieldValue(value);
            } else {
                return value;
            }
        }

        /**
         * Stores the text raw; no formatter runs on write.
         */
        public void setValue(@Nonnull String value) {
            this.value = value;
        }

        @Nullable
        public Integer getInputType() {
            return inputType;
        }

        @Nullable
        public String getFieldId() {
            return fieldId;
        }

        @Nullable
        public TextWatcher getTextChangedListener() {
            return textChangedListener;
        }

        public void setTextChangedListener(@Nullable TextWatcher textChangedListener) {
            this.textChangedListener = textChangedListener;
        }

        @Nullable
        public FieldValueFormatter getFieldValueFormatter() {
            return fieldValueFormatter;
        }

        public void setFieldValueFormatter(@Nullable FieldValueFormatter fieldValueFormatter) {
            this.fieldValueFormatter = fieldValueFormatter;
        }

        @Nullable
        public FieldValueFormatter getFieldSaveValueFormatter() {
            return fieldSaveValueFormatter;
        }

        public void setFieldSaveValueFormatter(@Nullable FieldValueFormatter fieldSaveValueFormatter) {
            this.fieldSaveValueFormatter = fieldSaveValueFormatter;
        }
    }
}
