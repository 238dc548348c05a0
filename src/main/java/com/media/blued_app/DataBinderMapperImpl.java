/*
 * Turns layout resources into binding objects for Android data binding, and maps root-view tags
 * and bindable ids back to resource ids and names. Static blocks fill two tables: layoutIds maps
 * each R.layout resource id to a small local number, and InnerLayoutIdLookup.tagToLayoutId maps
 * each root-view tag string back to its resource id. getDataBinder switches on the local number
 * and checks that the view's tag is exactly the expected string before building the binding class
 * for that layout. getLayoutId reads tagToLayoutId, and convertBrIdToString reads InnerBrLookup's
 * table of bindable variable names. collectDependencies returns mapper instances from two
 * libraries.
 */
package com.media.blued_app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.databinding.ActExchangeBindingImpl;
import com.media.blued_app.databinding.ActMineInfoBindingImpl;
import com.media.blued_app.databinding.ActModifyNicknameBindingImpl;
import com.media.blued_app.databinding.ActRetrieveBindingImpl;
import com.media.blued_app.databinding.ActivityAppStoreBindingImpl;
import com.media.blued_app.databinding.FragSignInBindingImpl;
import com.media.blued_app.databinding.FragSignUpBindingImpl;
import com.media.blued_app.databinding.FragmentTabsBaseBindingImpl;
import com.media.blued_app.databinding.ItemAdLongBindingImpl;
import com.media.blued_app.databinding.ItemAdShortBindingImpl;
import com.media.blued_app.databinding.ItemAdVBindingImpl;
import com.media.blued_app.databinding.ItemAiEntryBindingImpl;
import com.media.blued_app.databinding.ItemAiHomeVideoBindingImpl;
import com.media.blued_app.databinding.ItemAiVideoBindingImpl;
import com.media.blued_app.databinding.ItemAlarmBindingImpl;
import com.media.blued_app.databinding.ItemAnthologyBindingImpl;
import com.media.blued_app.databinding.ItemAnthologyHorizontalBindingImpl;
import com.media.blued_app.databinding.ItemAppHorizontalBindingImpl;
import com.media.blued_app.databinding.ItemAppVBindingImpl;
import com.media.blued_app.databinding.ItemAppVerticalBindingImpl;
import com.media.blued_app.databinding.ItemBannerHeaderBindingImpl;
import com.media.blued_app.databinding.ItemBillBindingImpl;
import com.media.blued_app.databinding.ItemCartoonLongBindingImpl;
import com.media.blued_app.databinding.ItemChapterBindingImpl;
import com.media.blued_app.databinding.ItemChatFaqBindingImpl;
import com.media.blued_app.databinding.ItemChatLogSystemBindingImpl;
import com.media.blued_app.databinding.ItemChatLogUserBindingImpl;
import com.media.blued_app.databinding.ItemClassifyBindingImpl;
import com.media.blued_app.databinding.ItemComicsShortBindingImpl;
import com.media.blued_app.databinding.ItemCommentBindingImpl;
import com.media.blued_app.databinding.ItemDownloadBindingImpl;
import com.media.blued_app.databinding.ItemExchangeBindingImpl;
import com.media.blued_app.databinding.ItemFans2BindingImpl;
import com.media.blued_app.databinding.ItemFansBindingImpl;
import com.media.blued_app.databinding.ItemFollowMediaBindingImpl;
import com.media.blued_app.databinding.ItemFollowUserItemBindingImpl;
import com.media.blued_app.databinding.ItemGameBindingImpl;
import com.media.blued_app.databinding.ItemGameRichBindingImpl;
import com.media.blued_app.databinding.ItemImageBindingImpl;
import com.media.blued_app.databinding.ItemMediaFollowShortBindingImpl;
import com.media.blued_app.databinding.ItemMediaHorizontalBindingImpl;
import com.media.blued_app.databinding.ItemMediaLongBindingImpl;
import com.media.blued_app.databinding.ItemMediaShortBindingImpl;
import com.media.blued_app.databinding.ItemMediaStyle5BindingImpl;
import com.media.blued_app.databinding.ItemMediaStyle6BindingImpl;
import com.media.blued_app.databinding.ItemMediaVideo8BindingImpl;
import com.media.blued_app.databinding.ItemMediaVideo9BindingImpl;
import com.media.blued_app.databinding.ItemMine1BindingImpl;
import com.media.blued_app.databinding.ItemMine2BindingImpl;
import com.media.blued_app.databinding.ItemMine3BindingImpl;
import com.media.blued_app.databinding.ItemMyVideoBindingImpl;
import com.media.blued_app.databinding.ItemNovelShortBindingImpl;
import com.media.blued_app.databinding.ItemOfflineLayoutBindingImpl;
import com.media.blued_app.databinding.ItemPostDetailBindingImpl;
import com.media.blued_app.databinding.ItemPostFile2BindingImpl;
import com.media.blued_app.databinding.ItemPostFileBindingImpl;
import com.media.blued_app.databinding.ItemPostTagsBindingImpl;
import com.media.blued_app.databinding.ItemPostUserBindingImpl;
import com.media.blued_app.databinding.ItemPostsTagBindingImpl;
import com.media.blued_app.databinding.ItemRankBindingImpl;
import com.media.blued_app.databinding.ItemRoundAdBindingImpl;
import com.media.blued_app.databinding.ItemSearchHotBindingImpl;
import com.media.blued_app.databinding.ItemSetAvatarBindingImpl;
import com.media.blued_app.databinding.ItemShareBindingImpl;
import com.media.blued_app.databinding.ItemShortDramaBindingImpl;
import com.media.blued_app.databinding.ItemShortDramaTagBindingImpl;
import com.media.blued_app.databinding.ItemSubscribeBindingImpl;
import com.media.blued_app.databinding.ItemSubscribeListBindingImpl;
import com.media.blued_app.databinding.ItemSwitchLineBindingImpl;
import com.media.blued_app.databinding.ItemTagBindingImpl;
import com.media.blued_app.databinding.ItemUpBindingImpl;
import com.media.blued_app.databinding.ItemVideo2BindingImpl;
import com.media.blued_app.databinding.ItemVideo3BindingImpl;
import com.media.blued_app.databinding.ItemVideo4BindingImpl;
import com.media.blued_app.databinding.ItemVideo5BindingImpl;
import com.media.blued_app.databinding.ItemVideo8BindingImpl;
import com.media.blued_app.databinding.ItemVipQyBindingImpl;
import com.media.blued_app.databinding.ItemWalletBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method reads only static tables, so an instance holds no state of its own. Adding a layout
 * means updating four places that must agree: a LAYOUT_ constant, a layoutIds entry, a switch case
 * with its exact tag string, and a tagToLayoutId entry. If one of them is missing, that layout
 * either returns null from getDataBinder or reports 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 78 with no gaps, in the sort order of the layout names, so
     * act_exchange gets 1 and item_wallet gets 78. Zero is never assigned, because getDataBinder
     * reads a missing layoutIds key as 0 and treats it as a layout this mapper does not handle.
     */
    static final int LAYOUT_ACTEXCHANGE = 1;

    static final int LAYOUT_ACTMINEINFO = 2;

    static final int LAYOUT_ACTMODIFYNICKNAME = 3;

    static final int LAYOUT_ACTRETRIEVE = 4;

    /**
     * activity_app_store comes after act_retrieve because an underscore sorts before the letter i.
     * The values only need to be distinct and positive, since the switch compares them and nothing
     * does arithmetic on them.
     */
    static final int LAYOUT_ACTIVITYAPPSTORE = 5;

    static final int LAYOUT_FRAGSIGNIN = 6;

    static final int LAYOUT_FRAGSIGNUP = 7;

    /**
     * fragment_tabs_base is numbered 8, after frag_sign_up, because the underscore sorts before m.
     * The frag_ and fragment_ layouts are separate, each with its own tag and binding class.
     */
    static final int LAYOUT_FRAGMENTTABSBASE = 8;

    static final int LAYOUT_ITEMADLONG = 9;

    static final int LAYOUT_ITEMADSHORT = 10;

    /**
     * item_ad_v (11) and item_app_v (19) share the _v ending but are unrelated layouts. Name order
     * puts the ad_ and ai_ layouts and item_alarm and item_anthology between them.
     */
    static final int LAYOUT_ITEMADV = 11;

    static final int LAYOUT_ITEMAIENTRY = 12;

    static final int LAYOUT_ITEMAIHOMEVIDEO = 13;

    static final int LAYOUT_ITEMAIVIDEO = 14;

    static final int LAYOUT_ITEMALARM = 15;

    static final int LAYOUT_ITEMANTHOLOGY = 16;

    static final int LAYOUT_ITEMANTHOLOGYHORIZONTAL = 17;

    static final int LAYOUT_ITEMAPPHORIZONTAL = 18;

    static final int LAYOUT_ITEMAPPV = 19;

    static final int LAYOUT_ITEMAPPVERTICAL = 20;

    static final int LAYOUT_ITEMBANNERHEADER = 21;

    static final int LAYOUT_ITEMBILL = 22;

    static final int LAYOUT_ITEMCARTOONLONG = 23;

    static final int LAYOUT_ITEMCHAPTER = 24;

    static final int LAYOUT_ITEMCHATFAQ = 25;

    static final int LAYOUT_ITEMCHATLOGSYSTEM = 26;

    static final int LAYOUT_ITEMCHATLOGUSER = 27;

    static final int LAYOUT_ITEMCLASSIFY = 28;

    static final int LAYOUT_ITEMCOMICSSHORT = 29;

    static final int LAYOUT_ITEMCOMMENT = 30;

    static final int LAYOUT_ITEMDOWNLOAD = 31;

    static final int LAYOUT_ITEMEXCHANGE = 32;

    /**
     * item_fans (33) and item_fans2 (34) are distinct layouts with distinct binding classes. The
     * shorter name sorts first because it is a prefix of the longer one.
     */
    static final int LAYOUT_ITEMFANS = 33;

    static final int LAYOUT_ITEMFANS2 = 34;

    static final int LAYOUT_ITEMFOLLOWMEDIA = 35;

    static final int LAYOUT_ITEMFOLLOWUSERITEM = 36;

    static final int LAYOUT_ITEMGAME = 37;

    static final int LAYOUT_ITEMGAMERICH = 38;

    static final int LAYOUT_ITEMIMAGE = 39;

    static final int LAYOUT_ITEMMEDIAFOLLOWSHORT = 40;

    static final int LAYOUT_ITEMMEDIAHORIZONTAL = 41;

    static final int LAYOUT_ITEMMEDIALONG = 42;

    static final int LAYOUT_ITEMMEDIASHORT = 43;

    static final int LAYOUT_ITEMMEDIASTYLE5 = 44;

    static final int LAYOUT_ITEMMEDIASTYLE6 = 45;

    /**
     * 46 belongs to item_media_video_8, whose name has an underscore before the digit. item_video8
     * at 76 is a different layout, so the two constants must not be swapped when editing the
     * switch.
     */
    static final int LAYOUT_ITEMMEDIAVIDEO8 = 46;

    static final int LAYOUT_ITEMMEDIAVIDEO9 = 47;

    static final int LAYOUT_ITEMMINE1 = 48;

    static final int LAYOUT_ITEMMINE2 = 49;

    static final int LAYOUT_ITEMMINE3 = 50;

    static final int LAYOUT_ITEMMYVIDEO = 51;

    static final int LAYOUT_ITEMNOVELSHORT = 52;

    static final int LAYOUT_ITEMOFFLINELAYOUT = 53;

    static final int LAYOUT_ITEMPOSTDETAIL = 54;

    static final int LAYOUT_ITEMPOSTFILE = 55;

    static final int LAYOUT_ITEMPOSTFILE2 = 56;

    static final int LAYOUT_ITEMPOSTTAGS = 57;

    static final int LAYOUT_ITEMPOSTUSER = 58;

    /**
     * item_posts_tag (59) follows item_post_user (58) and is not item_post_tags (57). The tags
     * differ only in where the s sits, so each case must keep its own exact string.
     */
    static final int LAYOUT_ITEMPOSTSTAG = 59;

    static final int LAYOUT_ITEMRANK = 60;

    static final int LAYOUT_ITEMROUNDAD = 61;

    static final int LAYOUT_ITEMSEARCHHOT = 62;

    static final int LAYOUT_ITEMSETAVATAR = 63;

    static final int LAYOUT_ITEMSHARE = 64;

    static final int LAYOUT_ITEMSHORTDRAMA = 65;

    static final int LAYOUT_ITEMSHORTDRAMATAG = 66;

    /**
     * item_subscribe (67) and item_subscribe_list (68) are separate layouts, and their tags differ
     * by the _list part.
     */
    static final int LAYOUT_ITEMSUBSCRIBE = 67;

    static final int LAYOUT_ITEMSUBSCRIBELIST = 68;

    static final int LAYOUT_ITEMSWITCHLINE = 69;

    static final int LAYOUT_ITEMTAG = 70;

    static final int LAYOUT_ITEMUP = 71;

    static final int LAYOUT_ITEMVIDEO2 = 72;

    static final int LAYOUT_ITEMVIDEO3 = 73;

    static final int LAYOUT_ITEMVIDEO4 = 74;

    static final int LAYOUT_ITEMVIDEO5 = 75;

    static final int LAYOUT_ITEMVIDEO8 = 76;

    static final int LAYOUT_ITEMVIPQY = 77;

    /**
     * 78 is the highest local id. It is also the number of entries that layoutIds and
     * tagToLayoutId each receive, and the initial capacities below use the same figure.
     */
    static final int LAYOUT_ITEMWALLET = 78;

    /**
     * Maps an R.layout resource id to one of the local ids above. SparseIntArray.get(key) returns
     * 0 for an absent key, which is why local ids start at 1. The capacity of 78 is only a
     * starting size, and a further put makes the array grow. Example: R.layout.item_rank's id
     * yields 60, which selects the LAYOUT_ITEMRANK case.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(78);

    static {
        // Each put pairs one layout with its constant. If a layout is left out here, getDataBinder
        // returns null for it even though a switch case exists. Putting the same resource id twice
        // keeps only the later value, so each R.layout id must appear once.
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.act_exchange, LAYOUT_ACTEXCHANGE);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.act_mine_info, LAYOUT_ACTMINEINFO);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.act_modify_nickname, LAYOUT_ACTMODIFYNICKNAME);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.act_retrieve, LAYOUT_ACTRETRIEVE);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.activity_app_store, LAYOUT_ACTIVITYAPPSTORE);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.frag_sign_in, LAYOUT_FRAGSIGNIN);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.frag_sign_up, LAYOUT_FRAGSIGNUP);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.fragment_tabs_base, LAYOUT_FRAGMENTTABSBASE);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_ad_long, LAYOUT_ITEMADLONG);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_ad_short, LAYOUT_ITEMADSHORT);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_ad_v, LAYOUT_ITEMADV);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_ai_entry, LAYOUT_ITEMAIENTRY);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_ai_home_video, LAYOUT_ITEMAIHOMEVIDEO);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_ai_video, LAYOUT_ITEMAIVIDEO);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_alarm, LAYOUT_ITEMALARM);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_anthology, LAYOUT_ITEMANTHOLOGY);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_anthology_horizontal, LAYOUT_ITEMANTHOLOGYHORIZONTAL);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_app_horizontal, LAYOUT_ITEMAPPHORIZONTAL);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_app_v, LAYOUT_ITEMAPPV);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_app_vertical, LAYOUT_ITEMAPPVERTICAL);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_banner_header, LAYOUT_ITEMBANNERHEADER);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_bill, LAYOUT_ITEMBILL);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_cartoon_long, LAYOUT_ITEMCARTOONLONG);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_chapter, LAYOUT_ITEMCHAPTER);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_chat_faq, LAYOUT_ITEMCHATFAQ);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_chat_log_system, LAYOUT_ITEMCHATLOGSYSTEM);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_chat_log_user, LAYOUT_ITEMCHATLOGUSER);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_classify, LAYOUT_ITEMCLASSIFY);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_comics_short, LAYOUT_ITEMCOMICSSHORT);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_comment, LAYOUT_ITEMCOMMENT);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_exchange, LAYOUT_ITEMEXCHANGE);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_fans, LAYOUT_ITEMFANS);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_fans2, LAYOUT_ITEMFANS2);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_follow_media, LAYOUT_ITEMFOLLOWMEDIA);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_follow_user_item, LAYOUT_ITEMFOLLOWUSERITEM);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_game, LAYOUT_ITEMGAME);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_game_rich, LAYOUT_ITEMGAMERICH);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_image, LAYOUT_ITEMIMAGE);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_media_follow_short, LAYOUT_ITEMMEDIAFOLLOWSHORT);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_media_horizontal, LAYOUT_ITEMMEDIAHORIZONTAL);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_media_long, LAYOUT_ITEMMEDIALONG);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_media_short, LAYOUT_ITEMMEDIASHORT);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_media_style5, LAYOUT_ITEMMEDIASTYLE5);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_media_style6, LAYOUT_ITEMMEDIASTYLE6);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_media_video_8, LAYOUT_ITEMMEDIAVIDEO8);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_media_video_9, LAYOUT_ITEMMEDIAVIDEO9);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_mine1, LAYOUT_ITEMMINE1);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_mine2, LAYOUT_ITEMMINE2);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_mine3, LAYOUT_ITEMMINE3);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_my_video, LAYOUT_ITEMMYVIDEO);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_novel_short, LAYOUT_ITEMNOVELSHORT);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_offline_layout, LAYOUT_ITEMOFFLINELAYOUT);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_post_detail, LAYOUT_ITEMPOSTDETAIL);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_post_file, LAYOUT_ITEMPOSTFILE);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_post_file2, LAYOUT_ITEMPOSTFILE2);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_post_tags, LAYOUT_ITEMPOSTTAGS);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_post_user, LAYOUT_ITEMPOSTUSER);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_posts_tag, LAYOUT_ITEMPOSTSTAG);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_rank, LAYOUT_ITEMRANK);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_round_ad, LAYOUT_ITEMROUNDAD);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_search_hot, LAYOUT_ITEMSEARCHHOT);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_set_avatar, LAYOUT_ITEMSETAVATAR);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_share, LAYOUT_ITEMSHARE);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_short_drama, LAYOUT_ITEMSHORTDRAMA);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_short_drama_tag, LAYOUT_ITEMSHORTDRAMATAG);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_subscribe, LAYOUT_ITEMSUBSCRIBE);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_subscribe_list, LAYOUT_ITEMSUBSCRIBELIST);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_switch_line, LAYOUT_ITEMSWITCHLINE);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_tag, LAYOUT_ITEMTAG);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_up, LAYOUT_ITEMUP);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_video2, LAYOUT_ITEMVIDEO2);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_video3, LAYOUT_ITEMVIDEO3);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_video4, LAYOUT_ITEMVIDEO4);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_video5, LAYOUT_ITEMVIDEO5);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_video8, LAYOUT_ITEMVIDEO8);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_vip_qy, LAYOUT_ITEMVIPQY);
        layoutIds.put(net.bqmwdlcu.kkmhukqm.R.layout.item_wallet, LAYOUT_ITEMWALLET);
    }

    /**
     * Builds the binding for a single root view. It turns layoutId into a local id and requires
     * the view to carry a tag. The switch then checks that the tag is exactly the string for that
     * layout and calls the matching BindingImpl constructor with the given component and view. For
     * a layout listed in layoutIds, the result is a binding or an exception. Null comes back only
     * for ids not in the table.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any resource id that was never put into layoutIds comes back as 0 here, whatever layout
        // it belongs to.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive values reach the tag checks. A 0 skips straight to the final return null,
        // so an unknown layout is reported as not handled instead of failing.
        if(localizedLayoutId > 0) {
            // The tag is read once and compared inside the case body. It is whatever object was
            // set on the root view, not necessarily a String.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be checked, so this throws a
            // RuntimeException. It runs before the switch, so the message is the same for every
            // layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: match the single accepted tag and return a new
            // binding, otherwise throw. Each branch returns or throws, so no case falls through to
            // the next even without break statements.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTEXCHANGE: {
                    // The literal is the receiver of equals, so a tag of any type can be passed
                    // in: an Integer tag, or a String naming a different layout, just yields
                    // false. Example: tag "layout/act_exchange_0" builds ActExchangeBindingImpl,
                    // while tag "layout/act_retrieve_0" with LAYOUT_ACTEXCHANGE goes to the throw
                    // below.
                    if ("layout/act_exchange_0".equals(tag)) {
                        return new ActExchangeBindingImpl(component, view);
                    }
                    // A tag that is present but wrong means the view belongs to a layout other
                    // than the one requested. The message appends the received tag through string
                    // concatenation, so it shows which layout the view came from.
                    throw new IllegalArgumentException("The tag for act_exchange is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTMINEINFO: {
                    if ("layout/act_mine_info_0".equals(tag)) {
                        return new ActMineInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_mine_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTMODIFYNICKNAME: {
                    if ("layout/act_modify_nickname_0".equals(tag)) {
                        return new ActModifyNicknameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_modify_nickname is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTRETRIEVE: {
                    if ("layout/act_retrieve_0".equals(tag)) {
                        return new ActRetrieveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_retrieve is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAPPSTORE: {
                    if ("layout/activity_app_store_0".equals(tag)) {
                        return new ActivityAppStoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_store is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGSIGNIN: {
                    if ("layout/frag_sign_in_0".equals(tag)) {
                        return new FragSignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_sign_in is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGSIGNUP: {
                    if ("layout/frag_sign_up_0".equals(tag)) {
                        return new FragSignUpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_sign_up is invalid. Received: " + tag);
                }
                // A view tagged for frag_sign_in or frag_sign_up but passed with the
                // fragment_tabs_base resource id reaches this case and throws, because the whole
                // string must match.
                case  LAYOUT_FRAGMENTTABSBASE: {
                    if ("layout/fragment_tabs_base_0".equals(tag)) {
                        return new FragmentTabsBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tabs_base is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADLONG: {
                    if ("layout/item_ad_long_0".equals(tag)) {
                        return new ItemAdLongBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ad_long is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADSHORT: {
                    if ("layout/item_ad_short_0".equals(tag)) {
                        return new ItemAdShortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ad_short is invalid. Received: " + tag);
                }
                // The accepted string is "layout/item_ad_v_0". A view tagged "layout/item_app_v_0"
                // throws here, because the ad and app layouts only look alike.
                case  LAYOUT_ITEMADV: {
                    if ("layout/item_ad_v_0".equals(tag)) {
                        return new ItemAdVBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ad_v is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAIENTRY: {
                    if ("layout/item_ai_entry_0".equals(tag)) {
                        return new ItemAiEntryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_entry is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAIHOMEVIDEO: {
                    if ("layout/item_ai_home_video_0".equals(tag)) {
                        return new ItemAiHomeVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_home_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAIVIDEO: {
                    if ("layout/item_ai_video_0".equals(tag)) {
                        return new ItemAiVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALARM: {
                    if ("layout/item_alarm_0".equals(tag)) {
                        return new ItemAlarmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMANTHOLOGY: {
                    if ("layout/item_anthology_0".equals(tag)) {
                        return new ItemAnthologyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_anthology is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMANTHOLOGYHORIZONTAL: {
                    if ("layout/item_anthology_horizontal_0".equals(tag)) {
                        return new ItemAnthologyHorizontalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_anthology_horizontal is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAPPHORIZONTAL: {
                    if ("layout/item_app_horizontal_0".equals(tag)) {
                        return new ItemAppHorizontalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app_horizontal is invalid. Received: " + tag);
                }
                // item_app_v has its own binding class, ItemAppVBindingImpl, separate from
                // ItemAppVerticalBindingImpl in the next case.
                case  LAYOUT_ITEMAPPV: {
                    if ("layout/item_app_v_0".equals(tag)) {
                        return new ItemAppVBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app_v is invalid. Received: " + tag);
                }
                // item_app_v and item_app_vertical differ only by a suffix. Because equals
                // compares the whole string, "layout/item_app_v_0" never satisfies this case, and
                // "layout/item_app_vertical_0" never satisfies the previous one.
                case  LAYOUT_ITEMAPPVERTICAL: {
                    if ("layout/item_app_vertical_0".equals(tag)) {
                        return new ItemAppVerticalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app_vertical is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBANNERHEADER: {
                    if ("layout/item_banner_header_0".equals(tag)) {
                        return new ItemBannerHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBILL: {
                    if ("layout/item_bill_0".equals(tag)) {
                        return new ItemBillBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCARTOONLONG: {
                    if ("layout/item_cartoon_long_0".equals(tag)) {
                        return new ItemCartoonLongBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cartoon_long is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHAPTER: {
                    if ("layout/item_chapter_0".equals(tag)) {
                        return new ItemChapterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chapter is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATFAQ: {
                    if ("layout/item_chat_faq_0".equals(tag)) {
                        return new ItemChatFaqBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_faq is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATLOGSYSTEM: {
                    if ("layout/item_chat_log_system_0".equals(tag)) {
                        return new ItemChatLogSystemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_log_system is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATLOGUSER: {
                    if ("layout/item_chat_log_user_0".equals(tag)) {
                        return new ItemChatLogUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_log_user is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCLASSIFY: {
                    if ("layout/item_classify_0".equals(tag)) {
                        return new ItemClassifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_classify is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMICSSHORT: {
                    if ("layout/item_comics_short_0".equals(tag)) {
                        return new ItemComicsShortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_comics_short is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMENT: {
                    if ("layout/item_comment_0".equals(tag)) {
                        return new ItemCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDOWNLOAD: {
                    if ("layout/item_download_0".equals(tag)) {
                        return new ItemDownloadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEXCHANGE: {
                    if ("layout/item_exchange_0".equals(tag)) {
                        return new ItemExchangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + tag);
                }
                // Only "layout/item_fans_0" passes. A view tagged "layout/item_fans2_0" throws
                // here even though item_fans is a prefix of item_fans2's name.
                case  LAYOUT_ITEMFANS: {
                    if ("layout/item_fans_0".equals(tag)) {
                        return new ItemFansBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fans is invalid. Received: " + tag);
                }
                // The counterpart of the item_fans case, building ItemFans2BindingImpl only for
                // the tag with the 2 before the _0.
                case  LAYOUT_ITEMFANS2: {
                    if ("layout/item_fans2_0".equals(tag)) {
                        return new ItemFans2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fans2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFOLLOWMEDIA: {
                    if ("layout/item_follow_media_0".equals(tag)) {
                        return new ItemFollowMediaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_follow_media is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFOLLOWUSERITEM: {
                    if ("layout/item_follow_user_item_0".equals(tag)) {
                        return new ItemFollowUserItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_follow_user_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGAME: {
                    if ("layout/item_game_0".equals(tag)) {
                        return new ItemGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGAMERICH: {
                    if ("layout/item_game_rich_0".equals(tag)) {
                        return new ItemGameRichBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_game_rich is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMIMAGE: {
                    if ("layout/item_image_0".equals(tag)) {
                        return new ItemImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDIAFOLLOWSHORT: {
                    if ("layout/item_media_follow_short_0".equals(tag)) {
                        return new ItemMediaFollowShortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media_follow_short is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDIAHORIZONTAL: {
                    if ("layout/item_media_horizontal_0".equals(tag)) {
                        return new ItemMediaHorizontalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media_horizontal is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDIALONG: {
                    if ("layout/item_media_long_0".equals(tag)) {
                        return new ItemMediaLongBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media_long is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDIASHORT: {
                    if ("layout/item_media_short_0".equals(tag)) {
                        return new ItemMediaShortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media_short is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDIASTYLE5: {
                    if ("layout/item_media_style5_0".equals(tag)) {
                        return new ItemMediaStyle5BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media_style5 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDIASTYLE6: {
                    if ("layout/item_media_style6_0".equals(tag)) {
                        return new ItemMediaStyle6BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media_style6 is invalid. Received: " + tag);
                }
                // The tag contains "video_8" with an underscore. The item_video8 case further down
                // expects "video8" without one, so a view from either layout is rejected by the
                // other's case.
                case  LAYOUT_ITEMMEDIAVIDEO8: {
                    if ("layout/item_media_video_8_0".equals(tag)) {
                        return new ItemMediaVideo8BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media_video_8 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDIAVIDEO9: {
                    if ("layout/item_media_video_9_0".equals(tag)) {
                        return new ItemMediaVideo9BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media_video_9 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMINE1: {
                    if ("layout/item_mine1_0".equals(tag)) {
                        return new ItemMine1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mine1 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMINE2: {
                    if ("layout/item_mine2_0".equals(tag)) {
                        return new ItemMine2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mine2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMINE3: {
                    if ("layout/item_mine3_0".equals(tag)) {
                        return new ItemMine3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mine3 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMYVIDEO: {
                    if ("layout/item_my_video_0".equals(tag)) {
                        return new ItemMyVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNOVELSHORT: {
                    if ("layout/item_novel_short_0".equals(tag)) {
                        return new ItemNovelShortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_novel_short is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMOFFLINELAYOUT: {
                    if ("layout/item_offline_layout_0".equals(tag)) {
                        return new ItemOfflineLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_offline_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPOSTDETAIL: {
                    if ("layout/item_post_detail_0".equals(tag)) {
                        return new ItemPostDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_post_detail is invalid. Received: " + tag);
                }
                // item_post_file and item_post_file2 follow the same prefix pattern as item_fans.
                // The exact comparison keeps "layout/item_post_file2_0" from being taken here.
                case  LAYOUT_ITEMPOSTFILE: {
                    if ("layout/item_post_file_0".equals(tag)) {
                        return new ItemPostFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_post_file is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPOSTFILE2: {
                    if ("layout/item_post_file2_0".equals(tag)) {
                        return new ItemPostFile2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_post_file2 is invalid. Received: " + tag);
                }
                // item_post_tags ends in "tags". The item_posts_tag case below expects
                // "posts_tag", and neither string matches the other.
                case  LAYOUT_ITEMPOSTTAGS: {
                    if ("layout/item_post_tags_0".equals(tag)) {
                        return new ItemPostTagsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_post_tags is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPOSTUSER: {
                    if ("layout/item_post_user_0".equals(tag)) {
                        return new ItemPostUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_post_user is invalid. Received: " + tag);
                }
                // Builds ItemPostsTagBindingImpl, whose layout name has the s on "posts" rather
                // than on "tag".
                case  LAYOUT_ITEMPOSTSTAG: {
                    if ("layout/item_posts_tag_0".equals(tag)) {
                        return new ItemPostsTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_posts_tag is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRANK: {
                    if ("layout/item_rank_0".equals(tag)) {
                        return new ItemRankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMROUNDAD: {
                    if ("layout/item_round_ad_0".equals(tag)) {
                        return new ItemRoundAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_round_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSEARCHHOT: {
                    if ("layout/item_search_hot_0".equals(tag)) {
                        return new ItemSearchHotBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSETAVATAR: {
                    if ("layout/item_set_avatar_0".equals(tag)) {
                        return new ItemSetAvatarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_set_avatar is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSHARE: {
                    if ("layout/item_share_0".equals(tag)) {
                        return new ItemShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
                }
                // item_short_drama and item_short_drama_tag are separate layouts. The "_tag"
                // before the "_0" is what tells their tags apart.
                case  LAYOUT_ITEMSHORTDRAMA: {
                    if ("layout/item_short_drama_0".equals(tag)) {
                        return new ItemShortDramaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_short_drama is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSHORTDRAMATAG: {
                    if ("layout/item_short_drama_tag_0".equals(tag)) {
                        return new ItemShortDramaTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_short_drama_tag is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSUBSCRIBE: {
                    if ("layout/item_subscribe_0".equals(tag)) {
                        return new ItemSubscribeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscribe is invalid. Received: " + tag);
                }
                // item_subscribe_list builds ItemSubscribeListBindingImpl. Its tag carries
                // "_list", unlike the item_subscribe case above.
                case  LAYOUT_ITEMSUBSCRIBELIST: {
                    if ("layout/item_subscribe_list_0".equals(tag)) {
                        return new ItemSubscribeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscribe_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSWITCHLINE: {
                    if ("layout/item_switch_line_0".equals(tag)) {
                        return new ItemSwitchLineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_switch_line is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTAG: {
                    if ("layout/item_tag_0".equals(tag)) {
                        return new ItemTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUP: {
                    if ("layout/item_up_0".equals(tag)) {
                        return new ItemUpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_up is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEO2: {
                    if ("layout/item_video2_0".equals(tag)) {
                        return new ItemVideo2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEO3: {
                    if ("layout/item_video3_0".equals(tag)) {
                        return new ItemVideo3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video3 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEO4: {
                    if ("layout/item_video4_0".equals(tag)) {
                        return new ItemVideo4BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video4 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEO5: {
                    if ("layout/item_video5_0".equals(tag)) {
                        return new ItemVideo5BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video5 is invalid. Received: " + tag);
                }
                // This case is for item_video8, numbered 76, not item_media_video_8 at 46. The tag
                // strings and binding classes of the two differ.
                case  LAYOUT_ITEMVIDEO8: {
                    if ("layout/item_video8_0".equals(tag)) {
                        return new ItemVideo8BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video8 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIPQY: {
                    if ("layout/item_vip_qy_0".equals(tag)) {
                        return new ItemVipQyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_qy is invalid. Received: " + tag);
                }
                // This is the last case. If a positive local id matched none of the cases, control
                // would leave the switch and reach the return below.
                case  LAYOUT_ITEMWALLET: {
                    if ("layout/item_wallet_0".equals(tag)) {
                        return new ItemWalletBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wallet is invalid. Received: " + tag);
                }
            }
        }
        // Reached for resource ids absent from layoutIds. Null here means this mapper does not
        // handle the layout, which differs from the exceptions above that signal a known layout
        // with a bad view.
        return null;
    }

    /**
     * Handles a layout whose root is given as several views. This mapper builds no binding for any
     * of its 78 layouts here. Every path returns null, and the only throw is for a known layout
     * whose first view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] below cannot go out of
        // bounds. A null array fails on .length with a NullPointerException.
        if(views.length == 0) {
            return null;
        }
        // Uses the same lookup and 0-for-absent rule as the single-view method.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. The other views in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for unknown layouts, and also for known layouts whose first view did carry a
        // tag.
        return null;
    }

    /**
     * Reverses the tag check: given a root-view tag string, it returns the R.layout resource id it
     * names, or 0 when the tag is null or unknown. It reads InnerLayoutIdLookup.tagToLayoutId,
     * whose keys are the same strings each getDataBinder case accepts.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // The null test runs first, so a null tag never reaches the map. A missing key gives null
        // from get and is turned into 0. The assignment inside the condition means get runs only
        // once. Example: "layout/item_rank_0" returns R.layout.item_rank, while
        // "layout/item_rank_1" returns 0.
        return (tag == null || (tmpVal = (Integer) InnerLayoutIdLookup.tagToLayoutId.get(tag)) == null) ? 0 : tmpVal;
    }

    /**
     * Turns a bindable variable id into its name through InnerBrLookup.sKeys. Ids 0 to 6 give
     * names, and any other id, negative or 7 and up, gives null because SparseArray.get returns
     * null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Example: 2 gives "item" and 6 gives "viewModel".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns one new instance of each of two other mappers on every call. This mapper's own 78
     * layouts are not included in them.
     */
    @Override
    public final List collectDependencies() {
        // Capacity 2 matches the two entries added.
        ArrayList list = new ArrayList(2);
        // The androidx.databinding base-adapters mapper comes first, and the com.drake.brv mapper
        // second. List order is insertion order.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.drake.brv.DataBinderMapperImpl());
        return list;
    }

    /**
     * Holder for the tag-to-resource table. It is a separate nested class, so its 78 puts run when
     * getLayoutId first touches it, not when the outer class loads.
     */
    public static class InnerLayoutIdLookup {
        /**
         * A raw HashMap whose keys are tag Strings and whose values are the int resource ids boxed
         * to Integer by put. getLayoutId casts each value back to Integer.
         */
        public static final HashMap tagToLayoutId = new HashMap(78);

        static {
            // Every key here must equal the string its getDataBinder case compares against, and
            // every value the resource id used in layoutIds. Example: "layout/act_exchange_0" maps
            // to R.layout.act_exchange, which layoutIds maps to 1.
            tagToLayoutId.put("layout/act_exchange_0", net.bqmwdlcu.kkmhukqm.R.layout.act_exchange);
            tagToLayoutId.put("layout/act_mine_info_0", net.bqmwdlcu.kkmhukqm.R.layout.act_mine_info);
            tagToLayoutId.put("layout/act_modify_nickname_0", net.bqmwdlcu.kkmhukqm.R.layout.act_modify_nickname);
            tagToLayoutId.put("layout/act_retrieve_0", net.bqmwdlcu.kkmhukqm.R.layout.act_retrieve);
            tagToLayoutId.put("layout/activity_app_store_0", net.bqmwdlcu.kkmhukqm.R.layout.activity_app_store);
            tagToLayoutId.put("layout/frag_sign_in_0", net.bqmwdlcu.kkmhukqm.R.layout.frag_sign_in);
            tagToLayoutId.put("layout/frag_sign_up_0", net.bqmwdlcu.kkmhukqm.R.layout.frag_sign_up);
            tagToLayoutId.put("layout/fragment_tabs_base_0", net.bqmwdlcu.kkmhukqm.R.layout.fragment_tabs_base);
            tagToLayoutId.put("layout/item_ad_long_0", net.bqmwdlcu.kkmhukqm.R.layout.item_ad_long);
            tagToLayoutId.put("layout/item_ad_short_0", net.bqmwdlcu.kkmhukqm.R.layout.item_ad_short);
            tagToLayoutId.put("layout/item_ad_v_0", net.bqmwdlcu.kkmhukqm.R.layout.item_ad_v);
            tagToLayoutId.put("layout/item_ai_entry_0", net.bqmwdlcu.kkmhukqm.R.layout.item_ai_entry);
            tagToLayoutId.put("layout/item_ai_home_video_0", net.bqmwdlcu.kkmhukqm.R.layout.item_ai_home_video);
            tagToLayoutId.put("layout/item_ai_video_0", net.bqmwdlcu.kkmhukqm.R.layout.item_ai_video);
            tagToLayoutId.put("layout/item_alarm_0", net.bqmwdlcu.kkmhukqm.R.layout.item_alarm);
            tagToLayoutId.put("layout/item_anthology_0", net.bqmwdlcu.kkmhukqm.R.layout.item_anthology);
            tagToLayoutId.put("layout/item_anthology_horizontal_0", net.bqmwdlcu.kkmhukqm.R.layout.item_anthology_horizontal);
            tagToLayoutId.put("layout/item_app_horizontal_0", net.bqmwdlcu.kkmhukqm.R.layout.item_app_horizontal);
            tagToLayoutId.put("layout/item_app_v_0", net.bqmwdlcu.kkmhukqm.R.layout.item_app_v);
            tagToLayoutId.put("layout/item_app_vertical_0", net.bqmwdlcu.kkmhukqm.R.layout.item_app_vertical);
            tagToLayoutId.put("layout/item_banner_header_0", net.bqmwdlcu.kkmhukqm.R.layout.item_banner_header);
            tagToLayoutId.put("layout/item_bill_0", net.bqmwdlcu.kkmhukqm.R.layout.item_bill);
            tagToLayoutId.put("layout/item_cartoon_long_0", net.bqmwdlcu.kkmhukqm.R.layout.item_cartoon_long);
            tagToLayoutId.put("layout/item_chapter_0", net.bqmwdlcu.kkmhukqm.R.layout.item_chapter);
            tagToLayoutId.put("layout/item_chat_faq_0", net.bqmwdlcu.kkmhukqm.R.layout.item_chat_faq);
            tagToLayoutId.put("layout/item_chat_log_system_0", net.bqmwdlcu.kkmhukqm.R.layout.item_chat_log_system);
            tagToLayoutId.put("layout/item_chat_log_user_0", net.bqmwdlcu.kkmhukqm.R.layout.item_chat_log_user);
            tagToLayoutId.put("layout/item_classify_0", net.bqmwdlcu.kkmhukqm.R.layout.item_classify);
            tagToLayoutId.put("layout/item_comics_short_0", net.bqmwdlcu.kkmhukqm.R.layout.item_comics_short);
            tagToLayoutId.put("layout/item_comment_0", net.bqmwdlcu.kkmhukqm.R.layout.item_comment);
            tagToLayoutId.put("layout/item_download_0", net.bqmwdlcu.kkmhukqm.R.layout.item_download);
            tagToLayoutId.put("layout/item_exchange_0", net.bqmwdlcu.kkmhukqm.R.layout.item_exchange);
            tagToLayoutId.put("layout/item_fans_0", net.bqmwdlcu.kkmhukqm.R.layout.item_fans);
            tagToLayoutId.put("layout/item_fans2_0", net.bqmwdlcu.kkmhukqm.R.layout.item_fans2);
            tagToLayoutId.put("layout/item_follow_media_0", net.bqmwdlcu.kkmhukqm.R.layout.item_follow_media);
            tagToLayoutId.put("layout/item_follow_user_item_0", net.bqmwdlcu.kkmhukqm.R.layout.item_follow_user_item);
            tagToLayoutId.put("layout/item_game_0", net.bqmwdlcu.kkmhukqm.R.layout.item_game);
            tagToLayoutId.put("layout/item_game_rich_0", net.bqmwdlcu.kkmhukqm.R.layout.item_game_rich);
            tagToLayoutId.put("layout/item_image_0", net.bqmwdlcu.kkmhukqm.R.layout.item_image);
            tagToLayoutId.put("layout/item_media_follow_short_0", net.bqmwdlcu.kkmhukqm.R.layout.item_media_follow_short);
            tagToLayoutId.put("layout/item_media_horizontal_0", net.bqmwdlcu.kkmhukqm.R.layout.item_media_horizontal);
            tagToLayoutId.put("layout/item_media_long_0", net.bqmwdlcu.kkmhukqm.R.layout.item_media_long);
            tagToLayoutId.put("layout/item_media_short_0", net.bqmwdlcu.kkmhukqm.R.layout.item_media_short);
            tagToLayoutId.put("layout/item_media_style5_0", net.bqmwdlcu.kkmhukqm.R.layout.item_media_style5);
            tagToLayoutId.put("layout/item_media_style6_0", net.bqmwdlcu.kkmhukqm.R.layout.item_media_style6);
            tagToLayoutId.put("layout/item_media_video_8_0", net.bqmwdlcu.kkmhukqm.R.layout.item_media_video_8);
            tagToLayoutId.put("layout/item_media_video_9_0", net.bqmwdlcu.kkmhukqm.R.layout.item_media_video_9);
            tagToLayoutId.put("layout/item_mine1_0", net.bqmwdlcu.kkmhukqm.R.layout.item_mine1);
            tagToLayoutId.put("layout/item_mine2_0", net.bqmwdlcu.kkmhukqm.R.layout.item_mine2);
            tagToLayoutId.put("layout/item_mine3_0", net.bqmwdlcu.kkmhukqm.R.layout.item_mine3);
            tagToLayoutId.put("layout/item_my_video_0", net.bqmwdlcu.kkmhukqm.R.layout.item_my_video);
            tagToLayoutId.put("layout/item_novel_short_0", net.bqmwdlcu.kkmhukqm.R.layout.item_novel_short);
            tagToLayoutId.put("layout/item_offline_layout_0", net.bqmwdlcu.kkmhukqm.R.layout.item_offline_layout);
            tagToLayoutId.put("layout/item_post_detail_0", net.bqmwdlcu.kkmhukqm.R.layout.item_post_detail);
            tagToLayoutId.put("layout/item_post_file_0", net.bqmwdlcu.kkmhukqm.R.layout.item_post_file);
            tagToLayoutId.put("layout/item_post_file2_0", net.bqmwdlcu.kkmhukqm.R.layout.item_post_file2);
            tagToLayoutId.put("layout/item_post_tags_0", net.bqmwdlcu.kkmhukqm.R.layout.item_post_tags);
            tagToLayoutId.put("layout/item_post_user_0", net.bqmwdlcu.kkmhukqm.R.layout.item_post_user);
            tagToLayoutId.put("layout/item_posts_tag_0", net.bqmwdlcu.kkmhukqm.R.layout.item_posts_tag);
            tagToLayoutId.put("layout/item_rank_0", net.bqmwdlcu.kkmhukqm.R.layout.item_rank);
            tagToLayoutId.put("layout/item_round_ad_0", net.bqmwdlcu.kkmhukqm.R.layout.item_round_ad);
            tagToLayoutId.put("layout/item_search_hot_0", net.bqmwdlcu.kkmhukqm.R.layout.item_search_hot);
            tagToLayoutId.put("layout/item_set_avatar_0", net.bqmwdlcu.kkmhukqm.R.layout.item_set_avatar);
            tagToLayoutId.put("layout/item_share_0", net.bqmwdlcu.kkmhukqm.R.layout.item_share);
            tagToLayoutId.put("layout/item_short_drama_0", net.bqmwdlcu.kkmhukqm.R.layout.item_short_drama);
            tagToLayoutId.put("layout/item_short_drama_tag_0", net.bqmwdlcu.kkmhukqm.R.layout.item_short_drama_tag);
            tagToLayoutId.put("layout/item_subscribe_0", net.bqmwdlcu.kkmhukqm.R.layout.item_subscribe);
            tagToLayoutId.put("layout/item_subscribe_list_0", net.bqmwdlcu.kkmhukqm.R.layout.item_subscribe_list);
            tagToLayoutId.put("layout/item_switch_line_0", net.bqmwdlcu.kkmhukqm.R.layout.item_switch_line);
            tagToLayoutId.put("layout/item_tag_0", net.bqmwdlcu.kkmhukqm.R.layout.item_tag);
            tagToLayoutId.put("layout/item_up_0", net.bqmwdlcu.kkmhukqm.R.layout.item_up);
            tagToLayoutId.put("layout/item_video2_0", net.bqmwdlcu.kkmhukqm.R.layout.item_video2);
            tagToLayoutId.put("layout/item_video3_0", net.bqmwdlcu.kkmhukqm.R.layout.item_video3);
            tagToLayoutId.put("layout/item_video4_0", net.bqmwdlcu.kkmhukqm.R.layout.item_video4);
            tagToLayoutId.put("layout/item_video5_0", net.bqmwdlcu.kkmhukqm.R.layout.item_video5);
            tagToLayoutId.put("layout/item_video8_0", net.bqmwdlcu.kkmhukqm.R.layout.item_video8);
            tagToLayoutId.put("layout/item_vip_qy_0", net.bqmwdlcu.kkmhukqm.R.layout.item_vip_qy);
            // After this last put the map holds 78 keys, one for each switch case.
            tagToLayoutId.put("layout/item_wallet_0", net.bqmwdlcu.kkmhukqm.R.layout.item_wallet);
        }
    }
    /**
     * Holder for the names of the bindable variable ids that convertBrIdToString reports. Loading
     * is deferred in the same way as InnerLayoutIdLookup.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 7 matches the seven ids, 0 through 6, put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            // Id 0 is paired with "_all". The remaining ids follow alphabetical order of the
            // names.
            sKeys.put(0, "_all");
            sKeys.put(1, "isSelf");
            sKeys.put(2, "item");
            sKeys.put(3, "time");
            sKeys.put(4, "userBean");
            sKeys.put(5, "userInfo");
            // Id 6 is the highest, so convertBrIdToString returns null for 7 and above.
            sKeys.put(6, "viewModel");
        }
    }
}
