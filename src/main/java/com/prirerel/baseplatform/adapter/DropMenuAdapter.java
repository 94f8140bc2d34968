/*
 * Supplies the tab titles and drop-down panels for a filter menu built on the baiiu filter
 * library. getMenuCount and getMenuTitle read the titles array, and getView builds one panel per
 * tab index: single lists for 0 and 1 from list and list2, a single grid for 2, and a
 * BetterDoubleGridView for 3. When the user taps a list or grid item, the handler first writes the
 * choice into the shared FilterUrl singleton and then notifies onFilterDoneListener, so the
 * listener can read the full selection from FilterUrl. Panel 3 is handed the listener directly and
 * reports on its own.
 */
package com.prirerel.baseplatform.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.typeview.SingleGridView;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.CommonUtil;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.FilterType;
import com.prirerel.baseplatform.bean.FilterUrl;
import com.prirerel.baseplatform.view.wedgit.BetterDoubleGridView;

import java.util.ArrayList;
import java.util.List;

public class DropMenuAdapter implements MenuAdapter {
    private final Context mContext;
    /**
     * Supplies both the tab count and the tab labels, so its length sets how many tabs the menu
     * has.
     */
    private String titles[];
    /**
     * May be null; both onFilterDone helpers check it before calling, so a null listener just
     * means taps update FilterUrl silently.
     */
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * list feeds the panel at index 0 and list2 the panel at index 1; they are stored by
     * reference, so later changes by the caller are visible when getView builds the panel.
     */
    List<String> list;
    List<String> list2;
    List<String> list3;

