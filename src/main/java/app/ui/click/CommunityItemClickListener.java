/*
 * Opens the web page activity for a tapped community item. The intent targets H5Activity from the
 * fragment's activity, carries a fixed page address and the item's id, and is started from the
 * fragment reached through the adapter.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleto.preread.activity.H5Activity;
import com.ixleto.preread.fragment.CommunityFragment;

public class CommunityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CommunityFragment.MultiDelegateAdapter adapter;

    public CommunityItemClickListener(CommunityFragment.MultiDelegateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(this.adapter.communityFragment.getActivity(), H5Activity.class);
        intent.putExtra("url", "https://static.example-host.example/mobile-app/html/communityDetails.html");
        // Position i indexes imageModels directly, so the list must stay in step with the
        // adapter's items; an out-of-range i makes get throw. dynamicId is turned into text with
        // String.valueOf.
        intent.putExtra("dynamicId", String.valueOf(this.adapter.communityFragment.imageModels.get(i).dynamicId));
        this.adapter.communityFragment.startActivity(intent);
    }
}
