/*
 * Runs the screen for composing or editing a Gemba walk post, as a dialog or an embedded fragment:
 * five text fields, a read-only date field that opens a date picker, a strip of attachment
 * previews and a toolbar submit or save button. onCreateView inflates the data-bound layout, binds
 * the navigation actor, caches the views and then hands the actor a set of closures through which
 * it drives the UI. Those closures add and clear previews, update the send button, recolour the
 * attachment counter, hide the keyboard and dismiss. Most closures post their work with
 * runOnUiThread, so the actor may call them from any thread. In edit mode the fields stay hidden
 * behind the loading frame until onCollectionLoadedClosure fills them through setPageContent, and
 * a picked date is stored on the actor as UTC midnight.
 */
package com.garnetec.core.mvna.actorviews;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.dal.dto.GembaFeedPostItem;
import com.garnetec.core.databinding.FragmentNewGembaPostActorBinding;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.NewGembaPostActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.Calendar;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Диалог создания нового поста в Гемба Обходе.
 */
public class NewGembaPostActorView extends BaseDialogModeActorView<NewGembaPostActor> {

    /**
     * Cached by getUiVariables; every closure and handler below assumes it has already run.
     */
    private EditText titleEditText;
    private EditText areaEditText;
    private EditText taskEditText;
    private EditText reportEditText;
    private EditText dateEditText;
    private TextView attachCountText;
    private LinearLayout attachPreviewContainer;
    private HorizontalScrollView scrollAttachPreviewContainer;
    private RelativeLayout addAttachmentLayout;
    /**
     * Set in onCreateOptionsMenu to whichever of the submit and save items is visible; menu stays
     * null until then, and changeSendButtonEnabledClosure checks menu before it touches
     * buttonItem.
     */
    private MenuItem buttonItem;
    private Menu menu;

