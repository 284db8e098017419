/*
 * Holds typed references to every view in the fragment_events_page_actor layout, plus three
 * bindable variables: the event item, the EventsPageActor parent and a comments list view. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, which returns the
 * concrete binding for that layout. That binding supplies the already-located views to the
 * constructor, which stores each one in a final field. Setting the three variables is left to the
 * concrete binding through abstract setters. The getters only read the protected fields, which
 * start out null.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.controls.comments.CommentsNestedScrollView;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.mvna.navigationactors.EventsPageActor;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Exposes each child view as a public final field, so callers reach views without calling
 * findViewById. Each field is marked non-null because the constructor assigns all of them once and
 * never reassigns them.
 */
public abstract class FragmentEventsPageActorBinding extends ViewDataBinding {
  @NonNull
  public final CommentsRecyclerView commentsLayout;

  @NonNull
  public final FlexboxLayout flexboxTagsContainer;

  /**
   * Typed as a plain View rather than a specific widget, so callers must cast it before using
   * widget-specific methods.
   */
  @NonNull
  public final View framePageLoading;

  @NonNull
  public final GridLayout gridEventTiles;

  @NonNull
  public final ImageView imageCommentsIcon;

  @NonNull
  public final ImageView imageEventArea;

  @NonNull
  public final ImageView imageEventTime;

  @NonNull
  public final ImageView imageLikeIcon;

  @NonNull
  public final View imageToolbarShadow;

  @NonNull
  public final View includeInternalToolbar;

  @NonNull
  public final LinearLayout linearEventArea;

  @NonNull
  public final LinearLayout linearEventTime;

  @NonNull
  public final CommentsNestedScrollView nestedScrollView;

  /**
   * Holds a nested binding object rather than a view, so its own child views are reached through
   * this object's fields.
   */
  @NonNull
  public final PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator;

  @NonNull
  public final PartialCommentsEditBinding partialCommentsEdit;

  @NonNull
  public final View partialForbiddenErrorPlaceholder;

  @NonNull
  public final RecyclerView recyclerEventChildEventsContainer;

  @NonNull
  public final RecyclerView recyclerEventContactsContainer;

  @NonNull
  public final View refreshPanelLayout;

  @NonNull
  public final RelativeLayout relativeActionContainer;

  @NonNull
  public final RelativeLayout relativeCommentsContainer;

  @NonNull
  public final RelativeLayout relativeCommentsIcon;

  @NonNull
  public final RelativeLayout relativeEventChildEvents;

  @NonNull
  public final RelativeLayout relativeEventContacts;

  @NonNull
  public final RelativeLayout relativeEventInfo;

  @NonNull
  public final RelativeLayout relativeEventReadMore;

  @NonNull
  public final RelativeLayout relativeHeaderContainer;

  @NonNull
  public final RelativeLayout relativeLikeIcon;

  @NonNull
  public final RelativeLayout relativeQuestionContainer;

  @NonNull
  public final SimpleDraweeView simpledraweeEventLogo;

  @NonNull
  public final SwipyRefreshLayout swipyCommentsRefreshLayout;

  @NonNull
  public final Switch switchQuestion;

  @NonNull
  public final TextView textCommentsTitle;

  @NonNull
  public final TextView textEventArea;

  @NonNull
  public final TextView textEventTime;

  @NonNull
  public final TextView textEventTitle;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final TextView textQuestionLabel;

  @NonNull
  public final TextView textReadMore;

  @NonNull
  public final TextView textShowAllContacts;

  @NonNull
  public final TextView textShowAllEvents;

  @NonNull
  public final TextView textSpeakersTitle;

  @NonNull
  public final TextView textStatusButton;

  @NonNull
  public final WebView webHtmlView;

  /**
   * Because these fields are marked Bindable, data binding gives each one an id in the BR class,
   * and change notifications are sent under that id. They stay null until a concrete setter
   * assigns them.
   */
  @Bindable
  protected EventCatalogItem mItem;

  @Bindable
  protected EventsPageActor mItemParent;

  /**
   * Kept apart from the commentsLayout view field: this is a layout variable whose value callers
   * set, not a view found in the inflated tree.
   */
  @Bindable
  protected CommentsRecyclerView mCommentsView;

