/*
 * Declares, for Retrofit, the HTTP endpoints the app calls. Retrofit builds the implementation at
 * runtime from the annotations, and each method returns an RxJava Observable that sends its
 * request when subscribed. Every method except the three GETs and the multipart upload is a
 * form-encoded POST whose body holds one field, "s", carrying SignInfo or a Request* object
 * converted to text. Responses are parsed into the entity class named in the return type by the
 * converter registered on the Retrofit instance. The string constants hold host addresses, the
 * header values that mark the GET calls' targets, and web page addresses for activity rules. No
 * state is kept between calls.
 */
package app.net;

import com.rendalio.misu.entity.ActivityLinkEntity;
import com.rendalio.misu.entity.BaoKuanGoodEntity;
import com.rendalio.misu.entity.BaseResponse;
import com.rendalio.misu.entity.BindInfoResultEntity;
import com.rendalio.misu.entity.BrandGoodResultEntity;
import com.rendalio.misu.entity.BrandSpecialSellEntity;
import com.rendalio.misu.entity.CaiZhuangXiLieEntity;
import com.rendalio.misu.entity.CategoryGoodListEntity;
import com.rendalio.misu.entity.CategoryResultEntity;
import com.rendalio.misu.entity.CheckCouponEntity;
import com.rendalio.misu.entity.CheckPhoneIsNeedAuthorResultEntity;
import com.rendalio.misu.entity.CheckUpdateResultEntity;
import com.rendalio.misu.entity.CityPickBean;
import com.rendalio.misu.entity.ClipboardGoodResultEntity;
import com.rendalio.misu.entity.CrazyXinTiaoEntity;
import com.rendalio.misu.entity.FeedbackHistoryEntity;
import com.rendalio.misu.entity.FeedbackInfoEntity;
import com.rendalio.misu.entity.FreeOrderEntity;
import com.rendalio.misu.entity.FreeOrderListEntity;
import com.rendalio.misu.entity.FriendsStatisticsEntity;
import com.rendalio.misu.entity.GetShareGoodResultEntity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.HelpFreeOrderEntity;
import com.rendalio.misu.entity.HotSearchKeyV2Entity;
import com.rendalio.misu.entity.InviteEntity;
import com.rendalio.misu.entity.IsAuthPdd;
import com.rendalio.misu.entity.JingXuanGoodListV2Entity;
import com.rendalio.misu.entity.LifeCategoriesEntity;
import com.rendalio.misu.entity.LifeEntity;
import com.rendalio.misu.entity.LifeGoodsEntity;
import com.rendalio.misu.entity.LifeMapsEntity;
import com.rendalio.misu.entity.MianDanEntity;
import com.rendalio.misu.entity.MiBiIncomeListEntity;
import com.rendalio.misu.entity.SignEarnMoneyEntity;
import com.rendalio.misu.entity.MessageEntity;
import com.rendalio.misu.entity.MessageV2Entity;
import com.rendalio.misu.entity.MiFriendsEntity;
import com.rendalio.misu.entity.MineEntity;
import com.rendalio.misu.entity.MuYingZhuanChangEntity;
import com.rendalio.misu.entity.OrderDetailListResultEntity;
import com.rendalio.misu.entity.OrderListV2ResultEntity;
import com.rendalio.misu.entity.OrderSearchEntity;
import com.rendalio.misu.entity.PaiHangBangEntity;
import com.rendalio.misu.entity.PicYanZhengCodeEntity;
import com.rendalio.misu.entity.PlatformIncomeEntity;
import com.rendalio.misu.entity.ProfittoEntity;
import com.rendalio.misu.entity.ReceiveCashEntity;
import com.rendalio.misu.entity.RedBagEntity;
import com.rendalio.misu.entity.RequestActivityLink;
import com.rendalio.misu.entity.RequestBindOrder;
import com.rendalio.misu.entity.RequestBindPhone;
import com.rendalio.misu.entity.RequestBindUser;
import com.rendalio.misu.entity.RequestBrandGoods;
import com.rendalio.misu.entity.RequestCaiZhuangGood;
import com.rendalio.misu.entity.RequestCategoryGoods;
import com.rendalio.misu.entity.RequestCheckCoupon;
import com.rendalio.misu.entity.RequestCheckUpdate;
import com.rendalio.misu.entity.RequestClipbaordGood;
import com.rendalio.misu.entity.RequestCouponUrl;
import com.rendalio.misu.entity.RequestCrazyXinTiao;
import com.rendalio.misu.entity.RequestCreateFeedback;
import com.rendalio.misu.entity.RequestDeleteBrowser;
import com.rendalio.misu.entity.RequestDeleteMessage;
import com.rendalio.misu.entity.RequestFeedbackHistory;
import com.rendalio.misu.entity.RequestFeedbackInfo;
import com.rendalio.misu.entity.RequestFreeGoodDetail;
import com.rendalio.misu.entity.RequestFreeOrder;
import com.rendalio.misu.entity.RequestFriendList;
import com.rendalio.misu.entity.RequestFriendsStatistics;
import com.rendalio.misu.entity.RequestGetMobileCode;
import com.rendalio.misu.entity.RequestGetOrderList;
import com.rendalio.misu.entity.RequestGetPngCode;
import com.rendalio.misu.entity.RequestGetSeasonHotSales;
import com.rendalio.misu.entity.RequestGetShareResult;
import com.rendalio.misu.entity.RequestGoodDetail;
import com.rendalio.misu.entity.RequestHelpFreeOrder;
import com.rendalio.misu.entity.RequestId;
import com.rendalio.misu.entity.RequestIncome;
import com.rendalio.misu.entity.RequestJDSimilarity;
import com.rendalio.misu.entity.RequestJingXuanGoodList;
import com.rendalio.misu.entity.RequestJudgeWeChatBind;
import com.rendalio.misu.entity.RequestLifeGoods;
import com.rendalio.misu.entity.RequestLifeMaps;
import com.rendalio.misu.entity.RequestMessage;
import com.rendalio.misu.entity.RequestMessageList;
import com.rendalio.misu.entity.RequestOnBindInvite;
import com.rendalio.misu.entity.RequestOnUserWithdrawAli;
import com.rendalio.misu.entity.RequestOperMessage;
import com.rendalio.misu.entity.RequestOrderSearch;
import com.rendalio.misu.entity.RequestPageId;
import com.rendalio.misu.entity.RequestPageSize;
import com.rendalio.misu.entity.RequestPlatformIncome;
import com.rendalio.misu.entity.RequestPlatformRecommond;
import com.rendalio.misu.entity.RequestRankingGoods;
import com.rendalio.misu.entity.RequestReadMessage;
import com.rendalio.misu.entity.RequestReplyFeedbackEntity;
import com.rendalio.misu.entity.RequestSearchGoodsV2;
import com.rendalio.misu.entity.RequestSearchSuggestion;
import com.rendalio.misu.entity.RequestShareCount;
import com.rendalio.misu.entity.RequestShareGood;
import com.rendalio.misu.entity.RequestShopGoods;
import com.rendalio.misu.entity.RequestShopInfo;
import com.rendalio.misu.entity.RequestShowOrderAfterBuy;
import com.rendalio.misu.entity.RequestSimilarity;
import com.rendalio.misu.entity.RequestSingleMenu;
import com.rendalio.misu.entity.RequestTPWD;
import com.rendalio.misu.entity.RequestTakeFood;
import com.rendalio.misu.entity.RequestTaoKouLing;
import com.rendalio.misu.entity.RequestTaobaoGoodDetail;
import com.rendalio.misu.entity.RequestTianTianTeJia;
import com.rendalio.misu.entity.RequestTianTianTeJiaPaixu;
import com.rendalio.misu.entity.RequestUnBind;
import com.rendalio.misu.entity.RequestUpdateUserInfo;
import com.rendalio.misu.entity.RequestUserLogin;
import com.rendalio.misu.entity.RequestUserLoginCheck;
import com.rendalio.misu.entity.RequestXiuXianLingShiGood;
import com.rendalio.misu.entity.RequsetDailyBaoKuan;
import com.rendalio.misu.entity.RequstHotBrandGoods;
import com.rendalio.misu.entity.RequstMuYing;
import com.rendalio.misu.entity.ResultCouponUrlEntity;
import com.rendalio.misu.entity.SeanHotEntity;
import com.rendalio.misu.entity.SearchGoodListResultEntity;
import com.rendalio.misu.entity.SearchGoodSingleResultEntity;
import com.rendalio.misu.entity.SearchResultV2Entity;
import com.rendalio.misu.entity.SearchSuggestionEntity;
import com.rendalio.misu.entity.SettingResultEntity;
import com.rendalio.misu.entity.ShareDataResultEntity;
import com.rendalio.misu.entity.ShopDetailEntity;
import com.rendalio.misu.entity.ShopGoodEntity;
import com.rendalio.misu.entity.SignInfo;
import com.rendalio.misu.entity.SingleEntity;
import com.rendalio.misu.entity.SystemRewardListResultEntity;
import com.rendalio.misu.entity.TPWDEntify;
import com.rendalio.misu.entity.TakeFoodUrlEntity;
import com.rendalio.misu.entity.TaoBaoDetailImagesEntity;
import com.rendalio.misu.entity.TaoBaoGoodDescEntity;
import com.rendalio.misu.entity.TaoBaoShopDescEntity;
import com.rendalio.misu.entity.TaoKouLingEntity;
import com.rendalio.misu.entity.TaskInfoReultEntity;
import com.rendalio.misu.entity.TaskListReultEntity;
import com.rendalio.misu.entity.TianTianTeJiaEntity;
import com.rendalio.misu.entity.UnReadMessageCountResultEntity;
import com.rendalio.misu.entity.UploadShareGoodResultEntity;
import com.rendalio.misu.entity.UserInfoResultEntity;
import com.rendalio.misu.entity.WeiPinHUiGoodDetailResultEntity;
import com.rendalio.misu.entity.WithdrawResultV2Entity;
import com.rendalio.misu.entity.XiuXianLingShiEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Ends with a slash, which Retrofit requires of a base URL. The relative paths below have no
     * leading slash and are appended after it, so "user/info" is sent to baseUrl followed by
     * user/info.
     */
    String baseUrl = "https://backend.example/";
    /**
     * Host paired by name with taobaoAcsUrlName. No annotation in this interface refers to it;
     * only the name constant appears in a header.
     */
    String taobaoAcsUrl = "https://acs.m.taobao.com/";
    String taobaoH5Url = "https://h5api.m.taobao.com/";
    /**
     * This is a header value, not a URL: it follows urlNamePrefix on getTaoBaoShopDesc. Changing
     * its text changes the header value sent.
     */
    String taobaoAcsUrlName = "tabaoAcs";
    /**
     * Marks getTaoBaoGoodDesc. It must stay different from taobaoAcsUrlName, because the header is
     * the only thing that tells the two detail GETs' targets apart.
     */
    String taobaoH5UrlName = "tabaoH5Api";
    String urlNamePrefix = "urlname:";
    String jdVideoUrl = "https://in.m.jd.com/product/jieshao/video/";
    /**
     * Header value for getWeiPinHuiGoodDetail, joined with urlNamePrefix in the same way as the
     * other two names.
     */
    String weiPinHuiUrlName = "weipinhui";
    String vipApiUrl = "https://mapi.vip.com/";

    /**
     * The rule addresses from here on are full web page addresses, not Retrofit paths. They repeat
     * baseUrl's host in full, so a host change must be made in each of them.
     */
    String activityRuleUrl = "https://backend.example/wap/activityRule/";

    String takeOutActivityRuleUrl = "https://backend.example/wap/takeOutActivityRule/";

    String cashActivityRuleUrl = "https://backend.example/wap/cashActivityRule/";

    /**
     * This one, freeOrderGoodsRuleUrl and localLifeRuleUrl end without a slash, while the other
     * rule addresses end with one. Code that appends a suffix gets a different join for each
     * group.
     */
    String freeOrderActivityRuleUrl = "https://backend.example/wap/freeOrderActivityRule";

    String freeOrderGoodsRuleUrl = "https://backend.example/wap/freeOrderGoodsRule";

    String localLifeRuleUrl = "https://backend.example/wap/localLifeRule";

    String recurrenceRuleUrl = "https://backend.example/wap/recurrenceRule/";

    String newcomerSuperReturnRuleUrl = "https://backend.example/wap/newcomerSuperReturnRule/";

    @FormUrlEncoded
    @POST("localLife/getMtRegions")
    Observable<LifeMapsEntity> getMtRegions(@Field("s") RequestLifeMaps lifeMaps);

    /**
     * Takes only SignInfo, like every call here that sends no parameters of its own.
     */
    @FormUrlEncoded
    @POST("localLife/getCategories")
    Observable<LifeCategoriesEntity> getCategories(@Field("s") SignInfo signInfo);

    /**
     * The method name differs from the path getProvinceCities, and the response type is
     * CityPickBean, not an *Entity class. Search by path when tracing server behaviour.
     */
    @FormUrlEncoded
    @POST("localLife/getProvinceCities")
    Observable<CityPickBean> getLifeLocation(@Field("s") SignInfo signInfo);

    @FormUrlEncoded
    @POST("localLife/list")
    Observable<LifeEntity> getLifeMain(@Field("s") SignInfo signInfo);

    /**
     * Path segment mtfx; LifeGoodsEntity is parsed from this endpoint only.
     */
    @FormUrlEncoded
    @POST("localLife/mtfx")
    Observable<LifeGoodsEntity> getLifeGoods(@Field("s") RequestLifeGoods lifeGoods);

    /**
     * The parameter is named signInfo, but its type is RequestActivityLink, and only the type
     * decides what is serialized into "s".
     */
    @FormUrlEncoded
    @POST("localLife/getActivityLink")
    Observable<ActivityLinkEntity> getActivityLink(@Field("s") RequestActivityLink signInfo);


    /**
     * userLogin, userLoginCheck and getUserCenter all parse MineEntity, so a change to that class
     * affects all three calls.
     */
    @FormUrlEncoded
    @POST("uauth/login")
    Observable<MineEntity> userLogin(@Field("s") RequestUserLogin signInfo);

    /**
     * Returns raw BaseResponse, so Retrofit gives the converter only the raw class. Any generic
     * payload inside BaseResponse is then not bound to a concrete type, and only its non-generic
     * fields are typed.
     */
    @FormUrlEncoded
    @POST("uauth/mobileCode")
    Observable<BaseResponse> getMobileCode(@Field("s") RequestGetMobileCode signInfo);

    @FormUrlEncoded
    @POST("uauth/wxAuthJudge")
    Observable<CheckPhoneIsNeedAuthorResultEntity> judgeWeChatBind(@Field("s") RequestJudgeWeChatBind requestWeChatBind);

    /**
     * bindPhone and bindInvite each post their own request class under uauth/ and read only the
     * raw BaseResponse.
     */
    @FormUrlEncoded
    @POST("uauth/bindMobile")
    Observable<BaseResponse> bindPhone(@Field("s") RequestBindPhone requestBindPhone);

    @FormUrlEncoded
    @POST("uauth/bindInvite")
    Observable<BaseResponse> bindInvite(@Field("s") RequestOnBindInvite requestOnBindInvite);


    /**
     * user/bindInfo takes just SignInfo. The unbind and bind calls after it send their own request
     * objects.
     */
    @FormUrlEncoded
    @POST("user/bindInfo")
    Observable<BindInfoResultEntity> getBindInfo(@Field("s") SignInfo signInfo);

    @FormUrlEncoded
    @POST("user/unbind")
    Observable<BaseResponse> unbind(@Field("s") RequestUnBind requestUnBind);

    /**
     * Parses the same UserInfoResultEntity as getUserInfo, so a bind response and a plain
     * user-info read share one shape.
     */
    @FormUrlEncoded
    @POST("user/bind")
    Observable<UserInfoResultEntity> bindUser(@Field("s") RequestBindUser requestBindUser);

    @FormUrlEncoded
    @POST("user/info")
    Observable<UserInfoResultEntity> getUserInfo(@Field("s") SignInfo signInfo);

    /**
     * The parameter is named signInfo, but a RequestUpdateUserInfo is what gets sent.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<BaseResponse> updateUserInfo(@Field("s") RequestUpdateUserInfo signInfo);

    @FormUrlEncoded
    @POST("user/center")
    Observable<MineEntity> getUserCenter(@Field("s") SignInfo signInfo);

    @FormUrlEncoded
    @POST("user/friend")
    Observable<MiFriendsEntity> getFriends(@Field("s") SignInfo signInfo);

    @FormUrlEncoded
    @POST("user/invitePoster")
    Observable<InviteEntity> getInvitePoster(@Field("s") SignInfo signInfo);

    /**
     * Posts to user/incomeCount with RequestFriendsStatistics, even though the result type speaks
     * of friends.
     */
    @FormUrlEncoded
    @POST("user/incomeCount")
    Observable<FriendsStatisticsEntity> getFriendsStatistics(@Field("s") RequestFriendsStatistics requestFriendsStatistics);

    @FormUrlEncoded
    @POST("category/all")
    Observable<CategoryResultEntity> getCategoryList(@Field("s") SignInfo signInfo);

    /**
     * category/goods takes RequestCategoryGoods, while category/all above needs only SignInfo.
     */
    @FormUrlEncoded
    @POST("category/goods")
    Observable<CategoryGoodListEntity> getCategoryGoods(@Field("s") RequestCategoryGoods requestCategoryGoods);

    /**
     * The order list and the income call each send a dedicated request class.
     */
    @FormUrlEncoded
    @POST("order/list")
    Observable<OrderListV2ResultEntity> getOrderList(@Field("s") RequestGetOrderList requestGetOrderList);

    @FormUrlEncoded
    @POST("order/income")
    Observable<ProfittoEntity> getIncome(@Field("s") RequestIncome requestIncome);

    /**
     * Uses RequestPageSize, the paging request shared with getNewComerGoods, toGetRecord,
     * getOptionList, getRewardList and getFavorList.
     */
    @FormUrlEncoded
    @POST("order/incomeAndExpensesDetails")
    Observable<OrderDetailListResultEntity> getIncomeDetail(@Field("s") RequestPageSize requestPageSize);

    /**
     * Takes only a SignInfo, while withdrawAli below takes a dedicated request object. The two
     * transfer calls are not interchangeable.
     */
    @FormUrlEncoded
    @POST("pay/surplusTransfer")
    Observable<WithdrawResultV2Entity> surplusTransfer(@Field("s") SignInfo signInfo);


    /**
     * Reads only raw BaseResponse, while surplusTransfer above parses WithdrawResultV2Entity.
     */
    @FormUrlEncoded
    @POST("pay/aliTransfer")
    Observable<BaseResponse> withdrawAli(@Field("s") RequestOnUserWithdrawAli requestOnUserWithdrawAli);


    /**
     * getMessageList and getMessageV2List post to message/getMessageList and message/list with
     * different request and response types. Each must be parsed with its own entity.
     */
    @FormUrlEncoded
    @POST("message/getMessageList")
    Observable<MessageEntity> getMessageList(@Field("s") RequestMessageList requestMessageList);

    @FormUrlEncoded
    @POST("message/list")
    Observable<MessageV2Entity> getMessageV2List(@Field("s") RequestMessage requestMessageList);

    /**
     * markMessageRead and readAllMessages send the same request type to different paths. The
     * path alone chooses between one message and all of them.
     */
    @FormUrlEncoded
    @POST("message/isRead")
    Observable<BaseResponse> markMessageRead(@Field("s") RequestReadMessage requestReadMessage);

    /**
     * Sends only SignInfo. The count comes back inside UnReadMessageCountResultEntity.
     */
    @FormUrlEncoded
    @POST("message/disReadCount")
    Observable<UnReadMessageCountResultEntity> getUnreadMessageCount(@Field("s") SignInfo signInfo);

    /**
     * readMessage and delMessage both send RequestOperMessage, so the path alone separates reading
     * from deleting.
     */
    @FormUrlEncoded
    @POST("message/readMessage")
    Observable<BaseResponse> readMessage(@Field("s") RequestOperMessage requestOperMessage);

    @FormUrlEncoded
    @POST("message/delMessage")
    Observable<BaseResponse> delMessage(@Field("s") RequestOperMessage requestReadMessage);

    @FormUrlEncoded
    @POST("message/isReadAll")
    Observable<BaseResponse> readAllMessages(@Field("s") RequestReadMessage requestDeleteAllMessage);

    /**
     * Uses RequestDeleteMessage on message/delete, a separate endpoint from delMessage's
     * message/delMessage.
     */
    @FormUrlEncoded
    @POST("message/delete")
    Observable<BaseResponse> deleteMessage(@Field("s") RequestDeleteMessage requestDeleteMessage);

    //paste
    @FormUrlEncoded
    @POST("clipboard/search")
    Observable<ClipboardGoodResultEntity> requestClipboardGood(@Field("s") RequestClipbaordGood requestClipbaordGood);

    /**
     * requestClipboardGood above and getPasteboardGoods below send the same request type and parse
     * the same response type. Only their paths differ: clipboard/search versus goods/pastebord.
     */
    @FormUrlEncoded
    @POST("clipboard/checkCouponReward")
    Observable<CheckCouponEntity> checkCouponReward(@Field("s") RequestCheckCoupon requestCheckCoupon);


    //search
    @FormUrlEncoded
    @POST("goods/pastebord")
    Observable<ClipboardGoodResultEntity> getPasteboardGoods(@Field("s") RequestClipbaordGood requestClipbaordGood);

    /**
     * SearchResultV2Entity is the result of searchGoodsV2, getMaterial, getNewComerGoods,
     * getOptionList and all four findSimilarity calls, so its fields must fit every one of those
     * endpoints.
     */
    @FormUrlEncoded
    @POST("goods/search")
    Observable<SearchResultV2Entity> searchGoodsV2(@Field("s") RequestSearchGoodsV2 requestSearchGoodsV2);

    /**
     * goods/info parses a SearchGoodSingleResultEntity, a single item rather than a list.
     */
    @FormUrlEncoded
    @POST("goods/info")
    Observable<SearchGoodSingleResultEntity> getGoodDetail(@Field("s") RequestGoodDetail requestGoodDetail);

    /**
     * The parameter is named requestRestoration, but its type, RequestPlatformRecommond, decides
     * the payload.
     */
    @FormUrlEncoded
    @POST("goods/material")
    Observable<SearchResultV2Entity> getMaterial(@Field("s") RequestPlatformRecommond requestRestoration);

    @FormUrlEncoded
    @POST("goods/browseInfo")
    Observable<GetShareGoodResultEntity> getBrowseInfo(@Field("s") RequestGetShareResult requestGetShareResult);

    /**
     * Posts to goods/goodsPromotionUrl and reads the answer into ResultCouponUrlEntity.
     */
    @FormUrlEncoded
    @POST("goods/goodsPromotionUrl")
    Observable<ResultCouponUrlEntity> getCouponUrl(@Field("s") RequestCouponUrl requestCouponUrl);

    @FormUrlEncoded
    @POST("goods/newcomerProducts")
    Observable<SearchResultV2Entity> getNewComerGoods(@Field("s") RequestPageSize requestPageSize);

    /**
     * The path is goods/activity, even though the method and result names speak of a take-food
     * URL.
     */
    @FormUrlEncoded
    @POST("goods/activity")
    Observable<TakeFoodUrlEntity> getTakeFoodUrl(@Field("s") RequestTakeFood requestTakeFood);

    /**
     * toGetRecord lists goods/browseList with RequestPageSize. shareGood adds to goods/addBrowse,
     * and deleteBrowse removes entries.
     */
    @FormUrlEncoded
    @POST("goods/browseList")
    Observable<SearchGoodListResultEntity> toGetRecord(@Field("s") RequestPageSize requestPageSize);

    /**
     * Parses UploadShareGoodResultEntity, the same type as uploadShareGood's multipart image
     * upload at feedback/uploadImg.
     */
    @FormUrlEncoded
    @POST("goods/addBrowse")
    Observable<UploadShareGoodResultEntity> shareGood(@Field("s") RequestShareGood requestShareGood);

    @FormUrlEncoded
    @POST("goods/optionList")
    Observable<SearchResultV2Entity> getOptionList(@Field("s") RequestPageSize requestPageSize);

    /**
     * RequestDeleteBrowser is also the request type of deleteFavor, so a change to it affects both
     * the browse and the favourite deletes.
     */
    @FormUrlEncoded
    @POST("goods/deleteBrowse")
    Observable<BaseResponse> deleteBrowse(@Field("s") RequestDeleteBrowser requestdeleteBrowser);

    /**
     * getFriendList and getInviteStats use order/ paths and return TaskListReultEntity and
     * TaskInfoReultEntity; the method names do not match these paths.
     */
    @FormUrlEncoded
    @POST("order/userTask")
    Observable<TaskListReultEntity> getFriendList(@Field("s") RequestFriendList requestFriendList);

    @FormUrlEncoded
    @POST("order/userTaskCount")
    Observable<TaskInfoReultEntity> getInviteStats(@Field("s") SignInfo signInfo);


    //SysRewards
    @FormUrlEncoded
    @POST("order/systemList")
    Observable<SystemRewardListResultEntity> getRewardList(@Field("s") RequestPageSize requestPageSize);

    /**
     * Reads only raw BaseResponse, so this call's payload is not parsed into a typed class.
     */
    @FormUrlEncoded
    @POST("order/showOrderAfterBuy")
    Observable<BaseResponse> showOrderAfterBuy(@Field("s") RequestShowOrderAfterBuy requestShowOrderAfterBuy);

    /**
     * order/platformIncome is a separate endpoint from order/income, with its own request and
     * result types.
     */
    @FormUrlEncoded
    @POST("order/platformIncome")
    Observable<PlatformIncomeEntity> getPlatformIncome(@Field("s") RequestPlatformIncome requestPlatformIncome);

    /**
     * order/orderSearch answers with OrderSearchEntity. The next call, bindOrder, posts to
     * additionalOrder/add instead.
     */
    @FormUrlEncoded
    @POST("order/orderSearch")
    Observable<OrderSearchEntity> searchOrder(@Field("s") RequestOrderSearch requestOrderSearch);

    @FormUrlEncoded
    @POST("additionalOrder/add")
    Observable<BaseResponse> bindOrder(@Field("s") RequestBindOrder requestBindOrder);


    /**
     * Needs only SignInfo and parses ReceiveCashEntity.
     */
    @FormUrlEncoded
    @POST("cashActivity/start")
    Observable<ReceiveCashEntity> startCashActivity(@Field("s") SignInfo signInfo);

    /**
     * Three cash-activity calls send RequestShareCount. postShareCount and requestShareCount
     * also share a response type.
     */
    @FormUrlEncoded
    @POST("cashActivity/receivedRedBag")
    Observable<RedBagEntity> postShareCount(@Field("s") RequestShareCount requestShareCount);

    /**
     * The path is cashActivity/getInviterInfo, distinct from freeOrderActivity/getInviterInfo
     * further down.
     */
    @FormUrlEncoded
    @POST("cashActivity/getInviterInfo")
    Observable<RedBagEntity> requestShareCount(@Field("s") RequestShareCount requestShareCount);

    /**
     * Reads only raw BaseResponse, unlike the two RedBagEntity calls before it that send the same
     * request type.
     */
    @FormUrlEncoded
    @POST("cashActivity/shareCount")
    Observable<BaseResponse> shareCount(@Field("s") RequestShareCount requestShareCount);

    /**
     * getPddAuthLinkUrl and isPddAuth both parse IsAuthPdd, so that one class must carry the
     * fields of both responses.
     */
    @FormUrlEncoded
    @POST("pdd/authLinkUrl")
    Observable<IsAuthPdd> getPddAuthLinkUrl(@Field("s") SignInfo signInfo);

    @FormUrlEncoded
    @POST("pdd/isAuth")
    Observable<IsAuthPdd> isPddAuth(@Field("s") SignInfo signInfo);

    /**
     * getVipSimilarity, getSimilarity and getPddSimilarity share RequestSimilarity.
     * getJdSimilarity alone sends RequestJDSimilarity.
     */
    @FormUrlEncoded
    @POST("vip/findSimilarity")
    Observable<SearchResultV2Entity> getVipSimilarity(@Field("s") RequestSimilarity requestSimilarity);

    /**
     * Declared as BaseResponse<FreeOrderListEntity>, so Retrofit passes the full parameterized
     * type to the converter and the payload is read as FreeOrderListEntity.
     */
    @FormUrlEncoded
    @POST("taoBao/getFreeOrderGoods")
    Observable<BaseResponse<FreeOrderListEntity>> freeOrderList(@Field("s") SignInfo signInfo);

    /**
     * Returns raw BaseResponse, so nothing typed comes back from taoBao/panicBuy.
     */
    @FormUrlEncoded
    @POST("taoBao/panicBuy")
    Observable<BaseResponse> getFreeGoodDetail(@Field("s") RequestFreeGoodDetail requestFreeGoodDetail);

    @FormUrlEncoded
    @POST("taoBao/findSimilarity")
    Observable<SearchResultV2Entity> getSimilarity(@Field("s") RequestSimilarity requestSimilarity);

    /**
     * Goes through baseUrl to the backend's taoBao/ path, unlike the header-marked GET calls at
     * the end.
     */
    @FormUrlEncoded
    @POST("taoBao/getGoodDetailImages")
    Observable<TaoBaoDetailImagesEntity> getGoodDetailImages(@Field("s") RequestTaobaoGoodDetail requestTaobaoGoodDetail);

    @FormUrlEncoded
    @POST("pdd/findSimilarity")
    Observable<SearchResultV2Entity> getPddSimilarity(@Field("s") RequestSimilarity requestSimilarity);

    @FormUrlEncoded
    @POST("jd/findSimilarity")
    Observable<SearchResultV2Entity> getJdSimilarity(@Field("s") RequestJDSimilarity requestJDSimilarity);

    /**
     * Among the home/ calls, getInviteShareData is the only one that sends bare SignInfo; each of
     * the others sends a request class of its own.
     */
    @FormUrlEncoded
    @POST("home/caizhuang")
    Observable<CaiZhuangXiLieEntity> getCaiZhuangGoods(@Field("s") RequestCaiZhuangGood requestCaiZhuangGood);

    /**
     * The path is home/getQiangGouGoods, which differs from the method name.
     */
    @FormUrlEncoded
    @POST("home/getQiangGouGoods")
    Observable<CrazyXinTiaoEntity> getCrazyXinTiaoGoods(@Field("s") RequestCrazyXinTiao requestCrazyXinTiao);

    @FormUrlEncoded
    @POST("home/food")
    Observable<XiuXianLingShiEntity> requestXiuXianLingShiGood(@Field("s") RequestXiuXianLingShiGood requestXiuXianLingShiGood);

    @FormUrlEncoded
    @POST("home/hotSales")
    Observable<SeanHotEntity> getSeasonHotSales(@Field("s") RequestGetSeasonHotSales requestGetSeasonHotSales);

    /**
     * Retrofit sends paths exactly as written, so the capitals in GetNineNineList must match the
     * server's path.
     */
    @FormUrlEncoded
    @POST("home/GetNineNineList")
    Observable<TianTianTeJiaEntity> getTianTianTeJia(@Field("s") RequestTianTianTeJia requestTianTianTeJia);

    /**
     * Same path as getTianTianTeJia, but a different request type. The field value sent as "s" is
     * the only difference between the two.
     */
    @FormUrlEncoded
    @POST("home/GetNineNineList")
    Observable<TianTianTeJiaEntity> getNineNineListSorted(@Field("s") RequestTianTianTeJiaPaixu requestTianTianTeJiaPaixu);

    @FormUrlEncoded
    @POST("home/getRankingList")
    Observable<PaiHangBangEntity> getRankingGoods(@Field("s") RequestRankingGoods requestRankingGoods);

    @FormUrlEncoded
    @POST("home/muying")
    Observable<MuYingZhuanChangEntity> getMuYingGoods(@Field("s") RequstMuYing requstMuying);

    @FormUrlEncoded
    @POST("home/hotBrandGoods")
    Observable<BrandSpecialSellEntity> getHotBrandGoods(@Field("s") RequstHotBrandGoods requstHotBrandGoods);

    //获取超值折扣
    @FormUrlEncoded
    @POST("home/getBrandGoods")
    Observable<BrandGoodResultEntity> getBrandGoods(@Field("s") RequestBrandGoods requestBrandGoods);

    /**
     * Posts to home/getDTKRankingList, a different path from getRankingGoods's
     * home/getRankingList, and parses BaoKuanGoodEntity.
     */
    @FormUrlEncoded
    @POST("home/getDTKRankingList")
    Observable<BaoKuanGoodEntity> getDailyBaoKuan(@Field("s") RequsetDailyBaoKuan requsetDailyBaoKuan);

    /**
     * home/InviteCode returns ShareDataResultEntity. This is separate from getInvitePoster under
     * user/.
     */
    @FormUrlEncoded
    @POST("home/InviteCode")
    Observable<ShareDataResultEntity> getInviteShareData(@Field("s") SignInfo signInfo);


    /**
     * The path carries the version listV6, while the result type is JingXuanGoodListV2Entity.
     */
    @FormUrlEncoded
    @POST("home/listV6")
    Observable<JingXuanGoodListV2Entity> getJingXuanGoodList(@Field("s") RequestJingXuanGoodList requestJingXuanGoodList);

    /**
     * Like freeOrderList, the payload type is declared through BaseResponse's type parameter.
     */
    @FormUrlEncoded
    @POST("home/trillList")
    Observable<BaseResponse<GoodBean>> getMiQuanList(@Field("s") RequestPageId requestTrillList);

    @FormUrlEncoded
    @POST("home/SearchSuggestion")
    Observable<SearchSuggestionEntity> searchSuggestion(@Field("s") RequestSearchSuggestion requestSearchSuggestion);

    /**
     * Lives under hotSearchWord/ rather than home/, even though searchSuggestion above is a home/
     * call.
     */
    @FormUrlEncoded
    @POST("hotSearchWord/hotWords")
    Observable<HotSearchKeyV2Entity> getHotWords(@Field("s") SignInfo signInfo);

    /**
     * home/getShopDetails parses ShopDetailEntity. getShopGoods below reads home/getShopGoodsList
     * with RequestShopGoods into ShopGoodEntity.
     */
    @FormUrlEncoded
    @POST("home/getShopDetails")
    Observable<ShopDetailEntity> getShopInfo(@Field("s") RequestShopInfo requestShopInfo);

    @FormUrlEncoded
    @POST("home/taoKouLing")
    Observable<TaoKouLingEntity> getTaoKouLing(@Field("s") RequestTaoKouLing requestTaoKouLing);

    @FormUrlEncoded
    @POST("home/getSingleMainMenu")
    Observable<SingleEntity> getSingleMainMenu(@Field("s") RequestSingleMenu rquestSingleMenu);


    @FormUrlEncoded
    @POST("home/getShopGoodsList")
    Observable<ShopGoodEntity> getShopGoods(@Field("s") RequestShopGoods requestShopGoods);

    /**
     * requestHelpFreeOrder and boostFreeOrder send the same RequestHelpFreeOrder and parse the
     * same HelpFreeOrderEntity, so a change to either class affects both.
     */
    @FormUrlEncoded
    @POST("freeOrderActivity/getInviterInfo")
    Observable<HelpFreeOrderEntity> requestHelpFreeOrder(@Field("s") RequestHelpFreeOrder requestHelpFreeOrder);

    /**
     * Retrofit sends the path exactly as written. This one and the next start with an upper-case
     * F, while requestHelpFreeOrder above does not.
     */
    @FormUrlEncoded
    @POST("FreeOrderActivity/boost")
    Observable<HelpFreeOrderEntity> boostFreeOrder(@Field("s") RequestHelpFreeOrder requestHelpFreeOrder);

    /**
     * Sends RequestFreeOrder and parses FreeOrderEntity. This is a separate family from the
     * freeOrder/ calls near the end and the taoBao/getFreeOrderGoods list.
     */
    @FormUrlEncoded
    @POST("FreeOrderActivity/GetFreeOrderRecord")
    Observable<FreeOrderEntity> getFreeOrderRecord(@Field("s") RequestFreeOrder requestFreeOrder);

    /**
     * Sends RequestId, the single-id request that getMianDanDetail and grabMianDan also use. The
     * parameter name requestFreeOrder does not match its type.
     */
    @FormUrlEncoded
    @POST("buy/delLimitBuy")
    Observable<BaseResponse> delLimitBuy(@Field("s") RequestId requestFreeOrder);

    /**
     * The parameter is named requestFreeOrder, but its type is RequestTPWD; the result class is
     * TPWDEntify.
     */
    @FormUrlEncoded
    @POST("turnChain/changeLink")
    Observable<TPWDEntify> changeLink(@Field("s") RequestTPWD requestFreeOrder);

    /**
     * Posts to verify/GetPngCodeUrl and parses PicYanZhengCodeEntity; this path is also
     * case-sensitive as written.
     */
    @FormUrlEncoded
    @POST("verify/GetPngCodeUrl")
    Observable<PicYanZhengCodeEntity> getPngCode(@Field("s") RequestGetPngCode rsuestGetPngCode);

    //feedback

    @FormUrlEncoded
    @POST("feedback/show")
    Observable<FeedbackInfoEntity> requestFeedbackInfo(@Field("s") RequestFeedbackInfo requestFeedbackInfo);

    /**
     * Reads feedback/list into FeedbackHistoryEntity, even though the method name starts with set.
     */
    @FormUrlEncoded
    @POST("feedback/list")
    Observable<FeedbackHistoryEntity> setFeedbackHistory(@Field("s") RequestFeedbackHistory requestFeedbackHistory);

    /**
     * replyFeedback and createFeedback name their parameters signInfo, but they send
     * RequestReplyFeedbackEntity and RequestCreateFeedback.
     */
    @FormUrlEncoded
    @POST("feedback/reply")
    Observable<BaseResponse> replyFeedback(@Field("s") RequestReplyFeedbackEntity signInfo);

    @FormUrlEncoded
    @POST("feedback/create")
    Observable<BaseResponse> createFeedback(@Field("s") RequestCreateFeedback signInfo);

    @FormUrlEncoded
    @POST("setting/info")
    Observable<SettingResultEntity> getSettingInfo(@Field("s") SignInfo signInfo);

    /**
     * setting/checkVersion takes RequestCheckUpdate, while setting/info above takes only SignInfo.
     */
    @FormUrlEncoded
    @POST("setting/checkVersion")
    Observable<CheckUpdateResultEntity> checkUpdate(@Field("s") RequestCheckUpdate requestCheckUpdate);

    //----------------Taobao api------------------------------------------//
    @Headers(urlNamePrefix + taobaoAcsUrlName)
    @GET("h5/mtop.taobao.detail.getdetail/6.0")
    public Observable<TaoBaoShopDescEntity> getTaoBaoShopDesc(@Query("data") String data);

    @Headers(urlNamePrefix + taobaoH5UrlName)
    @GET("h5/mtop.taobao.detail.getdesc/6.0")
    public Observable<TaoBaoGoodDescEntity> getTaoBaoGoodDesc(@Query("data") String data);


    /**
     * Four query parameters are sent in declaration order. Retrofit leaves out any whose value is
     * null and URL-encodes the rest.
     */
    @Headers(urlNamePrefix + weiPinHuiUrlName)
    @GET("vips-mobile/rest/shopping/wap/product/detail/v5")
    Observable<WeiPinHUiGoodDetailResultEntity> getWeiPinHuiGoodDetail(@Query("app_name") String appName,
                                                              @Query("app_version") String appVersion,
                                                              @Query("api_key") String api_key,
                                                              @Query("productId") String productId);

    @Multipart
    @POST("feedback/uploadImg")
    Observable<UploadShareGoodResultEntity> uploadShareGood(@Query("s") SignInfo shareGood, @Part List<MultipartBody.Part> content);

    /**
     * Despite its name, this reads freeOrder/list into MianDanEntity. That class's nested
     * ListBeanX.ListBean is also getMianDanDetail's payload, so a list item and a detail share one
     * class.
     */
    @FormUrlEncoded
    @POST("freeOrder/list")
    Observable<MianDanEntity> getSignInfo(@Field("s") SignInfo signInfo);

    @FormUrlEncoded
    @POST("freeOrder/info")
    Observable<BaseResponse<MianDanEntity.ListBeanX.ListBean>> getMianDanDetail(@Field("s") RequestId requestId);

    /**
     * Sends the same RequestId as getMianDanDetail and reads only raw BaseResponse.
     */
    @FormUrlEncoded
    @POST("freeOrder/grab")
    Observable<BaseResponse> grabMianDan(@Field("s") RequestId requestId);

    /**
     * Pages with RequestPageId, like getMiQuanList, rather than with RequestPageSize.
     */
    @FormUrlEncoded
    @POST("miGold/incomeList")
    Observable<MiBiIncomeListEntity> getMiBiIncome(@Field("s") RequestPageId requestPageId);

    @FormUrlEncoded
    @POST("sign/info")
    Observable<SignEarnMoneyEntity> getSignEarnMoney(@Field("s") SignInfo signInfo);

    /**
     * Posts sign/sign with the same SignInfo that getSignEarnMoney sends to sign/info, but reads
     * only raw BaseResponse.
     */
    @FormUrlEncoded
    @POST("sign/sign")
    Observable<BaseResponse> signEarnMoney(@Field("s") SignInfo signInfo);

    /**
     * This is the third call that parses MineEntity, after userLogin and getUserCenter.
     */
    @FormUrlEncoded
    @POST("uauth/loginCheck")
    Observable<MineEntity> userLoginCheck(@Field("s") RequestUserLoginCheck requestUserLoginCheck);

    /**
     * Favourites mirror the browse history. The list pages with RequestPageSize into
     * SearchGoodListResultEntity, like toGetRecord, and deleteFavor reuses RequestDeleteBrowser.
     */
    @FormUrlEncoded
    @POST("goods/favoriteList")
    Observable<SearchGoodListResultEntity> getFavorList(@Field("s") RequestPageSize requestPageSize);

    @FormUrlEncoded
    @POST("goods/deleteFavorite")
    Observable<BaseResponse> deleteFavor(@Field("s") RequestDeleteBrowser requestDeleteBrowser);

}
