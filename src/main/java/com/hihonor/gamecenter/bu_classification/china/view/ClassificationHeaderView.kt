/*
 * Inflates a header that holds a category spinner, a grid of special-area pictures and a blank
 * view, and gives show and hide toggles for each part. Tapping a picture opens either an in-app
 * web page or an assembly label list page, then reports the click. refreshCategorySpinner rebuilds
 * the view model's name and label lists with a leading "all categories" entry, builds the spinner
 * adapter on the first call and only swaps its contents after that. A spinner pick writes
 * categoryPosition into the view model, then either calls selectAllCategories or passes the label
 * id to the registered category callback. Exposure of the picture list is reported when the list
 * is refreshed and again on onVisible.
 */
package com.hihonor.gamecenter.bu_classification.china.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.SpecialAreaPictureBean
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp
import com.hihonor.gamecenter.base_net.response.ThirdClassificationResult
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_classification.R
import com.hihonor.gamecenter.bu_classification.china.adapter.SpecialAreaPictureAdapter
import com.hihonor.gamecenter.bu_classification.china.helper.ClassificationHelper
import com.hihonor.gamecenter.bu_classification.china.inter.IClassificationCategoryInterface
import com.hihonor.gamecenter.bu_classification.china.viewmodel.ClassificationViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwspinner.widget.HwSpinner

