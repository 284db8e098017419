/*
 * Lets the user edit one comment and save it through the navigation actor. The layout is inflated
 * and filled with the actor's current comment, and the field gets focus and the soft keyboard. A
 * text watcher then turns the save menu item on or off. The save item sits in the internal toolbar
 * in dialog mode and in the host's options menu otherwise, and onCreateOptionsMenu stores
 * whichever menu it used for changeSaveButton. A save calls the actor directly and closes the view
 * only when the actor reports success.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.navigationactors.EditCommentActor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class EditCommentActorView extends BaseDialogModeActorView<EditCommentActor> {
    /**
     * Save item found in whichever menu onCreateOptionsMenu used; it is looked up again each time
     * the menu is created.
     */
    private MenuItem saveCommentButton;
    /**
     * Menu holding the save item; it is null until onCreateOptionsMenu runs, and changeSaveButton
     * changes nothing while it is null.
     */
    private Menu optionsMenu;
    private EditText commentEditText;

    @Override
    @Nullable
    protected String getToolbarTitle() {
        return navigationActor.getLocalizedString("Comments", "Comment");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_comment_actor, container, false);
        // Without this the host never calls onCreateOptionsMenu, and saveCommentButton is never
        // found in either mode.
        setHasOptionsMenu(true);
        // Dialog mode means a dialog hosts this fragment; menu creation and home handling both
        // branch on it.
        setIsDialogMode(getDialog() != null);
        getUiVariables(view);
        // The initial text is set before setUiEventHandlers attaches the watcher, so filling in
        // the stored comment does not run the watcher.
        setUiValues();
        setUiEventHandlers();
        setToolbar();
        loadingProgressFrame.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle();
    }

    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);
        analyticsSendOpenScreen();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        Menu usedMenu;
        // In dialog mode the host's options menu is not shown, so the items go into the internal
        // toolbar and its clicks are routed to onOptionsItemSelected, giving both modes one
        // handler.
        if (isDialogMode()) {
            if (internalToolbar.getMenu() != null) {
                // Clearing first keeps a second inflate from adding duplicate items when the menu
                // is created again.
                internalToolbar.getMenu().clear();
            }
            internalToolbar.inflateMenu(R.menu.menu_edit_comment);
            internalToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return onOptionsItemSelected(item);
                }
            });
            usedMenu = internalToolbar.getMenu();
        } else {
            inflater.inflate(R.menu.menu_edit_comment, menu);
            usedMenu = menu;
        }
        if (usedMenu != null) {
            saveCommentButton = usedMenu.findItem(R.id.menu_save_changed_comment);
            Drawable icon = saveCommentButton.getIcon();
            if (icon != null) {
                // mutate gives this icon its own state, so the tint and later alpha changes do not
                // affect other drawables loaded from the same resource.
                icon.mutate();
                icon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
        }
        optionsMenu = usedMenu;
        // Save starts disabled and is enabled only after the watcher sees a real change.
        changeSaveButton(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_save_changed_comment) {
            // Ignores clicks that arrive after the fragment is detached from its activity.
            if (isAdded()) {
                hideKeyboard();
                loadingProgressFrame.setVisibility(View.VISIBLE);
                // saveComment runs on the calling thread, so the progress frame stays up until it
                // returns; on false the view stays open and keeps the typed text.
                boolean success = navigationActor.saveComment(commentEditText.getText().toString());
                if (success) {
                    dismiss();
                }
                loadingProgressFrame.setVisibility(View.GONE);
            }
        } else if (itemId == android.R.id.home) {
            if (isDialogMode()) {
                dismiss();
            }
        }
        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        commentEditText = (EditText) view.findViewById(R.id.edittext_comment);
    }

    private void setUiValues() {
        commentEditText.setText(navigationActor.getCommentText());
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.setFocusable(true);
        // Focus is requested first so showSoftInput opens the keyboard for this field.
        commentEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEditText, 0);
    }

    private void setUiEventHandlers() {
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saving is only allowed for a non-empty text that differs from the stored comment
                if (commentEditText.getText() != null && commentEditText.getText().length() > 0 &&
                        !commentEditText.getText().toString().equals(navigationActor.getCommentText())) {
                    // Example: with the stored comment "ok", typing "ok!" enables save, while
                    // going back to "ok" or clearing the field disables it again.
                    changeSaveButton(true);
                } else {
                    changeSaveButton(false);
                }
            }
        });
    }

    private void changeSaveButton(final boolean enabled) {
        // Posting to the UI thread lets changeSaveButton be called from any thread.
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (optionsMenu != null) {
                    saveCommentButton.setEnabled(enabled);
                    Drawable icon = saveCommentButton.getIcon();
                    if (icon != null) {
                        icon.mutate();
                        // 255 is fully opaque; 97 of 255 is about 38% opacity, which dims the
                        // disabled icon.
                        icon.setAlpha(enabled ? 255 : 97);
                    }
                }
            }
        });
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        return "Изменение комментария";
    }

    /**
     * This actor uses no closures, so both closure hooks are empty.
     */
    @Override
    protected void removeNavigationActorClosures() {
    }

    @Override
    protected void setNavigationActorClosures() {
    }
}