    /**
     * The single picker instance: it is non-null while a picker is open, showDatePicker uses it to
     * refuse a second picker, and onDateSet sets it back to null.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * True selects the actor's accent colour for the attachment counter background, false selects
     * the fixed colour resource.
     */
    private final ExecuteWithParamOnViewClosure<Boolean> changeAttachCountDrawableColorClosure =
            new ExecuteWithParamOnViewClosure<Boolean>() {
                @Override
                public void execute(@Nullable final Boolean accentColor) {

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setAttachCountDrawableColor(accentColor);
                        }
                    });

                }
            };

    /**
     * The keyboard is hidden before dismiss so the input method does not stay open once the dialog
     * is gone.
     */
    private final ExecuteOnViewClosure dismissClosure =
            new ExecuteOnViewClosure() {
                @Override
                public void execute() {

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard();
                            dismiss();
                        }
                    });

                }
            };

    private final ExecuteOnViewClosure hideKeyboardClosure =
            new ExecuteOnViewClosure() {
                @Override
                public void execute() {

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard();
                        }
                    });

                }
            };

    /**
     * Hides the loading frame shown by a save once the actor reports that no save is running, then
     * syncs the toolbar button with savePostAvailable.
     */
    private final ExecuteOnViewClosure changeSendButtonEnabledClosure =
            new ExecuteOnViewClosure() {
                @Override
                public void execute() {

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!navigationActor.isSavePostActive() &&
                                    loadingProgressFrame.getVisibility() == View.VISIBLE) {
                                loadingProgressFrame.setVisibility(View.GONE);
                            }

                            if (menu != null) {
                                // Блокируем или разблокируем кнопку из menu.
                                buttonItem.setEnabled(isAdded() && navigationActor.savePostAvailable());
                                Drawable icon = buttonItem.getIcon();
                                if (icon != null) {
                                    // mutate gives this icon its own drawable state, so the alpha
                                    // change does not reach other users of the same drawable
                                    // resource.
                                    icon.mutate();
                                    icon.setAlpha(isAdded() && navigationActor.savePostAvailable() ? 255 : 97);
                                }
                            }
                        }
                    });

                }
            };

    private final ExecuteOnViewClosure clearPreviewAttachClosure =
            new ExecuteOnViewClosure() {
                @Override
                public void execute() {

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            attachPreviewContainer.removeAllViews();
                        }
                    });

                }
            };

    /**
     * Unlike the other closures, this one runs setPageContent on a background thread tied to the
     * actor; setPageContent posts its own view changes back to the UI thread.
     */
    private final ExecuteOnViewClosure onCollectionLoadedClosure =
            new ExecuteOnViewClosure() {
                @Override
                public void execute() {

                    ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {

                                @Override
                                public void run() {
                                    NewGembaPostActorView.this.setPageContent();
                                }
                            }
                    );

                }
            };

    /**
     * Each call appends one bound preview item to the end of the strip; clearPreviewAttachClosure
     * removes them all.
     */
    private final ExecuteWithParamOnViewClosure addPreviewAttachClosure =
            new ExecuteWithParamOnViewClosure<AttachmentPreviewItem>() {
                @Override
                public void execute(@Nullable final AttachmentPreviewItem attachmentPreviewItem) {

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // attachToRoot is false, so the binding root comes back unattached and
                            // is added to the container explicitly below.
                            ViewDataBinding viewDataBinding =
                                    DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                                            R.layout.partial_attachment_preview_item,
                                            attachPreviewContainer,
                                            false);

                            viewDataBinding.setVariable(BR.attachmentPreviewItem, attachmentPreviewItem);
                            // Bindings are applied at once so the item has its content before it
                            // is measured and laid out.
                            viewDataBinding.executePendingBindings();

                            final View attachPreviewView = viewDataBinding.getRoot();

                            attachPreviewContainer.addView(attachPreviewView);

                            // Once the new item has been laid out, the strip scrolls fully to the
                            // right so the newest preview is visible.
                            ViewTreeObserver vto = attachPreviewView.getViewTreeObserver();

                            vto.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener () {
                                @Override
                                public void onGlobalLayout () {
                                    scrollAttachPreviewContainer.fullScroll(View.FOCUS_RIGHT);
                                    // The observer is fetched again because the one captured
                                    // before layout may no longer be alive; removing the listener
                                    // makes the scroll happen once per added item.
                                    ViewTreeObserver vto = attachPreviewView.getViewTreeObserver();
                                    vto.removeOnGlobalLayoutListener (this);
                                }
                            });
                        }
                    });

                }
            };

    /**
     * Both this title and getScreenTitle depend only on isEditMode.
     */
    @Override
    @Nullable
    protected String getToolbarTitle() {
        return navigationActor.isEditMode() ? "Редактирование" : "Новая запись";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The binding gets the actor so the layout's expressions can read from it directly.
        FragmentNewGembaPostActorBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_new_gemba_post_actor, container, false);

        dataBinding.setNavigationActor(navigationActor);

        View rootView = dataBinding.getRoot();

        setHasOptionsMenu(true);

        // Dialog mode is on only when the fragment is hosted inside a dialog.
        setIsDialogMode(getDialog() != null);

        // The order matters: the views must be found before setUiValues and the handlers use them,
        // and before the registered closures can be invoked.
        getUiVariables(rootView);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();
        setToolbar();

        if (navigationActor.isEditMode()) {
            // Показываем индикатор ожидания и скрываем поля, пока в режиме
            // редактирования не загрузится содержимое страницы.
            loadingProgressFrame.setVisibility(View.VISIBLE);

            titleEditText.setVisibility(View.GONE);
            areaEditText.setVisibility(View.GONE);
            taskEditText.setVisibility(View.GONE);
            reportEditText.setVisibility(View.GONE);
            dateEditText.setVisibility(View.GONE);

            addAttachmentLayout.setVisibility(View.GONE);
        } else {
            loadingProgressFrame.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title is set only after the view exists, since it goes into the toolbar set up
        // above.
        setToolbarTitle();
    }

    @Override
    protected void onActorVisible(boolean needChangeToolbar) {
        super.onActorVisible(needChangeToolbar);

        // Records the screen opening each time the actor becomes visible.
        analyticsSendOpenScreen();
    }

    @Override
    protected void onActorInvisible(boolean needChangeToolbar) {
        super.onActorInvisible(needChangeToolbar);

        // Убираем клавиатуру по уходу с экрана
        hideKeyboard();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Clearing the attachments on dismiss means the next opening of the dialog starts without
        // previews from this one.
        if (navigationActor != null) {
            // Стираем вложения после закрытия диалога
            navigationActor.clearAttachments();
        }
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        return navigationActor.isEditMode() ? "Редактирование" : "Новая запись";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Both items come from the same menu resource; only one of them is shown, depending on the
        // mode.
        inflater.inflate(R.menu.menu_new_social_post, menu);

        if (menu != null) {

            MenuItem itemSubmit = menu.findItem(R.id.menu_submit_new_social_post);
            MenuItem itemSave = menu.findItem(R.id.menu_save_changed_social_post);

            if (navigationActor.isEditMode()) {
                itemSubmit.setVisible(false);
                itemSave.setVisible(true);
                buttonItem = itemSave;
            } else {
                itemSubmit.setVisible(true);
                itemSave.setVisible(false);
                buttonItem = itemSubmit;
            }

            // SRC_IN replaces the icon's own colours with the panel foreground colour while
            // keeping its shape.
            Drawable icon = buttonItem.getIcon();
            if (icon != null) {
                icon.mutate();
                icon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
        }

        // menu is stored last, so changeSendButtonEnabledClosure can rely on buttonItem being set
        // whenever menu is non-null.
        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Both items start the same save: the keyboard is hidden, the loading frame is shown, and
        // savePost is called only when the fragment is attached and the actor allows saving.
        int itemId = item.getItemId();

        if (itemId == R.id.menu_submit_new_social_post) {

            if (isAdded() && navigationActor.savePostAvailable()) {
                hideKeyboard();
                // The loading frame is hidden again by changeSendButtonEnabledClosure once the
                // actor reports that the save has finished.
                loadingProgressFrame.setVisibility(View.VISIBLE);
                navigationActor.savePost();
            }

            return true;

        } else if (itemId == R.id.menu_save_changed_social_post) {

            if (isAdded() && navigationActor.savePostAvailable()) {
                hideKeyboard();
                loadingProgressFrame.setVisibility(View.VISIBLE);
                navigationActor.savePost();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void getUiVariables(@Nonnull View rootView) {
        super.getUiVariables(rootView);

        titleEditText = rootView.findViewById(R.id.edittext_gemba_post_title);
        areaEditText = rootView.findViewById(R.id.edittext_gemba_post_area);
        taskEditText = rootView.findViewById(R.id.edittext_gemba_post_task);
        reportEditText = rootView.findViewById(R.id.edittext_gemba_post_report);
        dateEditText = rootView.findViewById(R.id.edittext_gemba_post_date);
        attachPreviewContainer = rootView.findViewById(R.id.linear_attach_preview_container);
        attachCountText = rootView.findViewById(R.id.text_attach_count);
        scrollAttachPreviewContainer = rootView.findViewById(R.id.scroll_attach_preview);
        addAttachmentLayout = rootView.findViewById(R.id.relative_add_attachment_layout);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The day, month and year are carried into the reopened picker. The old dialog must be
        // dismissed first, or showDatePicker would return early because a picker is still showing.
        if (newConfig.orientation != getLastOrientation()) {
            // Изменилась ориентация - переоткрываем DatePickerDialog
            if (datePickerDialog != null && datePickerDialog.isShowing()) {
                int day = datePickerDialog.getDatePicker().getDayOfMonth();
                int month = datePickerDialog.getDatePicker().getMonth();
                int year = datePickerDialog.getDatePicker().getYear();
                datePickerDialog.dismiss();

                GarnetecLogger.logInfo("NGPA", "Request DatePicker from onConfigurationChanged");

                showDatePicker(day, month, year);
            }
        }
    }

    /**
     * The counter starts in the accent colour, and TYPE_NULL stops the soft keyboard from opening
     * on the date field, so the date can only be changed through the picker.
     */
    private void setUiValues() {
        setAttachCountDrawableColor(true);
        dateEditText.setInputType(InputType.TYPE_NULL);
    }

    private void setUiEventHandlers() {
        // Both a click and gaining focus open the picker; when one tap triggers both, the
        // isShowing check in showDatePicker keeps it to a single dialog.
        dateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GarnetecLogger.logInfo("NGPA", "Request DatePicker from onClick");

                showDatePicker();
            }
        });

        dateEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    GarnetecLogger.logInfo("NGPA", "Request DatePicker from onFocusChange");

                    showDatePicker();
                }
            }
        });
    }

    private void setAttachCountDrawableColor(boolean isEnabled) {
        // getCurrent takes the drawable currently shown by the background, which may be a state
        // list; the cast requires it to be a GradientDrawable.
        GradientDrawable gd = (GradientDrawable) attachCountText.getBackground().getCurrent();
        if (isEnabled) {
            gd.setColor(navigationActor.getAccentColor());
        } else {
            gd.setColor(getResources().getColor(R.color.nspa_attach_count_background));
        }
    }

    /**
     * Undoes each registration made in setNavigationActorClosures, seven in all, so the actor
     * stops calling into this view.
     */
    @Override
    protected void removeNavigationActorClosures() {
        navigationActor.setAddPreviewAttachClosure(null);
        navigationActor.setClearPreviewAttachClosure(null);
        navigationActor.setChangeSendButtonEnabledClosure(null);
        navigationActor.setDismissClosure(null);
        navigationActor.setChangeAttachCountDrawableColorClosure(null);
        navigationActor.setOnCollectionLoadedClosure(null);
        navigationActor.setHideKeyboardClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setAddPreviewAttachClosure(addPreviewAttachClosure);
        navigationActor.setClearPreviewAttachClosure(clearPreviewAttachClosure);
        navigationActor.setChangeSendButtonEnabledClosure(changeSendButtonEnabledClosure);
        navigationActor.setDismissClosure(dismissClosure);
        navigationActor.setChangeAttachCountDrawableColorClosure(changeAttachCountDrawableColorClosure);
        navigationActor.setOnCollectionLoadedClosure(onCollectionLoadedClosure);
        navigationActor.setHideKeyboardClosure(hideKeyboardClosure);
    }

    /**
     * Called from a background thread; if the actor has no post item nothing happens and the
     * loading frame stays visible.
     */
    private void setPageContent() {
        final GembaFeedPostItem gembaFeedPostItem = navigationActor.getGembaFeedPostItem();

        if (gembaFeedPostItem != null) {
            // Attachments are handed to the manager only when the post has some and a manager
            // exists, together with the preview size in pixels so it can build preview items.
            if (gembaFeedPostItem.getAttachmentsList().size() > 0 &&
                    navigationActor.getAttachmentsManager() != null) {

                navigationActor.getAttachmentsManager()
                        .setAttachments(gembaFeedPostItem.getAttachmentsList(),
                                getResources().getDimensionPixelSize(R.dimen.ap_image_preview_size));
            }

            // The view updates run on the UI thread: the fields are filled and shown, the send
            // button is re-evaluated, then the attachment area is revealed and the loading frame
            // hidden.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    titleEditText.setText(gembaFeedPostItem.getTitle());
                    areaEditText.setText(gembaFeedPostItem.getArea());
                    taskEditText.setText(gembaFeedPostItem.getTask());
                    reportEditText.setText(gembaFeedPostItem.getReport());
                    dateEditText.setText(gembaFeedPostItem.getDateString());

                    titleEditText.setVisibility(View.VISIBLE);
                    areaEditText.setVisibility(View.VISIBLE);
                    taskEditText.setVisibility(View.VISIBLE);
                    reportEditText.setVisibility(View.VISIBLE);
                    dateEditText.setVisibility(View.VISIBLE);

                    changeSendButtonEnabledClosure.execute();

                    addAttachmentLayout.setVisibility(View.VISIBLE);

                    loadingProgressFrame.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Opens the picker on the actor's date, or on today when the actor has none.
     */
    private void showDatePicker() {
        showDatePicker(null, null);
    }

    /**
     * Overrides only the day and month, for example (15, 2) keeps the year and moves to the 15th
     * of month index 2.
     */
    private void showDatePicker(Integer day, Integer month) {
        showDatePicker(day, month, null);
    }

    /**
     * A second call while a picker is already showing does nothing, which is why
     * onConfigurationChanged dismisses the old one first.
     */
    private void showDatePicker(Integer day, Integer month, Integer year) {

        if (datePickerDialog != null && datePickerDialog.isShowing()) return;

        GarnetecLogger.logInfo("NGPA", "Open DatePicker");

        final TimeZone timeZone = TimeZone.getTimeZone("UTC");
        // The actor's date is read in UTC and its year, month and day are copied into a
        // default-zone calendar, so the picker shows the stored UTC day; a UTC midnight read
        // directly in a zone behind UTC would fall on the previous day.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        if (navigationActor.getDate() != null) {
            Calendar utcCalendar = Calendar.getInstance(timeZone);
            utcCalendar.setTime(navigationActor.getDate());
            calendar.set(utcCalendar.get(Calendar.YEAR), utcCalendar.get(Calendar.MONTH),
                    utcCalendar.get(Calendar.DAY_OF_MONTH));
        }

        // A null year, month or day keeps the value from the actor's date, or from today if the
        // actor has no date.
        if (year != null) {
            calendar.set(Calendar.YEAR, year);
        }

        if (month != null) {
            calendar.set(Calendar.MONTH, month);
        }

        if (day != null) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }

        // The listener's year, month and dayOfMonth shadow the method's parameters and hold the
        // values the user picked.
        datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // Выставляем дату
                Calendar calendar = Calendar.getInstance(timeZone);

                calendar.set(year, month, dayOfMonth);

                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                navigationActor.setDate(calendar.getTime());

                // The field shows the actor's own formatting of the stored date rather than the
                // raw picker values.
                dateEditText.setText(navigationActor.getDateString());

                changeSendButtonEnabledClosure.execute();

                // Clearing the reference lets the next click or focus open a new picker.
                datePickerDialog = null;
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The calendar is reused for the bounds: the lower bound is the start of a fixed day in
        // the default zone, with months counted from zero.
        calendar.set(2019, 6, 1);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        datePickerDialog.getDatePicker().setMinDate(calendar.getTime().getTime());

        // The upper bound is the last millisecond of a fixed day, so that whole day can still be
        // picked.
        calendar.set(2020, 5, 30);

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        datePickerDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());

        // The keyboard is hidden before the picker appears, so it does not remain over the dialog.
        hideKeyboard();

        datePickerDialog.show();
    }


}
