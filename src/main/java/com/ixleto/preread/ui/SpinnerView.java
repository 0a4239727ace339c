/*
 * Custom drop-down selector. The two-argument constructor inflates the header. setMyData installs
 * the item list and an adapter and makes the header open a PopupWindow list. Picking an item
 * updates the shown name, the checked flags and selectedCode. setLabelCode selects by code without
 * opening the popup, and getSelectedLable returns that code or an empty string.
 */
package com.ixleto.preread.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.bean.LablesBean;

import app.ui.adapter.LabelAdapter;

import java.util.ArrayList;

public class SpinnerView extends LinearLayout {
    public TextView selectedText;
    public ImageView arrowIcon;
    public View dividerView;
    public PopupWindow popupWindow;
    public Context context;
    public LinearLayout dropDownLayout;
    public ListView dropDownList;
    public RelativeLayout spinnerLayout;

    public LabelAdapter adapter;
    /**
     * Replaced, not copied, by setMyData, so checked flags are written onto the caller's list
     * items.
     */
    public ArrayList<LablesBean.DataBean> dataList = new ArrayList<>();

    /**
     * Null until an item is picked or matched; setLabelCode leaves it unchanged when no code
     * matches.
     */
    public String selectedCode;

    public SpinnerView(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * Only this constructor inflates the layout and finds the header views; the other two leave
     * them null, and showDropDown and setMyData dereference them.
     */
    public SpinnerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.include_my_spinnerview, this);

        selectedText = (TextView) findViewById(R.id.text_spinner);
        arrowIcon = (ImageView) findViewById(R.id.image_spinner);
        dividerView = (View) findViewById(R.id.view_line);
        spinnerLayout = (RelativeLayout) findViewById(R.id.rv_spinner);


    }


    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    /**
     * Builds a new popup and list view on each call; the arrow turns up here and back down in the
     * dismiss listener.
     */
    public void showDropDown(View mName) {
        arrowIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_up));

        dropDownLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.mypinner_dropdown, null);
        dropDownList = (ListView) dropDownLayout.findViewById(R.id.listView);
        dropDownList.setAdapter(adapter);

        // The anchor is passed in as initial content and is replaced by dropDownLayout a few lines
        // below.
        popupWindow = new PopupWindow(mName);
        popupWindow.setWidth(getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(dropDownLayout);
        // Popup width equals the whole spinner; the x offset of minus the label width shifts it
        // left of the given anchor.
        popupWindow.showAsDropDown(mName, -selectedText.getWidth(), 0);
        dropDownList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedText.setText(dataList.get(position).getName());
                // Every flag is cleared before the picked one is set, so after a pick exactly one
                // item is checked.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setChecked(false);
                }
                dataList.get(position).setChecked(true);
                selectedCode = String.valueOf(dataList.get(position).getCode());
                popupWindow.dismiss();
                // dismiss runs first and fires the listener that restores the down arrow; the
                // field is cleared afterwards.
                popupWindow = null;
            }
        });


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_down));
            }
        });
    }


    /**
     * 获取标签
     */
    public String getSelectedLable() {
        // Example: after picking an item whose code is 3 this returns "3"; before any selection it
        // returns an empty string rather than null.
        return selectedCode == null ? "" : selectedCode;
    }

    /**
     * 设置标签
     */
    public void setLabelCode(String code) {

        for (int i = 0; i < dataList.size(); i++) {
            // Codes are compared as text after String.valueOf. Every item is visited, so if two
            // items share the code both end up checked and the later one's name is shown.
            if (TextUtils.equals(String.valueOf(dataList.get(i).getCode()), code)) {
                selectedText.setText(dataList.get(i).getName());
                dataList.get(i).setChecked(true);
                selectedCode = String.valueOf(dataList.get(i).getCode());
            } else {
                dataList.get(i).setChecked(false);
            }
        }
    }


    public void setMyData(ArrayList<LablesBean.DataBean> mData) {
        this.dataList = mData;
        // The adapter wraps this same list; showDropDown attaches it to a fresh ListView each
        // time.
        adapter = new LabelAdapter(context, dataList);
        // The header gets its click listener only here, so it does nothing until data is supplied.
        spinnerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown(dividerView);
            }
        });
    }
}
