/*
 * Holds one product record as public String fields, plus video fields and a nested list of records
 * of the same type, and lets it travel between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel read and write the same 62 strings in one fixed order, and CREATOR
 * wraps that constructor for the framework. The getters for the original, actual and coupon prices
 * pass the stored text through PriceFormatter; every other getter and setter reads or writes its
 * field unchanged. equals and hashCode rest on five fields only.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.PriceFormatter;

import java.util.List;
import java.util.Objects;

public class GoodBean implements Parcelable {

    //数据
    public String id;//商品主键id
    public String goodsId;//商品标识
    public String itemLink;//商品链接
    public String title;//商品标题
    public String dtitle;//商品短标题
    public String descTag;//活动标签描述
    public String desc;//商品描述
    public String cid;//一级分类id
    public String mscid;//一级内容分类id
    public String subcid;//二级分类id
    public String tbcid;//淘宝分类id
    public String mainPic;//商品主图
    public String marketingMainPic;//营销用的图片
    /**
     * The price fields keep the text as it was set or read. Only their getters format it, and the
     * Parcel carries the raw text.
     */
    public String originalPrice;//原价
    public String actualPrice;//实际价格
    public String discounts;//折扣
    public String commissionType;//佣金类型
    public String commissionRate;//佣金比率
    public String couponLink;//优惠券链接
    /**
     * Coupon counts and times are kept as text and never parsed here. Any arithmetic or date
     * comparison has to convert them first and handle null or non-numeric values.
     */
    public String couponTotalNum;//优惠券总数量
    public String couponReceiveNum;//优惠券已领数量
    public String couponReceiveAsNum;//优惠券已领总、今日领数量
    public String couponEndTime;//优惠券结束时间
    public String couponStartTime;//优惠券开始时间
    public String couponPrice;//优惠券面额
    public String couponConditions;//优惠券使用条件
    public String monthSales;//月销量
    public String twoHoursSales;//近2小时销量
    public String dailySales;//日销量
    public String brand;//分类
    public String brandId;//品牌id
    public String brandName;//品牌名称
    public String brandLogo;//品牌logo
    public String simpleLabel;//单品简单标记
    public String count;
    public String createTime;//商品入库时间
    public String tchaoshi;//天超商品标识
    public String activityType;//活动类型
    public String activityStartTime;//活动专享开始时间
    public String activityEndTime;//活动专享结束时间
    public String shopType;//店铺类型
    public String haitao;//是否是海淘商品
    public String goldSellers;//是否是金牌卖家
    public String sellerId;//店铺ID
    public String shopName;//店铺名称
    public String shopLevel;//店铺等级
    public String descScore;//描述
    public String dsrScore;//描述分
    public String dsrPercent;//描述打败同行的百分比
    public String shipScore;//物流分
    public String shipPercent;//物流分打败同行的百分比
    public String serviceScore;//服务分
    public String servicePercent;//服务分打败同行的百分比
    public String hotPush;//营销用热推
    public String avgSales;//平均销量
    public String newRankingGoods;//是否是新品排名中商品
    public String teamName;//团队昵称
    public String rebateMoney;//返利金额
    public String iconType;//白色小标签类型
    public String isBrandList;
    public String user_fee;//一级分佣

    //  添加商品的视频信息
    public String videoid;   // 短视频id
    /**
     * The video fields, from videoid down to dy_video_share_count, have getters and setters but
     * are neither written by writeToParcel nor read by the Parcel constructor. An instance rebuilt
     * from a Parcel has all of them null.
     */
    public String dynamic_image;  //动态主图
    public String first_frame;  //第一帧
    public String dy_video_url;  //视频链接
    public String dy_trill_id;  //抖音id
    public String dy_video_title;  //视频标题
    public String dy_video_like_count;  //视频点赞数
    public String dy_video_share_count;  //视频转发量
    /**
     * Also left out of the Parcel, so it is null after unparcelling; equals and hashCode ignore
     * it.
     */
    public List<GoodBean> goodsList;
    /**
     * Declared after the video fields, but parcelled right after user_fee as the last string. Its
     * place in the read and write sequences follows those two methods, not the declaration order.
     */
    public String operation_staff_cash_back;//营运私人订制佣金

    /**
     * Leaves every field null; callers fill them afterwards through the setters or the public
     * fields.
     */
    public GoodBean() {}

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Parcel strings carry
     * no names, so adding, removing or swapping one read without the matching write shifts every
     * later field onto the wrong value. For example, dropping the read of desc would put the cid
     * text into desc, the mscid text into cid, and so on to the end.
     */
    public GoodBean(Parcel in) {
        id = in.readString();
        goodsId = in.readString();
        itemLink = in.readString();
        title = in.readString();
        dtitle = in.readString();
        descTag = in.readString();
        desc = in.readString();
        cid = in.readString();
        mscid = in.readString();
        subcid = in.readString();
        tbcid = in.readString();
        mainPic = in.readString();
        marketingMainPic = in.readString();
        // The prices come back as the raw text that was written, not as formatted getter output,
        // so a round trip through a Parcel never formats them twice.
        originalPrice = in.readString();
        actualPrice = in.readString();
        discounts = in.readString();
        commissionType = in.readString();
        commissionRate = in.readString();
        couponLink = in.readString();
        couponTotalNum = in.readString();
        couponReceiveNum = in.readString();
        couponReceiveAsNum = in.readString();
        couponEndTime = in.readString();
        couponStartTime = in.readString();
        couponPrice = in.readString();
        couponConditions = in.readString();
        monthSales = in.readString();
        twoHoursSales = in.readString();
        dailySales = in.readString();
        brand = in.readString();
        brandId = in.readString();
        brandName = in.readString();
        brandLogo = in.readString();
        simpleLabel = in.readString();
        count = in.readString();
        createTime = in.readString();
        tchaoshi = in.readString();
        activityType = in.readString();
        activityStartTime = in.readString();
        activityEndTime = in.readString();
        shopType = in.readString();
        haitao = in.readString();
        goldSellers = in.readString();
        sellerId = in.readString();
        shopName = in.readString();
        shopLevel = in.readString();
        descScore = in.readString();
        dsrScore = in.readString();
        dsrPercent = in.readString();
        shipScore = in.readString();
        shipPercent = in.readString();
        serviceScore = in.readString();
        servicePercent = in.readString();
        hotPush = in.readString();
        avgSales = in.readString();
        newRankingGoods = in.readString();
        teamName = in.readString();
        rebateMoney = in.readString();
        iconType = in.readString();
        isBrandList = in.readString();
        user_fee = in.readString();
        // The last read, paired with the final writeString in writeToParcel. A new parcelled field
        // must go in at the same position in both methods.
        operation_staff_cash_back = in.readString();
    }

    /**
     * Used by the framework to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<GoodBean> CREATOR = new Creator<GoodBean>() {
        @Override
        public GoodBean createFromParcel(Parcel in) {
            return new GoodBean(in);
        }

        @Override
        public GoodBean[] newArray(int size) {
            return new GoodBean[size];
        }
    };

    /**
     * Zero means the parcelled data holds no file descriptors, which fits what is written: plain
     * strings only.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two records are equal when id, goodsId, itemLink, title and dtitle all match; prices, shop
     * data, video fields and goodsList play no part. For example, the same goods with two
     * different actualPrice values compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes instead of using instanceof keeps equals symmetric if a subclass
        // instance is compared with a plain GoodBean: neither side counts the other as equal.
        if (o == null || GoodBean.class != o.getClass()) {
            return false;
        }
        GoodBean goodsBean = (GoodBean) o;
        // Objects.equals treats two nulls as equal, so two beans made with the no-argument
        // constructor and never filled are equal to each other.
        return Objects.equals(id, goodsBean.id) &&
                Objects.equals(goodsId, goodsBean.goodsId) &&
                Objects.equals(itemLink, goodsBean.itemLink) &&
                Objects.equals(title, goodsBean.title) &&
                Objects.equals(dtitle, goodsBean.dtitle);

    }

    /**
     * Hashes the same five fields that equals compares, so equal objects always get equal hash
     * codes. The fields are mutable, so changing any of them while the bean sits in a HashSet, or
     * serves as a HashMap key, leaves it in the wrong bucket and later lookups miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, goodsId, itemLink, title,
                dtitle);
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityType() {
        return activityType;
    }

    /**
     * Passes the stored actualPrice through PriceFormatter.formatPriceTwoDecimals instead of
     * returning the field. The setter and the public field hold the unformatted text, so read the
     * field directly when the raw value is needed.
     */
    public String getActualPrice() {
        return PriceFormatter.INSTANCE.formatPriceTwoDecimals(actualPrice);
    }

    public String getAvgSales() {
        return avgSales;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCid() {
        return cid;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public String getCount() {
        return count;
    }

    public String getCouponConditions() {
        return couponConditions;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getCouponLink() {
        return couponLink;
    }

    /**
     * Uses the same formatting path as getActualPrice, applied to couponPrice.
     */
    public String getCouponPrice() {
        return PriceFormatter.INSTANCE.formatPriceTwoDecimals(couponPrice);
    }

    public String getCouponReceiveAsNum() {
        return couponReceiveAsNum;
    }

    public String getCouponReceiveNum() {
        return couponReceiveNum;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public String getCouponTotalNum() {
        return couponTotalNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDailySales() {
        return dailySales;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescScore() {
        return descScore;
    }

    public String getDescTag() {
        return descTag;
    }

    public String getDiscounts() {
        return discounts;
    }

    public String getDsrPercent() {
        return dsrPercent;
    }

    public String getDsrScore() {
        return dsrScore;
    }

    public String getDtitle() {
        return dtitle;
    }

    public String getDy_trill_id() {
        return dy_trill_id;
    }

    public String getDy_video_like_count() {
        return dy_video_like_count;
    }

    public String getDy_video_share_count() {
        return dy_video_share_count;
    }

    public String getDy_video_title() {
        return dy_video_title;
    }

    public String getDy_video_url() {
        return dy_video_url;
    }

    public String getDynamic_image() {
        return dynamic_image;
    }

    public String getFirst_frame() {
        return first_frame;
    }

    public String getGoldSellers() {
        return goldSellers;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * Returns the list the field holds, not a copy, so changes made through it show up in this
     * bean.
     */
    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public String getHaitao() {
        return haitao;
    }

    public String getHotPush() {
        return hotPush;
    }

    public String getIconType() {
        return iconType;
    }

    public String getId() {
        return id;
    }

    public String getIsBrandList() {
        return isBrandList;
    }

    public String getItemLink() {
        return itemLink;
    }

    public String getMainPic() {
        return mainPic;
    }

    public String getMarketingMainPic() {
        return marketingMainPic;
    }

    public String getMonthSales() {
        return monthSales;
    }

    public String getMscid() {
        return mscid;
    }

    public String getNewRankingGoods() {
        return newRankingGoods;
    }

    public String getOperation_staff_cash_back() {
        return operation_staff_cash_back;
    }

    /**
     * Formatted like the other price getters; originalPrice itself keeps whatever setOriginalPrice
     * stored.
     */
    public String getOriginalPrice() {
        return PriceFormatter.INSTANCE.formatPriceTwoDecimals(originalPrice);
    }

    public String getRebateMoney() {
        return rebateMoney;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getServicePercent() {
        return servicePercent;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public String getShipPercent() {
        return shipPercent;
    }

    public String getShipScore() {
        return shipScore;
    }

    public String getShopLevel() {
        return shopLevel;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public String getSimpleLabel() {
        return simpleLabel;
    }

    public String getSubcid() {
        return subcid;
    }

    public String getTbcid() {
        return tbcid;
    }

    public String getTchaoshi() {
        return tchaoshi;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTitle() {
        return title;
    }

    public String getTwoHoursSales() {
        return twoHoursSales;
    }

    public String getUser_fee() {
        return user_fee;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * Stores the text as given, with no formatting or check. Formatting happens only when
     * getActualPrice reads it.
     */
    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setAvgSales(String avgSales) {
        this.avgSales = avgSales;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCouponConditions(String couponConditions) {
        this.couponConditions = couponConditions;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    /**
     * Stored raw like the other prices; getCouponPrice formats on read.
     */
    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponReceiveAsNum(String couponReceiveAsNum) {
        this.couponReceiveAsNum = couponReceiveAsNum;
    }

    public void setCouponReceiveNum(String couponReceiveNum) {
        this.couponReceiveNum = couponReceiveNum;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public void setCouponTotalNum(String couponTotalNum) {
        this.couponTotalNum = couponTotalNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDailySales(String dailySales) {
        this.dailySales = dailySales;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescScore(String descScore) {
        this.descScore = descScore;
    }

    public void setDescTag(String descTag) {
        this.descTag = descTag;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public void setDsrPercent(String dsrPercent) {
        this.dsrPercent = dsrPercent;
    }

    public void setDsrScore(String dsrScore) {
        this.dsrScore = dsrScore;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public void setDy_trill_id(String dy_trill_id) {
        this.dy_trill_id = dy_trill_id;
    }

    public void setDy_video_like_count(String dy_video_like_count) {
        this.dy_video_like_count = dy_video_like_count;
    }

    public void setDy_video_share_count(String dy_video_share_count) {
        this.dy_video_share_count = dy_video_share_count;
    }

    public void setDy_video_title(String dy_video_title) {
        this.dy_video_title = dy_video_title;
    }

    public void setDy_video_url(String dy_video_url) {
        this.dy_video_url = dy_video_url;
    }

    public void setDynamic_image(String dynamic_image) {
        this.dynamic_image = dynamic_image;
    }

    public void setFirst_frame(String first_frame) {
        this.first_frame = first_frame;
    }

    public void setGoldSellers(String goldSellers) {
        this.goldSellers = goldSellers;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen here. The list is
     * not parcelled.
     */
    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setHaitao(String haitao) {
        this.haitao = haitao;
    }

    public void setHotPush(String hotPush) {
        this.hotPush = hotPush;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    /**
     * id is one of the five fields behind equals and hashCode. Setting it on a bean already held
     * in a hash-based collection breaks lookups, and the same holds for setGoodsId, setItemLink,
     * setTitle and setDtitle.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIsBrandList(String isBrandList) {
        this.isBrandList = isBrandList;
    }

    public void setItemLink(String itemLink) {
        this.itemLink = itemLink;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public void setMarketingMainPic(String marketingMainPic) {
        this.marketingMainPic = marketingMainPic;
    }

    public void setMonthSales(String monthSales) {
        this.monthSales = monthSales;
    }

    public void setMscid(String mscid) {
        this.mscid = mscid;
    }

    public void setNewRankingGoods(String newRankingGoods) {
        this.newRankingGoods = newRankingGoods;
    }

    public void setOperation_staff_cash_back(String operation_staff_cash_back) {
        this.operation_staff_cash_back = operation_staff_cash_back;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRebateMoney(String rebateMoney) {
        this.rebateMoney = rebateMoney;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setServicePercent(String servicePercent) {
        this.servicePercent = servicePercent;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setShipPercent(String shipPercent) {
        this.shipPercent = shipPercent;
    }

    public void setShipScore(String shipScore) {
        this.shipScore = shipScore;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setSimpleLabel(String simpleLabel) {
        this.simpleLabel = simpleLabel;
    }

    public void setSubcid(String subcid) {
        this.subcid = subcid;
    }

    public void setTbcid(String tbcid) {
        this.tbcid = tbcid;
    }

    public void setTchaoshi(String tchaoshi) {
        this.tchaoshi = tchaoshi;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTwoHoursSales(String twoHoursSales) {
        this.twoHoursSales = twoHoursSales;
    }

    public void setUser_fee(String user_fee) {
        this.user_fee = user_fee;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    /**
     * Writes 62 strings: the fields in declaration order up to user_fee, then
     * operation_staff_cash_back. flags is not consulted, and the video fields and goodsList are
     * not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsId);
        dest.writeString(itemLink);
        dest.writeString(title);
        dest.writeString(dtitle);
        dest.writeString(descTag);
        dest.writeString(desc);
        dest.writeString(cid);
        dest.writeString(mscid);
        dest.writeString(subcid);
        dest.writeString(tbcid);
        dest.writeString(mainPic);
        dest.writeString(marketingMainPic);
        // Raw field values go out here rather than getter results, so the formatted form never
        // enters the Parcel.
        dest.writeString(originalPrice);
        dest.writeString(actualPrice);
        dest.writeString(discounts);
        dest.writeString(commissionType);
        dest.writeString(commissionRate);
        dest.writeString(couponLink);
        dest.writeString(couponTotalNum);
        dest.writeString(couponReceiveNum);
        dest.writeString(couponReceiveAsNum);
        dest.writeString(couponEndTime);
        dest.writeString(couponStartTime);
        dest.writeString(couponPrice);
        dest.writeString(couponConditions);
        dest.writeString(monthSales);
        dest.writeString(twoHoursSales);
        dest.writeString(dailySales);
        dest.writeString(brand);
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(brandLogo);
        dest.writeString(simpleLabel);
        dest.writeString(count);
        dest.writeString(createTime);
        dest.writeString(tchaoshi);
        dest.writeString(activityType);
        dest.writeString(activityStartTime);
        dest.writeString(activityEndTime);
        dest.writeString(shopType);
        dest.writeString(haitao);
        dest.writeString(goldSellers);
        dest.writeString(sellerId);
        dest.writeString(shopName);
        dest.writeString(shopLevel);
        dest.writeString(descScore);
        dest.writeString(dsrScore);
        dest.writeString(dsrPercent);
        dest.writeString(shipScore);
        dest.writeString(shipPercent);
        dest.writeString(serviceScore);
        dest.writeString(servicePercent);
        dest.writeString(hotPush);
        dest.writeString(avgSales);
        dest.writeString(newRankingGoods);
        dest.writeString(teamName);
        dest.writeString(rebateMoney);
        dest.writeString(iconType);
        dest.writeString(isBrandList);
        dest.writeString(user_fee);
        // Must stay the last write so that it lines up with the final read in the Parcel
        // constructor.
        dest.writeString(operation_staff_cash_back);
    }
}
