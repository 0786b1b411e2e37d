/*
 * Provides a base screen that wraps each subclass layout in a shared frame: a common header bar on
 * top, then a stacked area holding an empty-data view, an error view and the subclass content.
 * onCreate runs a fixed setup order, and only after it do the header fields, the three state views
 * and the loading dialog exist. Subclasses supply the content layout and initView, and may
 * override requestData, getIntentData and the status bar look. Paging state (startPage, firstIn)
 * is reset by the refresh methods before requestData runs again.
 */
package com.rendalio.misu

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent

import com.blankj.utilcode.util.KeyboardUtils

import app.dialog.LoadingDialog
import app.util.ViewUtils
import app.listeners.BaseActivityCallClickListener
import app.listeners.BaseActivityFinishClickListener
import app.listeners.BaseActivityMethodClickListener

/**
 * 基类Activity
 */
public abstract class BaseActivity : AppCompatActivity() {

  // 头部
  var ivHeaderLeft: ImageView? = null
  var ivHeaderRight: ImageView? = null
  var tvHeaderTitle: TextView? = null
  var tvHeaderRight: TextView? = null
  var clSearchBar: ConstraintLayout? = null
  protected var mHeaderCommon: View? = null

  /**
   * Holds the error view and the subclass content view; the show*View methods toggle these
   * together with mEmptyView.
   */
  private var mErrorView: View? = null
  private var mContentView: View? = null

  @JvmField
  protected var mLoadingDialog: LoadingDialog? = null

  /**
   * Page counter for requestData; each refresh path sets it back to 1.
   */
  var startPage: Int = 1
  @JvmField
  var firstIn: Boolean = true

  companion object {
    /**
     * Lets code outside the class run the private reset, which clears firstIn and startPage and
     * then requests again.
     */
    fun resetAndRequestFrom(activity: BaseActivity) {
      activity.resetAndRequest()
    }
  }

  private fun resetAndRequest() {
    firstIn = true
    startPage = 1
    requestData()
  }


  fun hideLoading() {
    if (null != mLoadingDialog) {
      mLoadingDialog!!.dismiss()
    }
  }

  /***********************方法相关  */
  protected open fun onNoDataRefresh() {
    startPage = 1
    requestData()
  }

  open fun requestData() {}

  protected abstract fun getContentLayoutId(): Int

  protected abstract fun initView()

  protected open fun getIntentData() {}

  /**
   * Called first in onCreate, so an override takes effect before any view is built.
   */
  open fun reSetStatusBarColor() {
    ImmersionBar.with(this)
      .statusBarColor(R.color.colorMain)
      .fitsSystemWindows(true)
      .init()
  }

  open fun refreshData() {
    firstIn = true
    startPage = 1
    requestData()
  }


  fun initTopView() {
    // 1.整个布局
    val window = window
    val mDecorView = window.decorView
    // The local name shadows the field, so the subclass content below is assigned through
    // this.mContentView.
    val mContentView = mDecorView.findViewById<ViewGroup>(android.R.id.content)
    // Everything is added under android.R.id.content: the header first, then one container that
    // stacks the state views.
    val mainContainer = LinearLayout(this)
    mainContainer.orientation = LinearLayout.VERTICAL // 从上到下
    mainContainer.layoutParams =
      FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    mContentView.addView(mainContainer)

    // 2.整个布局背景色
    mContentView.setBackgroundColor(getActivity_background())
    // 3.头部
    mHeaderCommon = layoutInflater.inflate(R.layout.header_common, null)
    mHeaderCommon?.layoutParams =
      LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    mainContainer.addView(mHeaderCommon)

    // 4.除了头部后的内容布局
    val contentContainer = FrameLayout(this)
    contentContainer.layoutParams =
      FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    mainContainer.addView(contentContainer)

    //5.空数据===========================
    mEmptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
    mEmptyView?.findViewById<View>(R.id.tvBtnEmptyDataRefresh)?.setOnClickListener(BaseActivityCallClickListener(this))
    contentContainer.addView(mEmptyView)

    //提示
    mTvEmptyDataTip = mEmptyView?.findViewById(R.id.tvEmptyDataTip)
    //按钮
    mTvBtnEmptyDataRefresh = mEmptyView?.findViewById(R.id.tvBtnEmptyDataRefresh)
    mEmptyView?.visibility = View.GONE

    //6.======================error views===============================================
    mErrorView = layoutInflater.inflate(R.layout.layout_error_view, null)
    mErrorView?.findViewById<View>(R.id.rl_none_network)?.setOnClickListener(BaseActivityMethodClickListener(this))
    contentContainer.addView(mErrorView)
    mErrorView?.visibility = View.GONE

    // Added last, so it sits above the empty and error views within the shared container.
    this.mContentView = layoutInflater.inflate(getContentLayoutId(), null)
    this.mContentView?.layoutParams =
      LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    contentContainer.addView(this.mContentView)

    // 7.头部
    ivHeaderLeft = mHeaderCommon?.findViewById(R.id.ivHeaderLeft)
    ivHeaderRight = mHeaderCommon?.findViewById(R.id.ivHeaderRight)
    tvHeaderTitle = mHeaderCommon?.findViewById(R.id.tvHeaderTitle)
    ViewUtils.initTextView(this, tvHeaderTitle)
    tvHeaderRight = mHeaderCommon?.findViewById(R.id.tvHeaderRight)
    clSearchBar = mHeaderCommon?.findViewById(R.id.clSearchBar)

  }

