/*
 * Adapter for the group-label list. It uses the same item_category row as LabelAdapter but works
 * over CreateGroupLabelBean label entries. Each row shows the label name, plus an icon when the
 * entry is checked, and the caller's list is used directly.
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
import com.ixleto.preread.bean.CreateGroupLabelBean;

import java.util.ArrayList;

public class LabelListAdapter extends BaseAdapter {

    public Context context;

    public ArrayList<CreateGroupLabelBean.DataBean.LabelListBean> labels;


    public LabelListAdapter(Context context, ArrayList<CreateGroupLabelBean.DataBean.LabelListBean> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // Returns zero for a null list rather than failing.
        return (labels == null ? 0 : labels.size());
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an entry's id shifts when earlier entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelListViewHolder labelListViewHolder;
        // Only a null convertView inflates a row; otherwise the holder stored in the tag supplies
        // the cached views.
        if (convertView == null) {
            labelListViewHolder = new LabelListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category, null);
            labelListViewHolder.label = (TextView) convertView.findViewById(R.id.tv_lable);
            labelListViewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_selected);
            convertView.setTag(labelListViewHolder);
        } else {
            labelListViewHolder = (LabelListViewHolder) convertView.getTag();
        }

        // Both branches set the icon, so a reused row never keeps a stale mark. For example, a row
        // first bound to a checked entry and then to an unchecked one has its drawable cleared.
        if (labels.get(position).isChecked()) {
            labelListViewHolder.checkIcon.setImageDrawable(context.getDrawable(R.drawable.icon_selected));
        } else {
            labelListViewHolder.checkIcon.setImageDrawable(null);
        }
        labelListViewHolder.label.setText(labels.get(position).getLabelName());
        return convertView;
    }

    public class LabelListViewHolder {
        public TextView label;
        public ImageView checkIcon;
    }
}
