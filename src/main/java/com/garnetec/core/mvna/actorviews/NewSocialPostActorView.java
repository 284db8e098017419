/*
 * Builds the screen for writing a new social feed post or editing an existing one, shown either as
 * a dialog or inside another screen's content. The view inflates a data-bound layout and hands the
 * navigation actor a set of closures. The actor calls them back to add or clear attachment
 * previews, refresh the send button, hide the keyboard, dismiss the screen, or fill in a loaded
 * post. Each closure posts its view work to the UI thread, except the collection-loaded one, which
 * runs setPageContent on a background executor. The toolbar shows either a submit item or a
 * save-changes item, enabled according to savePostAvailable. Opening the keyboard waits while
 * attachments are still being added or while another actor's modal view is open.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.databinding.FragmentNewSocialPostActorBinding;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ViewDismissListener;
import com.garnetec.core.mvna.navigationactors.NewSocialPostActor;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;

import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Фрагмент создания сообщения в ленте соцсети.
 * Этот фрагмент имеет два режима:
 * - фрагмент открывается в виде диалогового фрагмента
 * - фрагмент открывается поверх другого фрагмента как дочерний фрагмент в его содержимом
 */
public class NewSocialPostActorView extends BaseDialogModeActorView<NewSocialPostActor> {
    /**
     * Whichever of the submit or save-changes items onCreateOptionsMenu made visible; the
     * send-button closure later updates its enabled state and icon alpha.
     */
    private MenuItem buttonItem;

    private EditText messageEditText;
    private LinearLayout attachPreviewContainer;
    private HorizontalScrollView scrollAttachPreviewContainer;
    private RelativeLayout addAttachmentLayout;
    /**
     * Menu from the last onCreateOptionsMenu call, which is the internal toolbar's menu in dialog
     * mode; when it is non-null, buttonItem was assigned in that same call.
     */
    private Menu optionsMenu;
    private TextView attachCountText;

