/*
 * Sends user-action events to the analytics SDK through MobclickAgent.onEvent, one method per
 * event ID, always using the application-wide MisuApplication.appContext. Methods without
 * parameters record a bare event. Methods that take a title, a uid or a title plus platform put
 * those values into a string map under fixed keys and send it with the event. The object keeps no
 * state of its own and needs no call order, so any screen can call any method at any time. Event
 * IDs and attribute keys are sent exactly as written, and changing one moves future counts under a
 * different name.
 */
package app.util

import com.rendalio.misu.MisuApplication
import com.umeng.analytics.MobclickAgent

object AnalyticsTracker {
    /**
     * Counts one new_commer_good occurrence per call. No map is passed, so this event can only be
     * counted, not broken down by any attribute.
     */
    fun  trackNewCommerGood(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "new_commer_good")
    }
    fun  trackNoviceGuidance(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "novice_guidance")
    }
    fun  trackProfit(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "profit")
    }
    fun  trackReadHistory(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "read_history")
    }
    fun  trackSaveMoneyTutorial(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "save_money_tutorial")
    }
    fun  trackScaleActivities(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "scale_activities")
    }
    /**
     * The seven sharing_makes_* trackers that start here each log a separate bare event. Each
     * share option is therefore counted under its own ID rather than as one event with an option
     * attribute.
     */
    fun  trackSharingCircleOfFriends(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "sharing_makes_circle_of_friends")
    }
    fun  trackSharingCopyLink(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "sharing_makes_copy_the_link")
    }
    fun  trackSharingDuplicateCopy(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "sharing_makes_duplicate_copy")
    }
    fun  trackSharingMakingMoney(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "sharing_makes_making_money")
    }
    fun  trackSharingPosters(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "sharing_makes_posters")
    }
    fun  trackSharingSaveFigure(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "sharing_makes_save_figure")
    }
    fun  trackSharingWechatFriends(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "sharing_makes_wechat_friends")
    }
    /**
     * Logs a bare up_order_num event; no order details are attached, so the report is a count of
     * calls only.
     */
    fun  trackUpOrderNum(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "up_order_num")
    }
    /**
     * Bare event with no amount attached, so the report counts calls and cannot sum any cash
     * value.
     */
    fun  trackWithdrawableCash(){
        var map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "withdrawabl_cash")
    }
    /**
     * Sends banner with a one-entry map. For example, title "Spring sale" gives {title=Spring
     * sale}. An empty title still goes into the map, as an empty value.
     */
    fun trackBanner(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "banner", map)
    }

    /**
     * Same one-key shape as trackBanner, so each distinct title becomes its own value in the
     * list_show_good breakdown.
     */
    fun trackListShowGood(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "list_show_good", map)
    }

    /**
     * Title-keyed like the trackers around it; repeated calls with the same title add up under one
     * attribute value.
     */
    fun trackClickShowGoodDetail(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "click_show_good_detail", map)
    }

    /**
     * This event and good_detail_coupons_buy below both use the title key, with separate IDs. The
     * two buy paths can therefore be compared per title.
     */
    fun trackGoodDetailBuy(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "good_detail_buy", map)
    }

    fun trackGoodDetailCouponsBuy(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "good_detail_coupons_buy", map)
    }

    /**
     * Title-keyed like trackGoodDetailBuy, so buy and share events for one good can be set side by
     * side by title.
     */
    fun trackGoodDetailShare(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "good_deatil_share", map)
    }

    /**
     * Title-keyed event; the title is the only detail this call records.
     */
    fun trackGoodsDownloadAllMaps(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "goods_download_all_maps", map)
    }

    /**
     * Bare event with no attributes. The trackers from here to trackGoodsEquities share this
     * no-argument shape.
     */
    fun trackFeedback() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "feedback")
    }

    fun trackGoodDetailHistory() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "good_detail_history")
    }

    fun trackGoodDetailRule() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "good_detail_rule")
    }


    fun trackGoodDetailSearch() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "good_detail_search")
    }

    fun trackGoodsDetails() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "goods_details")
    }

    fun trackGoodsEquities() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "goods_equities")
    }

    /**
     * Unlike the title trackers, this one keys its single attribute as uid, so the breakdown is
     * per user id. Passing the same uid twice adds two counts to one value.
     */
    fun trackMineInviteCode(uid: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("uid", uid)
        MobclickAgent.onEvent(MisuApplication.appContext, "mine_invite_code", map)
    }

    /**
     * The title goes into the map unchanged, with no trimming or case folding. Titles that differ
     * only in case or spacing end up as separate values.
     */
    fun trackSearchGood(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "search_good", map)
    }

    fun trackHoneyCoupons() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "honey_coupons")
    }

    /**
     * This event and the_rule_goods_buy further down both key on title, so the two events for one
     * good can be matched by title.
     */
    fun trackTheRuleGoodsLed(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "the_rule_goods_led", map)
    }

    fun trackHotGood() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "hot_good")
    }

    /**
     * uid-keyed like trackMineInviteCode. An empty uid is still put into the map as an empty
     * value.
     */
    fun trackTurnChain(uid: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("uid", uid)
        MobclickAgent.onEvent(MisuApplication.appContext, "turn_chain", map)
    }

    /**
     * The three invitation_* trackers starting here log bare events, one per option.
     * trackInvitation further down logs its own separate ID.
     */
    fun trackInvitationCopLink() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "invitation_cop_link")
    }

    fun trackInvitationSavePicture() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "invitation_save_picture")
    }

    fun trackInvitationSharePosters() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "invitation_share_posters")
    }

    fun trackMainMenu() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "main_menu")
    }

    fun trackMainSearch() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "main_search")
    }

    fun trackMineInviteFriends() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "mine_invite_friends")
    }


    fun trackMyEarnings() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "my_earnings")
    }

    /**
     * Title-keyed; like the other single-key trackers, it builds a fresh one-entry map on every
     * call.
     */
    fun trackGoodsRecommended(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "goods_recommended", map)
    }

    fun trackHomeTheRuleFor(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "home_the_rule_for", map)
    }

    /**
     * trackLinkPopup and the three link_popup_* trackers after it all use the title key. A popup's
     * display and each action taken from it can therefore be matched by title.
     */
    fun trackLinkPopup(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "link_popup", map)
    }

    fun trackLinkPopupPurchaseProvince(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "link_popup_purchase_province", map)
    }

    fun trackLinkPopupShareEarn(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "link_popup_share_earn", map)
    }

    fun trackLinkPopupTurnChain(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "link_popup_turn_chain", map)
    }

    fun trackTheRuleGoodsBuy(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "the_rule_goods_buy", map)
    }

    /**
     * Sends only the title. trackTitlePopupQuickPlatform below adds a second, platform attribute.
     */
    fun trackTitlePopup(title: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        MobclickAgent.onEvent(MisuApplication.appContext, "title_popup", map)
    }

    /**
     * The eleven trackers from here through trackInvitation take no arguments and attach nothing
     * to their events.
     */
    fun trackActivitiesMenu() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "activities_menu")
    }

    fun trackBecomeOperational() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "become_operational")
    }

    fun trackCampaignAdvertising() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "campaign_advertising")
    }

    fun trackClassification() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "classification")
    }

    fun trackCommonProblem() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "common_problem")
    }

    fun trackCrazyHeartbeat() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "crazy_heartbeat")
    }

    fun trackExclusiveTutor() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "exclusive_tutor")
    }

    fun trackGoodsHome() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "goods_home")
    }

    fun trackGoodsPasswordLink() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "goods_password_link")
    }

    fun trackHoneyFriend() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "honey_friend")
    }

    fun trackInvitation() {
        val map: HashMap<String, String> = hashMapOf()
        MobclickAgent.onEvent(MisuApplication.appContext, "invitation")
    }

    /**
     * Builds a two-key map. For example, title "Bag" and platfrom "X" give {title=Bag,
     * platfrom=X}. The keys are sent exactly as spelled, so any report filter must use platfrom.
     */
    fun trackTitlePopupQuickPlatform(title: String, platfrom: String) {
        val map: HashMap<String, String> = hashMapOf()
        map.put("title", title)
        map.put("platfrom", platfrom)
        MobclickAgent.onEvent(MisuApplication.appContext, "title_popup_quick_platform", map)
    }


}
