/*
 * Grid adapter for label tags. Each cell shows the tag name and loads the tag image through Glide
 * with rounded corners at a fixed size. It marks the container selected from the bean's checked
 * flag, and the first tag is forced to checked.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.bean.LablesBean;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TagGridAdapter extends BaseAdapter {
    public List<LablesBean.DataBean> tags;
    /**
     * The rounding radius is 20 pixels; both option objects are built once per adapter and reused
     * for every cell.
     */
    public RoundedCorners bitmapPool = new RoundedCorners(20);
    public Context context;
    /**
     * override requests images sized to 300 by 300 pixels.
     */
    public RequestOptions requestOptions = RequestOptions.bitmapTransform(bitmapPool)
            .override(300, 300);


    public TagGridAdapter(Context mContext, List<LablesBean.DataBean> mTags) {
        context = mContext;
        tags = mTags;
    }

    @Override
    public int getCount() {
        return (tags == null ? 0 : tags.size());
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TagViewHolder tagViewHolder;
        // New cells inflate item_tags and cache the image, text and container views in the tag,
        // and recycled cells reuse them.
        if (convertView == null) {
            tagViewHolder = new TagViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tags, null);
            tagViewHolder.image = (ImageView) convertView.findViewById(R.id.grid_view_iv);
            tagViewHolder.label = (TextView) convertView.findViewById(R.id.grid_view_tv);
            tagViewHolder.container = (RelativeLayout) convertView.findViewById(R.id.grid_view_ll);
            convertView.setTag(tagViewHolder);
        } else {
            tagViewHolder = (TagViewHolder) convertView.getTag();
        }
        tagViewHolder.label.setText(tags.get(position).getName());
        // Glide's into replaces any earlier load on a recycled ImageView, so a cell does not keep
        // the previous tag's image.
        com.bumptech.glide.Glide.with(context)
                .load(tags.get(position).getLabelUrl())
                .apply(requestOptions)
                .into(tagViewHolder.image);

        tagViewHolder.container.setSelected(tags.get(position).isChecked());

        // Row 0 is set checked each time it is bound, and the flag is written back into the bean,
        // so the first tag reads as checked once its cell has been drawn.
        if (position == 0) {
            tags.get(position).setChecked(true);
            tagViewHolder.container.setSelected(true);
        }

        return convertView;
    }

    public class TagViewHolder {
        public RelativeLayout container;
        public TextView label;
        public ImageView image;
    }
}
