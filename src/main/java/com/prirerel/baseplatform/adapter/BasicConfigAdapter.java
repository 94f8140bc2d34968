/*
 * Binds GankModel entries into item_news rows: the description goes into both the title and desc
 * fields, followed by the published time, the source, and a nine-image grid built from the item's
 * image URLs. Each URL serves as both the thumbnail and the full-size address. Taps on the images
 * are handled by the nine-grid library's click adapter.
 */
package com.prirerel.baseplatform.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.model.GankModel;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BasicConfigAdapter extends BaseQuickAdapter<GankModel, BaseViewHolder> {

    public BasicConfigAdapter(List<GankModel> data) {
        super(R.layout.item_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GankModel item) {
        // publishedAt must be non-null here, since toString is called on it directly.
        helper.setText(R.id.title, item.desc)
                .setText(R.id.desc, item.desc)
                .setText(R.id.pubDate, item.publishedAt.toString())
                .setText(R.id.source, item.source);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        NineGridView nineGridView = helper.getView(R.id.nineGrid);
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // A null image list gives an empty grid; for example, three URLs produce three ImageInfo
        // entries, each using its own URL for both the thumbnail and the large image.
        if (item.images != null) {
            for (String url : item.images) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                imageInfo.add(info);
            }
        }

        // A new adapter is set on every bind, so a recycled grid shows only the images of the
        // current item.
        nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
    }
}