class ClassificationHeaderView : RelativeLayout {
    private var categoryLayout: LinearLayout? = null
    private var blankView: View? = null
    private var mSpinnerAdapter: ArrayAdapter<String>? = null
    private var categorySpinnerLayout:ConstraintLayout? = null
    private var spinnerFilterClassification: HwSpinner? = null
    private var recyclerView: HwRecyclerView? = null
    /**
     * Created eagerly so initView can attach the item click listener and refreshRecyclerView can
     * bind it before any data arrives.
     */
    private var mAdapterSpecialAreaPicture = SpecialAreaPictureAdapter()
    /**
     * Set directly or through setClassificationCategoryInterface; while null, picks other than
     * index 0 are not forwarded.
     */
    internal var mClassificationCategoryInterface: IClassificationCategoryInterface?= null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors chain here, so initView runs exactly once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the children join this layout; the findViewById calls below
        // depend on that.
        LayoutInflater.from(context).inflate(R.layout.item_third_classification_header, this, true)
        categorySpinnerLayout = findViewById(R.id.third_classification_category_spinner_layout)
        spinnerFilterClassification = findViewById(R.id.spinner_filter_classification)
        recyclerView = findViewById(R.id.rv_third_classification_special_area_picture)
        categoryLayout = findViewById(R.id.third_classification_category_layout)
        blankView = findViewById(R.id.rv_third_classification_blank_view)
        refreshRecyclerView()
        mAdapterSpecialAreaPicture.setOnItemClickListener { adapter, _, position ->
            val dataBean = adapter.getItem(position) as SpecialAreaPictureBean
            // linkType 13 opens the common web view; every other type opens the assembly label
            // list.
            if (dataBean.linkType == 13) {
                // A null or empty URL is passed through unchanged; otherwise the location is
                // appended, e.g. "page?a=1" with location 2 becomes "page?a=1&nonstandardtype=2".
                val tmpUrl = if (dataBean.linkUrl.isNullOrEmpty()) {
                    dataBean.linkUrl
                } else {
                    dataBean.linkUrl +
                            "&nonstandardtype=" + dataBean.location
                }
                val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                card.putString("key_web_url", tmpUrl)
                card.putString("key_web_title", dataBean.name)
                card.putBoolean("key_is_inside", true)
                GoRouterHelper.run { card.safeGo() }
            } else {
                val card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                // putInt takes the value first and the key second, the reverse of putString.
                card.putInt(dataBean.assId, "key_ass_id")
                card.putString("KEY_NON_STANDARD_TYPE", dataBean.location.toString())
                card.putString("key_ass_name", dataBean.name)
                card.putInt(56, "key_ass_type")
                // Passes a snapshot of the current report page data to the opened page.
                card.putSerializable("report_page_data", ReportHelper.saveReportPageData())
                GoRouterHelper.run { card.safeGo() }
            }
            // Runs after navigation in both branches, with the adapter position of the tapped
            // picture.
            GCReportManager.reportClassificationSpecialPictureClick(position
                ,dataBean )
        }
    }

    fun setClassificationCategoryInterface(classificationCategoryInterface: IClassificationCategoryInterface?) {
        mClassificationCategoryInterface = classificationCategoryInterface
    }

    fun refreshCategorySpinner(
        activity: FragmentActivity?,
        mClassificationViewModel: ClassificationViewModel?,
        result: ThirdClassificationResult?
    ) {
        // Results with no label list are dropped, and so are results whose position differs from
        // the view model's selectPosition, so a stale result cannot overwrite the current category
        // list.
        if (result == null) return
        if (result.labelList == null) return
        if (mClassificationViewModel?.selectPosition != result.position) return
        val categoryList = result.labelList
        // Only getExpand() == 1 hides the spinner row; any other value, or a null view model,
        // shows it.
        if (mClassificationViewModel != null && mClassificationViewModel?.getExpand() == 1) {
            hideCategorySpinnerLayout()
        } else {
            showCategorySpinnerLayout()
        }
        // Both lists are cleared first so repeated calls do not pile up; with 3 labels, each list
        // ends with 4 entries, index 0 being the synthetic all-categories label with labelId 0.
        mClassificationViewModel?.categoryNameList?.clear()
        mClassificationViewModel?.categoryList?.clear()
        val allCategoryName =
            AppContext.appContext.resources.getString(R.string.classification_all_categoryies)
        mClassificationViewModel?.categoryNameList?.add(allCategoryName)
        val labelBean = ClassificationSecondResp.LabelBean()
        labelBean.labelId = 0
        labelBean.labelName = allCategoryName
        mClassificationViewModel?.categoryList?.add(labelBean)
        categoryList?.forEach {
            // A null name becomes "" and a null label is still added, so name index i always
            // matches label index i.
            mClassificationViewModel?.categoryNameList?.add(it?.labelName ?: "")
            mClassificationViewModel?.categoryList?.add(it)
        }
        val mSpinnerFilterClassification = spinnerFilterClassification
        // When activity is null, the view model lists are still rebuilt above, but the spinner is
        // left as it was.
        if (activity == null || mClassificationViewModel == null) return
        // Copied so that the adapter's backing list is separate from categoryNameList, which the
        // next call clears.
        val nameList = mClassificationViewModel.categoryNameList?.toMutableList() ?: return
        mClassificationViewModel.let {

            // The adapter is built only once; later calls replace its contents and restore the
            // stored categoryPosition.
            if (mSpinnerAdapter != null) {
                mSpinnerAdapter?.clear()
                mSpinnerAdapter?.addAll(nameList)
                mSpinnerAdapter?.notifyDataSetChanged()
                mSpinnerFilterClassification?.setSelection(it.categoryPosition)
            } else {
                mSpinnerAdapter =
                    ArrayAdapter(
                        activity,
                        R.layout.gc_spinner_item,
                        nameList
                    )

                mSpinnerFilterClassification?.setGravity(Gravity.END)
                mSpinnerAdapter?.setDropDownViewResource(R.layout.hwspinner_dropdown_item)
                mSpinnerFilterClassification?.run {
                    adapter = mSpinnerAdapter
                    // The selection is set before the listener is attached, so this initial
                    // selection cannot trigger a category callback.
                    setSelection(it.categoryPosition)
                    setDropdownBlurEnabled(true)
                    onItemSelectedListener = (object : AdapterView.OnItemSelectedListener{
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Ignores re-selecting the current position, including the
                            // programmatic setSelection made on refresh.
                            if (position == mClassificationViewModel.categoryPosition ) return
                            // Elvis binds tighter than <=, so a null categoryList counts as size 0
                            // and every pick is ignored.
                            if ( mClassificationViewModel.categoryList?.size ?: 0 <= position ) return
                            val labelId =
                                it.categoryList?.getOrNull(position)?.labelId ?: 0L
                            // Stored before dispatch so a later refresh re-selects this position.
                            it.categoryPosition = position
                            // Index 0 is the synthetic all-categories entry, so it calls
                            // selectAllCategories instead of the callback.
                            if (position == 0) {
                                it.selectAllCategories()
                            } else {
                                mClassificationCategoryInterface?.clickCategoryCallback(labelId)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    })
                }
            }
        }

    }

    fun hideCategorySpinnerLayout(){
        categorySpinnerLayout?.visibility = View.GONE
    }

    fun showCategorySpinnerLayout(){
        categorySpinnerLayout?.visibility = View.VISIBLE
    }

    fun hideSpecialAreaPicture(){
        recyclerView?.visibility = View.GONE
    }

    fun showSpecialAreaPicture(){
        recyclerView?.visibility = View.VISIBLE
    }

    fun showCategoryLayout(){
        categoryLayout?.visibility = View.VISIBLE
    }

    fun hideCategoryLayout(){
        categoryLayout?.visibility = View.GONE
    }

    fun hideBlankView(){
        blankView?.visibility = View.GONE
    }

    fun refreshSpecialAreaPictureList(specialAreaPictureList: List<SpecialAreaPictureBean>? = null ){
        // A null or empty list keeps the previous pictures and reports no exposure.
        if (specialAreaPictureList.isNullOrEmpty())return
        // Rebuilds the layout manager so the span count reflects what ClassificationHelper returns
        // now.
        refreshRecyclerView()
        mAdapterSpecialAreaPicture.setList(specialAreaPictureList)
        // Reports the adapter's full data after setList, not the argument.
        reportExposureApps(mAdapterSpecialAreaPicture.data)
    }

    fun refreshRecyclerView() {
        val mRecyclerView = recyclerView ?: return
        // A null animator turns off item change animations when the list is replaced.
        mRecyclerView.itemAnimator = null
        mRecyclerView.enableOverScroll(false)
        mRecyclerView.enablePhysicalFling(false)
        // A new grid manager on each call; the span count is read at call time.
        mRecyclerView.layoutManager = WrapGridLayoutManager(
            AppContext.appContext,
            ClassificationHelper.getSpanCountSpecialAreaPicture(),
            RecyclerView.VERTICAL,
            false
        )
        mRecyclerView.adapter = mAdapterSpecialAreaPicture
    }

    fun onVisible(){
        // Reports the current adapter data again, which may be empty before any refresh.
        reportExposureApps(mAdapterSpecialAreaPicture.data)
    }

    /**
     * 上报曝光模块
     */
    private fun reportExposureApps(list: MutableList<SpecialAreaPictureBean>) {
        var exposureCount = list.size
        if (exposureCount > list.size) {
            exposureCount = list.size
        }
        val subList = list.subList(0, exposureCount);
        // Copies the subList view into its own ArrayList so the report holds a list detached from
        // the adapter's data.
        val mutableSubList = ArrayList<SpecialAreaPictureBean>()
        mutableSubList.addAll(subList)
        GCReportManager.reportClassificationSpecialPictureExposure(mutableSubList)
    }

    fun setCategorySideRegion(){
        categoryLayout?.run {
            val mLayoutParams: ViewGroup.MarginLayoutParams =
                layoutParams as RelativeLayout.LayoutParams
            mLayoutParams.marginEnd = DisplaySideRegionCompat.mPaddingEnd
            // Assigning the params back makes the new end margin take effect in layout.
            layoutParams = mLayoutParams
        }
    }
}