  /**
   * Takes the binding component, the root view and the local field count, plus one already-located
   * view or nested binding per field, in declaration order. The local field count goes to the
   * ViewDataBinding constructor, which uses it to size its tracking of observable fields.
   */
  protected FragmentEventsPageActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommentsRecyclerView commentsLayout, FlexboxLayout flexboxTagsContainer, View framePageLoading,
      GridLayout gridEventTiles, ImageView imageCommentsIcon, ImageView imageEventArea,
      ImageView imageEventTime, ImageView imageLikeIcon, View imageToolbarShadow,
      View includeInternalToolbar, LinearLayout linearEventArea, LinearLayout linearEventTime,
      CommentsNestedScrollView nestedScrollView, PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator,
      PartialCommentsEditBinding partialCommentsEdit, View partialForbiddenErrorPlaceholder,
      RecyclerView recyclerEventChildEventsContainer, RecyclerView recyclerEventContactsContainer,
      View refreshPanelLayout, RelativeLayout relativeActionContainer,
      RelativeLayout relativeCommentsContainer, RelativeLayout relativeCommentsIcon,
      RelativeLayout relativeEventChildEvents, RelativeLayout relativeEventContacts,
      RelativeLayout relativeEventInfo, RelativeLayout relativeEventReadMore,
      RelativeLayout relativeHeaderContainer, RelativeLayout relativeLikeIcon,
      RelativeLayout relativeQuestionContainer, SimpleDraweeView simpledraweeEventLogo,
      SwipyRefreshLayout swipyCommentsRefreshLayout, Switch switchQuestion,
      TextView textCommentsTitle, TextView textEventArea, TextView textEventTime,
      TextView textEventTitle, TextView textLikeCount, TextView textQuestionLabel,
      TextView textReadMore, TextView textShowAllContacts, TextView textShowAllEvents,
      TextView textSpeakersTitle, TextView textStatusButton, WebView webHtmlView) {
    // The base class has to be initialised before the view fields are assigned, because Java
    // requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsLayout = commentsLayout;
    this.flexboxTagsContainer = flexboxTagsContainer;
    this.framePageLoading = framePageLoading;
    this.gridEventTiles = gridEventTiles;
    this.imageCommentsIcon = imageCommentsIcon;
    this.imageEventArea = imageEventArea;
    this.imageEventTime = imageEventTime;
    this.imageLikeIcon = imageLikeIcon;
    this.imageToolbarShadow = imageToolbarShadow;
    this.includeInternalToolbar = includeInternalToolbar;
    this.linearEventArea = linearEventArea;
    this.linearEventTime = linearEventTime;
    this.nestedScrollView = nestedScrollView;
    this.partialCommentsDeleteIndicator = partialCommentsDeleteIndicator;
    this.partialCommentsEdit = partialCommentsEdit;
    this.partialForbiddenErrorPlaceholder = partialForbiddenErrorPlaceholder;
    this.recyclerEventChildEventsContainer = recyclerEventChildEventsContainer;
    this.recyclerEventContactsContainer = recyclerEventContactsContainer;
    this.refreshPanelLayout = refreshPanelLayout;
    this.relativeActionContainer = relativeActionContainer;
    this.relativeCommentsContainer = relativeCommentsContainer;
    this.relativeCommentsIcon = relativeCommentsIcon;
    this.relativeEventChildEvents = relativeEventChildEvents;
    this.relativeEventContacts = relativeEventContacts;
    this.relativeEventInfo = relativeEventInfo;
    this.relativeEventReadMore = relativeEventReadMore;
    this.relativeHeaderContainer = relativeHeaderContainer;
    this.relativeLikeIcon = relativeLikeIcon;
    this.relativeQuestionContainer = relativeQuestionContainer;
    this.simpledraweeEventLogo = simpledraweeEventLogo;
    this.swipyCommentsRefreshLayout = swipyCommentsRefreshLayout;
    this.switchQuestion = switchQuestion;
    this.textCommentsTitle = textCommentsTitle;
    this.textEventArea = textEventArea;
    this.textEventTime = textEventTime;
    this.textEventTitle = textEventTitle;
    this.textLikeCount = textLikeCount;
    this.textQuestionLabel = textQuestionLabel;
    this.textReadMore = textReadMore;
    this.textShowAllContacts = textShowAllContacts;
    this.textShowAllEvents = textShowAllEvents;
    this.textSpeakersTitle = textSpeakersTitle;
    this.textStatusButton = textStatusButton;
    this.webHtmlView = webHtmlView;
  }

  /**
   * Accepts null, which clears the event item; how the views react is up to the concrete binding.
   */
  public abstract void setItem(@Nullable EventCatalogItem item);

  /**
   * Returns the last stored item, or null if none has been set.
   */
  @Nullable
  public EventCatalogItem getItem() {
    return mItem;
  }

  /**
   * Accepts null, which clears the parent actor.
   */
  public abstract void setItemParent(@Nullable EventsPageActor itemParent);

  @Nullable
  public EventsPageActor getItemParent() {
    return mItemParent;
  }

  /**
   * Accepts null, which clears the comments view variable.
   */
  public abstract void setCommentsView(@Nullable CommentsRecyclerView commentsView);

  @Nullable
  public CommentsRecyclerView getCommentsView() {
    return mCommentsView;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, which stays
   * null unless the application has set one.
   */
  @NonNull
  public static FragmentEventsPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component explicitly makes this call equal to the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentEventsPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns its binding, cast through the type
    // argument. When attachToRoot is true the inflated view is added to root; when it is false
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentEventsPageActorBinding>inflateInternal(inflater, R.layout.fragment_events_page_actor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventsPageActorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentEventsPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy. Without a parent, the root view gets no layout parameters from a container at
    // inflation time.
    return ViewDataBinding.<FragmentEventsPageActorBinding>inflateInternal(inflater, R.layout.fragment_events_page_actor, null, false, component);
  }

  /**
   * For a view already inflated from this layout; delegates to the two-argument bind with the
   * default component.
   */
  public static FragmentEventsPageActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentEventsPageActorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type. The layout id
    // tells the binding mapper which concrete class to create for this view.
    return (FragmentEventsPageActorBinding)bind(component, view, R.layout.fragment_events_page_actor);
  }
}
