/*
 * Turns a layout resource id plus its inflated root view into the matching binding object, and
 * supplies the tag-to-id and property-id-to-name tables that the data binding library asks a
 * mapper for. A layout id first becomes a small local number through a sparse lookup. A switch on
 * that number then checks the root view's tag string and constructs the binding class for that
 * layout, throwing when the tag is absent or does not match. The reverse path, from tag string to
 * resource id, and the property name table live in two nested holder classes that are filled in
 * their static initializers. Every table is static and filled once; the methods here only read
 * them.
 */
package com.garnetec.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.databinding.FragmentAgendaPageActorBindingImpl;
import com.garnetec.core.databinding.FragmentEventsPageActorBindingImpl;
import com.garnetec.core.databinding.FragmentGembaPostPageActorBindingImpl;
import com.garnetec.core.databinding.FragmentInitLoadingScreenBindingImpl;
import com.garnetec.core.databinding.FragmentMessengerChatActorBindingImpl;
import com.garnetec.core.databinding.FragmentNewGembaPostActorBindingImpl;
import com.garnetec.core.databinding.FragmentNewSocialPostActorBindingImpl;
import com.garnetec.core.databinding.FragmentNewsPageActorBindingImpl;
import com.garnetec.core.databinding.FragmentSocialPostPageActorBindingImpl;
import com.garnetec.core.databinding.FragmentStackNavigationBindingImpl;
import com.garnetec.core.databinding.FragmentTabActorBindingImpl;
import com.garnetec.core.databinding.FragmentTestActorBindingImpl;
import com.garnetec.core.databinding.FragmentVideoPageActorBindingImpl;
import com.garnetec.core.databinding.ItemHeaderMessageBindingImpl;
import com.garnetec.core.databinding.ItemHeaderNotReadMessageBindingImpl;
import com.garnetec.core.databinding.ItemIncomingMessageBindingImpl;
import com.garnetec.core.databinding.ItemInfiniteScrollBindingImpl;
import com.garnetec.core.databinding.ItemMembersChangeMessageBindingImpl;
import com.garnetec.core.databinding.ItemOutgoingMessageBindingImpl;
import com.garnetec.core.databinding.LocalNotificationLayoutBindingImpl;
import com.garnetec.core.databinding.PartialAgendaCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialAgendaCatalogTitleItemBindingImpl;
import com.garnetec.core.databinding.PartialApaAgendaCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialAreaCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialAttachmentPreviewItemBindingImpl;
import com.garnetec.core.databinding.PartialBaseCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialBaseCatalogLoadingItemIndicatorBindingImpl;
import com.garnetec.core.databinding.PartialCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBindingImpl;
import com.garnetec.core.databinding.PartialCommentsEditBindingImpl;
import com.garnetec.core.databinding.PartialCommentsLoadingItemIndicatorBindingImpl;
import com.garnetec.core.databinding.PartialContactCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialCpaAgendaCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialDeletedCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialEventCalendarItemBindingImpl;
import com.garnetec.core.databinding.PartialEventSpeakersLayoutItemBindingImpl;
import com.garnetec.core.databinding.PartialEventSpeakersLayoutSimpleItemBindingImpl;
import com.garnetec.core.databinding.PartialGembaFeedCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogIconItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogImageItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogLogoItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogNoiconItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogSmalliconItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesFirstLevelItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesLargeTextSecondLevelItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesSecondLevelItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesStoriesSecondLevelItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTitleItemBindingImpl;
import com.garnetec.core.databinding.PartialHideCommentsItemBindingImpl;
import com.garnetec.core.databinding.PartialLoadMoreCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialLoadMoreNewCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialMembersPickerItemBindingImpl;
import com.garnetec.core.databinding.PartialMembersPickerLoadingItemIndicatorBindingImpl;
import com.garnetec.core.databinding.PartialMenuListItemBindingImpl;
import com.garnetec.core.databinding.PartialMenuListProfileHeaderBindingImpl;
import com.garnetec.core.databinding.PartialMenuListSectionBindingImpl;
import com.garnetec.core.databinding.PartialMessengerAddRoomMemberItemBindingImpl;
import com.garnetec.core.databinding.PartialMessengerChatListItemBindingImpl;
import com.garnetec.core.databinding.PartialMessengerNewChannelRoomItemBindingImpl;
import com.garnetec.core.databinding.PartialMessengerNewChatItemBindingImpl;
import com.garnetec.core.databinding.PartialMessengerNewGroupRoomItemBindingImpl;
import com.garnetec.core.databinding.PartialNewChannelChatContactCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialNewGroupChatContactCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialNewsBannerCatalogBindingImpl;
import com.garnetec.core.databinding.PartialNewsBannerCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialNewsCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationCampaignItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationFavoriteItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationGembaLikeItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationLikeItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationPointsItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationPostLikeItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingAddTraineItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingApprenticesListAddButtonBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingBlockItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingListTraineeItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingSelectApprenticeItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingTaskItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingTitleItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingTraineItemBindingImpl;
import com.garnetec.core.databinding.PartialPhotoCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialPlaceholderCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialReplyButtonCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialRoomMemberCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialSocialFeedCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialSocialFeedCatalogItemBindingSw600dpImpl;
import com.garnetec.core.databinding.PartialVideoCatalogItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and one or more tag keys in
 * InnerLayoutIdLookup. Adding a layout to only some of them fails quietly. A missing lookup put
 * makes getDataBinder return null. A missing case returns null after the tag check. A missing tag
 * key makes getLayoutId answer 0.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as a layout it does not handle. The numbers only serve as
   * switch labels inside this class and mean nothing outside it. Each must still be distinct,
   * because two case labels with the same constant value do not compile.
   */
  private static final int LAYOUT_FRAGMENTAGENDAPAGEACTOR = 1;

  private static final int LAYOUT_FRAGMENTEVENTSPAGEACTOR = 2;

  private static final int LAYOUT_FRAGMENTGEMBAPOSTPAGEACTOR = 3;

  private static final int LAYOUT_FRAGMENTINITLOADINGSCREEN = 4;

  private static final int LAYOUT_FRAGMENTMESSENGERCHATACTOR = 5;

  private static final int LAYOUT_FRAGMENTNEWGEMBAPOSTACTOR = 6;

  private static final int LAYOUT_FRAGMENTNEWSOCIALPOSTACTOR = 7;

  private static final int LAYOUT_FRAGMENTNEWSPAGEACTOR = 8;

  private static final int LAYOUT_FRAGMENTSOCIALPOSTPAGEACTOR = 9;

  private static final int LAYOUT_FRAGMENTSTACKNAVIGATION = 10;

  private static final int LAYOUT_FRAGMENTTABACTOR = 11;

  private static final int LAYOUT_FRAGMENTTESTACTOR = 12;

  private static final int LAYOUT_FRAGMENTVIDEOPAGEACTOR = 13;

  /**
   * Numbers follow the alphabetical order of the layout names: fragment layouts take 1 to 13, item
   * layouts 14 to 19, the local notification layout 20, and partial layouts 21 to 90. A new layout
   * can take any unused positive number, since only uniqueness and positivity matter to the lookup
   * and the switch.
   */
  private static final int LAYOUT_ITEMHEADERMESSAGE = 14;

  private static final int LAYOUT_ITEMHEADERNOTREADMESSAGE = 15;

  private static final int LAYOUT_ITEMINCOMINGMESSAGE = 16;

  private static final int LAYOUT_ITEMINFINITESCROLL = 17;

  private static final int LAYOUT_ITEMMEMBERSCHANGEMESSAGE = 18;

  private static final int LAYOUT_ITEMOUTGOINGMESSAGE = 19;

  private static final int LAYOUT_LOCALNOTIFICATIONLAYOUT = 20;

  /**
   * The partial layouts are the largest group, 21 to 90. Each one still needs its own constant,
   * its own lookup put and its own case, even where several names differ only in a suffix such as
   * _item versus _title_item.
   */
  private static final int LAYOUT_PARTIALAGENDACATALOGITEM = 21;

  private static final int LAYOUT_PARTIALAGENDACATALOGTITLEITEM = 22;

  private static final int LAYOUT_PARTIALAPAAGENDACATALOGITEM = 23;

  private static final int LAYOUT_PARTIALAREACATALOGITEM = 24;

  private static final int LAYOUT_PARTIALATTACHMENTPREVIEWITEM = 25;

  private static final int LAYOUT_PARTIALBASECATALOGITEM = 26;

  private static final int LAYOUT_PARTIALBASECATALOGLOADINGITEMINDICATOR = 27;

  private static final int LAYOUT_PARTIALCOMMENTITEM = 28;

  private static final int LAYOUT_PARTIALCOMMENTSDELETEINDICATOR = 29;

  private static final int LAYOUT_PARTIALCOMMENTSEDIT = 30;

  private static final int LAYOUT_PARTIALCOMMENTSLOADINGITEMINDICATOR = 31;

  private static final int LAYOUT_PARTIALCONTACTCATALOGITEM = 32;

  private static final int LAYOUT_PARTIALCPAAGENDACATALOGITEM = 33;

  private static final int LAYOUT_PARTIALDELETEDCOMMENTITEM = 34;

  private static final int LAYOUT_PARTIALEVENTCALENDARITEM = 35;

  private static final int LAYOUT_PARTIALEVENTSPEAKERSLAYOUTITEM = 36;

  private static final int LAYOUT_PARTIALEVENTSPEAKERSLAYOUTSIMPLEITEM = 37;

  private static final int LAYOUT_PARTIALGEMBAFEEDCATALOGITEM = 38;

  private static final int LAYOUT_PARTIALGENERALCATALOGICONITEM = 39;

  private static final int LAYOUT_PARTIALGENERALCATALOGIMAGEITEM = 40;

  private static final int LAYOUT_PARTIALGENERALCATALOGLOGOITEM = 41;

  private static final int LAYOUT_PARTIALGENERALCATALOGNOICONITEM = 42;

  private static final int LAYOUT_PARTIALGENERALCATALOGSMALLICONITEM = 43;

  /**
   * The tile layouts in 44 to 50 differ only in the middle of long names, for example first_level
   * versus second_level, or events_widget_item versus events_widget_placeholder. Each has its own
   * number and tag, so a view from one is never accepted by another's case.
   */
  private static final int LAYOUT_PARTIALGENERALCATALOGTILESFIRSTLEVELEVENTSWIDGETITEM = 44;

  private static final int LAYOUT_PARTIALGENERALCATALOGTILESFIRSTLEVELITEM = 45;

  private static final int LAYOUT_PARTIALGENERALCATALOGTILESLARGETEXTSECONDLEVELITEM = 46;

  private static final int LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELEVENTSWIDGETITEM = 47;

  private static final int LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELEVENTSWIDGETPLACEHOLDER = 48;

  private static final int LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELITEM = 49;

  private static final int LAYOUT_PARTIALGENERALCATALOGTILESSTORIESSECONDLEVELITEM = 50;

  private static final int LAYOUT_PARTIALGENERALCATALOGTITLEITEM = 51;

  private static final int LAYOUT_PARTIALHIDECOMMENTSITEM = 52;

  private static final int LAYOUT_PARTIALLOADMORECOMMENTITEM = 53;

  private static final int LAYOUT_PARTIALLOADMORENEWCOMMENTITEM = 54;

  private static final int LAYOUT_PARTIALMEMBERSPICKERITEM = 55;

  private static final int LAYOUT_PARTIALMEMBERSPICKERLOADINGITEMINDICATOR = 56;

  private static final int LAYOUT_PARTIALMENULISTITEM = 57;

  private static final int LAYOUT_PARTIALMENULISTPROFILEHEADER = 58;

  private static final int LAYOUT_PARTIALMENULISTSECTION = 59;

  private static final int LAYOUT_PARTIALMESSENGERADDROOMMEMBERITEM = 60;

  private static final int LAYOUT_PARTIALMESSENGERCHATLISTITEM = 61;

  private static final int LAYOUT_PARTIALMESSENGERNEWCHANNELROOMITEM = 62;

  private static final int LAYOUT_PARTIALMESSENGERNEWCHATITEM = 63;

  private static final int LAYOUT_PARTIALMESSENGERNEWGROUPROOMITEM = 64;

  private static final int LAYOUT_PARTIALNEWCHANNELCHATCONTACTCATALOGITEM = 65;

  private static final int LAYOUT_PARTIALNEWGROUPCHATCONTACTCATALOGITEM = 66;

  private static final int LAYOUT_PARTIALNEWSBANNERCATALOG = 67;

  private static final int LAYOUT_PARTIALNEWSBANNERCATALOGITEM = 68;

  private static final int LAYOUT_PARTIALNEWSCATALOGITEM = 69;

  private static final int LAYOUT_PARTIALNOTIFICATIONCAMPAIGNITEM = 70;

  private static final int LAYOUT_PARTIALNOTIFICATIONCOMMENTITEM = 71;

  private static final int LAYOUT_PARTIALNOTIFICATIONFAVORITEITEM = 72;

  private static final int LAYOUT_PARTIALNOTIFICATIONGEMBALIKEITEM = 73;

  private static final int LAYOUT_PARTIALNOTIFICATIONLIKEITEM = 74;

  private static final int LAYOUT_PARTIALNOTIFICATIONPOINTSITEM = 75;

  private static final int LAYOUT_PARTIALNOTIFICATIONPOSTLIKEITEM = 76;

  /**
   * The onboarding layouts 77 to 84 include names that are close but distinct, add_traine_item,
   * list_trainee_item and traine_item. Each is spelled exactly as its layout name, and that exact
   * spelling is repeated in the tag literals further down.
   */
  private static final int LAYOUT_PARTIALONBOARDINGADDTRAINEITEM = 77;

  private static final int LAYOUT_PARTIALONBOARDINGAPPRENTICESLISTADDBUTTON = 78;

  private static final int LAYOUT_PARTIALONBOARDINGBLOCKITEM = 79;

  private static final int LAYOUT_PARTIALONBOARDINGLISTTRAINEEITEM = 80;

  private static final int LAYOUT_PARTIALONBOARDINGSELECTAPPRENTICEITEM = 81;

  private static final int LAYOUT_PARTIALONBOARDINGTASKITEM = 82;

  private static final int LAYOUT_PARTIALONBOARDINGTITLEITEM = 83;

  private static final int LAYOUT_PARTIALONBOARDINGTRAINEITEM = 84;

  private static final int LAYOUT_PARTIALPHOTOCATALOGITEM = 85;

  private static final int LAYOUT_PARTIALPLACEHOLDERCOMMENTITEM = 86;

  private static final int LAYOUT_PARTIALREPLYBUTTONCOMMENTITEM = 87;

  private static final int LAYOUT_PARTIALROOMMEMBERCATALOGITEM = 88;

  /**
   * One local number serves both variants of the social feed item, the default one and the sw600dp
   * one, because both resource folders share a single R.layout id. The switch tells them apart by
   * tag, not by number.
   */
  private static final int LAYOUT_PARTIALSOCIALFEEDCATALOGITEM = 89;

  /**
   * The highest local number, 90, equals the number of constants and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP, so the table is sized to hold every layout from the start.
   */
  private static final int LAYOUT_PARTIALVIDEOCATALOGITEM = 90;

  /**
   * Translates an R.layout id, whose value is assigned by the build and not known here, into the
   * dense local number the switch uses. A SparseIntArray stores int keys and values without
   * boxing, and a key it lacks yields 0, which is the not-found signal tested in both
   * getDataBinder methods.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Filled in the static initializer, which the JVM completes before any method of the class
    // runs, so getDataBinder never sees a partly built table. For example, if
    // R.layout.fragment_agenda_page_actor holds some id X, put(X, 1) makes get(X) return 1, which
    // selects the first switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_agenda_page_actor, LAYOUT_FRAGMENTAGENDAPAGEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_events_page_actor, LAYOUT_FRAGMENTEVENTSPAGEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_gemba_post_page_actor, LAYOUT_FRAGMENTGEMBAPOSTPAGEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_init_loading_screen, LAYOUT_FRAGMENTINITLOADINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_messenger_chat_actor, LAYOUT_FRAGMENTMESSENGERCHATACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_new_gemba_post_actor, LAYOUT_FRAGMENTNEWGEMBAPOSTACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_new_social_post_actor, LAYOUT_FRAGMENTNEWSOCIALPOSTACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_news_page_actor, LAYOUT_FRAGMENTNEWSPAGEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_social_post_page_actor, LAYOUT_FRAGMENTSOCIALPOSTPAGEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_stack_navigation, LAYOUT_FRAGMENTSTACKNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_tab_actor, LAYOUT_FRAGMENTTABACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_test_actor, LAYOUT_FRAGMENTTESTACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_video_page_actor, LAYOUT_FRAGMENTVIDEOPAGEACTOR);
    // Keys are always R.layout ids and values always the constant declared for that layout.
    // Swapping two values here would send a view to the wrong case, where the tag check would then
    // throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.item_header_message, LAYOUT_ITEMHEADERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.item_header_not_read_message, LAYOUT_ITEMHEADERNOTREADMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.item_incoming_message, LAYOUT_ITEMINCOMINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.item_infinite_scroll, LAYOUT_ITEMINFINITESCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.item_members_change_message, LAYOUT_ITEMMEMBERSCHANGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.item_outgoing_message, LAYOUT_ITEMOUTGOINGMESSAGE);
    // local_notification_layout sits between the item and partial groups only because of
    // alphabetical order, and its value 20 has no special role.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.local_notification_layout, LAYOUT_LOCALNOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_agenda_catalog_item, LAYOUT_PARTIALAGENDACATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_agenda_catalog_title_item, LAYOUT_PARTIALAGENDACATALOGTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_apa_agenda_catalog_item, LAYOUT_PARTIALAPAAGENDACATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_area_catalog_item, LAYOUT_PARTIALAREACATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_attachment_preview_item, LAYOUT_PARTIALATTACHMENTPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_base_catalog_item, LAYOUT_PARTIALBASECATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_base_catalog_loading_item_indicator, LAYOUT_PARTIALBASECATALOGLOADINGITEMINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_comment_item, LAYOUT_PARTIALCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_comments_delete_indicator, LAYOUT_PARTIALCOMMENTSDELETEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_comments_edit, LAYOUT_PARTIALCOMMENTSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_comments_loading_item_indicator, LAYOUT_PARTIALCOMMENTSLOADINGITEMINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_contact_catalog_item, LAYOUT_PARTIALCONTACTCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_cpa_agenda_catalog_item, LAYOUT_PARTIALCPAAGENDACATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_deleted_comment_item, LAYOUT_PARTIALDELETEDCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_event_calendar_item, LAYOUT_PARTIALEVENTCALENDARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_event_speakers_layout_item, LAYOUT_PARTIALEVENTSPEAKERSLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_event_speakers_layout_simple_item, LAYOUT_PARTIALEVENTSPEAKERSLAYOUTSIMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_gemba_feed_catalog_item, LAYOUT_PARTIALGEMBAFEEDCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_icon_item, LAYOUT_PARTIALGENERALCATALOGICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_image_item, LAYOUT_PARTIALGENERALCATALOGIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_logo_item, LAYOUT_PARTIALGENERALCATALOGLOGOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_noicon_item, LAYOUT_PARTIALGENERALCATALOGNOICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_smallicon_item, LAYOUT_PARTIALGENERALCATALOGSMALLICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_first_level_events_widget_item, LAYOUT_PARTIALGENERALCATALOGTILESFIRSTLEVELEVENTSWIDGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_first_level_item, LAYOUT_PARTIALGENERALCATALOGTILESFIRSTLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_large_text_second_level_item, LAYOUT_PARTIALGENERALCATALOGTILESLARGETEXTSECONDLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_second_level_events_widget_item, LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELEVENTSWIDGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_second_level_events_widget_placeholder, LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELEVENTSWIDGETPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_second_level_item, LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_stories_second_level_item, LAYOUT_PARTIALGENERALCATALOGTILESSTORIESSECONDLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_title_item, LAYOUT_PARTIALGENERALCATALOGTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_hide_comments_item, LAYOUT_PARTIALHIDECOMMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_load_more_comment_item, LAYOUT_PARTIALLOADMORECOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_load_more_new_comment_item, LAYOUT_PARTIALLOADMORENEWCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_members_picker_item, LAYOUT_PARTIALMEMBERSPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_members_picker_loading_item_indicator, LAYOUT_PARTIALMEMBERSPICKERLOADINGITEMINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_menu_list_item, LAYOUT_PARTIALMENULISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_menu_list_profile_header, LAYOUT_PARTIALMENULISTPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_menu_list_section, LAYOUT_PARTIALMENULISTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_messenger_add_room_member_item, LAYOUT_PARTIALMESSENGERADDROOMMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_messenger_chat_list_item, LAYOUT_PARTIALMESSENGERCHATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_messenger_new_channel_room_item, LAYOUT_PARTIALMESSENGERNEWCHANNELROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_messenger_new_chat_item, LAYOUT_PARTIALMESSENGERNEWCHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_messenger_new_group_room_item, LAYOUT_PARTIALMESSENGERNEWGROUPROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_new_channel_chat_contact_catalog_item, LAYOUT_PARTIALNEWCHANNELCHATCONTACTCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_new_group_chat_contact_catalog_item, LAYOUT_PARTIALNEWGROUPCHATCONTACTCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_news_banner_catalog, LAYOUT_PARTIALNEWSBANNERCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_news_banner_catalog_item, LAYOUT_PARTIALNEWSBANNERCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_news_catalog_item, LAYOUT_PARTIALNEWSCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_campaign_item, LAYOUT_PARTIALNOTIFICATIONCAMPAIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_comment_item, LAYOUT_PARTIALNOTIFICATIONCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_favorite_item, LAYOUT_PARTIALNOTIFICATIONFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_gemba_like_item, LAYOUT_PARTIALNOTIFICATIONGEMBALIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_like_item, LAYOUT_PARTIALNOTIFICATIONLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_points_item, LAYOUT_PARTIALNOTIFICATIONPOINTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_post_like_item, LAYOUT_PARTIALNOTIFICATIONPOSTLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_add_traine_item, LAYOUT_PARTIALONBOARDINGADDTRAINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_apprentices_list_add_button, LAYOUT_PARTIALONBOARDINGAPPRENTICESLISTADDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_block_item, LAYOUT_PARTIALONBOARDINGBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_list_trainee_item, LAYOUT_PARTIALONBOARDINGLISTTRAINEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_select_apprentice_item, LAYOUT_PARTIALONBOARDINGSELECTAPPRENTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_task_item, LAYOUT_PARTIALONBOARDINGTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_title_item, LAYOUT_PARTIALONBOARDINGTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_traine_item, LAYOUT_PARTIALONBOARDINGTRAINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_photo_catalog_item, LAYOUT_PARTIALPHOTOCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_placeholder_comment_item, LAYOUT_PARTIALPLACEHOLDERCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_reply_button_comment_item, LAYOUT_PARTIALREPLYBUTTONCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_room_member_catalog_item, LAYOUT_PARTIALROOMMEMBERCATALOGITEM);
    // Only one put is needed for the social feed item even though two tags exist for it. A layout
    // name resolves to the same R.layout id whichever folder it was inflated from, and the tag
    // check inside case 89 picks the binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_social_feed_catalog_item, LAYOUT_PARTIALSOCIALFEEDCATALOGITEM);
    // The last of 90 puts, one per LAYOUT_ constant. A layout whose put is missing here gets null
    // from getDataBinder without any tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_video_catalog_item, LAYOUT_PARTIALVIDEOCATALOGITEM);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. The resource id becomes a
   * local number through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked for null, and a
   * switch case compares the tag to the exact string expected for that layout before constructing
   * the binding class with the given component and view. Unknown layouts yield null. Every known
   * layout either yields a binding or throws, so a caller never gets null for a layout listed
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId not in the table, SparseIntArray.get returns 0. An id from elsewhere, or any
    // arbitrary int, therefore goes straight to the final null without the view being touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local numbers. This check keeps the tag from being read, and the
    // exceptions below from being thrown, for layouts this class does not handle.
    if(localizedLayoutId > 0) {
      // Read once and shared by every case. Its type is Object, so a tag set to a non-String value
      // is possible; such a tag simply fails every equals check below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a null result. The RuntimeException
      // stops the call before the switch, so no case has to guard against a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks the tag before constructing anything. A view inflated from one layout but
      // passed with another layout's id throws, rather than receiving a binding class meant for a
      // different layout.
      switch(localizedLayoutId) {
        // The string literal is the receiver of equals, so the comparison accepts any tag object.
        // A tag such as an Integer, or a string differing in one character or in case, returns
        // false and falls through to the throw.
        case  LAYOUT_FRAGMENTAGENDAPAGEACTOR: {
          if ("layout/fragment_agenda_page_actor_0".equals(tag)) {
            return new FragmentAgendaPageActorBindingImpl(component, view);
          }
          // The message names the expected layout and shows the tag received. For example, a view
          // tagged "layout/fragment_tab_actor_0" passed with the agenda layout's id produces "The
          // tag for fragment_agenda_page_actor is invalid. Received: layout/fragment_tab_actor_0".
          throw new IllegalArgumentException("The tag for fragment_agenda_page_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTSPAGEACTOR: {
          if ("layout/fragment_events_page_actor_0".equals(tag)) {
            return new FragmentEventsPageActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events_page_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEMBAPOSTPAGEACTOR: {
          if ("layout/fragment_gemba_post_page_actor_0".equals(tag)) {
            return new FragmentGembaPostPageActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gemba_post_page_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITLOADINGSCREEN: {
          if ("layout/fragment_init_loading_screen_0".equals(tag)) {
            return new FragmentInitLoadingScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_init_loading_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSENGERCHATACTOR: {
          if ("layout/fragment_messenger_chat_actor_0".equals(tag)) {
            return new FragmentMessengerChatActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messenger_chat_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWGEMBAPOSTACTOR: {
          if ("layout/fragment_new_gemba_post_actor_0".equals(tag)) {
            return new FragmentNewGembaPostActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_gemba_post_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSOCIALPOSTACTOR: {
          if ("layout/fragment_new_social_post_actor_0".equals(tag)) {
            return new FragmentNewSocialPostActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_social_post_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSPAGEACTOR: {
          if ("layout/fragment_news_page_actor_0".equals(tag)) {
            return new FragmentNewsPageActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_page_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALPOSTPAGEACTOR: {
          if ("layout/fragment_social_post_page_actor_0".equals(tag)) {
            return new FragmentSocialPostPageActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_post_page_actor is invalid. Received: " + tag);
        }
        // Each case follows the same three steps: exact tag match, construct, otherwise throw. The
        // tag literal, the class and the case constant must all name the same layout; if any of
        // the three drifts, every view of that layout throws here.
        case  LAYOUT_FRAGMENTSTACKNAVIGATION: {
          if ("layout/fragment_stack_navigation_0".equals(tag)) {
            return new FragmentStackNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stack_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABACTOR: {
          if ("layout/fragment_tab_actor_0".equals(tag)) {
            return new FragmentTabActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTACTOR: {
          if ("layout/fragment_test_actor_0".equals(tag)) {
            return new FragmentTestActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPAGEACTOR: {
          if ("layout/fragment_video_page_actor_0".equals(tag)) {
            return new FragmentVideoPageActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_page_actor is invalid. Received: " + tag);
        }
        // The item cases 14 to 19 work like the fragment cases above. Their tag literals must also
        // match the keys in InnerLayoutIdLookup character for character, or a tag resolved by
        // getLayoutId would be rejected here.
        case  LAYOUT_ITEMHEADERMESSAGE: {
          if ("layout/item_header_message_0".equals(tag)) {
            return new ItemHeaderMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERNOTREADMESSAGE: {
          if ("layout/item_header_not_read_message_0".equals(tag)) {
            return new ItemHeaderNotReadMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_not_read_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGMESSAGE: {
          if ("layout/item_incoming_message_0".equals(tag)) {
            return new ItemIncomingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFINITESCROLL: {
          if ("layout/item_infinite_scroll_0".equals(tag)) {
            return new ItemInfiniteScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_infinite_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERSCHANGEMESSAGE: {
          if ("layout/item_members_change_message_0".equals(tag)) {
            return new ItemMembersChangeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_members_change_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTGOINGMESSAGE: {
          if ("layout/item_outgoing_message_0".equals(tag)) {
            return new ItemOutgoingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outgoing_message is invalid. Received: " + tag);
        }
        // Case 20 behaves like the others. Its binding is built only when the root tag is exactly
        // the local_notification_layout string.
        case  LAYOUT_LOCALNOTIFICATIONLAYOUT: {
          if ("layout/local_notification_layout_0".equals(tag)) {
            return new LocalNotificationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_notification_layout is invalid. Received: " + tag);
        }
        // The partial cases, 21 to 90, start here. All of them but case 89 accept exactly one tag;
        // case 89 accepts two.
        case  LAYOUT_PARTIALAGENDACATALOGITEM: {
          if ("layout/partial_agenda_catalog_item_0".equals(tag)) {
            return new PartialAgendaCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_agenda_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALAGENDACATALOGTITLEITEM: {
          if ("layout/partial_agenda_catalog_title_item_0".equals(tag)) {
            return new PartialAgendaCatalogTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_agenda_catalog_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALAPAAGENDACATALOGITEM: {
          if ("layout/partial_apa_agenda_catalog_item_0".equals(tag)) {
            return new PartialApaAgendaCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_apa_agenda_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALAREACATALOGITEM: {
          if ("layout/partial_area_catalog_item_0".equals(tag)) {
            return new PartialAreaCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_area_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALATTACHMENTPREVIEWITEM: {
          if ("layout/partial_attachment_preview_item_0".equals(tag)) {
            return new PartialAttachmentPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_attachment_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALBASECATALOGITEM: {
          if ("layout/partial_base_catalog_item_0".equals(tag)) {
            return new PartialBaseCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_base_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALBASECATALOGLOADINGITEMINDICATOR: {
          if ("layout/partial_base_catalog_loading_item_indicator_0".equals(tag)) {
            return new PartialBaseCatalogLoadingItemIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_base_catalog_loading_item_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALCOMMENTITEM: {
          if ("layout/partial_comment_item_0".equals(tag)) {
            return new PartialCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALCOMMENTSDELETEINDICATOR: {
          if ("layout/partial_comments_delete_indicator_0".equals(tag)) {
            return new PartialCommentsDeleteIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_comments_delete_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALCOMMENTSEDIT: {
          if ("layout/partial_comments_edit_0".equals(tag)) {
            return new PartialCommentsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_comments_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALCOMMENTSLOADINGITEMINDICATOR: {
          if ("layout/partial_comments_loading_item_indicator_0".equals(tag)) {
            return new PartialCommentsLoadingItemIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_comments_loading_item_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALCONTACTCATALOGITEM: {
          if ("layout/partial_contact_catalog_item_0".equals(tag)) {
            return new PartialContactCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_contact_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALCPAAGENDACATALOGITEM: {
          if ("layout/partial_cpa_agenda_catalog_item_0".equals(tag)) {
            return new PartialCpaAgendaCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_cpa_agenda_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALDELETEDCOMMENTITEM: {
          if ("layout/partial_deleted_comment_item_0".equals(tag)) {
            return new PartialDeletedCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_deleted_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALEVENTCALENDARITEM: {
          if ("layout/partial_event_calendar_item_0".equals(tag)) {
            return new PartialEventCalendarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_event_calendar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALEVENTSPEAKERSLAYOUTITEM: {
          if ("layout/partial_event_speakers_layout_item_0".equals(tag)) {
            return new PartialEventSpeakersLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_event_speakers_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALEVENTSPEAKERSLAYOUTSIMPLEITEM: {
          if ("layout/partial_event_speakers_layout_simple_item_0".equals(tag)) {
            return new PartialEventSpeakersLayoutSimpleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_event_speakers_layout_simple_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGEMBAFEEDCATALOGITEM: {
          if ("layout/partial_gemba_feed_catalog_item_0".equals(tag)) {
            return new PartialGembaFeedCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_gemba_feed_catalog_item is invalid. Received: " + tag);
        }
        // The general catalog cases 39 to 51 have long, similar tag literals. A typo in any one of
        // them makes every view of that layout fail with IllegalArgumentException, even though the
        // lookup resolved the id correctly.
        case  LAYOUT_PARTIALGENERALCATALOGICONITEM: {
          if ("layout/partial_general_catalog_icon_item_0".equals(tag)) {
            return new PartialGeneralCatalogIconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_icon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGENERALCATALOGIMAGEITEM: {
          if ("layout/partial_general_catalog_image_item_0".equals(tag)) {
            return new PartialGeneralCatalogImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGENERALCATALOGLOGOITEM: {
          if ("layout/partial_general_catalog_logo_item_0".equals(tag)) {
            return new PartialGeneralCatalogLogoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_logo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGENERALCATALOGNOICONITEM: {
          if ("layout/partial_general_catalog_noicon_item_0".equals(tag)) {
            return new PartialGeneralCatalogNoiconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_noicon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGENERALCATALOGSMALLICONITEM: {
          if ("layout/partial_general_catalog_smallicon_item_0".equals(tag)) {
            return new PartialGeneralCatalogSmalliconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_smallicon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGENERALCATALOGTILESFIRSTLEVELEVENTSWIDGETITEM: {
          if ("layout/partial_general_catalog_tiles_first_level_events_widget_item_0".equals(tag)) {
            return new PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_first_level_events_widget_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGENERALCATALOGTILESFIRSTLEVELITEM: {
          if ("layout/partial_general_catalog_tiles_first_level_item_0".equals(tag)) {
            return new PartialGeneralCatalogTilesFirstLevelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_first_level_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGENERALCATALOGTILESLARGETEXTSECONDLEVELITEM: {
          if ("layout/partial_general_catalog_tiles_large_text_second_level_item_0".equals(tag)) {
            return new PartialGeneralCatalogTilesLargeTextSecondLevelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_large_text_second_level_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELEVENTSWIDGETITEM: {
          if ("layout/partial_general_catalog_tiles_second_level_events_widget_item_0".equals(tag)) {
            return new PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_second_level_events_widget_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELEVENTSWIDGETPLACEHOLDER: {
          if ("layout/partial_general_catalog_tiles_second_level_events_widget_placeholder_0".equals(tag)) {
            return new PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_second_level_events_widget_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELITEM: {
          if ("layout/partial_general_catalog_tiles_second_level_item_0".equals(tag)) {
            return new PartialGeneralCatalogTilesSecondLevelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_second_level_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGENERALCATALOGTILESSTORIESSECONDLEVELITEM: {
          if ("layout/partial_general_catalog_tiles_stories_second_level_item_0".equals(tag)) {
            return new PartialGeneralCatalogTilesStoriesSecondLevelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_stories_second_level_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALGENERALCATALOGTITLEITEM: {
          if ("layout/partial_general_catalog_title_item_0".equals(tag)) {
            return new PartialGeneralCatalogTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_general_catalog_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALHIDECOMMENTSITEM: {
          if ("layout/partial_hide_comments_item_0".equals(tag)) {
            return new PartialHideCommentsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_hide_comments_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALLOADMORECOMMENTITEM: {
          if ("layout/partial_load_more_comment_item_0".equals(tag)) {
            return new PartialLoadMoreCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_load_more_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALLOADMORENEWCOMMENTITEM: {
          if ("layout/partial_load_more_new_comment_item_0".equals(tag)) {
            return new PartialLoadMoreNewCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_load_more_new_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALMEMBERSPICKERITEM: {
          if ("layout/partial_members_picker_item_0".equals(tag)) {
            return new PartialMembersPickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_members_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALMEMBERSPICKERLOADINGITEMINDICATOR: {
          if ("layout/partial_members_picker_loading_item_indicator_0".equals(tag)) {
            return new PartialMembersPickerLoadingItemIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_members_picker_loading_item_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALMENULISTITEM: {
          if ("layout/partial_menu_list_item_0".equals(tag)) {
            return new PartialMenuListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_menu_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALMENULISTPROFILEHEADER: {
          if ("layout/partial_menu_list_profile_header_0".equals(tag)) {
            return new PartialMenuListProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_menu_list_profile_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALMENULISTSECTION: {
          if ("layout/partial_menu_list_section_0".equals(tag)) {
            return new PartialMenuListSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_menu_list_section is invalid. Received: " + tag);
        }
        // The messenger cases 60 to 64 follow the same pattern. The component argument is passed
        // to each constructor unchanged, whatever its value.
        case  LAYOUT_PARTIALMESSENGERADDROOMMEMBERITEM: {
          if ("layout/partial_messenger_add_room_member_item_0".equals(tag)) {
            return new PartialMessengerAddRoomMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_messenger_add_room_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALMESSENGERCHATLISTITEM: {
          if ("layout/partial_messenger_chat_list_item_0".equals(tag)) {
            return new PartialMessengerChatListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_messenger_chat_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALMESSENGERNEWCHANNELROOMITEM: {
          if ("layout/partial_messenger_new_channel_room_item_0".equals(tag)) {
            return new PartialMessengerNewChannelRoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_messenger_new_channel_room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALMESSENGERNEWCHATITEM: {
          if ("layout/partial_messenger_new_chat_item_0".equals(tag)) {
            return new PartialMessengerNewChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_messenger_new_chat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALMESSENGERNEWGROUPROOMITEM: {
          if ("layout/partial_messenger_new_group_room_item_0".equals(tag)) {
            return new PartialMessengerNewGroupRoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_messenger_new_group_room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALNEWCHANNELCHATCONTACTCATALOGITEM: {
          if ("layout/partial_new_channel_chat_contact_catalog_item_0".equals(tag)) {
            return new PartialNewChannelChatContactCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_new_channel_chat_contact_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALNEWGROUPCHATCONTACTCATALOGITEM: {
          if ("layout/partial_new_group_chat_contact_catalog_item_0".equals(tag)) {
            return new PartialNewGroupChatContactCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_new_group_chat_contact_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALNEWSBANNERCATALOG: {
          if ("layout/partial_news_banner_catalog_0".equals(tag)) {
            return new PartialNewsBannerCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_news_banner_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALNEWSBANNERCATALOGITEM: {
          if ("layout/partial_news_banner_catalog_item_0".equals(tag)) {
            return new PartialNewsBannerCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_news_banner_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALNEWSCATALOGITEM: {
          if ("layout/partial_news_catalog_item_0".equals(tag)) {
            return new PartialNewsCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_news_catalog_item is invalid. Received: " + tag);
        }
        // The notification cases 70 to 76 each accept only their own tag. A view tagged for, say,
        // the like item but passed with the comment item's id throws here, even though both ids
        // are known.
        case  LAYOUT_PARTIALNOTIFICATIONCAMPAIGNITEM: {
          if ("layout/partial_notification_campaign_item_0".equals(tag)) {
            return new PartialNotificationCampaignItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_notification_campaign_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALNOTIFICATIONCOMMENTITEM: {
          if ("layout/partial_notification_comment_item_0".equals(tag)) {
            return new PartialNotificationCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_notification_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALNOTIFICATIONFAVORITEITEM: {
          if ("layout/partial_notification_favorite_item_0".equals(tag)) {
            return new PartialNotificationFavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_notification_favorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALNOTIFICATIONGEMBALIKEITEM: {
          if ("layout/partial_notification_gemba_like_item_0".equals(tag)) {
            return new PartialNotificationGembaLikeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_notification_gemba_like_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALNOTIFICATIONLIKEITEM: {
          if ("layout/partial_notification_like_item_0".equals(tag)) {
            return new PartialNotificationLikeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_notification_like_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALNOTIFICATIONPOINTSITEM: {
          if ("layout/partial_notification_points_item_0".equals(tag)) {
            return new PartialNotificationPointsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_notification_points_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALNOTIFICATIONPOSTLIKEITEM: {
          if ("layout/partial_notification_post_like_item_0".equals(tag)) {
            return new PartialNotificationPostLikeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_notification_post_like_item is invalid. Received: " + tag);
        }
        // The tag literal must equal the layout name character for character, here
        // partial_onboarding_add_traine_item. The same string must appear in InnerLayoutIdLookup,
        // so renaming the layout means changing both literals, the R.layout references and the
        // constant together.
        case  LAYOUT_PARTIALONBOARDINGADDTRAINEITEM: {
          if ("layout/partial_onboarding_add_traine_item_0".equals(tag)) {
            return new PartialOnboardingAddTraineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_onboarding_add_traine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALONBOARDINGAPPRENTICESLISTADDBUTTON: {
          if ("layout/partial_onboarding_apprentices_list_add_button_0".equals(tag)) {
            return new PartialOnboardingApprenticesListAddButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_onboarding_apprentices_list_add_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALONBOARDINGBLOCKITEM: {
          if ("layout/partial_onboarding_block_item_0".equals(tag)) {
            return new PartialOnboardingBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_onboarding_block_item is invalid. Received: " + tag);
        }
        // partial_onboarding_list_trainee_item and partial_onboarding_traine_item are separate
        // layouts with constants 80 and 84. Their tags differ, so each case accepts only views of
        // its own layout.
        case  LAYOUT_PARTIALONBOARDINGLISTTRAINEEITEM: {
          if ("layout/partial_onboarding_list_trainee_item_0".equals(tag)) {
            return new PartialOnboardingListTraineeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_onboarding_list_trainee_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALONBOARDINGSELECTAPPRENTICEITEM: {
          if ("layout/partial_onboarding_select_apprentice_item_0".equals(tag)) {
            return new PartialOnboardingSelectApprenticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_onboarding_select_apprentice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALONBOARDINGTASKITEM: {
          if ("layout/partial_onboarding_task_item_0".equals(tag)) {
            return new PartialOnboardingTaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_onboarding_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALONBOARDINGTITLEITEM: {
          if ("layout/partial_onboarding_title_item_0".equals(tag)) {
            return new PartialOnboardingTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_onboarding_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALONBOARDINGTRAINEITEM: {
          if ("layout/partial_onboarding_traine_item_0".equals(tag)) {
            return new PartialOnboardingTraineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_onboarding_traine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALPHOTOCATALOGITEM: {
          if ("layout/partial_photo_catalog_item_0".equals(tag)) {
            return new PartialPhotoCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_photo_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALPLACEHOLDERCOMMENTITEM: {
          if ("layout/partial_placeholder_comment_item_0".equals(tag)) {
            return new PartialPlaceholderCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_placeholder_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALREPLYBUTTONCOMMENTITEM: {
          if ("layout/partial_reply_button_comment_item_0".equals(tag)) {
            return new PartialReplyButtonCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_reply_button_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALROOMMEMBERCATALOGITEM: {
          if ("layout/partial_room_member_catalog_item_0".equals(tag)) {
            return new PartialRoomMemberCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_room_member_catalog_item is invalid. Received: " + tag);
        }
        // The social feed item is the only layout with two accepted tags. The default folder's tag
        // is tried first, and the sw600dp tag selects a different class,
        // PartialSocialFeedCatalogItemBindingSw600dpImpl, under the same local number 89.
        case  LAYOUT_PARTIALSOCIALFEEDCATALOGITEM: {
          if ("layout/partial_social_feed_catalog_item_0".equals(tag)) {
            return new PartialSocialFeedCatalogItemBindingImpl(component, view);
          }
          // Reached only when the default tag did not match. The two literals are different
          // strings, so their order does not change which class a given tag selects.
          if ("layout-sw600dp/partial_social_feed_catalog_item_0".equals(tag)) {
            return new PartialSocialFeedCatalogItemBindingSw600dpImpl(component, view);
          }
          // A tag matching neither folder still throws, and the message names only the shared
          // layout name, not which folder's tag was expected.
          throw new IllegalArgumentException("The tag for partial_social_feed_catalog_item is invalid. Received: " + tag);
        }
        // Case 90 is the last. Every local number from 1 to 90 has a case, so a positive lookup
        // result always reaches one.
        case  LAYOUT_PARTIALVIDEOCATALOGITEM: {
          if ("layout/partial_video_catalog_item_0".equals(tag)) {
            return new PartialVideoCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_video_catalog_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns from its case or throws inside it.
    return null;
  }

  /**
   * Variant for several root views, with views[0] as the one whose tag is read. It never builds a
   * binding. Null or empty input returns null at once, a known layout only has its first view's
   * tag checked for null, and every path ends with null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here for an empty array avoids reading views[0], which would throw
    // ArrayIndexOutOfBoundsException. A null array takes the same exit.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: unknown ids give 0 and skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // Same rule as the single-view path: a known layout whose first root has no tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check, so a known layout with a tagged first view also ends here
    // with null.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string into an R.layout id through InnerLayoutIdLookup.
   * Both social feed tags map to the same id. For example,
   * "layout-sw600dp/partial_social_feed_catalog_item_0" gives
   * R.layout.partial_social_feed_catalog_item; passed back to getDataBinder with a view carrying
   * that tag, the id reaches case 89 and the sw600dp binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same answer an unknown tag gets, without the holder class
    // being touched.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first active use of InnerLayoutIdLookup, so its 91-entry map is
    // built only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags return 0 rather than throwing. Auto-unboxing tmpVal would throw
    // NullPointerException on null, which is why the null test comes before the unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name through InnerBrLookup; for example, 34 gives "item"
   * and 0 gives "_all". SparseArray.get returns null for a missing key, so any id outside 0 to 77
   * yields null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, this read is what first initializes InnerBrLookup and fills its 78
    // entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers to consult alongside this one; the only one here is the base
   * adapters mapper from the androidx data binding library. Each call makes a new list and a new
   * mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because its simple name, DataBinderMapperImpl, is the
    // same as this class's own name and would otherwise refer to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table of bindable properties. As a static nested class it is
   * initialized on the first read of sKeys, not when the outer class is loaded, so callers that
   * never convert ids never build the table.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 78 matches the entries below, which use every id from 0 to 77 with no gaps; the
     * names after id 0 are in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(78);

    static {
      // Id 0 holds "_all", the name the data binding library uses for a change to every property
      // at once. The individual property names start at 1.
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
      // The highest id is 77, so convertBrIdToString returns null for 78 and above, and for any
      // negative id.
      sKeys.put(77, "userStatusIconSize");
    }
  }

  /**
   * Holder for the map from tag strings to layout resource ids used by getLayoutId. Like
   * InnerBrLookup, it is filled only when first read. It is the one table keyed by tag, and
   * therefore the only place where the two social feed tags appear as separate keys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized 91 for the 90 layouts plus the extra sw600dp tag. The keys are strings, so this table
     * is a HashMap rather than one of the int-keyed sparse arrays used above.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(91);

    static {
      // Each key is exactly the literal that the matching case in getDataBinder accepts. A tag
      // resolved here therefore also passes the tag check when getDataBinder is called with the
      // returned id and a view carrying that tag.
      sKeys.put("layout/fragment_agenda_page_actor_0", com.garnetec.core.R.layout.fragment_agenda_page_actor);
      sKeys.put("layout/fragment_events_page_actor_0", com.garnetec.core.R.layout.fragment_events_page_actor);
      sKeys.put("layout/fragment_gemba_post_page_actor_0", com.garnetec.core.R.layout.fragment_gemba_post_page_actor);
      sKeys.put("layout/fragment_init_loading_screen_0", com.garnetec.core.R.layout.fragment_init_loading_screen);
      sKeys.put("layout/fragment_messenger_chat_actor_0", com.garnetec.core.R.layout.fragment_messenger_chat_actor);
      sKeys.put("layout/fragment_new_gemba_post_actor_0", com.garnetec.core.R.layout.fragment_new_gemba_post_actor);
      sKeys.put("layout/fragment_new_social_post_actor_0", com.garnetec.core.R.layout.fragment_new_social_post_actor);
      sKeys.put("layout/fragment_news_page_actor_0", com.garnetec.core.R.layout.fragment_news_page_actor);
      sKeys.put("layout/fragment_social_post_page_actor_0", com.garnetec.core.R.layout.fragment_social_post_page_actor);
      sKeys.put("layout/fragment_stack_navigation_0", com.garnetec.core.R.layout.fragment_stack_navigation);
      sKeys.put("layout/fragment_tab_actor_0", com.garnetec.core.R.layout.fragment_tab_actor);
      sKeys.put("layout/fragment_test_actor_0", com.garnetec.core.R.layout.fragment_test_actor);
      sKeys.put("layout/fragment_video_page_actor_0", com.garnetec.core.R.layout.fragment_video_page_actor);
      sKeys.put("layout/item_header_message_0", com.garnetec.core.R.layout.item_header_message);
      sKeys.put("layout/item_header_not_read_message_0", com.garnetec.core.R.layout.item_header_not_read_message);
      sKeys.put("layout/item_incoming_message_0", com.garnetec.core.R.layout.item_incoming_message);
      sKeys.put("layout/item_infinite_scroll_0", com.garnetec.core.R.layout.item_infinite_scroll);
      sKeys.put("layout/item_members_change_message_0", com.garnetec.core.R.layout.item_members_change_message);
      sKeys.put("layout/item_outgoing_message_0", com.garnetec.core.R.layout.item_outgoing_message);
      sKeys.put("layout/local_notification_layout_0", com.garnetec.core.R.layout.local_notification_layout);
      sKeys.put("layout/partial_agenda_catalog_item_0", com.garnetec.core.R.layout.partial_agenda_catalog_item);
      sKeys.put("layout/partial_agenda_catalog_title_item_0", com.garnetec.core.R.layout.partial_agenda_catalog_title_item);
      sKeys.put("layout/partial_apa_agenda_catalog_item_0", com.garnetec.core.R.layout.partial_apa_agenda_catalog_item);
      sKeys.put("layout/partial_area_catalog_item_0", com.garnetec.core.R.layout.partial_area_catalog_item);
      sKeys.put("layout/partial_attachment_preview_item_0", com.garnetec.core.R.layout.partial_attachment_preview_item);
      sKeys.put("layout/partial_base_catalog_item_0", com.garnetec.core.R.layout.partial_base_catalog_item);
      sKeys.put("layout/partial_base_catalog_loading_item_indicator_0", com.garnetec.core.R.layout.partial_base_catalog_loading_item_indicator);
      sKeys.put("layout/partial_comment_item_0", com.garnetec.core.R.layout.partial_comment_item);
      sKeys.put("layout/partial_comments_delete_indicator_0", com.garnetec.core.R.layout.partial_comments_delete_indicator);
      sKeys.put("layout/partial_comments_edit_0", com.garnetec.core.R.layout.partial_comments_edit);
      sKeys.put("layout/partial_comments_loading_item_indicator_0", com.garnetec.core.R.layout.partial_comments_loading_item_indicator);
      sKeys.put("layout/partial_contact_catalog_item_0", com.garnetec.core.R.layout.partial_contact_catalog_item);
      sKeys.put("layout/partial_cpa_agenda_catalog_item_0", com.garnetec.core.R.layout.partial_cpa_agenda_catalog_item);
      sKeys.put("layout/partial_deleted_comment_item_0", com.garnetec.core.R.layout.partial_deleted_comment_item);
      sKeys.put("layout/partial_event_calendar_item_0", com.garnetec.core.R.layout.partial_event_calendar_item);
      sKeys.put("layout/partial_event_speakers_layout_item_0", com.garnetec.core.R.layout.partial_event_speakers_layout_item);
      sKeys.put("layout/partial_event_speakers_layout_simple_item_0", com.garnetec.core.R.layout.partial_event_speakers_layout_simple_item);
      sKeys.put("layout/partial_gemba_feed_catalog_item_0", com.garnetec.core.R.layout.partial_gemba_feed_catalog_item);
      sKeys.put("layout/partial_general_catalog_icon_item_0", com.garnetec.core.R.layout.partial_general_catalog_icon_item);
      sKeys.put("layout/partial_general_catalog_image_item_0", com.garnetec.core.R.layout.partial_general_catalog_image_item);
      sKeys.put("layout/partial_general_catalog_logo_item_0", com.garnetec.core.R.layout.partial_general_catalog_logo_item);
      sKeys.put("layout/partial_general_catalog_noicon_item_0", com.garnetec.core.R.layout.partial_general_catalog_noicon_item);
      sKeys.put("layout/partial_general_catalog_smallicon_item_0", com.garnetec.core.R.layout.partial_general_catalog_smallicon_item);
      sKeys.put("layout/partial_general_catalog_tiles_first_level_events_widget_item_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_first_level_events_widget_item);
      sKeys.put("layout/partial_general_catalog_tiles_first_level_item_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_first_level_item);
      sKeys.put("layout/partial_general_catalog_tiles_large_text_second_level_item_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_large_text_second_level_item);
      sKeys.put("layout/partial_general_catalog_tiles_second_level_events_widget_item_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_second_level_events_widget_item);
      sKeys.put("layout/partial_general_catalog_tiles_second_level_events_widget_placeholder_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_second_level_events_widget_placeholder);
      sKeys.put("layout/partial_general_catalog_tiles_second_level_item_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_second_level_item);
      sKeys.put("layout/partial_general_catalog_tiles_stories_second_level_item_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_stories_second_level_item);
      sKeys.put("layout/partial_general_catalog_title_item_0", com.garnetec.core.R.layout.partial_general_catalog_title_item);
      sKeys.put("layout/partial_hide_comments_item_0", com.garnetec.core.R.layout.partial_hide_comments_item);
      sKeys.put("layout/partial_load_more_comment_item_0", com.garnetec.core.R.layout.partial_load_more_comment_item);
      sKeys.put("layout/partial_load_more_new_comment_item_0", com.garnetec.core.R.layout.partial_load_more_new_comment_item);
      sKeys.put("layout/partial_members_picker_item_0", com.garnetec.core.R.layout.partial_members_picker_item);
      sKeys.put("layout/partial_members_picker_loading_item_indicator_0", com.garnetec.core.R.layout.partial_members_picker_loading_item_indicator);
      sKeys.put("layout/partial_menu_list_item_0", com.garnetec.core.R.layout.partial_menu_list_item);
      sKeys.put("layout/partial_menu_list_profile_header_0", com.garnetec.core.R.layout.partial_menu_list_profile_header);
      sKeys.put("layout/partial_menu_list_section_0", com.garnetec.core.R.layout.partial_menu_list_section);
      sKeys.put("layout/partial_messenger_add_room_member_item_0", com.garnetec.core.R.layout.partial_messenger_add_room_member_item);
      sKeys.put("layout/partial_messenger_chat_list_item_0", com.garnetec.core.R.layout.partial_messenger_chat_list_item);
      sKeys.put("layout/partial_messenger_new_channel_room_item_0", com.garnetec.core.R.layout.partial_messenger_new_channel_room_item);
      sKeys.put("layout/partial_messenger_new_chat_item_0", com.garnetec.core.R.layout.partial_messenger_new_chat_item);
      sKeys.put("layout/partial_messenger_new_group_room_item_0", com.garnetec.core.R.layout.partial_messenger_new_group_room_item);
      sKeys.put("layout/partial_new_channel_chat_contact_catalog_item_0", com.garnetec.core.R.layout.partial_new_channel_chat_contact_catalog_item);
      sKeys.put("layout/partial_new_group_chat_contact_catalog_item_0", com.garnetec.core.R.layout.partial_new_group_chat_contact_catalog_item);
      sKeys.put("layout/partial_news_banner_catalog_0", com.garnetec.core.R.layout.partial_news_banner_catalog);
      sKeys.put("layout/partial_news_banner_catalog_item_0", com.garnetec.core.R.layout.partial_news_banner_catalog_item);
      sKeys.put("layout/partial_news_catalog_item_0", com.garnetec.core.R.layout.partial_news_catalog_item);
      sKeys.put("layout/partial_notification_campaign_item_0", com.garnetec.core.R.layout.partial_notification_campaign_item);
      sKeys.put("layout/partial_notification_comment_item_0", com.garnetec.core.R.layout.partial_notification_comment_item);
      sKeys.put("layout/partial_notification_favorite_item_0", com.garnetec.core.R.layout.partial_notification_favorite_item);
      sKeys.put("layout/partial_notification_gemba_like_item_0", com.garnetec.core.R.layout.partial_notification_gemba_like_item);
      sKeys.put("layout/partial_notification_like_item_0", com.garnetec.core.R.layout.partial_notification_like_item);
      sKeys.put("layout/partial_notification_points_item_0", com.garnetec.core.R.layout.partial_notification_points_item);
      sKeys.put("layout/partial_notification_post_like_item_0", com.garnetec.core.R.layout.partial_notification_post_like_item);
      sKeys.put("layout/partial_onboarding_add_traine_item_0", com.garnetec.core.R.layout.partial_onboarding_add_traine_item);
      sKeys.put("layout/partial_onboarding_apprentices_list_add_button_0", com.garnetec.core.R.layout.partial_onboarding_apprentices_list_add_button);
      sKeys.put("layout/partial_onboarding_block_item_0", com.garnetec.core.R.layout.partial_onboarding_block_item);
      sKeys.put("layout/partial_onboarding_list_trainee_item_0", com.garnetec.core.R.layout.partial_onboarding_list_trainee_item);
      sKeys.put("layout/partial_onboarding_select_apprentice_item_0", com.garnetec.core.R.layout.partial_onboarding_select_apprentice_item);
      sKeys.put("layout/partial_onboarding_task_item_0", com.garnetec.core.R.layout.partial_onboarding_task_item);
      sKeys.put("layout/partial_onboarding_title_item_0", com.garnetec.core.R.layout.partial_onboarding_title_item);
      sKeys.put("layout/partial_onboarding_traine_item_0", com.garnetec.core.R.layout.partial_onboarding_traine_item);
      sKeys.put("layout/partial_photo_catalog_item_0", com.garnetec.core.R.layout.partial_photo_catalog_item);
      sKeys.put("layout/partial_placeholder_comment_item_0", com.garnetec.core.R.layout.partial_placeholder_comment_item);
      sKeys.put("layout/partial_reply_button_comment_item_0", com.garnetec.core.R.layout.partial_reply_button_comment_item);
      sKeys.put("layout/partial_room_member_catalog_item_0", com.garnetec.core.R.layout.partial_room_member_catalog_item);
      // The two social feed keys map to one id. A HashMap allows several keys with the same value,
      // so getLayoutId gives the same answer for either folder.
      sKeys.put("layout/partial_social_feed_catalog_item_0", com.garnetec.core.R.layout.partial_social_feed_catalog_item);
      sKeys.put("layout-sw600dp/partial_social_feed_catalog_item_0", com.garnetec.core.R.layout.partial_social_feed_catalog_item);
      // The last of 91 keys. A tag missing from this map makes getLayoutId return 0 even when
      // getDataBinder would accept it.
      sKeys.put("layout/partial_video_catalog_item_0", com.garnetec.core.R.layout.partial_video_catalog_item);
    }
  }
}