  private fun initHeaderLeftClick() {
    // Runs after initTopView; before that ivHeaderLeft is null and the !! would throw.
    ivHeaderLeft!!.setOnClickListener(BaseActivityFinishClickListener(this))
  }

  private fun initLoadingDialog() {
    mLoadingDialog = LoadingDialog(this)
  }

  fun showSearchBar() {
    clSearchBar!!.visibility = View.VISIBLE
  }

  protected fun setHeaderLeftIcon(iconResource: Int) {
    ivHeaderLeft!!.setImageResource(iconResource)
  }

  fun setHeaderRightIcon(iconResource: Int) {
    ivHeaderRight!!.setImageResource(iconResource)
  }

  fun setHeaderTitleBackgoundResource(bgResourec: Int) {
    // Each of these three setters applies the resource to the whole header view, not to the title
    // alone.
    mHeaderCommon!!.setBackgroundResource(bgResourec)
  }

  fun setHeaderBarBackgroundResource(bgResourec: Int) {
    mHeaderCommon!!.setBackgroundResource(bgResourec)
  }

  fun setHeaderBackgroundResource(bgResourec: Int) {
    mHeaderCommon!!.setBackgroundResource(bgResourec)
  }

  fun setTvHeaderTitle(titleResource: Int) {
    tvHeaderTitle!!.setText(titleResource)
  }

  fun setHeaderTitleColor(colorRes: Int) {
    tvHeaderTitle!!.setTextColor(ContextCompat.getColor(this, colorRes))
  }

  fun setLeftIconColor(colorRes: Int) {
    ivHeaderLeft!!.setColorFilter(ContextCompat.getColor(this, colorRes))
  }

  fun setRightTitleTextColor(colorRes: Int) {
    tvHeaderRight!!.setTextColor(ContextCompat.getColor(this, colorRes))
  }

  fun setStatusBarColor(color: Int) {
    ImmersionBar.with(this)
      .fitsSystemWindows(true)
      .statusBarColor(color)
      .init()
  }

  /****************  ---   隐藏键盘 start ---    */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // Only touch-down is checked, and the event is always passed on, so views still get every
    // touch.
    if (ev.action == MotionEvent.ACTION_DOWN) {
      if (isShouldHideKeyboard(currentFocus, ev)) {
        KeyboardUtils.hideSoftInput(this)
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The steps below keep an order: intent data is read before the views are built, and initView
    // runs after initTopView so the header fields and content view already exist, and requestData
    // runs last.
    super.onCreate(savedInstanceState)
    PushAgent.getInstance(this).onAppStart()
    reSetStatusBarColor()
    getIntentData()
    initTopView()
    initHeaderLeftClick()
    initLoadingDialog()
    initView()
    requestData()
  }

  override fun onPause() {
    super.onPause()
    MobclickAgent.onPause(this)
  }

  override fun onResume() {
    super.onResume()
    MobclickAgent.onResume(this)
  }

  private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
    // Returns false when nothing has focus or the focus is not an EditText, so the keyboard is
    // left alone.
    if (v != null && (v is EditText)) {
      val l = intArrayOf(0, 0)
      v.getLocationOnScreen(l)
      val left = l[0]
      val top = l[1]
      // Example: an EditText at left 100, top 200, width 300, height 50 spans x 100–400 and y
      // 200–250; a tap at (50, 220) is outside, so the keyboard hides.
      val bottom = top + v.getHeight()
      val right = left + v.getWidth()
      // 判断点击位置是否在EditText之外
      return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
    }

    return false
  }
  /****************  ---   隐藏键盘 end ---    */

  protected open fun getActivity_background(): Int {
    return ContextCompat.getColor(this, R.color.activity_background)
  }

  fun setHeaderLeftListener(listener: View.OnClickListener?) {
    ivHeaderLeft!!.setOnClickListener(listener)
  }

  fun setHeaderRightListener(listener: View.OnClickListener?) {
    ivHeaderRight!!.setOnClickListener(listener)
  }

  fun setHeaderTitle(title: String?) {
    // A null title is shown as empty text, not as the string "null".
    tvHeaderTitle!!.text = title ?: ""
  }

  fun setRightText2(s: String?, listener: View.OnClickListener?) {
    tvHeaderRight!!.text = s
    tvHeaderRight!!.setOnClickListener(listener)
  }

  /********************* 空数据 start  ***************************  */

  /**
   * 隐藏栏
   */
  fun hideHeader(hide: Boolean) {
    // GONE frees the header's space, so the content area below takes it over.
    mHeaderCommon!!.visibility = if (hide) View.GONE else View.VISIBLE
  }

  var mEmptyView: View? = null
  var mTvEmptyDataTip: TextView? = null
  var mTvBtnEmptyDataRefresh: TextView? = null

  /**
   * These three methods show exactly one of content, empty and error views; each needs initTopView
   * to have run, or the !! throws.
   */
  fun showEmptyDataView() {
    mContentView!!.visibility = View.GONE
    mEmptyView!!.visibility = View.VISIBLE
    mErrorView!!.visibility = View.GONE
  }

  /*失败布局*/
  fun showErrorView() {
    mContentView!!.visibility = View.GONE
    mEmptyView!!.visibility = View.GONE
    mErrorView!!.visibility = View.VISIBLE
  }

  /*内容样式*/
  fun showContentView() {
    mContentView!!.visibility = View.VISIBLE
    mEmptyView!!.visibility = View.GONE
    mErrorView!!.visibility = View.GONE
  }

  fun showLoading() {
    // Does nothing until initLoadingDialog has run in onCreate.
    if (null != mLoadingDialog) {
      mLoadingDialog!!.show()
    }
  }
}