    /**
     * Leaves the lists null, so panels 0 and 1 are built with a null list when getView runs.
     */
    public DropMenuAdapter(Context context, String titles[],
                           OnFilterDoneListener onFilterDoneListener) {
        mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    /**
     * Each longer constructor adds the next panel list in order; otherwise all of them store the
     * same context, titles and listener.
     */
    public DropMenuAdapter(Context context, String titles[],
                           OnFilterDoneListener onFilterDoneListener,
                           List<String> list) {
        mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
        this.list = list;
    }

    public DropMenuAdapter(Context context, String titles[],
                           OnFilterDoneListener onFilterDoneListener,
                           List<String> list,
                           List<String> list2) {
        mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
        this.list = list;
        this.list2 = list2;
    }

    public DropMenuAdapter(Context context, String titles[],
                           OnFilterDoneListener onFilterDoneListener,
                           List<String> list,
                           List<String> list2,
                           List<String> list3) {
        mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
        this.list = list;
        this.list2 = list2;
        this.list3 = list3;
    }

    @Override
    public int getMenuCount() {
        // getView builds panels only for indices 0 through 3, so titles longer than four entries
        // get tabs without a matching built panel.
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        // Indexes the array directly, so a position outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Index 3 gets no bottom margin so the double-grid panel can use the full height; every
        // other panel keeps 140 dp converted through UIUtil.dp.
        if (position == 3) {
            //对应：BetterDoubleGridView
            return 0;
        }

        return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Only positions other than 0–3 return this existing child; getChildAt gives null when the
        // container has no child at that index.
        View view = parentContainer.getChildAt(position);

        // Each call for 0–3 builds a new panel rather than reusing the container's child.
        switch (position) {
            case 0:
                view = createSingleListView(list, 0);//创建单个ListView
                break;

            case 1:
                view = createSingleListView(list2, 1);//创建单个ListView
                break;

            case 2:
                view = createSingleGridView();//创建单个GridView
                break;

            case 3:
                view = createBetterDoubleGrid();
                break;
        }

        return view;
    }

    /**
     * 创建单个ListView
     */
    private View createSingleListView(List<String> list, int pos) {
        // The adapter starts with no data; rows arrive through singleListView.setList below, and
        // every row is padded 15 dp on all four sides with the item string shown as is.
        final SimpleTextAdapter<String> simpleTextAdapter = new SimpleTextAdapter<String>(null, mContext) {
            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int dp = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(dp, dp, dp, dp);
            }

            @Override
            public String provideText(String string) {
                return string;
            }
        };
        //设置默认选中
        simpleTextAdapter.setCheckItem(0);

        // pos is captured by the click handler, so each list remembers which tab it belongs to.
        SingleListView<String> singleListView = new SingleListView<String>(mContext)
                .adapter(simpleTextAdapter)
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item, int position) {
                        //点击后，实现单选效果
                        simpleTextAdapter.setCheckItem(position);
                        // FilterUrl.position gets the tab index pos, while the listener receives
                        // the row index. For example, tapping the third row of tab 1 stores
                        // position 1 and calls onFilterDone(2, item).
                        FilterUrl.instance().singleListPosition = item;
                        FilterUrl.instance().position = pos;
                        FilterUrl.instance().positionTitle = item;
                        onFilterDone(position, item);
                    }
                });
        // Passes -1 as the checked-index argument to setList, alongside the check set on the
        // adapter above.
        singleListView.setList(list, -1);
        return singleListView;
    }

    /**
     * 创建两个ListView
     */
    private View createDoubleListView() {

        //左侧列表数据
        DoubleListView<FilterType, String> tweUpDownDoubleListView = new DoubleListView<FilterType, String>(mContext)
                .leftAdapter(new SimpleTextAdapter<FilterType>(null, mContext) {
                    @Override
                    public String provideText(FilterType filterType) {
                        return filterType.desc;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(
                                UIUtil.dp(mContext, 44),
                                UIUtil.dp(mContext, 15),
                                0,
                                UIUtil.dp(mContext, 15)
                        );
                    }
                })
                //右侧列表数据
                .rightAdapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(
                                UIUtil.dp(mContext, 30),
                                UIUtil.dp(mContext, 15),
                                0,
                                UIUtil.dp(mContext, 15)
                        );
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }

                    @Override
                    public String provideText(String string) {
                        return string;
                    }
                })
                //根据左Adapter返回一个List<String>
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<FilterType, String>() {
                    @Override
                    public List<String> provideRightList(FilterType item, int position) {
                        List<String> child = item.child;
                        if (CommonUtil.isEmpty(child)) {
                            FilterUrl.instance().doubleListLeft = item.desc;
                            FilterUrl.instance().doubleListRight = "";
                            FilterUrl.instance().position = 1;
                            FilterUrl.instance().positionTitle = item.desc;
                            onFilterDone();
                        }

                        return child;
                    }
                })
                //右列表点击回调
                .onRightItemClickListener(new DoubleListView.OnRightItemClickListener<FilterType, String>() {
                    @Override
                    public void onRightItemClick(FilterType item, String string) {

                        FilterUrl.instance().doubleListLeft = item.desc;
                        FilterUrl.instance().doubleListRight = string;
                        FilterUrl.instance().position = 1;
                        FilterUrl.instance().positionTitle = string;
                        onFilterDone();
                    }
                });

        //给左侧列表设置数据
        List<FilterType> dataLeft = new ArrayList<>();

        FilterType areaLimitless = new FilterType();
        areaLimitless.desc = "10";
        dataLeft.add(areaLimitless);

        FilterType area11 = new FilterType();
        area11.desc = "11";
        List<String> data11 = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            data11.add("11" + i);
        }
        area11.child = data11;
        dataLeft.add(area11);

        FilterType area12 = new FilterType();
        area12.desc = "12";
        List<String> data12 = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            data12.add("12" + i);
        }
        area12.child = data12;
        dataLeft.add(area12);
        tweUpDownDoubleListView.setLeftList(dataLeft, 1);
        tweUpDownDoubleListView.setRightList(dataLeft.get(1).child, -1);
        tweUpDownDoubleListView.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.b_c_fafafa));
        return tweUpDownDoubleListView;
    }

    /**
     * 创建单个GridView
     */
    private View createSingleGridView() {

        // Grid cells are centred with 3 dp of vertical padding and use the selector_filter_grid
        // background for their states.
        SingleGridView<String> singleGridView = new SingleGridView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(0, UIUtil.dp(mContext, 3), 0, UIUtil.dp(mContext, 3));
                        checkedTextView.setGravity(Gravity.CENTER);
                        checkedTextView.setBackgroundResource(R.drawable.selector_filter_grid);
                    }

                    @Override
                    public String provideText(String string) {
                        return string;
                    }
                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // The tab index is fixed at 2 here, and onFilterDone() sends only (0, "",
                        // ""), so a listener must read singleGridPosition from FilterUrl to learn
                        // which cell was chosen.
                        FilterUrl.instance().singleGridPosition = item;
                        FilterUrl.instance().position = 2;
                        FilterUrl.instance().positionTitle = item;
                        onFilterDone();
                    }
                });
        singleGridView.setList(new ArrayList<String>(), -1);
        return singleGridView;
    }

    private View createBetterDoubleGrid() {
        // Builds ten top labels, "3top0" to "3top9", and ten bottom labels in the same pattern.
        List<String> topGrids = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            topGrids.add("3top" + i);
        }

        List<String> bottomGrids = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            bottomGrids.add("3bottom" + i);
        }

        // The listener goes straight to the grid view, so nothing in this class writes FilterUrl
        // for tab 3.
        BetterDoubleGridView betterDoubleGridView = new BetterDoubleGridView(mContext)
                .setmTopGridData(topGrids)
                .setmBottomGridList(bottomGrids)
                .setOnFilterDoneListener(onFilterDoneListener);

        // build() produces the View that getView returns for tab 3.
        return betterDoubleGridView.build();
    }

    /**
     * Sends fixed arguments (0, "", ""); the real choice must already be in FilterUrl before this
     * is called.
     */
    private void onFilterDone() {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(0, "", "");
        }
    }

    /**
     * Passes the tapped row index and its text through, with an empty string as the middle
     * argument.
     */
    private void onFilterDone(int position, String positionTitle) {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, "", positionTitle);
        }
    }

}
