/*
 * Carries one banner entry as six strings (type, image, title, link, item id and page name) and
 * lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the six fields in the same order, and CREATOR is how the framework rebuilds
 * single objects and arrays from a Parcel.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerBean implements Parcelable {

	public String type; //类型(good-跳转商品id,category-分类页,page-原生页面,url-链接)
	public String img; //图片路径
	public String title; //标题
	public String url; //链接URL
	public String itemId; //商品id
	public String pageName;//跳转原生页面：LoginPage 登录页

	/**
	 * Reads must follow exactly the order writeToParcel writes; swapping two of them would put,
	 * say, the title into img.
	 */
	public BannerBean(Parcel in) {
		type = in.readString();
		img = in.readString();
		title = in.readString();
		url = in.readString();
		itemId = in.readString();
		pageName = in.readString();
	}

	public String getImg() {
		return img;
	}

	public String getItemId() {
		return itemId;
	}

	public String getPageName() {
		return pageName;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.type);
		dest.writeString(this.img);
		dest.writeString(this.title);
		dest.writeString(this.url);
		dest.writeString(this.itemId);
		dest.writeString(this.pageName);
	}

	/**
	 * Parcelable requires this public static CREATOR; createFromParcel delegates to the Parcel
	 * constructor and newArray only allocates.
	 */
	public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
		@Override
		public BannerBean createFromParcel(Parcel source) {
			return new BannerBean(source);
		}

		@Override
		public BannerBean[] newArray(int size) {
			return new BannerBean[size];
		}
	};
}
