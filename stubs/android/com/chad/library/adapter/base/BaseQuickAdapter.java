// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (the library is not served here):
// one layout per row, an empty view, footer views and a load-more row that asks for the next page
// when it is bound.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int SCALEIN = 2;
    private static final int EMPTY = 0x111, FOOTER = 0x222, LOAD = 0x333;
    private static final int DEFAULT = 0, LOADING = 1, FAIL = 2, END = 3;

    protected Context mContext;
    private final int layoutResId;
    private List<T> data;
    private View emptyView;
    private LinearLayout footerLayout;
    private TextView loadView;
    private OnItemClickListener itemClick;
    OnItemChildClickListener childClick;
    private RequestLoadMoreListener loadMore;
    private int loadState = DEFAULT;
    private boolean endGone;
    private int animation, lastAnimated = -1;
    private boolean firstOnly = true;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        loadState = DEFAULT;
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public int addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
        }
        footerLayout.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        notifyDataSetChanged();
        return footerLayout.getChildCount() - 1;
    }

    public void removeAllFooterView() {
        if (footerLayout != null && footerLayout.getChildCount() > 0) {
            footerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /**
     * Any nonzero type gives the same half-size scale-in in this stub. The library picks a
     * different animation for each type, such as alpha or slide.
     */
    public void openLoadAnimation(int animationType) {
        animation = animationType;
    }

    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClick = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClick = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMore = listener;
        notifyDataSetChanged();
    }

    /**
     * This stub ignores the RecyclerView argument. The library keeps it for its load-more
     * handling.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    public void loadMoreComplete() {
        setLoadState(DEFAULT);
    }

    public void loadMoreFail() {
        setLoadState(FAIL);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        endGone = gone;
        setLoadState(END);
    }

    private void setLoadState(int state) {
        loadState = state;
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return data.isEmpty() && emptyView != null;
    }

    private int footerCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int loadCount() {
        return loadMore != null && !data.isEmpty() && !(loadState == END && endGone) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : data.size() + footerCount() + loadCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) return EMPTY;
        if (position < data.size()) return 0;
        return position == data.size() && footerCount() == 1 ? FOOTER : LOAD;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType != 0) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == EMPTY ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            return (K) new BaseViewHolder(box);
        }
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) itemClick.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == 0) {
            convert(holder, data.get(position));
            return;
        }
        View content = type == EMPTY ? emptyView : type == FOOTER ? footerLayout : loadView(holder.itemView.getContext());
        ViewGroup box = (ViewGroup) holder.itemView;
        if (content.getParent() != box) {
            if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
            box.removeAllViews();
            box.addView(content);
        }
        if (type != LOAD) return;
        loadView.setText(loadState == FAIL ? "加载失败，请点我重试" : loadState == END ? "没有更多数据了" : "正在加载中...");
        if (loadState == DEFAULT) {
            loadState = LOADING;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadMore.onLoadMoreRequested();
                }
            });
        }
    }

    private TextView loadView(Context context) {
        if (loadView == null) {
            loadView = new TextView(context);
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            loadView.setPadding(pad, pad, pad, pad);
            loadView.setGravity(Gravity.CENTER);
            loadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadState == FAIL) setLoadState(DEFAULT);
                }
            });
        }
        return loadView;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (animation == 0 || holder.getItemViewType() != 0 || (firstOnly && position <= lastAnimated)) return;
        lastAnimated = Math.max(lastAnimated, position);
        View v = holder.itemView;
        v.setScaleX(0.5f);
        v.setScaleY(0.5f);
        v.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
