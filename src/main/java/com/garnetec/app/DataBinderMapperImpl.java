/*
 * Supplies the binding lookups that DataBindingUtil-style callers ask of a mapper for this
 * package. The layout tables are empty, so both getDataBinder overloads return null for any layout
 * id and getLayoutId returns 0 for any tag. convertBrIdToString turns a BR id back into its
 * property name using InnerBrLookup, which mirrors BR. collectDependencies names two further
 * mappers, so bindings for layouts are handled by those.
 */
package com.garnetec.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created empty, so get returns its default of 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The lookup yields 0 for unmapped ids, so with the empty table this returns null before the
    // tag is checked.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below; a null or empty array gives null rather than an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, 0 means no local layout, so the tag check is skipped and
    // null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if(tag == null) {
      return 0;
    }
    // get returns null for a tag not in the map, and unboxing that null would throw, so it is
    // turned into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, for example 78 or -1, so callers can
    // get null back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper and the core module's mapper are returned so that the caller can
    // also search them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garnetec.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 78 covers ids 0 through 77; each put below must match the constant of the same name
     * in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(78);

    static {
      // Mirrors BR._all = 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionText");
      sKeys.put(2, "active");
      sKeys.put(3, "actor");
      sKeys.put(4, "actorView");
      sKeys.put(5, "adapter");
      sKeys.put(6, "attachmentPreviewItem");
      sKeys.put(7, "attachments");
      sKeys.put(8, "authorName");
      sKeys.put(9, "authorNameColor");
      sKeys.put(10, "authorProfile");
      sKeys.put(11, "backgroundColor");
      sKeys.put(12, "beginAtColor");
      sKeys.put(13, "button");
      sKeys.put(14, "childItemsLoaded");
      sKeys.put(15, "comment");
      sKeys.put(16, "commentItem");
      sKeys.put(17, "commentsRecyclerView");
      sKeys.put(18, "commentsView");
      sKeys.put(19, "completedTaskCount");
      sKeys.put(20, "deeplinkContainsNewUnreadItem");
      sKeys.put(21, "eventCatalogItem");
      sKeys.put(22, "expandButtonIcon");
      sKeys.put(23, "expanded");
      sKeys.put(24, "fileAttachment");
      sKeys.put(25, "hasLogo");
      sKeys.put(26, "hasMenu");
      sKeys.put(27, "header");
      sKeys.put(28, "hint");
      sKeys.put(29, "iconSize");
      sKeys.put(30, "iconTextSize");
      sKeys.put(31, "ignoreDeeplinkOnOpen");
      sKeys.put(32, "infiniteScrollItem");
      sKeys.put(33, "isExpandable");
      sKeys.put(34, "item");
      sKeys.put(35, "itemBadgeText");
      sKeys.put(36, "itemParent");
      sKeys.put(37, "lastMessageOrCreateDate");
      sKeys.put(38, "likeCountText");
      sKeys.put(39, "likes");
      sKeys.put(40, "live");
      sKeys.put(41, "localNotification");
      sKeys.put(42, "memberCount");
      sKeys.put(43, "menuItem");
      sKeys.put(44, "menuListActor");
      sKeys.put(45, "message");
      sKeys.put(46, "messenger");
      sKeys.put(47, "navigationActor");
      sKeys.put(48, "placeholderItem");
      sKeys.put(49, "preparedMessage");
      sKeys.put(50, "profileHeader");
      sKeys.put(51, "progressVisible");
      sKeys.put(52, "replyButtonItem");
      sKeys.put(53, "reversedLayout");
      sKeys.put(54, "room");
      sKeys.put(55, "sectionItem");
      sKeys.put(56, "showAllButton");
      sKeys.put(57, "showAttachments");
      sKeys.put(58, "showBadge");
      sKeys.put(59, "showEventSpeakers");
      sKeys.put(60, "showMessageText");
      sKeys.put(61, "showSpeakerWork");
      sKeys.put(62, "showTags");
      sKeys.put(63, "subtitle");
      sKeys.put(64, "teaser");
      sKeys.put(65, "time");
      sKeys.put(66, "title");
      sKeys.put(67, "titleOrName");
      sKeys.put(68, "totalTaskCount");
      sKeys.put(69, "unreadCount");
      sKeys.put(70, "unreadCountColor");
      sKeys.put(71, "unreadCountString");
      sKeys.put(72, "uploadAttachmentState");
      sKeys.put(73, "userStatusContainerBackgroundRes");
      sKeys.put(74, "userStatusContainerBackgroundStrokeWidth");
      sKeys.put(75, "userStatusContainerSize");
      sKeys.put(76, "userStatusIconRes");
      // The last entry, 77, is the highest id defined in BR.
      sKeys.put(77, "userStatusIconSize");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Created empty and never filled here, which is why getLayoutId returns 0 for every tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
