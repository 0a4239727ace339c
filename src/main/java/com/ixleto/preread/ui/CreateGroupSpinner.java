/*
 * A spinner-like row that shows a label list in a drop-down PopupWindow and records the chosen
 * label's code as a string. Only the (Context, AttributeSet) constructor inflates the layout and
 * finds the child views. setMyData stores the list, builds the adapter and makes a tap on the
 * container call showPopup below the divider. Picking an item updates the text, the checked flags
 * and selectedCode, then dismisses the popup, and the dismiss listener turns the arrow back down.
 * setLabelCode preselects an item by code, and getSelectedLable reads the result.
 */
package com.ixleto.preread.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.bean.CreateGroupLabelBean;

import app.ui.adapter.LabelListAdapter;

import java.util.ArrayList;

public class CreateGroupSpinner extends LinearLayout {

    public  Context context;
    public TextView selectedText;
    public ImageView arrowImage;
    public PopupWindow popupWindow;
    public View dividerLine;
    public LinearLayout dropDownView;
    /**
     * Replaced by the caller's list in setMyData; the same object is handed to the adapter, so the
     * checked flags set here are made on the items it was given.
     */
    public ArrayList<CreateGroupLabelBean.DataBean.LabelListBean> labelList = new ArrayList<>();
    public ListView listView;
    public RelativeLayout container;
    public LabelListAdapter adapter;
    /**
     * Stays null until an item is picked or matched; getSelectedLable turns null into an empty
     * string.
     */
    public String selectedCode;

    public CreateGroupSpinner(Context context) {
        super(context);
        this.context = context;
    }

    public CreateGroupSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.creategroup_spinnerview, this);
        selectedText = (TextView) findViewById(R.id.text_spinner);
        arrowImage = (ImageView) findViewById(R.id.image_spinner);
        dividerLine = findViewById(R.id.view_line);
        container = (RelativeLayout) findViewById(R.id.rv_spinner);
    }

    public CreateGroupSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Each call inflates a fresh drop-down and a new PopupWindow over the adapter from setMyData,
     * so setMyData has to run first.
     */
    public void showPopup(final View anchorView) {
        arrowImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.icon_up));
        dropDownView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.mypinner_dropdown,null);
        listView = (ListView) dropDownView.findViewById(R.id.listView);
        listView.setAdapter(adapter);
           popupWindow = new PopupWindow(anchorView);
           // The popup takes this view's width and is shifted left of the anchor by the width of
           // the selected text.
           popupWindow.setWidth(getWidth());
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Focusable plus outside-touchable lets a tap outside close the popup, which runs the
        // dismiss listener below.
        popupWindow.setFocusable(true);
        popupWindow.setContentView(dropDownView);
        popupWindow.showAsDropDown(anchorView,-selectedText.getWidth(),0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                selectedText.setText(labelList.get(position).getLabelName());
                // Clearing every flag before setting the picked one leaves exactly one item
                // checked; picking position 2 of 4 clears 0 to 3, then checks 2.
                for(int i = 0; i<labelList.size();i++){
                    labelList.get(i).setChecked(false);
                }
                labelList.get(position).setChecked(true);
                selectedCode = String.valueOf(labelList.get(position).getCode());
                popupWindow.dismiss();
                // Dropped so the next tap builds a new window.
                popupWindow = null;
            }

        });
        // Runs on any dismissal, whether from an item click or an outside tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.icon_down));
            }
        });

    }

    public String getSelectedLable(){
        if(selectedCode == null){
            return "";
        }
        return selectedCode;
    }

    /**
     * Codes are compared as strings. With no match, every flag is cleared but the text and
     * selectedCode stay as they were; with duplicate codes, every match is checked and the last
     * one sets the text and code.
     */
    public void setLabelCode(String labelCode){
        for(int i = 0;i<labelList.size();i++){
            if(TextUtils.equals(String.valueOf(labelList.get(i).getCode()),labelCode)){
                selectedText.setText(labelList.get(i).getLabelName());
                labelList.get(i).setChecked(true);
                selectedCode = String.valueOf(labelList.get(i).getCode());
            }else{
                labelList.get(i).setChecked(false);
            }
        }
    }

    /**
     * Until this runs, the container has no click listener, so tapping it opens nothing.
     */
    public void setMyData(ArrayList<CreateGroupLabelBean.DataBean.LabelListBean> list){
        labelList = list;
        adapter = new LabelListAdapter(context,labelList);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(dividerLine);
            }
        });
    }


}
