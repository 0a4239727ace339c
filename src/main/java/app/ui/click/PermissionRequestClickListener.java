package app.ui.click;

import android.view.View;

import com.ixleto.preread.fragment.CompanyCertificationFragment;

import e.l.a.k.e_2;
import e.l.a.k.g_2;

public class PermissionRequestClickListener implements View.OnClickListener {
    public final CompanyCertificationFragment fragment;

    public PermissionRequestClickListener(CompanyCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final e.l.a.k.h.a_2 requester = ((e.l.a.c_2) e.l.a.b_2.b(this.fragment.hostContext)).a();
        // Both permission groups are requested in one call.
        String[][] permissionGroups = {e_2.a, e_2.b};

        ((g_2) requester).a(permissionGroups).b(new e.l.a.a_2() {
            @Override
            public void a(Object data) {
                fragment.photoDialog.hide();
            }
        }).a(new e.l.a.a_2() {
            @Override
            public void a(Object data) {
                fragment.openCameraForImage();
                fragment.photoDialog.hide();
            }
        }).start();
    }
}
