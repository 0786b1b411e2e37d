/*
 * Wraps every subclass layout in a shared base frame that also holds a title, an empty-data panel
 * and a network-error panel. onCreateView reads arguments, creates the loading dialog, inflates
 * the base layout, adds the subclass layout into flRoot and then calls initView. The show methods
 * make exactly one of the three panels visible. Retry and refresh reset paging and call
 * requestData, and onResume calls requestData while firstIn is true.
 */
package com.rendalio.misu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rendalio.misu.R
import app.dialog.LoadingDialog

abstract class BaseFragment : Fragment() {
    /**
     * These views are assigned in onCreateView, and the show and title methods dereference them
     * with !!, so calling those methods earlier throws NullPointerException.
     */
    protected var mEmptyView: View? = null
    protected var mErrorView: View? = null
    protected var mContentView: View? = null
    @JvmField
    protected var mTvEmptyDataTip: TextView? = null
    @JvmField
    protected var mTvBtnEmptyDataRefresh: TextView? = null
    protected var mTvFragmentTitle: TextView? = null
    @JvmField
    protected var mTvNetworkErrorTip: TextView? = null
    protected var mTvBtnNetWorkErrorRefresh: TextView? = null
    private var mLoadingDialog: LoadingDialog? = null
    @JvmField
    var firstIn: Boolean = true
    @JvmField var startPage = 1

    private fun initLoadingDialog() {
        mLoadingDialog = LoadingDialog(requireContext())
    }

    fun setStartPage(iPageIndex: Int) {
        startPage = iPageIndex
    }

    fun getStartPage(): Int {
        return startPage
    }

    protected open fun getArgumentsData() {}

    fun showContentView() {
        mContentView!!.visibility = View.VISIBLE
        mEmptyView!!.visibility = View.GONE
        mErrorView!!.visibility = View.GONE
    }

    fun showEmptyView() {
        mContentView!!.visibility = View.GONE
        mEmptyView!!.visibility = View.VISIBLE
        mErrorView!!.visibility = View.GONE
    }

    fun showErrorView() {
        mContentView!!.visibility = View.GONE
        mEmptyView!!.visibility = View.GONE
        mErrorView!!.visibility = View.VISIBLE
    }

    /**
     * The ?. makes showLoading and hideLoading do nothing until initLoadingDialog has run in
     * onCreateView.
     */
    fun showLoading() {
        mLoadingDialog?.show()
    }

    fun hideLoading() {
        mLoadingDialog?.dismiss()
    }

    fun showTitle() {
        mTvFragmentTitle!!.visibility = View.VISIBLE
    }

    fun hideTitle() {
        mTvFragmentTitle!!.visibility = View.GONE
    }

    protected open fun requestData() {

    }

    /**
     * requestData is called directly here, and firstIn stays true, so the next onResume also calls
     * requestData.
     */
    open fun onNoDataRetry() {
        startPage = 1
        firstIn = true
        requestData()
    }

    open fun onErrorRetry() {
        startPage = 1
        firstIn = true
        requestData()
    }

    open fun refreshData() {
        firstIn = true
        startPage = 1
        requestData()
    }

    protected fun setTitle(title: String?) {
        mTvFragmentTitle!!.text = title
        mTvFragmentTitle!!.visibility = View.VISIBLE
    }

    /**
     * Takes a resource id, while setTitleBackground takes a packed color value.
     */
    protected fun setTitleBackgound(color: Int){
        mTvFragmentTitle!!.setBackgroundResource(color)
    }

    fun setTitleBackground(color: Int){
        mTvFragmentTitle!!.setBackgroundColor(color)
    }

    protected fun setStatusBarColor(color: Int) {

    }

    abstract fun getLayoutId(): Int

    protected abstract fun initView(view: View?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs first so that subclass fields filled from the arguments are ready before
        // getLayoutId and initView use them.
        getArgumentsData()
        initLoadingDialog()

        val rootView = layoutInflater.inflate(R.layout.fragment_base, null)
        val flRoot: FrameLayout = rootView.findViewById(R.id.flRoot)
        mEmptyView = rootView.findViewById(R.id.clEmptyView)
        mTvEmptyDataTip = rootView.findViewById(R.id.tvEmptyDataTip)
        mTvBtnEmptyDataRefresh = rootView.findViewById(R.id.tvBtnEmptyDataRefresh)
        mErrorView = rootView.findViewById(R.id.clErrorView)
        mTvBtnEmptyDataRefresh?.setOnClickListener(app.ui.callback.ForwardClickListener(this))
        mTvNetworkErrorTip = mErrorView?.findViewById(R.id.tvNetworkErrorTip)
        mTvBtnNetWorkErrorRefresh = mErrorView?.findViewById(R.id.tvBtnNetWorkErrorRefresh)
        mTvBtnNetWorkErrorRefresh?.setOnClickListener(app.ui.callback.BackClickListener(this))
        // The subclass layout is inflated on its own and then placed inside flRoot of the base
        // layout.
        mContentView = layoutInflater.inflate(getLayoutId(), null)
        mTvFragmentTitle = rootView.findViewById(R.id.tvFragmentTitle)
        flRoot.addView(mContentView)
        // initView receives the base root rather than the content view, and id lookups still reach
        // the content because it is now a descendant of rootView.
        initView(rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Data is requested on the first resume and again after a retry or refresh resets firstIn
        if (firstIn) {
            requestData()
           firstIn = false
        }
    }

}
