/*
 * Exposes the views of the fragment_agenda_page_actor layout as final fields, plus two nested
 * bindings for included comment layouts, and declares three bindable variables: an agenda item,
 * its page actor and a comments list view. A concrete subclass implements the setters. Callers get
 * an instance only through the static inflate or bind methods. These pass the layout resource to
 * the ViewDataBinding base class, which builds the concrete binding, so this constructor runs once
 * per inflated or bound view tree. The getters return the protected fields, which this class never
 * writes itself.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.controls.comments.CommentsNestedScrollView;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.mvna.navigationactors.AgendaPageActor;
import com.google.android.flexbox.FlexboxLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Abstract because the variable setters, and the wiring of binding expressions to views, live in a
 * subclass; code that uses the layout works only with this type and its fields.
 */
public abstract class FragmentAgendaPageActorBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor. The non-null annotation is not
   * checked: the constructor copies each argument as given.
   */
  @NonNull
  public final CommentsRecyclerView commentsLayout;

  @NonNull
  public final CoordinatorLayout coordinatorViewContainer;

  @NonNull
  public final WebView customPlayerView;

  @NonNull
  public final FlexboxLayout flexboxTagsContainer;

  @NonNull
  public final View framePageLoading;

  @NonNull
  public final ImageView imageAgendaArea;

  @NonNull
  public final ImageView imageAgendaTime;

  @NonNull
  public final ImageView imageCommentsIcon;

  @NonNull
  public final ImageView imageLikeIcon;

  @NonNull
  public final View imageToolbarShadow;

  @NonNull
  public final View includeInternalToolbar;

  @NonNull
  public final LinearLayout linearAgendaArea;

  @NonNull
  public final LinearLayout linearAgendaTime;

  @NonNull
  public final CommentsNestedScrollView nestedScrollView;

  /**
   * Holds a nested binding object rather than a plain View, so callers reach the included layout's
   * own fields through it, for example partialCommentsEdit's views.
   */
  @NonNull
  public final PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator;

  @NonNull
  public final PartialCommentsEditBinding partialCommentsEdit;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View partialForbiddenErrorPlaceholder;

  @NonNull
  public final ProgressBar progressWebinarLoading;

  @NonNull
  public final RecyclerView recyclerAgendaChildAgendasContainer;

  @NonNull
  public final RecyclerView recyclerAgendaContactsContainer;

  @NonNull
  public final View refreshPanelLayout;

  @NonNull
  public final RelativeLayout relativeActionContainer;

  @NonNull
  public final RelativeLayout relativeAgendaChildAgendas;

  @NonNull
  public final RelativeLayout relativeAgendaContacts;

  @NonNull
  public final RelativeLayout relativeAgendaInfo;

  @NonNull
  public final RelativeLayout relativeAgendaReadMore;

  @NonNull
  public final RelativeLayout relativeCommentsContainer;

  @NonNull
  public final RelativeLayout relativeCommentsIcon;

  @NonNull
  public final RelativeLayout relativeContentView;

  @NonNull
  public final RelativeLayout relativeHeaderContainer;

  @NonNull
  public final RelativeLayout relativeLikeIcon;

  @NonNull
  public final RelativeLayout relativeQuestionContainer;

  @NonNull
  public final RelativeLayout relativeRootView;

  @NonNull
  public final RelativeLayout relativeWebinarContainer;

  @NonNull
  public final SwipyRefreshLayout swipyCommentsRefreshLayout;

  @NonNull
  public final Switch switchQuestion;

  @NonNull
  public final TextView textAgendaArea;

  @NonNull
  public final TextView textAgendaTime;

  @NonNull
  public final TextView textAgendaTitle;

  @NonNull
  public final TextView textCommentsTitle;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final TextView textQuestionLabel;

  @NonNull
  public final TextView textReadMore;

  @NonNull
  public final TextView textShowAllAgendas;

  @NonNull
  public final TextView textShowAllContacts;

  @NonNull
  public final TextView textSpeakersTitle;

  @NonNull
  public final TextView textWebinarStart;

  @NonNull
  public final TextView textWebinarTitle;

  @NonNull
  public final WebView webHtmlView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Marked bindable so the data binding library assigns it a BR property id. It stays null until a
   * subclass setter assigns it, and getItem returns that null.
   */
  @Bindable
  protected AgendaItem mItem;

  /**
   * Same bindable pattern as mItem; holds the actor that owns the page, so layout expressions can
   * reach it alongside the item.
   */
  @Bindable
  protected AgendaPageActor mItemParent;

  /**
   * Bindable reference to a comments list view; its type matches the commentsLayout field, but
   * nothing here links the two.
   */
  @Bindable
  protected CommentsRecyclerView mCommentsView;

  /**
   * Protected, so only subclasses built by the binding library's inflate and bind paths call it.
   * The view arguments arrive in the same order as the fields below, and swapping two of the same
   * type would compile but wire the wrong views.
   */
  protected FragmentAgendaPageActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommentsRecyclerView commentsLayout, CoordinatorLayout coordinatorViewContainer,
      WebView customPlayerView, FlexboxLayout flexboxTagsContainer, View framePageLoading,
      ImageView imageAgendaArea, ImageView imageAgendaTime, ImageView imageCommentsIcon,
      ImageView imageLikeIcon, View imageToolbarShadow, View includeInternalToolbar,
      LinearLayout linearAgendaArea, LinearLayout linearAgendaTime,
      CommentsNestedScrollView nestedScrollView,
      PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator,
      PartialCommentsEditBinding partialCommentsEdit, View partialForbiddenErrorPlaceholder,
      ProgressBar progressWebinarLoading, RecyclerView recyclerAgendaChildAgendasContainer,
      RecyclerView recyclerAgendaContactsContainer, View refreshPanelLayout,
      RelativeLayout relativeActionContainer, RelativeLayout relativeAgendaChildAgendas,
      RelativeLayout relativeAgendaContacts, RelativeLayout relativeAgendaInfo,
      RelativeLayout relativeAgendaReadMore, RelativeLayout relativeCommentsContainer,
      RelativeLayout relativeCommentsIcon, RelativeLayout relativeContentView,
      RelativeLayout relativeHeaderContainer, RelativeLayout relativeLikeIcon,
      RelativeLayout relativeQuestionContainer, RelativeLayout relativeRootView,
      RelativeLayout relativeWebinarContainer, SwipyRefreshLayout swipyCommentsRefreshLayout,
      Switch switchQuestion, TextView textAgendaArea, TextView textAgendaTime,
      TextView textAgendaTitle, TextView textCommentsTitle, TextView textLikeCount,
      TextView textQuestionLabel, TextView textReadMore, TextView textShowAllAgendas,
      TextView textShowAllContacts, TextView textSpeakersTitle, TextView textWebinarStart,
      TextView textWebinarTitle, WebView webHtmlView, YouTubePlayerView youtubePlayerView) {
    // Must run first, as Java requires. It hands the binding component and root view to the base
    // class, which uses _localFieldCount to size its array of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsLayout = commentsLayout;
    this.coordinatorViewContainer = coordinatorViewContainer;
    this.customPlayerView = customPlayerView;
    this.flexboxTagsContainer = flexboxTagsContainer;
    this.framePageLoading = framePageLoading;
    this.imageAgendaArea = imageAgendaArea;
    this.imageAgendaTime = imageAgendaTime;
    this.imageCommentsIcon = imageCommentsIcon;
    this.imageLikeIcon = imageLikeIcon;
    this.imageToolbarShadow = imageToolbarShadow;
    this.includeInternalToolbar = includeInternalToolbar;
    this.linearAgendaArea = linearAgendaArea;
    this.linearAgendaTime = linearAgendaTime;
    this.nestedScrollView = nestedScrollView;
    this.partialCommentsDeleteIndicator = partialCommentsDeleteIndicator;
    this.partialCommentsEdit = partialCommentsEdit;
    this.partialForbiddenErrorPlaceholder = partialForbiddenErrorPlaceholder;
    this.progressWebinarLoading = progressWebinarLoading;
    this.recyclerAgendaChildAgendasContainer = recyclerAgendaChildAgendasContainer;
    this.recyclerAgendaContactsContainer = recyclerAgendaContactsContainer;
    this.refreshPanelLayout = refreshPanelLayout;
    this.relativeActionContainer = relativeActionContainer;
    this.relativeAgendaChildAgendas = relativeAgendaChildAgendas;
    this.relativeAgendaContacts = relativeAgendaContacts;
    this.relativeAgendaInfo = relativeAgendaInfo;
    this.relativeAgendaReadMore = relativeAgendaReadMore;
    this.relativeCommentsContainer = relativeCommentsContainer;
    this.relativeCommentsIcon = relativeCommentsIcon;
    this.relativeContentView = relativeContentView;
    this.relativeHeaderContainer = relativeHeaderContainer;
    this.relativeLikeIcon = relativeLikeIcon;
    this.relativeQuestionContainer = relativeQuestionContainer;
    this.relativeRootView = relativeRootView;
    this.relativeWebinarContainer = relativeWebinarContainer;
    this.swipyCommentsRefreshLayout = swipyCommentsRefreshLayout;
    this.switchQuestion = switchQuestion;
    this.textAgendaArea = textAgendaArea;
    this.textAgendaTime = textAgendaTime;
    this.textAgendaTitle = textAgendaTitle;
    this.textCommentsTitle = textCommentsTitle;
    this.textLikeCount = textLikeCount;
    this.textQuestionLabel = textQuestionLabel;
    this.textReadMore = textReadMore;
    this.textShowAllAgendas = textShowAllAgendas;
    this.textShowAllContacts = textShowAllContacts;
    this.textSpeakersTitle = textSpeakersTitle;
    this.textWebinarStart = textWebinarStart;
    this.textWebinarTitle = textWebinarTitle;
    this.webHtmlView = webHtmlView;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Abstract: the subclass stores the value and schedules the layout's expressions to re-evaluate;
   * this class only declares the contract.
   */
  public abstract void setItem(@Nullable AgendaItem item);

  /**
   * Returns the field directly, with no copy and no fallback, so callers must handle null before a
   * setter has been called.
   */
  @Nullable
  public AgendaItem getItem() {
    return mItem;
  }

  /**
   * Declared like setItem; null is accepted per the annotation.
   */
  public abstract void setItemParent(@Nullable AgendaPageActor itemParent);

  @Nullable
  public AgendaPageActor getItemParent() {
    return mItemParent;
  }

  /**
   * Declared like setItem; null is accepted per the annotation.
   */
  public abstract void setCommentsView(@Nullable CommentsRecyclerView commentsView);

  @Nullable
  public CommentsRecyclerView getCommentsView() {
    return mCommentsView;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one. Root is
   * required here; with attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentAgendaPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgendaPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource through DataBindingUtil and returns the
    // binding typed as this class. The component argument lets binding adapters be taken from a
    // supplied component instead of the default.
    return ViewDataBinding.<FragmentAgendaPageActorBinding>inflateInternal(inflater, R.layout.fragment_agenda_page_actor, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the new view is not attached, and the layout's root params are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentAgendaPageActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgendaPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false makes this the detached form of the four-argument overload; the
    // caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentAgendaPageActorBinding>inflateInternal(inflater, R.layout.fragment_agenda_page_actor, null, false, component);
  }

  /**
   * Binds to a view that already exists, such as one inflated without data binding, using the
   * default component.
   */
  @NonNull
  public static FragmentAgendaPageActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgendaPageActorBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class's static bind with the same layout id, then casts the returned
    // ViewDataBinding to this type. The id tells the library which binding class to create for the
    // view.
    return (FragmentAgendaPageActorBinding)bind(component, view, R.layout.fragment_agenda_page_actor);
  }
}
