// The app's own adapter kept in RxUI's package (not a library class): the duty staff list, sorted
// by the initial of userName (pinyin initial for common Chinese characters, else #). The first row
// of each letter shows the letter on top and has view type 1 for PinnedHeaderDecoration.
package com.vondear.rxui.view.wavesidebar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vondear.rxui.model.UserListBean.DataBean.PageListBean;
import com.vondear.rxui.view.wavesidebar.WaveSideBarView;

import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.List;

/**
 * letter() takes A–Z initials as they are. Any other first character is encoded in GBK, and a
 * two-byte code whose second byte is at least 0xA1 gets the letter at the index of the last
 * GB_START entry not above it; anything else gives #. setList sorts the caller's list in place by
 * that letter's index in WaveSideBarView.LETTERS, so getLetterPosition's linear scan returns a
 * letter's first row, or -1. Rows are built in code, and clicks report the holder's current
 * adapter position.
 */
public class AdapterContactCity extends RecyclerView.Adapter<AdapterContactCity.Holder> {
    // first GB2312 code of each pinyin initial (level-1 characters are in pinyin order; GBK keeps them)
    private static final int[] GB_START = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ#";
    private final Context context;
    private List<PageListBean> list;
    private OnItemClickListener itemListener;
    private OnDelClickListener delListener;

    public AdapterContactCity(Context context, List<PageListBean> list) {
        this.context = context;
        setList(list);
    }

    static String letter(String name) {
        if (name == null || name.isEmpty()) return "#";
        char c = Character.toUpperCase(name.charAt(0));
        if (c >= 'A' && c <= 'Z') return String.valueOf(c);
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GBK"));
        int code = gb.length == 2 && (gb[1] & 0xFF) >= 0xA1 ? (gb[0] & 0xFF) << 8 | (gb[1] & 0xFF) : 0;
        int i = GB_START.length - 1;
        while (i >= 0 && code < GB_START[i]) i--;
        return i < 0 ? "#" : GB_LETTERS.substring(i, i + 1);
    }

    private String letterAt(int position) {
        return letter(list.get(position).getUserName());
    }

    public void setList(List<PageListBean> list) {
        this.list = list;
        if (list != null) list.sort(Comparator.comparingInt(b -> WaveSideBarView.LETTERS.indexOf(letter(b.getUserName()))));
    }

    public int getLetterPosition(String letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (letterAt(i).equals(letter)) return i;
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    public void setOnDelClickListener(OnDelClickListener listener) {
        delListener = listener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 || !letterAt(position).equals(letterAt(position - 1)) ? 1 : 0;
    }

    private TextView text(ViewGroup parent, int width, float weight) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        parent.addView(view, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        Holder holder = new Holder(item, text(item, ViewGroup.LayoutParams.MATCH_PARENT, 0), text(row, 0, 1),
                text(row, wrap, 0), text(row, wrap, 0));
        item.addView(row);
        holder.letter.setBackgroundColor(0xFFEEEEEE);
        holder.del.setText("删除");
        holder.del.setTextColor(Color.RED);
        item.setOnClickListener(v -> itemListener.onItemClicked(v, holder.getAdapterPosition()));
        holder.del.setOnClickListener(v -> delListener.onDelClicked(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PageListBean bean = list.get(position);
        holder.letter.setText(letterAt(position));
        holder.letter.setVisibility(getItemViewType(position) == 1 ? View.VISIBLE : View.GONE);
        holder.name.setText(bean.getUserName());
        holder.info.setText(bean.getPhone());
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView letter, name, info, del;

        Holder(View item, TextView letter, TextView name, TextView info, TextView del) {
            super(item);
            this.letter = letter;
            this.name = name;
            this.info = info;
            this.del = del;
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(View item, int position);
    }

    public interface OnDelClickListener {
        void onDelClicked(View view, int position);
    }
}