    @Nullable
    @Override
    protected String getToolbarTitle() {
        // Edit mode looks up the localized title under the "Edit" and "Title" keys; a new post
        // uses the "Title" key alone.
        return navigationActor.isEditMode() ? navigationActor.getActorLocalizedString("Edit", "Title") : navigationActor.getActorLocalizedString("Title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentNewSocialPostActorBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_social_post_actor, container, false);
        binding.setNavigationActor(navigationActor);
        View v = binding.getRoot();
        // Required so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        // Dialog mode is decided by whether a dialog exists at this point; isDialogMode later
        // chooses between the internal toolbar and the host menu.
        setIsDialogMode(getDialog() != null);
        // Order matters: the views must be looked up before setUiValues reads messageEditText and
        // attachCountText, and before closures that touch those views are handed to the actor.
        getUiVariables(v);
        setUiValues();
        setNavigationActorClosures();
        setToolbar();
        // In edit mode the editor and attachment row stay hidden behind the progress frame until
        // setPageContent reveals them with the loaded post.
        if (navigationActor.isEditMode()) {
            loadingProgressFrame.setVisibility(View.VISIBLE);
            messageEditText.setVisibility(View.GONE);
            addAttachmentLayout.setVisibility(View.GONE);
        } else {
            loadingProgressFrame.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle();
    }

    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);
        // The delayed path runs only when the text field exists, lacks window focus, and no
        // attachments are pending (no manager, or all added); otherwise the keyboard opens at
        // once.
        if (messageEditText != null && !messageEditText.hasWindowFocus() && (navigationActor.getAttachmentsManager() == null || navigationActor.getAttachmentsManager().isAllAttachmentAdded())) {
            // One-shot timer fired after 100 ms; it cancels itself inside run so its thread does
            // not linger.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    // TimerTask runs on the timer's own thread, so the view work is posted to the
                    // UI thread.
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Visibility is checked again because the actor may have been hidden
                            // during the delay.
                            if (isActorVisible()) {
                                ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                                // Ждем, когда modal actor view других актор закроется и тогда показываем клавиатуру
                                if (applicationLifecycleManager.getRootActor() != null &&
                                        applicationLifecycleManager.getRootActor().getPresentedModalActorView() != null
                                        && (applicationLifecycleManager.getRootActor().getPresentedModalActorView().getNavigationActor() == null
                                        || applicationLifecycleManager.getRootActor().getPresentedModalActorView().getNavigationActor().getActorHash() == null
                                        || getNavigationActor() == null || getNavigationActor().getActorHash() == null
                                        || !applicationLifecycleManager.getRootActor().getPresentedModalActorView().getNavigationActor().getActorHash().equals(getNavigationActor().getActorHash()))) {
                                    // A modal view presented by the root actor counts as another
                                    // actor's unless both actor hashes are non-null and equal. A
                                    // null hash on either side counts as different, so the
                                    // keyboard then opens only when that modal is dismissed.
                                    applicationLifecycleManager.getRootActor().getPresentedModalActorView().addDismissListener(new ViewDismissListener() {
                                        @Override
                                        public boolean onDismiss() {
                                            openKeyboard(messageEditText, true);
                                            return true;
                                        }
                                    });
                                } else {
                                    openKeyboard(messageEditText, true);
                                }
                            }
                        }
                    });
                }
            }, 100);
        } else {
            openKeyboard(messageEditText);
        }
        // An open-screen analytics event is sent every time the actor becomes visible, not only on
        // first creation.
        analyticsSendOpenScreen();
    }

    @Override
    protected void onActorInvisible(boolean changeToolbar) {
        super.onActorInvisible(changeToolbar);
        hideKeyboard();
    }

    /**
     * Вызов события Dismiss для View.
     * Это событие вызывается, когда скрывается диалоговый фрагмент
     *
     * @param dialog диалоговый фрагмент
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Attachments held by the actor are cleared whenever the dialog is dismissed; the null
        // check covers a dismissal after the actor reference is gone.
        if (navigationActor != null) {
            navigationActor.clearAttachments();
        }
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // Fixed Russian strings chosen by edit mode, unlike the localized toolbar title.
        return navigationActor.isEditMode() ? "Изменение записи" : "Новая запись";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // In dialog mode the menu lives on the internal toolbar. It is cleared first so repeated
        // calls do not duplicate items, and its clicks are routed to onOptionsItemSelected so both
        // modes share one handler.
        if (isDialogMode()) {
            if (internalToolbar.getMenu() != null) {
                internalToolbar.getMenu().clear();
            }
            internalToolbar.inflateMenu(R.menu.menu_new_social_post);
            internalToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    return NewSocialPostActorView.this.onOptionsItemSelected(menuItem);
                }
            });
            // From here on, menu refers to the toolbar's menu, so the item setup below works the
            // same way in both modes.
            menu = internalToolbar.getMenu();
        } else {
            inflater.inflate(R.menu.menu_new_social_post, menu);
        }
        if (menu != null) {
            MenuItem submitItem = menu.findItem(R.id.menu_submit_new_social_post);
            MenuItem saveChangesItem = menu.findItem(R.id.menu_save_changed_social_post);
            // Exactly one of the two items is visible, and buttonItem remembers which one for
            // later enable updates.
            if (navigationActor.isEditMode()) {
                submitItem.setVisible(false);
                saveChangesItem.setVisible(true);
                buttonItem = saveChangesItem;
            } else {
                submitItem.setVisible(true);
                saveChangesItem.setVisible(false);
                buttonItem = submitItem;
            }
            // Enabled only while the fragment is attached and the actor reports that a save is
            // possible; the same test guards the click handlers.
            buttonItem.setEnabled(isAdded() && navigationActor.savePostAvailable());
            Drawable icon = buttonItem.getIcon();
            if (icon != null) {
                // mutate gives this item its own drawable state, so the tint and alpha do not leak
                // into other users of the same icon resource.
                icon.mutate();
                icon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
                // Full opacity when enabled; alpha 97 out of 255 dims the icon when it is
                // disabled.
                icon.setAlpha(isAdded() && navigationActor.savePostAvailable() ? 255 : 97);
            }
        }
        this.optionsMenu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Submit repeats the availability check, because a click may arrive after the state
        // changed. It then hides the keyboard, shows progress, saves, and logs a
        // "SocialFeed"/"Sent" event, returning true without calling super.
        if (id == R.id.menu_submit_new_social_post) {
            if (isAdded() && navigationActor.savePostAvailable()) {
                hideKeyboard();
                loadingProgressFrame.setVisibility(View.VISIBLE);
                navigationActor.savePost();
                GoogleAnalyticsUtils.getInstance().sendEvent("SocialFeed", "Sent");
            }
            return true;
        } else if (id == R.id.menu_save_changed_social_post) {
            if (isAdded() && navigationActor.savePostAvailable()) {
                hideKeyboard();
                loadingProgressFrame.setVisibility(View.VISIBLE);
                navigationActor.savePost();
            }
        } else if (id == android.R.id.home) {
            if (isDialogMode()) {
                hideKeyboard();
                dismiss();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void getUiVariables(@Nonnull View v) {
        super.getUiVariables(v);
        messageEditText = (EditText) v.findViewById(R.id.edittext_social_post_message);
        attachPreviewContainer = (LinearLayout) v.findViewById(R.id.linear_attach_preview_container);
        attachCountText = (TextView) v.findViewById(R.id.text_attach_count);
        scrollAttachPreviewContainer = (HorizontalScrollView) v.findViewById(R.id.scroll_attach_preview);
        addAttachmentLayout = (RelativeLayout) v.findViewById(R.id.relative_add_attachment_layout);
    }

    /**
     * Starts the counter in its accent colour, then makes the text field focusable, focuses it and
     * asks for the keyboard.
     */
    private void setUiValues() {
        setAttachCountDrawableColor(true);
        messageEditText.setFocusableInTouchMode(true);
        messageEditText.setFocusable(true);
        messageEditText.requestFocus();
        openKeyboard(messageEditText);
    }

    /**
     * The counter background must be a GradientDrawable, reached through getCurrent in case it is
     * a state drawable. True paints it with the actor's accent colour; false uses the
     * nspa_attach_count_background resource colour.
     */
    private void setAttachCountDrawableColor(boolean hasAttachment) {
        GradientDrawable drawable = (GradientDrawable) attachCountText.getBackground().getCurrent();
        if (hasAttachment) {
            drawable.setColor(navigationActor.getAccentColor());
        } else {
            drawable.setColor(getResources().getColor(R.color.nspa_attach_count_background));
        }
    }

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
     * The actor passes whether attachments exist. The value is unboxed on the UI thread, so
     * callers must pass a non-null Boolean.
     */
    private ExecuteWithParamOnViewClosure<Boolean> changeAttachCountDrawableColorClosure = new ExecuteWithParamOnViewClosure<Boolean>() {
        @Override
        public void execute(@Nullable final Boolean hasAttachment) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setAttachCountDrawableColor(hasAttachment);
                }
            });
        }
    };

    /**
     * Hides the keyboard before dismissing, both on the UI thread.
     */
    private ExecuteOnViewClosure dismissClosure = new ExecuteOnViewClosure() {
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

    private ExecuteOnViewClosure hideKeyboardClosure = new ExecuteOnViewClosure() {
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
     * Called when the actor's save state changes. It hides the progress frame once no save is
     * active, then syncs buttonItem's enabled state and icon alpha using the same rule as
     * onCreateOptionsMenu. The button update is skipped until the menu has been built.
     */
    private ExecuteOnViewClosure changeSendButtonEnabledClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!navigationActor.isSavePostActive() && loadingProgressFrame.getVisibility() == View.VISIBLE) {
                        loadingProgressFrame.setVisibility(View.GONE);
                    }
                    if (optionsMenu != null) {
                        buttonItem.setEnabled(isAdded() && navigationActor.savePostAvailable());
                        Drawable icon = buttonItem.getIcon();
                        if (icon != null) {
                            icon.mutate();
                            icon.setAlpha(isAdded() && navigationActor.savePostAvailable() ? 255 : 97);
                        }
                    }
                }
            });
        }
    };

    /**
     * Removes every preview view at once; the actor re-adds previews through
     * addPreviewAttachClosure.
     */
    private ExecuteOnViewClosure clearPreviewAttachClosure = new ExecuteOnViewClosure() {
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
     * setPageContent is submitted to the background executor under the navigation actor; it posts
     * its own view changes back to the UI thread.
     */
    private ExecuteOnViewClosure onCollectionLoadedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                @Override
                public void run() {
                    setPageContent();
                }
            });
        }
    };

    /**
     * Inflates one bound preview view per call and appends it to the horizontal container. After
     * that, the keyboard opens only if the actor is visible and no attachments are still pending.
     */
    private ExecuteWithParamOnViewClosure addPreviewAttachClosure = new ExecuteWithParamOnViewClosure<AttachmentPreviewItem>() {
        @Override
        public void execute(@Nullable final AttachmentPreviewItem attachmentPreviewItem) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewDataBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.partial_attachment_preview_item, attachPreviewContainer, false);
                    binding.setVariable(BR.attachmentPreviewItem, attachmentPreviewItem);
                    binding.executePendingBindings();
                    final View attachPreviewView = binding.getRoot();
                    attachPreviewContainer.addView(attachPreviewView);
                    // Scrolling must wait until the new preview is laid out, or fullScroll would
                    // use the old content width. The listener removes itself after its first call,
                    // so it scrolls to the right end only once per added preview.
                    attachPreviewView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            NewSocialPostActorView.this.scrollAttachPreviewContainer.fullScroll(View.FOCUS_RIGHT);
                            attachPreviewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                    if (isActorVisible() && messageEditText != null) {
                        // While attachments are still being added, this call returns early. A
                        // later call, made once isAllAttachmentAdded reports true, opens the
                        // keyboard instead.
                        if (navigationActor.getAttachmentsManager() != null && !navigationActor.getAttachmentsManager().isAllAttachmentAdded()) {
                            return;
                        }
                        openKeyboard(messageEditText, true);
                    }
                }
            });
        }
    };

    /**
     * Fills the screen with the post loaded for editing. It gives the post's attachments to the
     * attachments manager along with the preview size in pixels. Then, on the UI thread, it sets
     * the text, refreshes the send button, reveals the editor and hides the progress frame.
     */
    private void setPageContent() {
        @Nullable final SocialFeedPostItem socialFeedPostItem = navigationActor.getSocialFeedPostItem();
        if (socialFeedPostItem != null) {
            // Attachments are passed on only when the list is non-empty and a manager exists;
            // otherwise only the text is restored.
            if (socialFeedPostItem.getAttachmentsList().size() > 0 && navigationActor.getAttachmentsManager() != null) {
                int attachmentPreviewSize = getResources().getDimensionPixelSize(R.dimen.ap_image_preview_size);
                navigationActor.getAttachmentsManager().setAttachments(socialFeedPostItem.getAttachmentsList(), attachmentPreviewSize);
            }
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    messageEditText.setText(socialFeedPostItem.getText());
                    changeSendButtonEnabledClosure.execute();
                    messageEditText.setVisibility(View.VISIBLE);
                    addAttachmentLayout.setVisibility(View.VISIBLE);
                    loadingProgressFrame.setVisibility(View.GONE);
                }
            });
        }
        // The keyboard request runs even when no post was returned; in that case the editor stays
        // hidden behind the progress frame.
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openKeyboard(messageEditText);
            }
        });
    }
}
