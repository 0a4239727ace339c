/*
 * Click handler that only hides the certification fragment's photoDialog, reading that field
 * afresh on each click.
 */
package app.ui.click;

import android.view.View;

import com.ixleto.preread.fragment.CompanyCertificationFragment;

public class DismissClickListener implements View.OnClickListener {
    public final CompanyCertificationFragment fragment;

    public DismissClickListener(CompanyCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.photoDialog.hide();
    }
}
