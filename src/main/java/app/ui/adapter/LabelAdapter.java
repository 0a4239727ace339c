/*
 * List adapter showing label names, with a check icon on the checked ones. It reads the caller's
 * list directly, so toggling isChecked on a bean and then calling notifyDataSetChanged changes
 * that row on the next draw.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.bean.LablesBean;

import java.util.ArrayList;

public class LabelAdapter extends BaseAdapter {

    public Context context;

    public ArrayList<LablesBean.DataBean> labels;


    public LabelAdapter(Context context, ArrayList<LablesBean.DataBean> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows.
        return (labels == null ? 0 : labels.size());
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelViewHolder labelViewHolder;
        // Holder pattern: a new row inflates item_category and caches its label and icon views in
        // the tag, and a recycled row reuses them.
        if (convertView == null) {
            labelViewHolder = new LabelViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category, null);
            labelViewHolder.label = (TextView) convertView.findViewById(R.id.tv_lable);
            labelViewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_selected);
            convertView.setTag(labelViewHolder);
        } else {
            labelViewHolder = (LabelViewHolder) convertView.getTag();
        }

        if (labels.get(position).isChecked()) {
            labelViewHolder.checkIcon.setImageDrawable(context.getDrawable(R.drawable.icon_selected));
        } else {
            labelViewHolder.checkIcon.setImageDrawable(null);
        }
        labelViewHolder.label.setText(labels.get(position).getName());
        return convertView;
    }

    public class LabelViewHolder {
        public TextView label;
        public ImageView checkIcon;
    }
}
